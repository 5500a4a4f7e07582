/*
 * Static helpers between org.json and plain Java: typed getters that log a JSONException and
 * return a default or null, recursive conversion of JSONObject and JSONArray into HashMap and
 * ArrayList, small JSON shapes for Android points, rects and colors, and null-skipping puts.
 * jsonToMap and toList call each other to walk nested structures, and convertNestedJsonStrings
 * uses them to turn string values holding JSON into maps or lists in place. toFilteredJson and
 * toFilteredJsonWithAliases hand serialization to EscapingJsonObject.
 */
package com.soltefen.mobile.util;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static final Logger logger =  LogFactory.getLogger(JsonUtils.class);

    /**
     * Returns defaultValue, after logging, when the key is missing or its value cannot be read as
     * an int.
     */
    public static int getIntOrDefault(JSONObject object, String key, int defaultValue) {
        final int result;
        try {
            result = object.getInt(key);
        } catch (JSONException e) {
            logger.log('e', "JsonUtils.safeGetInt exception %s for object : %s; key :%s; defaultValue %s",
                    e.getMessage(), object, key, defaultValue);
            return defaultValue;
        }
        return result;
    }

    /**
     * Returns null rather than false when the key is missing or not a boolean, so callers can tell
     * absence apart from false.
     */
    public static Boolean getBooleanOrNull(JSONObject object, String key) {
        final Boolean result;
        try {
            result = object.getBoolean(key);
        } catch (JSONException e) {
            logger.log('e', "JsonUtils.safeGetString exception %s for object : %s; key :%s",
                    e.getMessage(), object, key);
            return null;
        }
        return result;
    }

    /**
     * Converts a Java Map to a JSON String.
     * @param map Map to convert to JSON
     * @param skippedKeys keySet to skip
     * @return JSON String
     */
    public static String toFilteredJson(Map<String,Object> map, Collection<String> skippedKeys) {
        // Passes empty replacement and alias maps, so only skippedKeys changes the output.
        EscapingJsonObject json = new EscapingJsonObject(map, Collections.<String, Object>emptyMap(), Collections.<String, String>emptyMap(), skippedKeys);
        return json.toString();
    }

    /**
     * Converts a Java Map to a JSON String, replacing each key name with an
     * aliasKey if found in keyAliases
     * @param map Map to convert to JSON
     * @param keyAliases Map of key aliases
     * @param skippedKeys keySet to skip
     * @return JSON String
     */
    public static String toFilteredJsonWithAliases(Map<String,Object> map, Map<String, String> keyAliases, Collection<String> skippedKeys) {
        // Same as toFilteredJson but passes keyAliases through, while replacements stay empty.
        EscapingJsonObject json = new EscapingJsonObject(map, Collections.<String, Object>emptyMap(), keyAliases, skippedKeys);
        return json.toString();
    }

    /**
     * Recurses into nested arrays via toList and nested objects via jsonToMap, so the result holds
     * no JSONArray or JSONObject; other values, such as JSONObject.NULL, are kept as get returned
     * them.
     */
    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if (value instanceof JSONObject) {
                value = jsonToMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Throws JSONException when the text is not a JSON object, for example an array such as
     * "[1,2]".
     */
    public static Map<String, Object> parseJsonToMap(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        return jsonToMap(jsonObject);
    }

    /**
     * Writes only x and y; a null point throws NullPointerException, which the JSONException catch
     * does not cover.
     */
    public static JSONObject pointToJson(Point point) {
        JSONObject pointJSON = new JSONObject();
        try {
            pointJSON.put("x", point.x);
            pointJSON.put("y", point.y);
        } catch (JSONException e) {
            logger.log('e', "Failed creating json point object", e);
        }
        return pointJSON;
    }

    /**
     * Serializes the point together with a width ("w") and height ("h").
     */
    public static JSONObject pointWithSizeToJson(Point point, int width, int height) {
        JSONObject pointJSON = new JSONObject();
        try {
            pointJSON.put("x", point.x);
            pointJSON.put("y", point.y);
            pointJSON.put("w", width);
            pointJSON.put("h", height);
        } catch (JSONException e) {
            logger.log('e', "Failed creating json point object", e);
        }
        return pointJSON;
    }

    /**
     * Converts edges to origin and size: Rect(10, 20, 110, 70) gives x 10, y 20, w 100, h 50. Null
     * input or a failed put yields null.
     */
    public static JSONObject rectToJson(Rect rect) {
        if (rect == null)
            return null;
        JSONObject rectJSON = new JSONObject();
        try {
            rectJSON.put("x", rect.left);
            rectJSON.put("y", rect.top);
            rectJSON.put("h", rect.bottom - rect.top);
            rectJSON.put("w", rect.right - rect.left);
        } catch (JSONException e) {
            logger.log('e', "Failed creating json point object", e);
            return null;
        }
        return rectJSON;
    }

    /**
     * Channels r, g and b stay in 0..255 while alpha is scaled to 0..1, so 0x80FF0000 gives r 255,
     * g 0, b 0 and a about 0.502. Unlike rectToJson, a failed put still returns the partly filled
     * object.
     */
    public static JSONObject colorToJson(Integer color) {
        if (color == null)
            return null;

        JSONObject colorJSON = new JSONObject();
        try {
            colorJSON.put("r", Color.red(color));
            colorJSON.put("g", Color.green(color));
            colorJSON.put("b", Color.blue(color));
            colorJSON.put("a", (float) Color.alpha(color) / 255);
        } catch (JSONException e) {
            logger.log('e', "Failed creating json point object", e);
        }
        return colorJSON;
    }

    /**
     * Deep copies by serializing and reparsing. If that fails, the same instance is returned
     * instead of a separate object, and a null argument yields null.
     */
    public static JSONObject copyJson(JSONObject org) {
        JSONObject copy = null;
        try {
            copy = new JSONObject(org.toString());
        } catch (Exception ex) {
            copy = org;
        }
        return copy;
    }

    /**
     * Puts the key and value into the object when neither of them is null.
     */
    public static void putStringSafely(EscapingJsonObject object, String key, String value) {
        // A JSONException from putEscaped is only logged, leaving the object without that key.
        if (key != null && value != null) {
            try {
                object.putEscaped(key, value);
            } catch (JSONException e) {
                logger.log('e', "Failed insert value %s for key %s to object %s", e, value, key, object);
            }
        }
    }

    /**
     * Only string values whose first character is { or [ are parsed, so " {" with a leading space
     * stays a string, and text that fails to parse is left unchanged. Parsing replaces the value
     * of a key already present, so the key set does not change while it is iterated.
     */
    public static void convertNestedJsonStrings(Map<String, Object> jsonAsMap) {
        for (String jsonAsMapKey : jsonAsMap.keySet()) {
            Object value = jsonAsMap.get(jsonAsMapKey);
            if (value instanceof String) {
                try {
                    String valueAsString = (String) value;
                    if (valueAsString.startsWith("{")) {
                        expandObjectValue(jsonAsMap, jsonAsMapKey);
                    } else if (valueAsString.startsWith("[")) {
                        expandArrayValue(jsonAsMap, jsonAsMapKey);
                    }
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * Both expand helpers cast the current value to String, so callers must have checked that it
     * is one; the parsed result replaces it under the same key.
     */
    public static void expandArrayValue(Map<String, Object> jsonAsMap, String jsonAsMapKey) throws JSONException {
        JSONArray array = new JSONArray((String) jsonAsMap.get(jsonAsMapKey));
        jsonAsMap.put(jsonAsMapKey, JsonUtils.toList(array));
    }

    public static void expandObjectValue(Map<String, Object> jsonAsMap, String jsonAsMapKey) throws JSONException {
        JSONObject object = new JSONObject((String) jsonAsMap.get(jsonAsMapKey));
        jsonAsMap.put(jsonAsMapKey, JsonUtils.jsonToMap(object));
    }

    public static void putSafely(JSONObject object, String key, Object value) {
        if (key != null && value != null) {
            try {
                object.put(key, value);
            } catch (JSONException e) {
                logger.log('e', "Failed insert value %s for key %s to object %s", e, value, key, object);
            }
        }
    }

    public static Long getLongOrNull(JSONObject object, String key) {
        final Long result;
        try {
            result = object.getLong(key);
        } catch (JSONException e) {
            logger.log('e', "JsonUtils.safeGetString exception %s for object : %s; key :%s",
                    e.getMessage(), object, key);
            return null;
        }
        return result;
    }

    public static String getStringOrNull(JSONObject object, String key) {
        final String result;
        try {
            result = object.getString(key);
        } catch (JSONException e) {
            logger.log('e', "JsonUtils.safeGetString exception %s for object : %s; key :%s",
                    e.getMessage(), object, key);
            return null;
        }
        return result;
    }

    /**
     * Uses a HashMap, so the original key order is not kept; nested values are converted through
     * toList and jsonToMap.
     */
    public static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();

        Iterator<String> it = json.keys();

        while (it.hasNext()) {
            String key = it.next();
            Object value = json.get(key);
            if (value instanceof JSONArray) {
                value = toList( (JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = jsonToMap( (JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Every value is read with getString, and a single failing key makes the whole call throw
     * rather than skip that key.
     */
    public static Map<String, String> jsonToStringMap(JSONObject json) throws JSONException {
        Map<String, String> map = new HashMap<String, String>();

        Iterator<String> it = json.keys();

        while (it.hasNext()) {
            String key = it.next();
            String value = json.getString(key);
            map.put(key, value);
        }
        return map;
    }
}
