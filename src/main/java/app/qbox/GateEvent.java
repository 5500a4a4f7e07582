/*
 * Immutable gate notification: the gate kind, the lease token if there is one, and a state that is
 * 0 for normal manager events or an error code from onError.
 */
package app.qbox;

import io.quisque.qboxsdk.api.QBoxDevice;

public final class GateEvent {
    public final GateType gateType;
    public final String leaseToken;
    public final int state;

    // The qbox argument is accepted but not stored.
    public GateEvent(QBoxDevice qbox, GateType gateType, String leaseToken, int state) {
        super();
        this.gateType = gateType;
        this.leaseToken = leaseToken;
        this.state = state;
    }
}
