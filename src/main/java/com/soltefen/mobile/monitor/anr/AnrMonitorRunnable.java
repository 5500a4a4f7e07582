package com.soltefen.mobile.monitor.anr;

import android.os.Handler;
import android.os.Looper;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.lifecycle.CrashReporter;

/**
 * Run repeatedly off the main thread: each run posts a tick to the main thread, and when the
 * tick has waited longer than the threshold ("anrThresholdMs", 5 seconds by default) the main
 * thread is reported as not responding, once per freeze, with the main thread's stack.
 */
public class AnrMonitorRunnable implements Runnable {

    public static final String THRESHOLD_KEY = "anrThresholdMs";
    public static final long DEFAULT_THRESHOLD_MS = 5000L;

    public final CrashReporter reporter;
    public final long thresholdMs;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile long tickPostedAt = -1;
    public boolean reported;

    public AnrMonitorRunnable(EventDispatcher dispatcher, ConfigNode config) {
        reporter = new CrashReporter(dispatcher);
        thresholdMs = config.getValue(THRESHOLD_KEY, DEFAULT_THRESHOLD_MS);
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        long posted = tickPostedAt;
        if (posted < 0) {
            reported = false;
            tickPostedAt = now;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    reported = false;
                    tickPostedAt = -1;
                }
            });
        } else if (!reported && now - posted > thresholdMs) {
            reported = true;
            Thread main = Looper.getMainLooper().getThread();
            ApplicationNotRespondingException anr = new ApplicationNotRespondingException(now - posted);
            anr.setStackTrace(main.getStackTrace());
            reporter.reportCrash(EventDispatcher.EventType.Error, main, anr, false, false);
        }
    }

    public static class ApplicationNotRespondingException extends Exception {
        public ApplicationNotRespondingException(long blockedMs) {
            super("Application not responding for " + blockedMs + " ms");
        }
    }
}
