/*
 * Provides shared no-argument actions selected by type: 0 logs that a media store save finished, 1
 * clears the parking status caches, and any other type does nothing. The aliases point at the same
 * instances, so createLogoutTask clears the caches.
 */
package payment.history;

import android.util.Log;


import app.dispatch.ParkingStatusRepository;
import io.reactivex.functions.Action;

public final class PaymentActionRunnable implements Action {
    public static final PaymentActionRunnable LOG_SAVE_COMPLETE = new PaymentActionRunnable(0);
    public static final PaymentActionRunnable REFRESH_PARKING = new PaymentActionRunnable(1);
    public static final PaymentActionRunnable NO_OP = new PaymentActionRunnable(2);
    /** The names the account and parking screens use. */
    public static final PaymentActionRunnable createLogoutTask = REFRESH_PARKING;
    public static final PaymentActionRunnable emptyAction = NO_OP;
    public final int type;

    public PaymentActionRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                {
                    Log.d("HistoryPaymentViewModel", "debug saveDocumentMediaApi complete");
                    return;
                }
            case 1:
                // Reached through REFRESH_PARKING or its alias createLogoutTask.
                ParkingStatusRepository.INSTANCE.clearCaches();
                return;
            default:
                return;
        }
    }
}
