// Stand-in for the Medallia Digital SDK's internal session (com.medallia.digital.mobilesdk.SdkSession):
// whether the SDK is initialized, and a refresh that clears the session's pending-refresh flag
// (no server here, so there is nothing to fetch).
package com.medallia.digital.mobilesdk;

import android.util.Log;

public class SdkSession {
    public boolean initialized;
    public boolean needsRefresh;

    public static void refresh(SdkSession session) {
        if (session.needsRefresh) {
            session.needsRefresh = false;
            Log.i("MedalliaDigital", "Session refreshed");
        }
    }
}
