/*
 * Finishes the app termination flow by sending or saving the events still pending, where the last
 * entry of pendingEvents is treated as the crash event. onComplete schedules this object on the
 * TaskScheduler, and run then decides what to do. When isConnectionDown is true, the whole list is
 * written to storage if diskBackup is on. Otherwise every event, or only the crash event, goes
 * through the handler registered under type 5, and any leftovers are written to storage.
 */
package com.soltefen.mobile.lifecycle;

import android.content.Context;

import com.soltefen.mobile.capture.touch.Event;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.dispatch.RequestHandlerRegistry;
import com.soltefen.mobile.errors.TaskScheduleException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.storage.EventStorage;
import com.soltefen.mobile.storage.EventStoreFactory;
import com.soltefen.mobile.task.TaskScheduler;
import com.soltefen.mobile.util.NetworkUtils;
import com.soltefen.mobile.util.TestOnly;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppTerminationTask implements Callback, Runnable {

    public final ConfigNode settings;
    public final List<Event> pendingEvents;
    public final Context context;
    public final RequestHandlerRegistry dispatcher;
    public final TaskScheduler scheduler;
    public boolean connectionRequired;
    /**
     * Created lazily in countWrittenEvents unless the test constructor injects one.
     */
    public EventStorage eventWriter;
    public static final Logger LOG = LogFactory.getLogger(AppTerminationTask.class);


    @TestOnly
    public AppTerminationTask(TaskScheduler scheduler, ConfigNode settings, RequestHandlerRegistry dispatcher, EventStorage eventWriter,
                       List<Event> pendingEvents, boolean connectionRequired, Context context) {
        this(scheduler, settings, dispatcher, pendingEvents, connectionRequired, context);
        this.eventWriter = eventWriter;
    }

    public AppTerminationTask(TaskScheduler scheduler, ConfigNode settings, RequestHandlerRegistry dispatcher,
                       List<Event> pendingEvents, boolean connectionRequired, Context context) {
        this.scheduler = scheduler;
        this.settings = settings;
        this.dispatcher = dispatcher;
        this.pendingEvents = pendingEvents;
        this.connectionRequired = connectionRequired;
        this.context = context;
    }


    /**
     * Returns the count reported by the store's write call, which need not equal events.size().
     */
    private int countWrittenEvents(final Collection<Event> events) {
        if (eventWriter == null) {
            eventWriter = new EventStoreFactory(context).createEventStore();
        }
        return eventWriter.write(events);
    }

    /**
     * Removes and returns the last pending event, so the list shrinks by one and the rest can be
     * backed up separately; on an empty list remove(-1) throws IndexOutOfBoundsException.
     */
    private List<Event> takeLastEvent() {
        Event crashEvent = pendingEvents.remove(pendingEvents.size() - 1);
        List<Event> crashList = new ArrayList<>();
        crashList.add(crashEvent);
        return crashList;
    }

    /**
     * An Unknown network type, which is reported when the state cannot be read, makes this return
     * false.
     */
    private boolean isConnectionDown() {
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType(context);
        if (NetworkUtils.NetworkType.Unknown == type) {
            LOG.log('w',"Can't evaluate connection state due to lack of permissions, assuming connection is up.");
            return false;
        }
        return !connectionRequired || type.equals(NetworkUtils.NetworkType.NotConnected);
    }


    @Override
    public void onComplete() {
        try {
            // Arguments go to TaskScheduler.scheduleTask unchanged; a scheduling failure is only
            // logged, so run never executes and the pending events are neither sent nor saved.
            scheduler.scheduleTask(this, TaskScheduler.TaskType.Custom, true, 0L, true, TimeUnit.MILLISECONDS, 3L);
        } catch (TaskScheduleException exc) {
            LOG.log('e', "Could not schedule application termination flow due to exception", exc);
        }
    }

    @Override
    public void run() {
        if (isConnectionDown()) {
            LOG.log('w',"connection is unavailable, can't send events... " );
            // diskBackup defaults to true when absent; the list still holds the crash event here
            // because takeLastEvent has not run.
            if (settings.getBoolean("diskBackup", Boolean.TRUE)) {
                LOG.log('d',"saving events to disk (including crash event");
                int count = countWrittenEvents(pendingEvents);
                LOG.log('i',"%d events were written to the database as part of the app termination flow",count);
            }
            return;
        }
        // reportAllEventsOnCrash under the crashRecording node defaults to false, so by default
        // only the crash event is sent.
        boolean sendAllEvents = settings.getNode("crashRecording").getBoolean("reportAllEventsOnCrash", Boolean.FALSE);
        if (sendAllEvents) {
            LOG.log('d',"sending all events before terminating application" );
            dispatcher.getTypedHandler(5).dispatchList(pendingEvents);
        } else {
            LOG.log('d',"sending crash event only..." );
            dispatcher.getTypedHandler(5).dispatchList(takeLastEvent());
            // After takeLastEvent the list holds only the non-crash events; with a single pending
            // event nothing is left to save.
            if (pendingEvents.size() > 0 && settings.getBoolean("diskBackup", Boolean.TRUE)) {
                LOG.log('d',"saving remaining of the events to disk" );
                int count = countWrittenEvents(pendingEvents);
                LOG.log('i',"%d events were written to the database as part of the app termination flow",count);
            }

        }
    }
}
