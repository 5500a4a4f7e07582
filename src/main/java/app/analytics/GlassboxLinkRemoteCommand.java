package app.analytics;

import a6.Intrinsics;

import f8.d_2;

import hj.Function1;

import app.collections.Lambda;

import org.json.JSONObject;

import yi.Unit;

/**
 * Tealium remote command that stores glassbox_link in the d_2 session under "GlassboxSessionLink".
 */
public final class GlassboxLinkRemoteCommand extends Lambda implements Function1 {
    public static final GlassboxLinkRemoteCommand INSTANCE = new GlassboxLinkRemoteCommand();

    public GlassboxLinkRemoteCommand() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JSONObject) obj);
        return Unit.a;
    }

    public void invoke(JSONObject jSONObject) {
        Intrinsics.e(jSONObject, "jsonObject");
        // Does nothing when the key is absent or its value is empty; the value is then read again
        // for the call.
        if (jSONObject.has("glassbox_link")) {
            String link = jSONObject.optString("glassbox_link");
            Intrinsics.d(link, "jsonObject.optString(\"glassbox_link\")");
            if (link.length() > 0) {
                d_2 glassboxSession = d_2.a();
                pm.a_2.e("initGlassboxRemCommands").a("Add glassbox_link remote command");
                glassboxSession.c("GlassboxSessionLink", jSONObject.optString("glassbox_link"));
            }
        }
    }
}
