/*
 * Turns a throwable into a UiEvent and dispatches it on the event bus under the given type. The
 * event carries the time elapsed since this reporter was built, the exception, the thread and the
 * fatal flag. When requested, it also carries the stack of every other live thread.
 */
package com.soltefen.mobile.lifecycle;

import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.events.UiEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Map;

public class CrashReporter {

    public static final Logger LOG = LogFactory.getLogger(CrashReporter.class);
    public static final Thread UNKNOWN_THREAD  = new Thread("Unknown thread");

    public final EventDispatcher eventBus;
    /**
     * Set once at construction, and crashDuration is measured from here; a crash 90000 ms after
     * construction records 90000.
     */
    public final long startTimeMillis = System.currentTimeMillis();

    public CrashReporter(EventDispatcher eventBus){
        this.eventBus = eventBus;
    }

    public void reportCrash(EventDispatcher.EventType event, Thread thread, Throwable e, boolean threads, boolean fatal) {
        if (e == null) {
            LOG.log('e', "Send null throwable");
            return;
        }
        try {
            LOG.log('e', "Exception", e);
            UiEvent crashEvent = new UiEvent(String.valueOf(event));
            long now = System.currentTimeMillis();
            long duration = now - startTimeMillis;
            crashEvent.putProperty("crashDuration", duration);
            crashEvent.putProperty("exception",e);
            // A null thread is replaced by a shared placeholder, so currentThread is never null
            // and the remove below has a key.
            if (thread == null) {
                thread = UNKNOWN_THREAD;
            }
            crashEvent.putProperty("currentThread", thread);
            crashEvent.putProperty("isFatalException",fatal);

            if (threads) {
                Map<Thread, StackTraceElement[]> allThreads = Thread.getAllStackTraces();
                // dont include duplicate
                allThreads.remove(thread);
                crashEvent.putProperty("runningThreads", allThreads);
            }

            eventBus.dispatch(event, crashEvent);
        } catch (Exception ex) {
            LOG.log('e', "Exception while processing uncaught excretion", ex);
        }
    }

}
