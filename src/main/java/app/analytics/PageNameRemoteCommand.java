package app.analytics;

import a6.Intrinsics;

import com.soltefen.mobile.Glassbox;

import hj.Function1;

import app.collections.Lambda;

import org.json.JSONObject;

import yi.Unit;

/**
 * Tealium remote command that starts a Glassbox screen named by ext_pageName.
 */
public final class PageNameRemoteCommand extends Lambda implements Function1 {
    public static final PageNameRemoteCommand INSTANCE = new PageNameRemoteCommand();

    public PageNameRemoteCommand() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JSONObject) obj);
        return Unit.a;
    }

    public void invoke(JSONObject jSONObject) {
        Intrinsics.e(jSONObject, "jsonObject");
        // Does nothing when the key is absent or its value is empty.
        if (jSONObject.has("ext_pageName")) {
            String pageName = jSONObject.optString("ext_pageName");
            Intrinsics.d(pageName, "jsonObject.optString(\"ext_pageName\")");
            if (pageName.length() > 0) {
                pm.a_2.e("initGlassboxRemCommands").a("Add page_name remote command");
                Glassbox.startScreen(jSONObject.optString("ext_pageName"));
            }
        }
    }
}
