package com.soltefen.mobile.lifecycle;

import android.content.Context;

import com.soltefen.mobile.capture.touch.Event;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.dispatch.RequestHandlerRegistry;
import com.soltefen.mobile.task.TaskScheduler;

import java.util.List;

/**
 * Sends the events left when the app is about to die: each call makes the termination task of
 * those events, which the caller runs through its completion callback.
 */
public class TerminationUploader implements ConfigurationProvider {

    public final TaskScheduler scheduler;
    public final RequestHandlerRegistry dispatcher;
    public final Context context;
    public ConfigNode settings;
    public AppTerminationTask lastTask;

    public TerminationUploader(TaskScheduler scheduler, ConfigNode settings, RequestHandlerRegistry dispatcher, Context context) {
        this.scheduler = scheduler;
        this.settings = settings;
        this.dispatcher = dispatcher;
        this.context = context;
    }

    /**
     * @param connectionRequired whether the events may be sent at all; when not, they are kept
     *                           on the device
     */
    @Override
    public Callback uploadEvents(List<Event> data, boolean connectionRequired) {
        lastTask = new AppTerminationTask(scheduler, settings, dispatcher, data, connectionRequired, context);
        return lastTask;
    }

    @Override
    public Callback getResponder() {
        return lastTask;
    }
}
