/*
 * Predicate that returns true only for ParkingEndedSubscription items; the kind 0 branch of
 * SettingsSwitchListener uses it with CollectionsKt.removeAll to clear pending entries before
 * re-adding.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.subscriptions.BaseSubscription;
import app.subscriptions.ParkingEndedSubscription;

public final class ToggleItemFilter extends Lambda implements Function1 {
    public ToggleItemFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BaseSubscription baseSubscription = (BaseSubscription) obj;
        return Boolean.valueOf(baseSubscription instanceof ParkingEndedSubscription);
    }
}
