package app.payment.cache;

import app.observer.TaskAction;

/**
 * Shared action that drops the cached payment methods once a request ends.
 */
public final class ClearCacheAction implements TaskAction {
    public static final ClearCacheAction INSTANCE = new ClearCacheAction();

    @Override
    public final void run() {
        PaymentMethodsRepository.INSTANCE.invalidate();
    }
}
