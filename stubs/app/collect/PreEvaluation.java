// Stand-in for the Medallia Digital SDK's internal pre-evaluation of trigger rules (referred to by
// the SDK code copied into app/collect as PreEvaluation): kept as the JSON it was read from, and
// written back as that JSON.
package app.collect;

import org.json.JSONObject;

public class PreEvaluation<T> implements JsonSerializable {
    private final JSONObject json;

    public PreEvaluation(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toJson() {
        return json.toString();
    }
}
