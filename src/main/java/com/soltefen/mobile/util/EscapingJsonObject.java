/*
 * A JSONObject that records every key passed through its put overloads and putEscaped. Its string
 * form is built by writing each recorded key through a FilteringJsonStringer, which is given the
 * values, stringValues and passthroughKeys collections. putEscaped swaps each '/' in a string
 * value for SLASH_PLACEHOLDER, and toString turns the placeholder back into '/' after
 * stringifying. wrapNestedObjects copies a parsed JSONObject into this type, while the
 * four-argument constructor converts a plain map into JSON-ready values through toJsonMap.
 */
package com.soltefen.mobile.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * This is a variation of a {@link JSONObject} which remembers all inserted keys. It writes {@code null} values for
 * recorded keys which have no value when stringified. Values inserted through {@link #putEscaped(String, String)}
 * have their '/' characters escaped, and the escaped characters are restored in the stringified output.
 */
@Marker
public class EscapingJsonObject extends JSONObject {

    /**
     * Stands in for '/' inside escaped values until toString restores it. Any occurrence of this
     * text in the output becomes '/', including one that was already present in a value.
     */
    public static final String SLASH_PLACEHOLDER = "@@REPLACE_ME@@";

    /**
     * Keys written by toString, in the set's own iteration order. Entries held only by the
     * superclass map are not written.
     */
    public final Collection<String> keys;
    public final Map<String, Object> values;
    public final Map<String, String> stringValues;
    public final Collection<String> passthroughKeys;


    /**
     * Default constructor.
     */
    public EscapingJsonObject() {
        keys = new HashSet<>();
        values = Collections.emptyMap();
        stringValues = Collections.emptyMap();
        passthroughKeys = Collections.emptyList();
    }

    /**
     * Starts with no content, and the given collections are handed to the stringer when toString
     * runs.
     */
    public EscapingJsonObject(Map<String, Object> values, Map<String, String> stringValues, Collection<String> passthroughKeys) {
        keys = new HashSet<>();
        this.values = values;
        this.stringValues = stringValues;
        this.passthroughKeys = passthroughKeys;
    }

    public EscapingJsonObject(Map<String, Object> values, Map<String, Object> serializableValues,
                              Map<String, String> stringValues, Collection<String> passthroughKeys) {
        // The superclass is filled from the converted map, while keys reuses the original map's
        // key set so each of its keys is written. The stringer receives serializableValues, not
        // values.
        super(toJsonMap(values));

        keys = values.keySet();
        this.values = serializableValues;
        this.stringValues = stringValues;
        this.passthroughKeys = passthroughKeys;
    }

    public static EscapingJsonObject wrapNestedObjects(JSONObject object, Collection<String> unresolvedKeys) throws JSONException {

        final Iterator<String> i = object.keys();
        final EscapingJsonObject escaped = new EscapingJsonObject();
        while (i.hasNext()) {
            final String k = i.next();
            Object v = object.get(k);
            // Only nested objects under a listed key become EscapingJsonObjects, and the same key
            // list applies at every depth. For example, {"a":{"b":1}} with unresolved ["a"] wraps
            // a's value, while other values are stored as they are.
            if (v instanceof JSONObject && unresolvedKeys.contains(k)) {
                v = wrapNestedObjects((JSONObject) v, unresolvedKeys);
            }
            // Going through the overridden put records each key, so writeKeys outputs it.
            escaped.put(k, v);
        }
        return escaped;
    }

    /**
     * Throws IllegalArgumentException on any non-String key, and converts each value recursively
     * through toJsonValue.
     */
    public static Map<String, Object> toJsonMap(Map src) {
        final Map<String, Object> dst = new HashMap<>();
        for (Object entry : src.entrySet()) {
            final Map.Entry<?, ?> kv = (Map.Entry<?, ?>) entry;
            final Object k = kv.getKey();
            final String ks = (k instanceof String) ? (String) k : null;
            if (ks == null) {
                throw new IllegalArgumentException("Only maps with String key are supported");
            }

            final Object v = toJsonValue(kv.getValue());
            dst.put(ks, v);
        }
        return dst;
    }

    public static Collection<Object> toJsonArray(Collection src) {
        final Collection<Object> dst = new ArrayList<>();
        for (Object i : src) {
            Object v = toJsonValue(i);
            dst.add(v);
        }
        return dst;
    }

    /**
     * Primitive wrappers and strings pass through unchanged, and enums become their names.
     * Collections become lists and maps become maps, each converted recursively. Anything else,
     * including null, becomes JSONObject.NULL.
     */
    public static Object toJsonValue(Object src) {
        if (src instanceof Boolean || src instanceof Byte || src instanceof Character ||
                src instanceof Double || src instanceof Float || src instanceof Integer ||
                src instanceof Long || src instanceof Short) {
            return src;
        } else if (src instanceof String) {
            return (String) src;
        } else if (src instanceof Enum) {
            return ((Enum) src).name();
        } else if (src instanceof Collection) {
            return toJsonArray((Collection) src);
        } else if (src instanceof Map) {
            return toJsonMap((Map) src);
        } else {
            return JSONObject.NULL;
        }
    }

    private void recordKey(String key) {
        keys.add(key);
    }

    /**
     * A recorded key with no value in the superclass is written as JSON null rather than left out.
     * This happens, for example, after putEscaped with a null value removes the key.
     */
    private void writeKeys(JSONStringer stringer) throws JSONException {
        stringer.object();
        for (String key : keys) {
            stringer.key(key).value(has(key) ? get(key) : NULL);
        }
        stringer.endObject();
    }

    public JSONObject putEscaped(String key, String value) throws JSONException {
        recordKey(key);
        // For example, "a/b" is stored as the value with the placeholder in place of the slash,
        // and null stays null.
        value = (value != null) ? value.replace("/", SLASH_PLACEHOLDER) : null;
        return super.put(key, value);
    }

    /**
     * Each put overload records the key before delegating, so toString still writes the key if its
     * stored value is later removed.
     */
    @Override
    public JSONObject put(String key, double value) throws JSONException {
        recordKey(key);
        return super.put(key, value);
    }

    @Override
    public JSONObject put(String key, int value) throws JSONException {
        recordKey(key);
        return super.put(key, value);
    }

    @Override
    public JSONObject put(String key, long value) throws JSONException {
        recordKey(key);
        return super.put(key, value);
    }

    @Override
    public JSONObject put(String key, Object value) throws JSONException {
        recordKey(key);
        return super.put(key, value);
    }

    @Override
    public JSONObject put(String key, boolean value) throws JSONException {
        recordKey(key);
        return super.put(key, value);
    }

    @Override
    public String toString() {
        try {
            // The stringer is built from the three collections, and writeKeys then emits a single
            // object holding the recorded keys.
            JSONStringer stringer = new FilteringJsonStringer(values, stringValues, passthroughKeys);
            writeKeys(stringer);
            String resolved = stringer.toString();
            // Placeholders are turned back into plain slashes only in the final text, so the
            // stored values keep them.
            return resolved.contains(SLASH_PLACEHOLDER) ? resolved.replace(SLASH_PLACEHOLDER, "/") : resolved;
        } catch (JSONException e) {
            // Any JSONException while writing makes toString return null instead of a string.
            return null;
        }
    }
}
