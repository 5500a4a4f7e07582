/*
 * Wraps a parameter map in a JSON object once, at construction; toJson returns that same object on
 * every call.
 */
package com.soltefen.mobile.events2;

import com.soltefen.mobile.event.payload.JsonSupplier;

import java.util.Map;

import org.json.JSONObject;

/**
 * Create a JSONSupplier from a Map
 */
public class MapPayload implements JsonSupplier {

    public JSONObject json;

    public MapPayload(Map<String, Object> parameters) {
        json = new JSONObject(parameters);
    }

    @Override
    public JSONObject toJson() {
        return json;
    }
}
