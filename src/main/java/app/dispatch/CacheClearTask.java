/*
 * An RxJava Action whose kind chooses which repository cache run() invalidates; the two shared
 * instances cover both branches.
 */
package app.dispatch;

import app.payment.cache.PaymentMethodsRepository;
import io.reactivex.functions.Action;

public final class CacheClearTask implements Action {
    public static final CacheClearTask CLEAR_PARKING;
    public static final CacheClearTask CLEAR_STATUS;
    /**
     * Only 0 has its own branch; every other value, including 1 from CLEAR_STATUS, invalidates the
     * payment methods.
     */
    public final int kind;

    static {
        CLEAR_PARKING = new CacheClearTask(0);
        CLEAR_STATUS = new CacheClearTask(1);
    }

    public CacheClearTask(int i) {
        this.kind = i;
    }

    /**
     * Summary:
     * ----------
     * CacheClearTask implementa un’azione generica che:
     * <ul>
     *   <li>invalida {@code VehicleRepository} ({@code CacheClearTask(0)});</li>
     *   <li>invalida {@code PaymentMethodsRepository} (ogni altro valore).</li>
     * </ul>
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VehicleRepository.instance.invalidate();
                break;
            default:
                PaymentMethodsRepository.INSTANCE.invalidate();
                break;
        }
    }
}
