package com.soltefen.mobile;

import android.content.Context;
import android.text.TextUtils;

import it.nornevel.move.R;

/**
 * What the recording starts with: the application, whether web views are recorded through their
 * page hooks (hybrid mode), and the collector's address and the app's id there, which default to
 * the app's resources soltefen_server_url and soltefen_app_id.
 */
public class StartupSettings {

    public final Context applicationCtx;
    public final boolean hybridMode;
    public final String serverUrl;
    public final String appId;

    public StartupSettings(Context applicationCtx, boolean hybridMode, String serverUrl, String appId) {
        this.applicationCtx = applicationCtx;
        this.hybridMode = hybridMode;
        this.serverUrl = serverUrl;
        this.appId = appId;
    }

    public static class StartupSettingsBuilder {

        private Context applicationCtx;
        private boolean hybridMode;
        private String serverUrl;

        public StartupSettingsBuilder withApplicationCtx(Context context) {
            applicationCtx = context;
            return this;
        }

        public StartupSettingsBuilder hybridMode() {
            hybridMode = true;
            return this;
        }

        /**
         * The collector's address, instead of the soltefen_server_url resource.
         */
        public StartupSettingsBuilder withServerUrl(String url) {
            serverUrl = url;
            return this;
        }

        public StartupSettings build() {
            String url = serverUrl;
            String appId = null;
            if (applicationCtx != null) {
                if (TextUtils.isEmpty(url)) {
                    url = applicationCtx.getString(R.string.soltefen_server_url);
                }
                appId = applicationCtx.getString(R.string.soltefen_app_id);
            }
            return new StartupSettings(applicationCtx, hybridMode, url, appId);
        }
    }
}
