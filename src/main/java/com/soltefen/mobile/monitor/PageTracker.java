/*
 * Measures two stopwatch spans per activity and per fragment, and reports them when an activity
 * stops. A ViewTimers pair is created on create, or on start if create was missed, with the
 * visible timer running. Resume stops the visible timer and starts the load timer, and pause stops
 * the load timer. On activity stop, the activity's pair and the whole fragment map go out in one
 * PageUnload event, and the fragment map is replaced. Once the session stops, every handler
 * returns early.
 */
package com.soltefen.mobile.monitor;

import android.app.Activity;

import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.events.UiEvent;
import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.DisplayNameUtils;
import com.soltefen.mobile.viewstack.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

public class PageTracker implements
        Listeners.ScreenRenderListener,
        Listeners.ActivityListener,
        Listeners.SessionListener,
        Listeners.FragmentListener {
    public final static Logger LOG = LogFactory.getLogger(PageTracker.class);
    /**
     * Keyed by Activity.hashCode(). A put for a key already present replaces its pair and restarts
     * measurement.
     */
    public Map<Integer, ViewTimers> activityTimers = new HashMap<>();
    /**
     * Keyed by fragment class name, so instances of the same fragment class share one entry. The
     * map holds every fragment seen since the last activity stop, not only the fragments of one
     * activity.
     */
    public Map<String, ViewTimers> fragmentTimers = new HashMap<>();
    public EventDispatcher eventSender;

    /**
     * Volatile, so the write in onSessionStopped is visible to callbacks running on other threads;
     * nothing shown sets it back to true.
     */
    public volatile boolean enabled = true;

    public PageTracker(EventDispatcher eventSender) {
        this.eventSender = eventSender;
    }

    @Override
    public void onActivityCreated(Object timestamp, Activity activity, String displayName) {
        if(!enabled){
            return;
        }

        startActivityTimer(activity);
    }

    private void startActivityTimer(Activity activity) {
        ViewTimers timers = new ViewTimers();
        timers.getVisibleTimer().start();
        activityTimers.put(activity.hashCode(), timers);
    }

    @Override
    public void onActivityStarted(Object timestamp, Activity activity, String displayName) {
        if(!enabled){
            return;
        }

        if (activityTimers.get(activity.hashCode()) == null) {
            // No timer yet: the onCreate() callback was not received
            startActivityTimer(activity);
        }
    }

    @Override
    public void onActivityAppear(Object timestamp, Activity activity, String displayName) {
        LOG.log('d', "onActivityAppear:'%s'", displayName);
    }

    @Override
    public void onActivityResumed(Object timestamp, Activity activity, String displayName) {
        if(!enabled){
            return;
        }

        ViewTimers timers = activityTimers.get(activity.hashCode());

        if (timers != null) {
            // Visible time runs from create to the first resume; stopping a stopwatch that is not
            // running, as on a second resume, leaves its value unchanged. The load timer resumes
            // from its accumulated total, e.g. 300 ms, then a pause, then 200 ms more gives 500
            // ms.
            timers.getVisibleTimer().stop();
            timers.getLoadTimer().start();
        } else {
            LOG.log('w', "onActivityResumed: Activity '%s' not found", activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityPaused(Object timestamp, Activity activity, String displayName) {
        if(!enabled){
            return;
        }

        ViewTimers timers = activityTimers.get(activity.hashCode());
        if (timers != null) {
            timers.getLoadTimer().stop();
        } else {
            LOG.log('w', "onActivityPaused: Activity '%s' not found", activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityStopped(Object timestamp, Activity activity, String displayName) {
        if(!enabled){
           return;
        }
        // Removing the entry means a later start of the same activity begins with a fresh pair.
        ViewTimers timers = activityTimers.remove(activity.hashCode());
        // The fragment map is swapped before the null check, so fragment timings are cleared for
        // the next page even when this activity had no entry.
        Map<String, ViewTimers> oldFragmentTimers = fragmentTimers;
        fragmentTimers = new HashMap<>();

        if (timers != null) {
            // Stops the load timer in case no pause was received; if the timer has already
            // stopped, this call changes nothing.
            timers.getLoadTimer().stop();
            UiEvent uiEvent = new UiEvent(activity.getClass(), DisplayNameUtils.getDisplayName(activity));
            uiEvent.putProperty("PageUnloadMetrics", timers);
            uiEvent.putProperty("PageUnloadFragmentsMetrics", oldFragmentTimers);
            eventSender.dispatch(EventDispatcher.EventType.PageUnload, uiEvent);
        } else {
            LOG.log('w', "onActivityStopped: Activity '%s' not found", activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityDestroyed(Object timestamp, Activity activity, String displayName) {

    }

    @Override
    public void onSessionStarted(ServiceLocator key) {
        //do nothing
    }

    @Override
    public void onSessionPaused() {
        //do nothing
    }

    @Override
    public void onFragmentAppeared(String fragmentClassName, UiEvent commonEvent) {
        //do nothing

    }

    @Override
    public void onFragmentCreated(String fragmentClassName) {
        if(!enabled){
            return;
        }

        startFragmentTimer(fragmentClassName);
    }

    /**
     * Replaces any existing pair for the same class name, so re-creating a fragment restarts both
     * of its timers.
     */
    private void startFragmentTimer(String fragmentClassName) {
        ViewTimers timers = new ViewTimers();
        timers.getVisibleTimer().start();
        fragmentTimers.put(fragmentClassName, timers);
    }

    @Override
    public void onFragmentStarted(String fragmentClassName) {
        if(!enabled){
            return;
        }

        ViewTimers timers = fragmentTimers.get(fragmentClassName);
        // No timer yet: the onCreate() callback was not received
        if (timers == null) {
            startFragmentTimer(fragmentClassName);
        }


    }

    @Override
    public void onFragmentResumed(String fragmentClassName, UiEvent commonEvent) {
        if(!enabled){
            return;
        }

        ViewTimers timers = fragmentTimers.get(fragmentClassName);
        if (timers != null) {
            timers.getVisibleTimer().stop();
            timers.getLoadTimer().start();

        } else {
            LOG.log('w', "onFragmentAppear: Fragment '%s' not found", fragmentClassName);
        }
    }

    @Override
    public void onFragmentPaused(String fragmentClassName, UiEvent commonEvent) {
        if(!enabled){
            return;
        }

        ViewTimers timers = fragmentTimers.get(fragmentClassName);
        if (timers != null) {
            timers.getLoadTimer().stop();

        } else {
            LOG.log('w', "onFragmentPaused: Fragment '%s' not found", fragmentClassName);
        }
    }

    @Override
    public void onSessionStopped() {
        this.enabled = false;

    }
}
