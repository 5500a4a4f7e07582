/*
 * Predicate that returns true only for ParkingExpiringSubscription items; the switch branch uses
 * it so a toggle replaces any pending entry, including one left by the slider.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.subscriptions.BaseSubscription;
import app.subscriptions.ParkingExpiringSubscription;

public final class TimerItemFilter extends Lambda implements Function1 {
    public TimerItemFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BaseSubscription baseSubscription = (BaseSubscription) obj;
        return Boolean.valueOf(baseSubscription instanceof ParkingExpiringSubscription);
    }
}
