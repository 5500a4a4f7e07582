// Stand-in for the Medallia Digital SDK's internal targeting trigger rule
// (referred to by the SDK code copied into app/collect as TriggerRule):
// kept as the JSON it was read from, and written back as that JSON.
package app.collect;

import org.json.JSONObject;

public class TriggerRule implements JsonSerializable {
    private final JSONObject json;

    public TriggerRule(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toJson() {
        return json.toString();
    }
}
