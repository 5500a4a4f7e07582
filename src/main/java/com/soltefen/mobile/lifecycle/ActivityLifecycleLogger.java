/*
 * Writes one debug-level ('d') entry for each activity lifecycle callback to the Logger a subclass
 * supplies, naming the activity by its local class name.
 */
package com.soltefen.mobile.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.soltefen.mobile.logging.Logger;

public abstract class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {

    /**
     * Called again on every callback rather than cached, so it must return a usable Logger
     * whenever the activity lifecycle can fire.
     */
    public abstract Logger getLogger();

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        getLogger().log('d', "Activity %s created", activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        getLogger().log('d', "Activity %s destroyed", activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        getLogger().log('d', "Activity %s paused", activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        getLogger().log('d', "Activity %s resumed", activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Unlike the other callbacks, this message names the callback itself instead of using the
        // "Activity %s ..." form.
        getLogger().log('d', "onActivitySaveInstanceState %s", activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        getLogger().log('d', "Activity %s started", activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        getLogger().log('d', "Activity %s stopped", activity.getLocalClassName());
    }
}
