// Stand-in for the Medallia Digital SDK's internal list serializer (decompiled into the app as
// com.medallia.digital.mobilesdk.w_2): writes a list of JSON-writable items as a JSON array, and
// reads a JSON array into items of a named class built from each element's JSON object.
package com.medallia.digital.mobilesdk;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.collect.JsonSerializable;

public final class ListSerializer {
    private static ListSerializer instance;

    public static synchronized ListSerializer getInstance() {
        if (instance == null) {
            instance = new ListSerializer();
        }
        return instance;
    }

    /** "null" for a null list. */
    public String toJson(ArrayList<? extends JsonSerializable> list) {
        if (list == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(list.get(i).toJson());
        }
        return builder.append(']').toString();
    }

    public ArrayList<Object> fromJson(String className, JSONArray array) throws Exception {
        Class<?> type = Class.forName(className);
        ArrayList<Object> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(type.getConstructor(JSONObject.class).newInstance(array.getJSONObject(i)));
        }
        return items;
    }
}
