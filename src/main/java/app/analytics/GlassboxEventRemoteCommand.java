/*
 * Handles a Tealium data-layer remote command by forwarding its whole JSON payload to Glassbox as
 * a custom event named by its event_name field; payloads without a non-empty event_name are
 * ignored.
 */
package app.analytics;


import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.soltefen.mobile.Glassbox;



import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;


import com.google.gson.Gson;

/**
 * Stateless; the shared INSTANCE is what initTealium wraps in DataLayerCommand.
 */
public final class GlassboxEventRemoteCommand extends Lambda implements Function1 {
    public static final GlassboxEventRemoteCommand INSTANCE = new GlassboxEventRemoteCommand();

    public GlassboxEventRemoteCommand() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public void invoke(JSONObject jSONObject) {
        Intrinsics.checkNotNullParameter(jSONObject, "jsonObject");
        if (jSONObject.has("event_name")) {
            String eventName = jSONObject.optString("event_name");
            Intrinsics.checkNotNullExpressionValue(eventName, "jsonObject.optString(\"event_name\")");
            if (eventName.length() > 0) {
                HashMap template = new HashMap();
                // Gson turns the whole object, event_name included, into a HashMap; JSON numbers
                // become Double values under Gson's default handling.
                Object parsed = new Gson().fromJson(jSONObject.toString(), template.getClass());
                Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(jsonObject.toString(), map.javaClass)");
                Map eventData = (Map) parsed;
                Timber.tag("GLASSBOXDL").d(jSONObject.toString());
                Timber.tag("GLASSBOXDL").d(eventData.toString());
                Glassbox.reportCustomEvent(jSONObject.optString("event_name"), eventData);
            }
        }
    }
}
