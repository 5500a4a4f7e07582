// Stand-in for the Medallia Digital SDK's internal reload manager (com.medallia.digital.mobilesdk.ReloadManager):
// counts the reloads it was asked for and hands errors to its callback.
package com.medallia.digital.mobilesdk;

import android.util.Log;

public class ReloadManager {
    public interface Callback {
        void onError(SdkError error);
    }

    public Callback callback;
    private int reloads;

    public void reload() {
        reloads++;
        Log.i("MedalliaDigital", "Reload " + reloads);
    }
}
