/*
 * Writes a debug-level entry for each configuration change, low-memory and trim-memory callback to
 * the Logger that subclasses return from getLogger.
 */
package com.soltefen.mobile.lifecycle;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.soltefen.mobile.logging.Logger;

public abstract class ComponentCallbacksLogger implements ComponentCallbacks2 {

    public abstract Logger getLogger();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        getLogger().log('d', "onConfigurationChanged new configuration %s", newConfig);
    }

    @Override
    public void onLowMemory() {
        getLogger().log('d', "onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        // The trim level is logged as its raw integer.
        getLogger().log('d', "On onTrimMemory level %d", level);
    }
}
