package com.soltefen.mobile.util;

import android.text.TextUtils;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * {@link QueryStringUtils} is a utility class to read the query string
 * of a given URL
 * <p>
 * Given a URL with query string parameter, the utility will provide the query string parameter only.
 * <p>
 * The format of the query string parameter is a hash map with [key, value] where the key and
 * the value are separated by "=" character and a pair of an key value is separated by '&' character.
 */
public class QueryStringUtils {
    
    public static final String PARAM_SEPARATOR = "&";
    public static final String KEY_VALUE_SEPARATOR = "=";
    public static final String EMPTY           = "";
    public static final Logger  LOG = LogFactory.getLogger(QueryStringUtils.class);
    /**
     * Uses the platform default charset; fine for the ASCII "&".
     */
    public static final byte[] AMPERSAND = "&".getBytes();
    public final static String CHARSET_NAME   = Charset.forName("UTF-8").displayName();

    /**
     * Constructs and returns a hash map of the query string of the given URL or query.
     *
     * @param query the query string
     * @return the hash map of the query string parameters.
     */
    public static Map<String, String> parseQuery(String query) {
        HashMap<String, String> queryParameters = new LinkedHashMap<>();
        if (TextUtils.isEmpty(query)) {
            return queryParameters;
        }
        int i = query.indexOf('?');
        // Only text after the first "?" is parsed, including when the "?" is at index 0.
        query = i >= 0 ? query.substring(i + 1) : query;
        if (!query.contains(KEY_VALUE_SEPARATOR)) {
            return queryParameters;
        }

        // key value pair is separated by "=" sign, like a=b.
        for (String pair : query.split(PARAM_SEPARATOR)) {
            String[] keyValuePair = pair.split(KEY_VALUE_SEPARATOR);
            try {
                // Pairs with no value, an empty key, or more than one "=", such as "a=b=c", are
                // skipped.
                if (keyValuePair.length != 2 || TextUtils.isEmpty(keyValuePair[0]) || TextUtils.isEmpty(keyValuePair[1]))  {
                    continue;
                }
                keyValuePair[0] = keyValuePair[0].replace(PARAM_SEPARATOR, EMPTY);
                keyValuePair[1] = keyValuePair[1].replace(PARAM_SEPARATOR, EMPTY);
                if (TextUtils.isEmpty(keyValuePair[0]) || TextUtils.isEmpty(keyValuePair[1])) {
                    continue;
                }
                // Decoding turns "+" into a space and %XX into bytes; a malformed escape throws
                // and only that pair is dropped.
                queryParameters.put(URLDecoder.decode(keyValuePair[0], CHARSET_NAME),
                                       URLDecoder.decode(keyValuePair[1], CHARSET_NAME));
            } catch (Exception e) {
                LOG.log( 'e',"failed to parse pair=%s", e, pair);
            }
        }
        return queryParameters;
    }

    //retrieves the value of a key/value pair until the next &ampersand
    //assuming of course that content may have the form prefix&key=value
    public static byte[] readSegment(byte[] content, int index){
        // Returns an empty array, never null, when nothing can be read.
        byte[] bytes = new byte[0];
        // Requires at least two bytes from index on, so index = length - 1 yields nothing.
        if(content != null && content.length > index + 1){
            int ampIndex = ByteArrayUtils.indexOfFrom(content, AMPERSAND, index);
            if(ampIndex == -1){
                ampIndex = content.length;
            }
            if(ampIndex > index){
                // Skips one byte for the "=", then copies up to the next "&"; for "a=bc&d" at
                // index 1 the result is "bc".
                bytes = Arrays.copyOfRange(content, index+ KEY_VALUE_SEPARATOR.length(), ampIndex);
            }
        }
        return bytes;
    }

    public static byte[] readValueAfter(byte[] content, byte[] delimiter, int length){
        byte[] bytes = new byte[0];
        int found = ByteArrayUtils.indexOf(content, delimiter);
        // The segment read starts at the delimiter's last byte plus one, which is expected to be
        // the "=".
        int index = found + delimiter.length;
        if(found >= 0 && index < content.length){
            bytes = readSegment(content, index);
            if(bytes.length > 0){
                // Truncates to length bytes; "value" with length 3 becomes "val".
                bytes = bytes.length > length ? Arrays.copyOfRange(bytes, 0, length) : bytes;
            }
        }
        return bytes;
    }
}
