/*
 * Handles a Tealium remote command by starting a Glassbox screen named by the payload's
 * ext_pageName; payloads without that key, or with it empty, do nothing.
 */
package app.analytics;


import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.soltefen.mobile.Glassbox;



import org.json.JSONObject;


/**
 * Stateless; the shared INSTANCE is what initTealium wraps in PageNameCommand.
 */
public final class PageNameRemoteCommand extends Lambda implements Function1 {
    public static final PageNameRemoteCommand INSTANCE = new PageNameRemoteCommand();

    public PageNameRemoteCommand() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public void invoke(JSONObject jSONObject) {
        Intrinsics.checkNotNullParameter(jSONObject, "jsonObject");
        if (jSONObject.has("ext_pageName")) {
            String pageName = jSONObject.optString("ext_pageName");
            Intrinsics.checkNotNullExpressionValue(pageName, "jsonObject.optString(\"ext_pageName\")");
            if (pageName.length() > 0) {
                Timber.tag("initGlassboxRemCommands").d("Add page_name remote command");
                // Called on every matching command; nothing here skips a name equal to the
                // previous one.
                Glassbox.startScreen(jSONObject.optString("ext_pageName"));
            }
        }
    }
}
