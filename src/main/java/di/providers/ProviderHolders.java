/*
 * Creates the app's RxJava schedulers once, through the plugin hooks, and exposes them under
 * several names. Each scheduler is built by a task that reads a holder class, so the scheduler
 * object is created only when its task is called. The I/O scheduler backs five aliases and the
 * computation scheduler backs one. The single and new thread schedulers are exposed only as
 * dedicated and threadPerTask.
 */
package di.providers;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.ImmediateThinScheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.Scheduler;


public final class ProviderHolders {
    /**
     * Each init call runs the given task unless an init handler is installed in RxJavaPlugins, in
     * which case that handler decides the scheduler; the result must not be null.
     */
    public static final Scheduler dedicated = RxJavaPlugins.initSingleScheduler(new DedicatedTask());
    public static final Scheduler pooled = RxJavaPlugins.initComputationScheduler(new PooledTask());
    public static final Scheduler cached = RxJavaPlugins.initIoScheduler(new CachedTask());
    /**
     * Set in the static block, which runs after every field initializer above because Java runs
     * them in textual order.
     */
    public static final Scheduler threadPerTask;
    // The names the app's callers use: background work (I/O) and computation.
    /** The holder itself, as some callers name it before reading its schedulers. */
    public static final ProviderHolders INSTANCE = new ProviderHolders();
    public static final Scheduler d2Provider = cached;
    public static final Scheduler e2Provider = cached;
    public static final Scheduler backgroundScheduler = cached;
    public static final Scheduler ioScheduler = cached;
    public static final Scheduler resultScheduler = cached;
    public static final Scheduler computationScheduler = pooled;

    static {
        // Reading the immediate scheduler makes sure its class is initialised here
        Scheduler immediate = ImmediateThinScheduler.INSTANCE;
        Scheduler immediateAgain = ImmediateThinScheduler.INSTANCE;
        threadPerTask = RxJavaPlugins.initNewThreadScheduler(new ThreadPerTaskTask());
    }

    public static final class PooledTask implements Callable {
        @Override
        public Object call() throws Exception {
            // Reading the holder's field triggers that class's initialisation, so the scheduler is
            // created on the first call.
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

    public static final class ThreadPerTaskHolder {
        public static final Scheduler instance = new NewThreadScheduler();
    }

    public static final class CachedHolder {
        public static final Scheduler instance = new IoScheduler();
    }

    public static final class PooledHolder {
        public static final Scheduler instance = new ComputationScheduler();
    }

    public static final class DedicatedHolder {
        public static final Scheduler instance = new SingleScheduler();
    }
}
