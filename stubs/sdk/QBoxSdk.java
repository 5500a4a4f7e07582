// Stand-in for the Qbox gate SDK's internal facade (sdk.QBoxSdk): no registry serves the SDK.
// Only its scan listener is used: what the scanner tells of gates and errors.
package sdk;

import model.BleDevice;
import model.BleError;

public final class QBoxSdk {
    private QBoxSdk() {
    }

    public interface QBoxBleScanListener {
        void onError(BleError error);

        void onGateEvent(BleDevice device, double distance);
    }
}
