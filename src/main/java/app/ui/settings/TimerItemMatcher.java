/*
 * Predicate that returns true only for ParkingExpiringSubscription items; SliderChangeListener
 * uses it so a slider move replaces any pending entry, including one left by the switch.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.subscriptions.BaseSubscription;
import app.subscriptions.ParkingExpiringSubscription;

public final class TimerItemMatcher extends Lambda implements Function1 {
    public TimerItemMatcher() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BaseSubscription baseSubscription = (BaseSubscription) obj;
        return Boolean.valueOf(baseSubscription instanceof ParkingExpiringSubscription);
    }
}
