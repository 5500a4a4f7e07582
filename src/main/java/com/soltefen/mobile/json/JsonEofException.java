/*
 * Thrown when the parser reaches the buffer end before the JSON is complete; requiredLength
 * carries the thrower's length hint.
 */
package com.soltefen.mobile.json;

import org.json.JSONException;

public class JsonEofException extends JSONException {
    public final int requiredLength;

    public JsonEofException(int requiredLength) {
        super("Json Parse EOF Exception");
        this.requiredLength = requiredLength;
    }
}
