// Stand-in for the Medallia Digital SDK's internal refresh task (com.medallia.digital.mobilesdk.RefreshTask):
// whether a refresh is running, its data, and its end, which keeps the data it ended with.
package com.medallia.digital.mobilesdk;

import android.util.Log;

public class RefreshTask {
    public boolean inProgress;
    public RefreshData data = new RefreshData();

    public void finish(RefreshData data) {
        this.data = data;
        Log.i("MedalliaDigital", "Refresh finished: " + data.result);
    }
}
