package app.ui.settings;

import app.subscriptions.BaseSubscription;
import app.subscriptions.ParkingExpiringSubscription;

/**
 * Predicate used to remove pending edits that are ParkingExpiringSubscription before a new slider
 * edit is added.
 */
public final class TimerItemMatcher extends ij.i_2 implements hj.l_2 {
    public TimerItemMatcher() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BaseSubscription baseSubscription = (BaseSubscription) obj;
        return Boolean.valueOf(baseSubscription instanceof ParkingExpiringSubscription);
    }
}
