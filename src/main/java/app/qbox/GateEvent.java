package app.qbox;

import qboxmodel.Qbox;

/**
 * state 0 means success; nonzero values are the error types set in onError.
 */
public final class GateEvent {
    public final GateType gateType;
    public final String leaseToken;
    public final int state;

    // The qbox argument is accepted but not stored.
    public GateEvent(Qbox qbox, GateType gateType, String leaseToken, int state) {
        super();
        this.gateType = gateType;
        this.leaseToken = leaseToken;
        this.state = state;
    }
}
