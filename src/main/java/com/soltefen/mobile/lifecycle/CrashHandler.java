package com.soltefen.mobile.lifecycle;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.ref.WeakReference;
import java.util.Collection;

/**
 * Default uncaught exception handler that reports the crash and then hands it on to the handler it
 * replaced.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler, SamplingPolicy {

    public static final Logger logger = LogFactory.getLogger(CrashHandler.class);

    public static final String CRASH_RECORDING_KEY = "crashRecording";
    public static final String COLLECT_ALL_THREADS_KEY = "collectAllThreads";
    // Held weakly so the static field does not keep the last crash alive.
    public static WeakReference<Throwable> lastCrash;
    public static long lastCrashTimeMs;

    public final CrashReporter reporter;

    /**
     * The same throwable seen again within one minute of the last report is not reported a second
     * time.
     */
    public static final long RECURSION_WINDOW_MS = 60 * 1000L;
    public static final boolean COLLECT_FLAG_DEFAULT = false;
    public Thread.UncaughtExceptionHandler previousHandler;
    public boolean collectAllThreads;

    public CrashHandler(CrashReporter reporter) {
        this.reporter = reporter;
        this.collectAllThreads = COLLECT_FLAG_DEFAULT;
    }

    /**
     * If the current handler is already a CrashHandler, that handler's own predecessor is linked
     * instead, so installing again does not stack instances.
     */
    public void install() {
        Thread.UncaughtExceptionHandler curr = Thread.getDefaultUncaughtExceptionHandler();
        if (curr != null) {
            // Save previous behavior in order to restore it on uninstall
            logger.log('d', "Replacing current application UncaughtExceptionHandler %s with Glassbox UncaughtExceptionHandler", curr);

            if (curr instanceof CrashHandler) {
                // Try to avoid a chain of handlers.
                CrashHandler prevHandler = (CrashHandler) curr;
                // link to it's previous handler
                curr = prevHandler.previousHandler;
            }

            previousHandler = curr;
        } else {
            logger.log('d', "DefaultUncaughtException is empty");
        }
        // Override existing behavior
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void load(ConfigNode config) {
        // Missing keys fall back to false, so only the crashing thread is collected.
        collectAllThreads = config.child(CRASH_RECORDING_KEY).getOrDefault(COLLECT_ALL_THREADS_KEY, COLLECT_FLAG_DEFAULT);
    }

    public void restore() {
        // Puts back the handler that was in place before install.
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        // After this, previousHandler may be null, which clears the default handler.
        logger.log('w', "replace the UncaughtExceptionHandler by the internal %s", previousHandler);
    }

    public Thread.UncaughtExceptionHandler getPreviousHandler() {
        return previousHandler;
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.DEFAULT_RATIO_IDS;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // lastCrash may be collected by the GC,
            // at this case we will let the crash through
            Throwable lastCrashException = lastCrash != null ? lastCrash.get() : null;
            // Identity comparison on purpose: only the very same throwable object counts as a
            // repeat.
            if (lastCrashException != null && lastCrashException == ex) {
                // Safety net in case of recursive crash
                long timeSinceLastCrash = System.currentTimeMillis() - lastCrashTimeMs;
                if (timeSinceLastCrash < RECURSION_WINDOW_MS) {
                    // This is a recursive crash, don't send
                    logger.log('w', "we in recursive call");
                    return;
                }
            }
        } catch (Exception e) {
            logger.log('s', "error while checking recursive call", e);
            // If the check itself fails, nothing is reported and the previous handler is not
            // called.
            return;
        }

        try {
            reporter.reportCrash(EventDispatcher.EventType.Error, thread, ex, collectAllThreads, true);
        } catch (Exception e) {
            logger.log('s', "Exception while processing uncaught excretion", e);
        } finally {
            // Runs even when reporting throws, so the recursion guard and the delegation to the
            // previous handler always happen.
            lastCrashTimeMs = System.currentTimeMillis();
            lastCrash = new WeakReference<>(ex);
            // Note - Pass original exception. Calling 'real' handler keeps App Crash flow as-is
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, ex);
            }
        }
    }
}
