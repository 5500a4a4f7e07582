/*
 * Holds the result of one third-party extraction: a collection of parameter maps, a type and the
 * URL matcher of the rule that produced it. toJson writes "parameters" as an array with one object
 * per map, along with "type" and "urlMatcher".
 */
package com.soltefen.mobile.capture;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.soltefen.mobile.event.payload.JsonSupplier;
import com.soltefen.mobile.util.JsonUtils;

public class ThirdPartyEvent implements JsonSupplier {

     public static final String KEY_URL_MATCHER = "urlMatcher";
     public static final String KEY_TYPE = "type";
     public static final String KEY_PARAMETERS = "parameters";

    public final Collection<Map<String, Object>> parameters;
    public final  String type;
    public final  String urlMatcher;

    public ThirdPartyEvent( Collection<Map<String, Object>> data, String t, String matcher){
        parameters = data;
        type = t;
        urlMatcher = matcher;
    }

    @Override
    public JSONObject toJson() {
        JSONObject thirdPartyJson = new JSONObject();
        JSONArray data = new JSONArray();
        // parameters must not be null. Each map becomes its own JSON object through the JSONObject
        // map constructor, and an empty collection gives an empty array.
        for(Map<String,Object> entity : parameters){
            data.put(new JSONObject(entity));
        }
        JsonUtils.putSafely(thirdPartyJson, KEY_PARAMETERS, data);
        JsonUtils.putSafely(thirdPartyJson, KEY_TYPE, type);
        JsonUtils.putSafely(thirdPartyJson, KEY_URL_MATCHER, urlMatcher);
        return thirdPartyJson;
    }
}
