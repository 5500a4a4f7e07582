/*
 * Rx Action with two behaviours chosen by kind. Kind 0 only flags the payment methods cache so
 * that the next syncData clears it, and any other kind invalidates the cache at once.
 */
package app.payment.cache;

import io.reactivex.functions.Action;


public final class PaymentAction implements Action {
    public static final PaymentAction INSTANCE = new PaymentAction(0);
    public static final PaymentAction INVALIDATE = new PaymentAction(1);
    /** Flags the cache for refresh (kind 0), as after a card is removed. */
    public static final PaymentAction REFRESH = INSTANCE;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Deferred: nothing is cleared until syncData runs.
                PaymentMethodsRepository.needsRefresh = true;
                return;
            default:
                PaymentMethodsRepository.INSTANCE.invalidate();
                return;
        }
    }

    public PaymentAction(int i) {
        this.kind = i;
    }
}
