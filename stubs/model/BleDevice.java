// Stand-in for the Qbox gate SDK's internal gate device (model.BleDevice): no registry serves the
// SDK. A gate seen by a scan: its address, its UID namespace and its instance id (stored reversed
// by the scanner). The gate tells its kind in the first byte of the stored instance id (the last
// one it advertises): 0 entry, 1 exit, 2 manual; any other value is no gate kind.
package model;

import io.quisque.qboxsdk.model.QBoxGateKind;

public class BleDevice {
    private String macAddress;
    private byte[] instanceId;
    private byte[] namespaceId;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public byte[] getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(byte[] instanceId) {
        this.instanceId = instanceId;
    }

    public byte[] getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(byte[] namespaceId) {
        this.namespaceId = namespaceId;
    }

    public QBoxGateKind getGateType() {
        if (instanceId == null || instanceId.length == 0) {
            return null;
        }
        int kind = instanceId[0];
        QBoxGateKind[] kinds = QBoxGateKind.values();
        return kind >= 0 && kind < kinds.length ? kinds[kind] : null;
    }
}
