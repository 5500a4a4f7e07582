/*
 * Collects the device battery level by listening for battery-change broadcasts while registered.
 * Each reported level is stored through setValue, so getValue returns the latest one. register
 * adds the receiver after the base registration, and unregister removes it.
 */
package app.collect;

import timber.log.Timber;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.i0_2;

import java.util.Locale;

import platform.ServiceLocator;

public class BatteryCollector extends CollectorBase {
    /**
     * Intents without a level extra are ignored, and any exception while storing is logged rather
     * than thrown.
     */
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null && intent.hasExtra("level")) {
                    BatteryCollector.this.setValue(intent.getIntExtra("level", 0));
                    Timber.d(String.format(Locale.US, "Collectors > Battery percentage : %d", BatteryCollector.this.value));
                }
            } catch (Exception e) {
                Timber.e(e.getMessage());
            }
        }
    };

    @Override
    public Object getValue() {
        return (Integer) value;
    }

    public BatteryCollector(com.medallia.digital.mobilesdk.t2_2 requestHandler) {
        super(requestHandler);
    }

    @Override
    public i0_2 getFragment() {
        return FeatureSettings.batteryPercentage;
    }

    @Override
    public void register() {
        super.register();
        // BATTERY_CHANGED is a sticky broadcast, so the last battery state reaches the receiver
        // right after registering, without waiting for the next change.
        ServiceLocator.getInstance().getContext().registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    }

    @Override
    public void unregister() {
        try {
            // Unregistering a receiver that is not registered, such as a second unregister, throws
            // IllegalArgumentException, which is only logged.
            ServiceLocator.getInstance().getContext().unregisterReceiver(batteryReceiver);
        } catch (IllegalArgumentException exc) {
            Timber.e(exc.getMessage());
        }
    }
}
