/*
 * Relays activity lifecycle callbacks to two listener lists after the logging superclass has
 * handled each one. Enter listeners hear created, started and resumed events. Exit listeners hear
 * paused, stopped and destroyed events. Resume is gated by the ViewStackManager, so enter
 * listeners hear it only when onActivityChanged returns true. Each listener call has its own
 * try/catch, so one failing listener is logged and the rest are still notified.
 * CopyOnWriteArrayList lets listeners be added while a notify loop runs without a
 * ConcurrentModificationException.
 */
package com.soltefen.mobile.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.DisplayNameUtils;
import com.soltefen.mobile.viewstack.ViewStackManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispatches activity lifecycle events to the registered listeners.
 */

public class ActivityLifecycleDispatcher extends ActivityLifecycleLogger {
    public static final Logger LOGGER = LogFactory.getLogger(ActivityLifecycleDispatcher.class);

    public List<Listeners.ScreenRenderListener> enterListeners = new CopyOnWriteArrayList<>();
    public List<Listeners.ActivityListener> exitListeners = new CopyOnWriteArrayList<>();
    public ViewStackManager activityFilter;

    public ActivityLifecycleDispatcher(ViewStackManager activityFilter) {
        this.activityFilter = activityFilter;
    }

    /**
     * The display name is recomputed for every listener rather than once per event.
     */
    private void notifyCreated(Activity activity) {
        for (Listeners.ScreenRenderListener listener : enterListeners) {
            try {
                listener.onActivityCreated(this, activity, DisplayNameUtils.getDisplayName(activity));
            } catch (Exception e) {
                LOGGER.log('e', "Exception when notifying listener %s on activity created event", e, listener);
            }
        }
    }

    private void notifyDestroyed(Activity activity) {
        for (Listeners.ActivityListener listener : exitListeners) {
            try {
                listener.onActivityDestroyed(this, activity, DisplayNameUtils.getDisplayName(activity));
            } catch (Exception e) {
                LOGGER.log('e', "Exception when notifying listener %s on activity destroyed event", e, listener);
            }
        }
    }

    private void notifyPaused(Activity activity) {
        for (Listeners.ActivityListener listener : exitListeners) {
            try {
                listener.onActivityPaused(this, activity, DisplayNameUtils.getDisplayName(activity));
            } catch (Exception e) {
                LOGGER.log('e', "Exception when notifying listener %s on activity paused event", e, listener);
            }
        }
    }

    private void notifyResumed(Activity activity) {
        for (Listeners.ScreenRenderListener listener : enterListeners) {
            try {
                listener.onActivityResumed(this, activity, DisplayNameUtils.getDisplayName(activity));
            } catch (Exception e) {
                LOGGER.log('e', "Exception when notifying listener %s on activity resumed event", e, listener);
            }
        }
    }

    private void notifyStarted(Activity activity) {
        for (Listeners.ScreenRenderListener listener : enterListeners) {
            try {
                listener.onActivityStarted(this, activity, DisplayNameUtils.getDisplayName(activity));
            } catch (Exception e) {
                LOGGER.log('e', "Exception when notifying listener %s on activity started event", e, listener);
            }
        }
    }

    private void notifyStopped(Activity activity) {
        for (Listeners.ActivityListener listener : exitListeners) {
            try {
                listener.onActivityStopped(this, activity, DisplayNameUtils.getDisplayName(activity));
            } catch (Exception e) {
                LOGGER.log('e', "Exception when notifying listener %s on activity stopped event", e, listener);
            }
        }
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }

    /**
     * Null listeners are ignored, and duplicates are not checked, so a listener added twice is
     * notified twice.
     */
    public void addEnterListener(Listeners.ScreenRenderListener listener) {
        if (null != listener) {
            LOGGER.log('i', "New Activity loaded listener %s added", listener);
            enterListeners.add(listener);
        }

    }

    public void addExitListener(Listeners.ActivityListener listener) {
        if (null != listener) {
            LOGGER.log('i', "New Activity removed listener %s added", listener);
            exitListeners.add(listener);
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The superclass handles each callback before the listeners are notified, in every
        // lifecycle method here.
        super.onActivityCreated(activity, savedInstanceState);
        notifyCreated(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        notifyDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        notifyPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
         // When onActivityChanged returns false, the superclass has still handled the resume, but
         // no enter listener receives onActivityResumed.
         if (activityFilter.onActivityChanged(activity)) {
             LOGGER.log('i', "setting window callback for activity %s", activity.getLocalClassName());
             notifyResumed(activity);
         }

    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        notifyStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        notifyStopped(activity);
    }
}
