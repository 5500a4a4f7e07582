package com.soltefen.mobile.dispatch;

import android.text.TextUtils;

import com.soltefen.mobile.config.PayloadEncryptor;
import com.soltefen.mobile.errors.ConfigurationException;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.capture.touch.BatchStrategy;
import com.soltefen.mobile.capture.touch.Event;
import com.soltefen.mobile.capture.touch.EventImpl;
import com.soltefen.mobile.capture.touch.VisualPayload;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.Converter;
import com.soltefen.mobile.util.Marker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.zip.GZIPOutputStream;

@Marker
public class EventBatcher implements Converter<List<Event>, Collection<Event>> {
    public static final String EMPTY_JSON = "{}";

    public static final String UUID_FORMAT = "{ \"uuid\":\"%s\"}";

    public static final String KEY_FORMAT = "{ \"encryptionKey\":\"%s\"}";

    public static final Logger LOGGER = LogFactory.getLogger(EventBatcher.class);

    public static final Comparator<Event> BY_NAME = new Comparator<Event>() {
        @Override
        public int compare(Event o1, Event o2) {
            // Events are ordered by session id only, so the order of events inside one session
            // follows the sort's stability over the input order.
            return o1.getSessionId().compareTo(o2.getSessionId());
        }
    };

    public final PayloadEncryptor encoder;

    public BatchStrategy<Event> limiter;

    public EventBatcher(PayloadEncryptor encoder, BatchStrategy<Event> strategy) {
        this.encoder = encoder;
        this.limiter = strategy;
    }


    /**
     * Builds a batch event from the collected streams.
     *
     * @param bos0 - stream holding the visual payloads of the batch
     * @param bos1 - buffer holding the zipped events
     * @param gos - the gzip output stream responsible for zipping all events.
     * @param batchId - event number used as the batch id
     * @param sessionId - session id of the batch event
     * @param eventCount - count of events in this batch
     * @return a batch event, or null if there is nothing to send or building failed
     */
    private Event buildBatch(ByteArrayOutputStream bos0,
                             ByteArrayOutputStream bos1,
                             GZIPOutputStream gos,
                             int batchId,
                             String sessionId,
                             int eventCount) {
        byte[] bytes;
        VisualPayload vp = null;
        try {
            // Closing the gzip stream writes the gzip trailer. Without it, the bytes in bos1 would
            // not form a complete gzip stream.
            gos.close();
            // Nothing was written to the gzip stream, so there is nothing to send.
            if (bos1.size() == 0) {
                return null;
            }
            bytes = bos1.toByteArray();
            if (bos0.size() > 0) {
                byte[] currVisualBytes = bos0.toByteArray();
                vp = new VisualPayload(currVisualBytes, currVisualBytes.length);
            }
            // The zipped bytes are encrypted as a whole. The visual bytes were already encrypted
            // event by event while batching.
            return new EventImpl(sessionId, EventType.batchEvent, encoder.encrypt(bytes), vp,
                                 batchId, encoder.getPayloadGroup(), null, null, eventCount);
        } catch (IOException ioe) {
            LOGGER.log('e', "failed generating batch count %d", ioe, eventCount );
        }
        return null;
    }

    /**
     * Writes the value as 4 big-endian bytes. For example, 258 is written as 00 00 01 02.
     */
    private void writeInt(int value, OutputStream os) throws IOException{
        os.write(new byte[] {(byte) (value >>> 24), (byte) (value >>> 16),
                             (byte) (value >>> 8), (byte) value});
    }

    private void closeStreams(ByteArrayOutputStream bos0, ByteArrayOutputStream bos1) {
        try {
            bos1.close();
            bos0.close();
        } catch (IOException ex) {
            LOGGER.log('e', "io exception when attempting to close ByteArrayOutputStream used for batching", ex);
        }
    }

    public EventBatcher setLimiter(BatchStrategy<Event> limiter) {
        this.limiter = limiter;
        return this;
    }



    @Override
    public Collection<Event> convert(List<Event> events) {
        try {
            return batch(events, limiter);
        } catch (IOException ex) {
            // IO failures while batching are rethrown unchecked as a ConfigurationException.
            throw new ConfigurationException(ex);
        }
    }

    /**
     * Batches with this batcher's own strategy; when batching fails the events are kept as they
     * are.
     */
    public Collection<Event> batch(List<Event> list) {
        try {
            return batch(list, limiter);
        } catch (IOException e) {
            LOGGER.log('e', "failed batching %d events", e, list.size());
            return list;
        }
    }

    /**
     * Batches the events from client by session id. Encrypted events are returned as they are.
     * When a {@link BatchStrategy} is given, a new batch is started once the current batch
     * holds more events than the strategy allows.
     * @param list - list that contains a list of Events from client.
     * @param limiter - BatchStrategy implementation responsible for deciding on the next batch.
     * @return the batch events together with the encrypted events
     */
    public Collection<Event> batch(List<Event> list, BatchStrategy<Event> limiter) throws IOException {
        if (list == null || list.isEmpty()) {
            LOGGER.log('d', "Events are empty, no batches are created");
            return Collections.emptySet();
        }
        // Events are grouped by session id so that all events of one session are contiguous, and
        // the loop can start a new batch whenever the session id changes. Sorting reorders the
        // caller's list in place.
        Collections.sort(list, BY_NAME);
        String nextSession;
        String session = list.get(0).getSessionId();
        int size = list.size();
        boolean changeSession = false;
        byte[] bytes;
        Collection<Event> events = new HashSet<Event>();

        ByteArrayOutputStream bos0 = new ByteArrayOutputStream();
        ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
        GZIPOutputStream gos = new GZIPOutputStream(bos1);

        int startIndex = 0;
        int batchStart = 0;
        int batchId = 0;
        int count = 0;
        for (Event e: list) {
            ++startIndex;
            try {
                // Encrypted events are passed through as they are and never count toward a batch.
                if (e.isEncrypted()) {
                    events.add(e);
                    continue;
                }

                // click map events are batched as user events
                EventType eventType = e.getEventType() == EventType.clickMap ? EventType.userEvent : e.getEventType();
                int type = eventType.getCode();
                if (!session.equals(e.getSessionId())) {
                    changeSession = true;
                }
                if (limiter != null) {
                    // The strategy is asked how many events starting at the current batch start
                    // fit in one batch. The batch is cut once the events already written exceed
                    // that number, so a batch can hold one event more than the value returned.
                    int max = limiter.countFitting(list.subList(batchStart, list.size()));
                    if (count > 0 && count > max) {
                        changeSession = true;
                    }
                }
                if (changeSession) {
                    if (count > 0) {
                        nextSession = e.getSessionId();
                        // The finished batch is labelled with the session id and event number of
                        // its own last batched event, not with those of the next batch's first
                        // event.
                        Event batching = buildBatch(bos0, bos1, gos, batchId, session, count);
                        if (batching != null) {
                            events.add(batching);
                        }
                    }
                    // reset streams to collect the next batch.
                    gos.close();
                    closeStreams(bos0, bos1);
                    session = e.getSessionId();
                    bos0 = new ByteArrayOutputStream();
                    bos1 = new ByteArrayOutputStream();
                    gos = new GZIPOutputStream(bos1);
                    count = 0;
                    // startIndex has already been advanced past the current event, so the next
                    // strategy query steps back one, to the event that opens the new batch.
                    batchStart = startIndex - 1;
                }
                changeSession = false;
                batchId = e.getEventNumber();
                int id = e.getEventNumber();
                // A visual record is laid out as big-endian ints and raw bytes: id, type, UUID
                // JSON length, UUID JSON, payload length, encrypted payload. Lengths are counted
                // in chars for the JSON and in bytes for the payload.
                if (e.getVisualPayload() != null && e.getVisualPayload().getPayload() != null) {
                    bytes = e.getVisualPayload().getPayload();
                    bytes = encoder.encrypt(bytes);
                    int len = bytes.length;
                    writeInt(id, bos0);
                    writeInt(type, bos0);
                    // For example, a UUID string "ab" produces the JSON { "uuid":"ab"} and the
                    // length prefix 14. A missing UUID produces "{}" and the length prefix 2.
                    String uuid = TextUtils.isEmpty(e.getCorrelationUUIDString()) ? EMPTY_JSON : String.format(UUID_FORMAT, e.getCorrelationUUIDString());
                    // write the UUID.
                    writeInt(uuid.length(), bos0);
                    bos0.write(uuid.getBytes());
                    writeInt(len, bos0);
                    bos0.write(bytes);
                    // the description payload of an event with a visual payload gets the next inner id
                    id++;
                }
                // The description record uses the same layout inside the gzip stream, with the
                // JSON holding the encryption key. The description bytes themselves are not
                // encrypted here; the whole compressed stream is encrypted later in buildBatch.
                bytes = e.getDescription().getBytes();
                int len = bytes.length;
                writeInt(id, gos);
                writeInt(type, gos);
                String key = TextUtils.isEmpty(e.getEncryption()) ? EMPTY_JSON : String.format(KEY_FORMAT, e.getEncryption());
                // write the key.
                writeInt(key.length(), gos);
                gos.write(key.getBytes());
                // write the payload.
                writeInt(len, gos);
                gos.write(bytes);
                ++count;
            } catch (Exception ioe) {
                LOGGER.log('e', "Exception when batching event %s", ioe, e);
            }
        }
        // This builds the last open batch. It uses the event number of the last non-encrypted
        // event as the batch id.
        if (count > 0) {
            Event batching = buildBatch(bos0, bos1, gos, batchId, session, count);
            if (batching != null) {
                events.add(batching);
            }
        }
        gos.close();
        closeStreams(bos0, bos1);
        return events;
    }
}
