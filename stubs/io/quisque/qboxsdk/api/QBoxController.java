// Stand-in for the Qbox gate SDK's controller (io.quisque.qboxsdk.api.QBoxController): scans for
// gates and sends them enter, exit and signal requests.
package io.quisque.qboxsdk.api;

import android.content.Context;

import io.quisque.qboxsdk.QBoxManager;

public interface QBoxController {
    void init(Context context, QBoxManager.Listener listener);

    void onPause();

    void onResume();

    void sendEnterRequest(QBoxDevice device, int userId);

    void sendExitRequest(QBoxDevice device, String token);

    void sendSignalRequest(QBoxDevice device, int userId);

    boolean startEntryQBoxScan();

    boolean startExitQBoxScan();

    boolean stopQBoxScan();
}
