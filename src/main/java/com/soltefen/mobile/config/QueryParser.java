package com.soltefen.mobile.config;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface QueryParser {

    /**
     * A method attempting to return a Query derived out of the supplied json input string
     * @param query – a json string representing the filters of the Remote Configuration
     * @return a Query object that will be later executed against device info in order to determine if the filters should be applied
     */
    Query parse(String query) throws JSONException;

    /**
     * Expects the filter under the "filter" key.
     */
    Query parse(Map<String, Object> filters);

    Query parse(JSONObject query) throws JSONException;
}
