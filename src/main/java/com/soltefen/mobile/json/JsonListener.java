package com.soltefen.mobile.json;

/**
 * A callback for tracking each token of the JSON stream
 */
public interface JsonListener {
    /**
     * offset and length exclude the surrounding quotes of the key.
     */
    void onKey(byte[] buffer, int offset, int length);

    /**
     * level is the array's nesting depth; string elements keep their quotes here, unlike
     * onNamedValue.
     */
    void onValue(JsonSource.JsonType type, byte[] buffer, int offset, int length, int level);

    void onNamedValue(JsonSource.JsonType type, byte[] buffer, int keyOffset, int keyLength, int offset, int length);
}
