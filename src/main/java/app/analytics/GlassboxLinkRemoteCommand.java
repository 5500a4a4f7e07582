/*
 * Receives a Tealium remote command payload and, when glassbox_link is present and non-empty,
 * records it on Firebase Crashlytics; initTealium registers the shared INSTANCE through
 * LinkCommand.
 */
package app.analytics;


import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.firebase.crashlytics.FirebaseCrashlytics;



import org.json.JSONObject;


/**
 * Tealium remote command that stores glassbox_link in the crash reporter session under "GlassboxSessionLink".
 */
public final class GlassboxLinkRemoteCommand extends Lambda implements Function1 {
    public static final GlassboxLinkRemoteCommand INSTANCE = new GlassboxLinkRemoteCommand();

    public GlassboxLinkRemoteCommand() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public void invoke(JSONObject jSONObject) {
        Intrinsics.checkNotNullParameter(jSONObject, "jsonObject");
        // has() alone is not enough: a key holding an empty string is also skipped, so the custom
        // key is not set to an empty value here.
        if (jSONObject.has("glassbox_link")) {
            String link = jSONObject.optString("glassbox_link");
            Intrinsics.checkNotNullExpressionValue(link, "jsonObject.optString(\"glassbox_link\")");
            if (link.length() > 0) {
                FirebaseCrashlytics glassboxSession = FirebaseCrashlytics.getInstance();
                Timber.tag("initGlassboxRemCommands").d("Add glassbox_link remote command");
                // A later payload replaces the value stored under the same key.
                glassboxSession.setCustomKey("GlassboxSessionLink", jSONObject.optString("glassbox_link"));
            }
        }
    }
}
