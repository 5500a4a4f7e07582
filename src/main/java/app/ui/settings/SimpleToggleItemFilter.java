package app.ui.settings;

import app.subscriptions.BaseSubscription;
import app.subscriptions.ParkingReminderSubscription;

/**
 * Predicate selecting ParkingReminderSubscription items to drop from the pending list before
 * re-adding.
 */
public final class SimpleToggleItemFilter extends ij.i_2 implements hj.l_2 {
    public SimpleToggleItemFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BaseSubscription baseSubscription = (BaseSubscription) obj;
        return Boolean.valueOf(baseSubscription instanceof ParkingReminderSubscription);
    }
}
