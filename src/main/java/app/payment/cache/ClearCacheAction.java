/*
 * Rx Action that invalidates the shared payment methods cache; used in doFinally after a payment
 * method update.
 */
package app.payment.cache;

import io.reactivex.functions.Action;


public final class ClearCacheAction implements Action {
    public static final ClearCacheAction INSTANCE = new ClearCacheAction();

    @Override
    public final void run() {
        PaymentMethodsRepository.INSTANCE.invalidate();
    }
}
