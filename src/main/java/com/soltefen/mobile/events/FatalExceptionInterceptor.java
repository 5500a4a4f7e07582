package com.soltefen.mobile.events;

import com.soltefen.mobile.task.TaskScheduler;
import com.soltefen.mobile.task.UiThreadExecutor;

/**
 * Wraps an agent listener so that, on a fatal exception, storage is paused while pending
 * tasks finish before the event is passed on to the wrapped listener.
 */
public class FatalExceptionInterceptor {

    public final UiThreadExecutor storage;
    public final TaskScheduler analytics;

    public FatalExceptionInterceptor(UiThreadExecutor storage, TaskScheduler analytics) {
        this.storage = storage;
        this.analytics = analytics;
    }

    public EventDispatcher.AgentListener wrapListener(final EventDispatcher.AgentListener listener) {
        return new EventDispatcher.AgentListener() {
            @Override
            public void onEvent(UiEvent event) {
                // Only a property equal to Boolean.TRUE counts; a missing flag or the string
                // "true" skips the pause.
                if (Boolean.TRUE.equals(event.getProperty(EventKeys.IS_FATAL_EXCEPTION_KEY))) {
                    try{
                        // pause agent storage
                        storage.stop();
                        TaskScheduler.TaskType[] types = {TaskScheduler.TaskType.Event, TaskScheduler.TaskType.Activity, TaskScheduler.TaskType.Popup};
                        // wait for pending tasks to finish
                        analytics.waitFor(1, types);
                    }finally {
                        storage.start();
                    }
                }

                // The wrapped listener is always called, after the pause for fatal events.
                listener.onEvent(event);
            }
        };
    }
}
