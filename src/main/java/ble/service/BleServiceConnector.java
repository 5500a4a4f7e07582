/*
 * Binds to the QBox Bluetooth service and keeps a reference to it while connected. When the
 * binding comes up, the service is taken from the binder and initialised with the stored context
 * and listener, and then the listener is told. When the binding drops, the reference is cleared.
 * The context and listener must be set before binding, as the subclass's init does.
 */
package ble.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import io.quisque.qboxsdk.ble.QBoxService;

import io.quisque.qboxsdk.QBoxManager;

public class BleServiceConnector {
    public Context context;
    public QBoxManager.Listener listener;
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            BleServiceConnector bleServiceConnector = BleServiceConnector.this;
            // The binder must be the service's own ServiceBinder, otherwise the cast throws.
            bleServiceConnector.service = ((QBoxService.ServiceBinder) iBinder).getService();
            BleServiceConnector bleServiceConnector2 = BleServiceConnector.this;
            // The service is initialised before the listener hears onInitialized, so the listener
            // can use it at once.
            bleServiceConnector2.service.init(bleServiceConnector2.context, bleServiceConnector2.listener);
            QBoxManager.Listener currentListener = BleServiceConnector.this.listener;
            if (currentListener != null) {
                currentListener.onInitialized();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            BleServiceConnector.this.service = null;
        }
    };
    public QBoxService service;
}
