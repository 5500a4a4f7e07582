// Stand-in for the Qbox gate SDK's gate device (io.quisque.qboxsdk.api.QBoxDevice): a gate found
// by a scan, with the kind of passage it guards.
package io.quisque.qboxsdk.api;

import io.quisque.qboxsdk.model.QBoxGateKind;

public final class QBoxDevice {
    private final QBoxGateKind gateType;

    public QBoxDevice(QBoxGateKind gateType) {
        this.gateType = gateType;
    }

    public QBoxGateKind getGateType() {
        return gateType;
    }
}
