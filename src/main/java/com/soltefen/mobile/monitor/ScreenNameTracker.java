package com.soltefen.mobile.monitor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.events.NamedTimestamp;
import com.soltefen.mobile.events.UiEvent;
import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.task.TaskScheduler;
import com.soltefen.mobile.util.TestOnly;
import com.soltefen.mobile.viewstack.ViewStackManager;
import com.soltefen.mobile.views.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Manager of screen names.
 * Tracks the current screen name and keeps a history of previous screen names with their timestamps.
 */
public class ScreenNameTracker implements Listeners.ScreenRenderListener, Listeners.ActivityListener, Listeners.FragmentListener,SamplingPolicy {
    /**
     * Tracks the current screen name and a time-stamped history used to resolve the previous
     * screen.
     */
    public static final long SCHEDULING_OFFSET_MS = 50L;
    public static final int MAX_SCREEN_NAME_LENGTH = 250;
    public final EventDispatcher eventSender;
    public final ViewStackManager activityProvider;
    public String currentScreenName;
    public static final Logger LOG = LogFactory.getLogger(ScreenNameTracker.class);
    /**
     * Synchronized wrapper, but getPreviousScreenName replaces the reference, so callers holding
     * the old list see stale data.
     */
    public List<NamedTimestamp> screenHistory;
    public final TaskScheduler scheduler;
    public boolean trackingEnabled;
    public long screenRenderTimeDelayMs = 750L;


    public ScreenNameTracker(EventDispatcher eventSender, ViewStackManager activityProvider, TaskScheduler scheduler, boolean trackingEnabled) {
        this.eventSender = eventSender;
        this.activityProvider = activityProvider;
        this.scheduler = scheduler;
        this.screenHistory = Collections.synchronizedList(new ArrayList<>());
        this.trackingEnabled = trackingEnabled;
    }

    @Override
    public void load(ConfigNode config) {
        // The scheduling offset is added to the configured delay, e.g. the default 700 becomes 750
        // ms.
        screenRenderTimeDelayMs = config.getValue("screenRenderTimeDelayMs", 700L) + SCHEDULING_OFFSET_MS;
    }

    public void clearScreenName() {
        currentScreenName = null;
    }

    /**
     * Clears the screen name when tracking is disabled and no transition is in progress
     * @param timestamp event timestamp
     * @param activity created activity
     * @param displayName activity display name
     */
    @Override
    public void onActivityCreated(Object timestamp, Activity activity, String displayName) {
       // With tracking disabled, a new activity resets the name unless a transition is under way,
       // so the next screen gets named fresh.
       if(!isTrackingEnabled() && !activityProvider.isTransitioning()){
            clearScreenName();
        }
    }

    @Override
    public void onFragmentCreated(String fragmentClassName) {
        //do nothing
    }

    /**
     * Schedules the event to the task scheduler, in case of delay
     * Otherwise sets the screen name directly
     * @param screenName a candidate for screen name
     * @param delayMs milliseconds delay
     */
    public void scheduleScreenName(final String screenName, int delayMs) {
        // Duplicate suppression applies only when tracking is enabled; a null screenName throws
        // here in that case.
        if (isTrackingEnabled() &&
                screenName.equals(currentScreenName)) {
            return;
        }
        // A zero delay sets the name synchronously on the caller's thread; otherwise it is set
        // later on the scheduler.
        if (delayMs == 0) {
            setScreenName(screenName);
        } else {
            try {
                scheduler.scheduleTask(() -> dispatchScreenName(ScreenNameTracker.this, screenName),
                        TaskScheduler.TaskType.StartScreen, false, delayMs);

            } catch (Exception e) {
                // A scheduling failure drops this screen name; the log tags it with
                // TaskType.Fragment, although the task was scheduled as StartScreen.
                LOG.log('e', "Could not schedule task %s due to exception", e, TaskScheduler.TaskType.Fragment);
            }
        }
    }

    /**
     * A callback to set the screen name
     * @param screenNameTracker the tracker to update
     * @param screenName a screen name to set
     */
    public static void dispatchScreenName(ScreenNameTracker screenNameTracker, String screenName) {
        screenNameTracker.setScreenName(screenName);
    }

    @Override
    public void onFragmentAppeared(String fragmentClassName, UiEvent event) {

    }

    @Override
    public void onActivityStarted(Object timestamp, Activity activity, String displayName) {
        //do nothing
    }

    @Override
    public void onFragmentStarted(String fragmentClassName) {
        //do nothing
    }

    @Override
    public void onFragmentResumed(String fragmentClassName, UiEvent commonEvent) {

    }

    @Override
    public void onFragmentPaused(String fragmentClassName, UiEvent commonEvent) {/* do nothing */}

    @Override
    public void onActivityAppear(Object timestamp, Activity activity, String displayName) {

    }
    @Override
    public void onActivityResumed(Object timestamp, Activity activity, String displayName) {
        //do nothing
    }

    @Override
    public void onActivityPaused(Object timestamp, Activity activity, String displayName) {/* do nothing */}

    @Override
    public void onActivityStopped(Object timestamp, Activity activity, String displayName) {/* do nothing */}

    @Override
    public void onActivityDestroyed(Object timestamp, Activity activity, String displayName) {/* do nothing */}

    /**
     * Records the previous screen name, sets the new one (truncated to MAX_SCREEN_NAME_LENGTH)
     * and dispatches a StartScreenName event
     * @param screenName A screen name that will be set to {@link #currentScreenName the current screen name}
     */
    private void setScreenName(String screenName) {
        if(TextUtils.isEmpty(screenName)){
            LOG.log('s', "Empty screen name is not permitted");
            return;
        }
        // Names over 250 characters keep their first 250.
        String newName = (screenName.length() > MAX_SCREEN_NAME_LENGTH) ? screenName.substring(0, MAX_SCREEN_NAME_LENGTH) : screenName;
        // The outgoing name goes into history before being replaced, so the history never includes
        // the current screen until it changes.
        recordScreenEntry(currentScreenName);
        currentScreenName = newName;
        notifyScreenNameChanged();
    }

    /**
     * @return the number of entries in {@link #screenHistory the screen history}
     */
    private int historySize() {
        return screenHistory.size();
    }

    /**
     * Records a non-empty screen name with the current time,
     * or refreshes the timestamp if it is already the last entry
     * @param screenName a screen name to add to {@link #screenHistory list}
     */
    public void recordScreenEntry(String screenName) {
        if (!TextUtils.isEmpty(screenName)) {
            // already on top of the stack
            if(screenName.equals(getLastHistoryName())) {
                // Repeating the last name refreshes its timestamp instead of adding a duplicate,
                // so its age counts from the latest departure.
                screenHistory.get(historySize() - 1).setTimestamp(System.currentTimeMillis());
            }else{
                screenHistory.add(new NamedTimestamp(screenName, System.currentTimeMillis()));
            }
        }
    }

    /**
     * Returns null if has no previous names
     * @return last known screen name
     */
    private String getLastHistoryName() {
        if(!screenHistory.isEmpty()) {
            return screenHistory.get(historySize()-1).getName(); // last element can be same screen as currentScreenName
        }
        return null;
    }

    private void notifyScreenNameChanged() {
        Class activityClass = null;
        View view = null;
        Activity activity = activityProvider.getTopActivity();
        if (activity != null) {
            view = ViewUtils.getRootView(activity.getWindow());
            activityClass = activity.getClass();
        }
        // When no top activity exists the event carries a null view and null target class.
        UiEvent uiEvent = new UiEvent(view);
        uiEvent.setTargetClass(activityClass);
        eventSender.dispatch(EventDispatcher.EventType.StartScreenName, uiEvent);
    }

    /**
     * Check if the time difference between the current time (in millisecond)
     * and the entry timestamp is greater than {@link #screenRenderTimeDelayMs}
     * @param now current time in millis
     * @param timestamp last entry of screen name time in millis
     * @return true if now - timestamp is greater than screenRenderTimeDelayMs
     */
    private boolean isTimedOut(long now, long timestamp) {
        return (now - timestamp) > screenRenderTimeDelayMs;
    }

    /**
     * Retrieves the "previous screen name", if available
     * The previous screen name is the last NamedTimestamp in the stack
     * whose timestamp is more than screenRenderTimeDelayMs before "now"
     * <br/>
     * The state of the stack is also updated in {@link #screenHistory the current stack of screens}
     * @return the "previous screen name" as described
     */
    public String getPreviousScreenName() {
        // Walks history newest to oldest and returns the newest entry older than
        // screenRenderTimeDelayMs. Entries older than that one are dropped, so history is trimmed
        // to start at the returned entry. With no such entry, history is unchanged and null is
        // returned.
        long now = System.currentTimeMillis();
        List<NamedTimestamp> copyList = Collections.synchronizedList(new ArrayList<>());
        for (int i=screenHistory.size()-1; i>=0; --i) {
            NamedTimestamp ts = screenHistory.get(i);
            // Inserting at index 0 while walking backwards keeps the copy in original order.
            copyList.add(0, ts);
            if (isTimedOut(now, ts.getTimestamp())) {
                this.screenHistory = copyList;
                LOG.log('d', "retrieving prevScreen %s", ts.getName());
                return ts.getName();
            }
        }
        return null;
    }

    /**
     * Check if a screen name exists
     * @return true if current screen name is not empty
     */
    public boolean hasScreenName() {
        return !TextUtils.isEmpty(currentScreenName);
    }

    public String getCurrentScreenName() {
        return currentScreenName;
    }

    @TestOnly
    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.DEFAULT_RATIOS;
    }
}
