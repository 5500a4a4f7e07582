package com.soltefen.mobile.events2;

import com.soltefen.mobile.event.payload.JsonSupplier;
import com.soltefen.mobile.util.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

public class NamedEvent implements JsonSupplier {

    public static final String nameKey = "name";
    public static final String parametersKey = "parameters";

    public final JSONObject json = new JSONObject();

    /**
     * Creates a JSON from this named event; parameters are added only if present.
     *
     * @param name       The event name.
     * @param parameters The event parameters collection. ( map of key,values pairs )
     */
    public NamedEvent(String name, Map<String, Object> parameters) {
        JsonUtils.putSafely(json, nameKey, name);
        // A null map leaves "parameters" out, but an empty map still writes an empty object.
        if (parameters != null) {
            // The map's values are wrapped by JSONObject, so nested maps and collections become
            // nested JSON.
            JsonUtils.putSafely(json, parametersKey, new JSONObject(parameters));
        }
    }

    /**
     * See {@link com.soltefen.mobile.event.payload.JsonSupplier#toJson()}.
     */
    @Override
    public JSONObject toJson() {
        return json;
    }
}
