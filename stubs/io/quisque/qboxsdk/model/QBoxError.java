// Stand-in for the Qbox gate SDK's error (io.quisque.qboxsdk.model.QBoxError); its code is its ordinal.
package io.quisque.qboxsdk.model;

public enum QBoxError {
    MISSING_COARSELOCATION_PERMISSION,
    BLUETOOTH_DISABLED,
    COMMUNICATION_TIMEOUT,
    WRONG_TOKEN,
    WRONG_GATE_TYPE;

    public int getErrorCode() {
        return ordinal();
    }
}
