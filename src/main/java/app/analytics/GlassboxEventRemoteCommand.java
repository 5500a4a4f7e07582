package app.analytics;

import a6.Intrinsics;

import com.soltefen.mobile.Glassbox;

import hj.Function1;

import app.collections.Lambda;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import yi.Unit;

import z9.Gson;

/**
 * Tealium remote command that forwards a payload to Glassbox as a custom event.
 */
public final class GlassboxEventRemoteCommand extends Lambda implements Function1 {
    public static final GlassboxEventRemoteCommand INSTANCE = new GlassboxEventRemoteCommand();

    public GlassboxEventRemoteCommand() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JSONObject) obj);
        return Unit.a;
    }

    public void invoke(JSONObject jSONObject) {
        Intrinsics.e(jSONObject, "jsonObject");
        // Skipped when event_name is missing or empty.
        if (jSONObject.has("event_name")) {
            String eventName = jSONObject.optString("event_name");
            Intrinsics.d(eventName, "jsonObject.optString(\"event_name\")");
            if (eventName.length() > 0) {
                HashMap template = new HashMap();
                // Gson turns the whole JSON into a plain map, event_name included, so every field
                // goes out as event data.
                Object parsed = new Gson().fromJson(jSONObject.toString(), template.getClass());
                Intrinsics.d(parsed, "Gson().fromJson(jsonObject.toString(), map.javaClass)");
                Map eventData = (Map) parsed;
                pm.a_2.e("GLASSBOXDL").a(jSONObject.toString());
                pm.a_2.e("GLASSBOXDL").a(eventData.toString());
                Glassbox.reportCustomEvent(jSONObject.optString("event_name"), eventData);
            }
        }
    }
}
