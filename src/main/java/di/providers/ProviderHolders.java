package di.providers;

import hooks.SchedulerHooks;

import java.util.concurrent.Callable;

import schedulerimpl.CachedScheduler;
import schedulerimpl.DedicatedScheduler;
import schedulerimpl.ImmediateScheduler;
import schedulerimpl.PooledScheduler;
import schedulerimpl.ThreadPerTaskScheduler;
import io.reactivex.Scheduler;


/**
 * Builds each shared Scheduler once, at class initialisation, through SchedulerHooks.
 */
public final class ProviderHolders {
    /**
     * Each task only reads a holder field, so the scheduler is created when the hook calls the
     * task, not when the task is built.
     */
    public static final Scheduler dedicated = SchedulerHooks.initScheduler(new DedicatedTask());
    public static final Scheduler pooled = SchedulerHooks.initScheduler(new PooledTask());
    public static final Scheduler cached = SchedulerHooks.initScheduler(new CachedTask());
    public static final Scheduler threadPerTask;

    static {
        // Reading the immediate scheduler makes sure its class is initialised here
        ImmediateScheduler immediate = ImmediateScheduler.instance;
        // Only the class-initialisation side effect matters; both locals go unused.
        ImmediateScheduler immediateAgain = ImmediateScheduler.instance;
        threadPerTask = SchedulerHooks.initScheduler(new ThreadPerTaskTask());
    }

    public static final class PooledTask implements Callable {
        @Override
        public Object call() throws Exception {
            return PooledHolder.instance;
        }
    }

    public static final class DedicatedTask implements Callable {
        @Override
        public Object call() throws Exception {
            return DedicatedHolder.instance;
        }
    }

    public static final class ThreadPerTaskTask implements Callable {
        @Override
        public Object call() throws Exception {
            return ThreadPerTaskHolder.instance;
        }
    }

    public static final class CachedTask implements Callable {
        @Override
        public Object call() throws Exception {
            return CachedHolder.instance;
        }
    }

    /**
     * Holder classes defer each scheduler's construction until its instance field is first read,
     * and the JVM runs class initialisation once per class.
     */
    public static final class ThreadPerTaskHolder {
        public static final Scheduler instance = new ThreadPerTaskScheduler();
    }

    public static final class CachedHolder {
        public static final Scheduler instance = new CachedScheduler();
    }

    public static final class PooledHolder {
        public static final Scheduler instance = new PooledScheduler();
    }

    public static final class DedicatedHolder {
        public static final Scheduler instance = new DedicatedScheduler();
    }
}
