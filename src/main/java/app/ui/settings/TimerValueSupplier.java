/*
 * Zero-argument condition that reports whether the held ParkingExpiringSubscription is subscribed;
 * SettingsObserver uses it for the slider's visibility. Any other item type makes invoke throw
 * ClassCastException.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.subscriptions.BaseSubscription;
import app.subscriptions.ParkingExpiringSubscription;

public final class TimerValueSupplier extends Lambda implements Function0 {
    public final BaseSubscription item;

    public TimerValueSupplier(BaseSubscription item) {
        super(0);
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((ParkingExpiringSubscription) this.item).subscribed);
    }
}
