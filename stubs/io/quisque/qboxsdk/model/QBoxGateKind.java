// Stand-in for the Qbox gate SDK's gate kind (io.quisque.qboxsdk.model.QBoxGateKind).
package io.quisque.qboxsdk.model;

public enum QBoxGateKind {
    ENTRY,
    EXIT,
    MANUAL
}
