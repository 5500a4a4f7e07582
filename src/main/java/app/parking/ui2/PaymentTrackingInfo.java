/*
 * Gives analytics the fixed screen id that ActionObserver's error branch reports.
 */
package app.parking.ui2;

import tracking.ScreenIdProvider;

public final class PaymentTrackingInfo implements ScreenIdProvider {
    @Override
    public String getScreenId() {
        return "pagamenti_23";
    }
}
