package com.soltefen.mobile.capture;

import android.util.Pair;

import com.soltefen.mobile.network.capture.PayloadData;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.ByteArrayUtils;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.json.JsonEofException;
import com.soltefen.mobile.json.JsonSource;
import com.soltefen.mobile.json.JsonListener;
import com.soltefen.mobile.json.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Provides methods for masking a json payload.
 */
public class FieldMasker {

    public static final byte maskChar = '0';
    public static final Logger logger = LogFactory.getLogger(FieldMasker.class);
    /**
     * These are the key positions whose name matched but whose value has not been reported yet.
     * The list is cleared at the start of every call.
     */
    public final ArrayList<Integer> matchOffsets = new ArrayList<>();

    /**
     * Masks the values of the fields in {@code payload} whose name contains any of the byte arrays provided
     *
     * @param payload  the payload to mask the fields in
     * @param patterns the byte patterns to look for in the field names
     * @return the {@code payload}, where the values of matching fields were overwritten with {@code '0'}
     */
    public PayloadData maskMatches(PayloadData payload, Collection<byte[]> patterns) {

        try {
            matchOffsets.clear();
            // A null or empty pattern set, payload or body returns the payload untouched.
            if (CollectionUtils.isNullOrEmpty(patterns) || payload == null || payload.getBody() == null) {
                return payload;
            }

            final ArrayList<Pair<Integer, Integer>> masks = new ArrayList<>();

            JsonParser parser = new JsonParser();

            try {
                parser.parse(payload.getBody(), 0, new JsonListener() {
                    @Override
                    public void onValue(JsonSource.JsonType type, byte[] source, int position, int size, int sourceLength) {
                        // do nothing
                    }

                    @Override
                    public void onNamedValue(JsonSource.JsonType type, byte[] source, int nameStart, int nameLength, int valueStart, int valueLength) {
                        if (containsAnyMatch(nameStart, payload, nameLength, patterns)) {
                            // The end offset is exclusive, matching Arrays.fill.
                            masks.add(new Pair<>(valueStart, valueStart + valueLength));
                            // This removes by value, not by index, so the key is no longer pending
                            // once its value is known.
                            matchOffsets.remove(Integer.valueOf(nameStart));
                        }
                    }

                    @Override
                    public void onKey(byte[] source, int position, int size) {
                        if (containsAnyMatch(position, payload, size, patterns)) {
                            matchOffsets.add(position);
                        }
                    }

                });
                // The payload ended early: mask everything after the ':' that follows the first matched key still waiting for its value.
            } catch (JsonEofException eofException) {
                if (!matchOffsets.isEmpty()) {
                    // Only the earliest pending key is used. The tail from its ':' to the end of
                    // the body covers any later pending keys.
                    int offset = matchOffsets.get(0);
                    if (offset != -1) {
                        offset = ByteArrayUtils.indexOfRange(payload.getBody(), ":".getBytes(), offset, payload.getBody().length);
                        // A ':' that is the last byte leaves nothing to mask.
                        if (offset != -1 && payload.getBody().length > offset + 1) {
                            masks.add(new Pair<>(offset + 1, payload.getBody().length));
                        }
                    }
                }

            }
            if (!masks.isEmpty()) {
                for (Pair<Integer, Integer> mask : masks) {
                    // The body array is overwritten in place, so the caller's payload changes.
                    // Every masked byte keeps its length.
                    Arrays.fill(payload.getBody(), mask.first, mask.second, maskChar);
                }
            }
        } catch (Exception e) {
            if (payload != null && payload.getBody() != null) {
                Arrays.fill(payload.getBody(), maskChar);
            }
            logger.log('e', "Error while trying to mask field ", e);
        }
        return payload;
    }

    private boolean containsAnyMatch(int start, PayloadData payload, int fieldNameSize, Collection<byte[]> patterns) {
        for (byte[] pattern : patterns) {
            // The search is limited to the name's range, so a pattern found only in the value does
            // not match.
            final int matchInName = ByteArrayUtils.indexOfRange((payload.getBody()), pattern, start, start + fieldNameSize);
            if (matchInName != -1) {
                return true;
            }
        }
        return false;
    }

}
