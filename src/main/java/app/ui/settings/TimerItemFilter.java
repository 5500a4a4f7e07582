package app.ui.settings;

import app.subscriptions.BaseSubscription;
import app.subscriptions.ParkingExpiringSubscription;

/**
 * Predicate selecting ParkingExpiringSubscription items to drop from the pending list on a switch
 * change.
 */
public final class TimerItemFilter extends ij.i_2 implements hj.l_2 {
    public TimerItemFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BaseSubscription baseSubscription = (BaseSubscription) obj;
        return Boolean.valueOf(baseSubscription instanceof ParkingExpiringSubscription);
    }
}
