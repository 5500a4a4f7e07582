// Stand-in for the Qbox gate SDK's Bluetooth service (io.quisque.qboxsdk.ble.QBoxService): no
// registry serves the SDK and there is no gate device here. Scans start and find no gate; a
// request sent to a gate gets no answer and is reported as a communication timeout.
package io.quisque.qboxsdk.ble;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import io.quisque.qboxsdk.QBoxManager;
import io.quisque.qboxsdk.api.QBoxDevice;
import io.quisque.qboxsdk.model.QBoxError;

public class QBoxService extends Service {
    private static final String TAG = "QBoxService";
    private final IBinder binder = new ServiceBinder();
    private QBoxManager.Listener listener;

    public class ServiceBinder extends Binder {
        public QBoxService getService() {
            return QBoxService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void init(Context context, QBoxManager.Listener listener) {
        this.listener = listener;
    }

    public void onPause() {
        Log.d(TAG, "paused");
    }

    public void onResume() {
        Log.d(TAG, "resumed");
    }

    public boolean startEntryQBoxScan() {
        return startScan("entry");
    }

    public boolean startExitQBoxScan() {
        return startScan("exit");
    }

    public boolean stopQBoxScan() {
        Log.d(TAG, "scan stopped");
        return true;
    }

    public void sendEnterRequest(QBoxDevice device, int userId) {
        noAnswer("enter");
    }

    public void sendExitRequest(QBoxDevice device, String token) {
        noAnswer("exit");
    }

    public void sendSignalRequest(QBoxDevice device, int userId) {
        noAnswer("signal");
    }

    private boolean startScan(String kind) {
        Log.d(TAG, kind + " scan started, no gate in range");
        return true;
    }

    private void noAnswer(String request) {
        Log.d(TAG, request + " request: no gate answered");
        if (listener != null) {
            listener.onError(QBoxError.COMMUNICATION_TIMEOUT);
        }
    }
}
