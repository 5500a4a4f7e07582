// Stand-in for the Qbox gate SDK's gate device (io.quisque.qboxsdk.api.QBoxDevice): a gate found
// by a scan, with the kind of passage it guards and the SDK's Bluetooth device behind it.
package io.quisque.qboxsdk.api;

import io.quisque.qboxsdk.model.QBoxGateKind;
import model.BleDevice;

public final class QBoxDevice {
    private final QBoxGateKind gateType;
    private final BleDevice bleDevice;

    public QBoxDevice(QBoxGateKind gateType) {
        this(gateType, null);
    }

    public QBoxDevice(QBoxGateKind gateType, BleDevice bleDevice) {
        this.gateType = gateType;
        this.bleDevice = bleDevice;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public QBoxGateKind getGateType() {
        return gateType;
    }
}
