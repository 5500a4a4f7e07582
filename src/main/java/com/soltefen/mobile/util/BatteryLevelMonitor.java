/*
 * Caches the device battery charge as a fraction and re-reads it only once more than
 * REFRESH_INTERVAL_MS has passed since the last read. getBatteryLevel is the entry point, and
 * readBatteryLevel queries the sticky battery-changed broadcast through a weakly held context, so
 * the monitor does not keep that context alive. A failed read yields UNKNOWN_LEVEL (-1), which is
 * cached like a real value until the next refresh.
 */
package com.soltefen.mobile.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.ref.WeakReference;

/**
 * A battery level monitor class that will read the battery's level at most once every {@code REFRESH_INTERVAL_MS}.
 */
public class BatteryLevelMonitor {
    public static final Logger logger = LogFactory.getLogger(BatteryLevelMonitor.class);
    public static final int UNKNOWN_LEVEL = -1;
    public static final int REFRESH_INTERVAL_MS = 60_000; // 1 minute.
    public float batteryLevel = UNKNOWN_LEVEL;
    /**
     * Starts at 0, so the first getBatteryLevel call sees a wall-clock gap far above the interval
     * and refreshes.
     */
    public long lastUpdateTime = 0L;

    public WeakReference<Context> contextRef;

    public BatteryLevelMonitor(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @TestOnly
    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Called to read the battery level.
     *
     * @return a float (0-1) representing the battery level.
     */
    public float getBatteryLevel() {
        long now = System.currentTimeMillis();
        // Refresh the level only after REFRESH_INTERVAL_MS passed.
        if (now - lastUpdateTime > REFRESH_INTERVAL_MS) {
            lastUpdateTime = now;
            batteryLevel = readBatteryLevel();
            logger.log('d',"Battery level %f", batteryLevel);
        }

        return batteryLevel;
    }

    private float readBatteryLevel() {
        Context context = contextRef.get();
        if (context != null) {
            final IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Registering a null receiver for this sticky action only returns the current battery
            // intent, so nothing has to be unregistered afterwards.
            final Intent intent = context.registerReceiver(null, filter);
            if (intent != null) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

                // Both extras default to -1, which matches UNKNOWN_LEVEL. For example, level 45 at
                // scale 100 gives 0.45.
                if (level != UNKNOWN_LEVEL && scale != UNKNOWN_LEVEL) {
                    return (float) level / scale;
                }
            }
        }

        return UNKNOWN_LEVEL;
    }
}
