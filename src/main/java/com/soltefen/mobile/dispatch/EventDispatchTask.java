/*
 * Runs a repeating scheduled task that takes pending events from an EventQueue, hands them to a
 * ServiceApi for sending, and reports the service's outcome back to the queue. load must run
 * first. It picks between sending full events and sending event ids from a feature toggle, sets
 * the period from config and schedules this object as the repeating Service task. Each run is
 * skipped while the service or the state checker is busy, and registered listeners are told when
 * nothing was sent. Results come back through onResult or onError, and both report to the queue.
 */
package com.soltefen.mobile.dispatch;

import android.util.Pair;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.FeatureSamplingPolicy;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.errors.TaskScheduleException;
import com.soltefen.mobile.events.EventQueue;
import com.soltefen.mobile.lifecycle.CaptureFeature;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.task.TaskScheduler;
import com.soltefen.mobile.util.TestOnly;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatchTask implements SamplingPolicy, Runnable, ServiceApi.ResultCallback {

    /**
     * Contract for events dispatching task thread listeners.
     */
    public interface DispatchListener {
        /**
         * Called when a run finds no events to dispatch.
         */
        void onDispatchComplete();
    }
    public static final Logger LOG = LogFactory.getLogger(EventDispatchTask.class);
    public static final String SIZE_KEY = "size";
    public static final String DURATION_KEY = "duration";
    public final TaskScheduler taskScheduler;
    public final EventQueue eventQueue;
    public final ServiceApi eventService;
    public final ServiceStateChecker stateChecker;
    /**
     * Copy-on-write, so addListener can run while run() is iterating over the listeners.
     */
    public final Collection<DispatchListener> listeners = new CopyOnWriteArrayList<DispatchListener>();
    public final FeatureSamplingPolicy featureToggles;
    /**
     * 0 sends full event objects and 1 sends event ids. load sets it from the uploadByIds feature,
     * and run and dispatchEvents read it.
     */
    public int dispatchMode = 0;
    public long delayMs;
    public long periodMs;
    /**
     * Wall-clock time of scheduling or of the last run's start. It is used only to log the gap
     * between runs.
     */
    public long lastRunTime;

    public EventDispatchTask(TaskScheduler taskScheduler,
                             EventQueue eventQueue,
                             ServiceApi eventService,
                             ServiceStateChecker stateChecker,
                             FeatureSamplingPolicy featureToggles) {
        // Defaults: the first run comes after 4000 ms, then one every 10000 ms. load later
        // replaces the period from config.
        this(taskScheduler, eventQueue, eventService, stateChecker, featureToggles, 4000, 10000L);
    }

    @TestOnly
    public EventDispatchTask(TaskScheduler taskScheduler,
                                EventQueue eventQueue,
                                ServiceApi eventService,
                                ServiceStateChecker stateChecker,
                                FeatureSamplingPolicy featureToggles,
                                long initialDelayMs,
                                long taskPeriodMs) {
        this.eventQueue = eventQueue;
        this.eventService = eventService;
        this.stateChecker = stateChecker;
        this.taskScheduler = taskScheduler;
        this.featureToggles = featureToggles;
        delayMs = initialDelayMs;
        periodMs = taskPeriodMs;
    }

    /**
     * Returns how many events were handed to the service, or 0 when nothing was sent, which run
     * treats as an empty queue. In mode 0 a null or empty list sends nothing. In mode 1 a null
     * pair or an empty id list does the same, and the pair's first value travels with the ids.
     */
    private int dispatchEvents() {

        if(dispatchMode == 0 ) {
            List eventsToDispatch = eventQueue.getEvents();
            if (eventsToDispatch == null) {
                LOG.log('w', "unexpected state : events to dispatch is null ");
                return 0;
            }

            if (eventsToDispatch.isEmpty()) {
                LOG.log('d', "No events in queue, aborting task.");
                return 0;

            }
            LOG.log('d', "starting service");
            eventService.sendEvents(eventsToDispatch, eventQueue.canSendBatch(), this);
            return eventsToDispatch.size();
        }
        else {
            Pair<String, List<Integer>> eventsToDispatch = eventQueue.getEventIds();
            if (eventsToDispatch == null || eventsToDispatch.second.isEmpty()) {
                LOG.log('w', "unexpected state : events to dispatch is null");
                return 0;
            }
            LOG.log('d', "starting service");
            eventService.sendEventIds(eventsToDispatch.second, eventsToDispatch.first, this);
            return eventsToDispatch.second.size();
        }
    }

    /**
     * Turns configured seconds into milliseconds, so 10 becomes 10000. It only sets the field, so
     * it takes effect when scheduleTask runs afterwards.
     */
    private void setPeriodSeconds(int periodMsValue) {
        this.periodMs = periodMsValue * 1000;
    }

    /**
     * schedule event dispatcher execution.
     */
    private void scheduleTask() {
        LOG.log('d', "scheduling Event Dispatch Task [ delay %d; period %d ]", delayMs, periodMs);
        try {
            // Set before scheduling so that the first run logs the time since scheduling rather
            // than the time since the epoch.
            lastRunTime = System.currentTimeMillis();
            taskScheduler.scheduleRepeating(this, TaskScheduler.TaskType.Service, delayMs, periodMs);
        } catch (TaskScheduleException e) {
            LOG.log('w', "Failed starting task for task token %s", e,e.getTaskType());
        }
    }

    public void addListener(DispatchListener listener) {
        listeners.add(listener);
    }

    /**
     * The rate is size divided by duration in integer arithmetic: size 5000 and duration 2 give
     * 2500. A duration of 0 or less leaves the rate at 0 instead of dividing by zero. Any failure
     * while reading the result is logged, and the queue is not told.
     */
    @Override
    public void onResult(ServiceApi.ResultReader result) {
        try {
            final boolean success = result.getBoolean("result");
            LOG.log('d', "Received response from service %b", success);
            final int numberOfEvents = result.getInt("completedEvents");
            final int dispatchTime = result.getInt(DURATION_KEY);
            final int dispatchSize = result.getInt(SIZE_KEY);
            int dispatchRate = 0;
            if (dispatchTime > 0) {
                dispatchRate = dispatchSize / dispatchTime;
            }
            eventQueue.onDispatchResult(success, numberOfEvents, dispatchRate);
        } catch (Exception e) {
            LOG.log('e', "exception %s when reading bundle %s", e.getMessage(), result.toString());
        }
    }

    @Override
    public void load(ConfigNode node) {
        // When the session is excluded, nothing is scheduled and dispatchMode keeps its earlier
        // value.
        if (!node.getValue("monitorSession", false)) {
            LOG.log('i',"Reporting thread won't start as session is excluded from monitoring");
            return;
        }
        if (featureToggles.isEnabled(CaptureFeature.uploadByIds)) {
            dispatchMode = 1;
        }
        else {
            dispatchMode = 0;
        }
        int periodSeconds = node.getValue("reportEventIntervalSec",10);
        setPeriodSeconds(periodSeconds);
        scheduleTask();
    }

    /**
     * A failed send reaches the queue as unsuccessful, with zero events and a zero rate.
     */
    @Override
    public void onError(Throwable error) {
        LOG.log('e', "Could not start event dispatch task due to error %s", error.getMessage());
        eventQueue.onDispatchResult(false, 0, 0);
    }

    /**
     *  cancel scheduled event dispatching task.
     */
    public void stopDispatching() {
        // Cancels by task type rather than by passing this object.
        taskScheduler.cancel(TaskScheduler.TaskType.Service);
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.RATIOS;
    }

    /**
     * A run is skipped while the service is processing in the current mode or the state checker is
     * busy. The finally block still advances lastRunTime for skipped or failed runs. An exception
     * from one listener falls into the catch and stops the remaining listeners.
     */
    @Override
    public void run() {
        final long currentTime = System.currentTimeMillis();
        LOG.log('d', "Starting task, time since last time %d", currentTime - lastRunTime);
        try {
            if (eventService.isProcessing(dispatchMode) || stateChecker.isBusy()) {
                LOG.log('d', "task suspended as service processing another 1");
                return;
            }
            int eventsToDispatch = dispatchEvents();
            if (eventsToDispatch > 0) {
                LOG.log('d', "starting service");
            } else {
                // Also reached when the queue returned null, because dispatchEvents returns 0 for
                // that case too.
                if (!listeners.isEmpty()) {// inform registered listeners that there was nothing to dispatch.
                    for (DispatchListener listener : listeners) {
                        listener.onDispatchComplete();
                    }
                }
            }
        } catch (Exception e) {
            LOG.log('e', "Dispatch Task failed with exception %s", e.getMessage());
        } finally {
            lastRunTime = currentTime;
        }
    }

}
