// Stand-in for the Medallia Digital SDK's internal conversion of a typed value
// (referred to by the SDK code copied into app/collect as Conversion):
// kept as the JSON it was read from, and written back as that JSON.
package app.collect;

import org.json.JSONObject;

public class Conversion implements JsonSerializable {
    private final JSONObject json;

    public Conversion(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toJson() {
        return json.toString();
    }
}
