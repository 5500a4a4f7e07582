// Stand-in for the Qbox gate SDK's entry point (io.quisque.qboxsdk): no registry serves the SDK.
// INSTANCE is the SDK's controller, the service binding kept in ble.service.BleServiceController;
// Listener is what the SDK tells the app about gates.
package io.quisque.qboxsdk;

import ble.service.BleServiceController;
import io.quisque.qboxsdk.api.QBoxController;
import io.quisque.qboxsdk.api.QBoxDevice;
import io.quisque.qboxsdk.model.QBoxError;

public final class QBoxManager {
    public static final QBoxController INSTANCE = new BleServiceController();

    private QBoxManager() {
    }

    public interface Listener {
        void onInitialized();

        void onSignaled(QBoxDevice qbox);

        void onQboxFound(QBoxDevice qbox, double distance);

        void onEntered(QBoxDevice qbox, String leaseToken, String entryToken);

        void onExited(QBoxDevice qbox);

        void onError(QBoxError error);
    }
}
