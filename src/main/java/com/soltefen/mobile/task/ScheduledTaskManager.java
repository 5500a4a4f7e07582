/*
 * Runs background work on a ScheduledThreadPoolExecutor, allowing each TaskType at most one live
 * one-shot future in futures and one RepeatingTask in repeatingTasks, plus capped lists per
 * BoundedTaskGroup. Scheduling onto a key whose previous task is not done throws
 * TaskScheduleException unless the caller cancels or overrides first. View callbacks suspend and
 * later reschedule repeating tasks not marked keepInBackground; session pause and stop cancel
 * every key, sparing critical ones on pause.
 */
package com.soltefen.mobile.task;

import com.soltefen.mobile.errors.TaskScheduleException;
import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.LocaleUtils;
import com.soltefen.mobile.viewstack.ServiceLocator;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wraps java ScheduledExecutorService providing a simplified API
 * and making sure only one Task of each type is executing in the same time.
 */
public class ScheduledTaskManager implements TaskScheduler, Listeners.SessionListener, Listeners.ViewListener, Closeable {

    public static final Logger log = LogFactory.getLogger(ScheduledTaskManager.class);
    /**
     * The default constructor uses this as both core and maximum size; the injected constructor
     * sets only the maximum, so its executor needs a core size of at most 3 or setMaximumPoolSize
     * throws IllegalArgumentException.
     */
    public static final int POOL_SIZE = 3;

    public static final long NO_TIMEOUT = -1;

    /**
     * Synchronized because pool threads also read and remove entries, through scheduleOnce and
     * waitForTask.
     */
    public final Map<TaskType, ScheduledFuture<?>> futures;
    /**
     * Plain map guarded by this object's monitor, which both scheduleBounded and cancelBounded
     * take.
     */
    public final Map<BoundedTaskGroup, List<ScheduledFuture<?>>> boundedFutures;

    public final ScheduledExecutorService executor;
    public final Map<TaskType, RepeatingTask> repeatingTasks;

    public ScheduledTaskManager() {
        this(new ScheduledThreadPoolExecutor(POOL_SIZE, new ThreadNamingFactory()));
    }

    public ScheduledTaskManager(ScheduledThreadPoolExecutor e) {
        e.setMaximumPoolSize(POOL_SIZE);
        executor = e;
        futures = Collections.synchronizedMap(new EnumMap(TaskType.class));
        boundedFutures = new EnumMap(BoundedTaskGroup.class);
        repeatingTasks = new EnumMap(TaskType.class);
    }

    /**
     * Bounded groups are cancelled either way; with false, keys marked critical (only Service)
     * keep their tasks.
     */
    public void cancelAll(boolean forceSdkShutdown) {
        for(TaskType key : TaskType.values()){
            if(!key.critical || forceSdkShutdown) {
                cancel(key);
            }else{
                log.log('d', "ignoring task %s as it's critical to the sdk operation", key);
            }
        }
        cancelBounded();
    }

    @Override
    public void waitFor(TaskType... keys) {
        waitFor(NO_TIMEOUT, keys);
    }

    @Override
    public void onSessionStarted(ServiceLocator serviceLocator) {}

    /**
     * Suspended entries stay in repeatingTasks marked cancelled. Only keys with keepInBackground
     * false (all but Service, Custom and FlushEvents) are affected.
     */
    @Override
    public void onViewDestroyed(Object glassboxScreenView) {
        log.log('i', "On application enter foreground, suspending needed tasks");
        for(TaskType key : repeatingTasks.keySet()){
            if(!key.keepInBackground){
                log.log('d', "Suspending task %s", key);
                suspendRepeating(key);
            }
        }
    }

    @Override
    public void onViewCreated(Object o) {
        for(TaskType key : TaskType.values()){
            if(!key.keepInBackground){
                // Only suspended entries are resumed: cancel removes an entry from the map, so a
                // task cancelled outright stays gone.
                if(repeatingTasks.containsKey(key) && repeatingTasks.get(key).isCancelled()) {
                    log.log('d', "resuming task %s", key);
                    try {
                        resumeRepeating(key);
                    }catch (TaskScheduleException e){
                        log.log('e', "Could not resume task %s after application entered foreground", key);
                    }
                }
            }
        }
    }

    /**
     * A futures entry counts even if its future is already done, since done entries are removed
     * only by later calls; a repeating entry counts unless suspend marked it cancelled.
     */
    @Override
    public boolean isScheduled(TaskType key) {
        boolean res;
        if(futures.containsKey(key)){
            res = true;
        }else {
            RepeatingTask r = repeatingTasks.get(key);
            res = r != null && !r.isCancelled();
        }
        return res;
    }

    /**
     * cancel(false) lets a bounded task that has started finish; removing the lists resets each
     * group's count to zero.
     */
    private synchronized void cancelBounded(){
        for(BoundedTaskGroup type : BoundedTaskGroup.values()) {
            List<ScheduledFuture<?>> tasks = boundedFutures.get(type);
            if(tasks != null) {
                log.log('d', "Removing bounded tasks %s", type);
                for (ScheduledFuture<?> future : tasks) {
                    future.cancel(false);
                }
                boundedFutures.remove(type);
            }
        }
    }

    /**
     * A fixed-delay future is done only after it was cancelled or a run threw, so a suspended or
     * failed entry is cleared here and a live one blocks the new schedule.
     */
    private void checkRepeatingNotRunning(TaskType key) throws TaskScheduleException {
        RepeatingTask task = repeatingTasks.get(key);
        if(task == null){
            return;
        }
        if(!task.getFuture().isDone()){
            throw new TaskScheduleException(key);
        }
        repeatingTasks.remove(key);
    }

    /**
     * A finished entry is dropped so the key can be reused; an unfinished one blocks it, even if
     * it is only waiting out its delay.
     */
    private void checkNotRunning(TaskType key) throws TaskScheduleException {
        ScheduledFuture f = futures.get(key);
        if(f == null){
            return;
        }
        if(!f.isDone()){
            throw new TaskScheduleException(key);
        }
        futures.remove(key);
    }

    /**
     * Failures are only logged, and an interrupt is re-asserted. The finally block removes the key
     * even after a timeout, so a still-pending task is then untracked and the key can be scheduled
     * again.
     */
    private void waitForTask(TaskType type, Future e, long timeoutInSeconds) {
        try {
            if (timeoutInSeconds != NO_TIMEOUT) {
                e.get(timeoutInSeconds, TimeUnit.SECONDS);
            } else {
                e.get();
            }
        } catch (TimeoutException | InterruptedException | ExecutionException ec) {
            log.log('s', "Wait for task %s to complete failed due to exception", ec, type.name());
            if (ec instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        }finally {
            futures.remove(type);
        }
    }

    /**
     * Removing the entry first keeps scheduleRepeating's check from rejecting the key; the stored
     * initial delay and period are reused, so the initial delay applies again on resume.
     */
    private void resumeRepeating(TaskType type) throws TaskScheduleException {
        RepeatingTask runnable = repeatingTasks.remove(type);
        if(runnable == null){
            log.log('e', "No wrapper object with token %s", type);
            throw new NullPointerException("No wrapper object for key " + type);
        }
        scheduleRepeating(runnable.getTask(), type, runnable.getInitialDelay(), runnable.getPeriod());
    }

    private void suspendRepeating(TaskType type) {
        RepeatingTask future  = repeatingTasks.get(type);
        if(future != null) {
            future.cancel();
        }
    }

    /**
     * The timeout applies to each key in turn: three keys with 5 seconds can block up to 15
     * seconds. The first failure ends the loop, and no entries are removed here.
     */
    @Override
    public void waitFor(long timeoutInSeconds, TaskType... keys) {
        try {
            for(TaskType type : keys){
                Future e = futures.get(type);
                if(e != null) {
                    if (timeoutInSeconds != NO_TIMEOUT) {
                        e.get(timeoutInSeconds, TimeUnit.SECONDS);
                    } else {
                        e.get();
                    }
                }
            }
        } catch (InterruptedException | ExecutionException | TimeoutException ec) {
            log.log('e', "Exception when waiting for task to complete", ec);
        }
    }

    /**
     * Neither kind of cancel interrupts a running task. Both entries are removed, so the key is
     * free for new work and onViewCreated will not resume it.
     */
    @Override
    public void cancel(TaskType key) {
        ScheduledFuture future  = futures.get(key);
        if(future != null) {
            if(!future.isDone()) {
                log.log('d', "Removing running task %s", key);
                future.cancel(false);
            }
            futures.remove(key);
        }
        RepeatingTask future2  = repeatingTasks.get(key);
        if(future2 != null) {
            log.log('d', "Removing repeatable task %s", key);
            future2.cancel();
            repeatingTasks.remove(key);
        }
    }

    /**
     * The wrapper is not tracked in futures and starts at once. If a one-shot task of the same
     * type is pending, it holds a pool thread until that task finishes, so the given task runs
     * after it.
     */
    @Override
    public void scheduleOnce(final Runnable task, final TaskType type) {
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                Future e = futures.get(type);
                if(e!=null && !e.isDone()) {
                    waitForTask(type, e, NO_TIMEOUT);
                }
                task.run();
            }
        }, 0, TimeUnit.MILLISECONDS);
    }

    @Override
    public void scheduleRepeating(Runnable task, TaskType key, long initialDelay, long beat) throws TaskScheduleException {
        scheduleRepeating(task, key, initialDelay, beat, false);
    }

    @Override
    public void scheduleRepeating(Runnable task, TaskType key, long initialDelay, long beat, boolean override) throws TaskScheduleException {
        // override interrupts a running repeat of this key and drops its entry, so the check below
        // passes.
        if(override){
            RepeatingTask future = repeatingTasks.remove(key);
            if(future!=null){
                future.getFuture().cancel(true);
            }
        }
        checkRepeatingNotRunning(key);
        // Fixed delay in milliseconds: with beat 1000, each run starts one second after the
        // previous run ends.
        ScheduledFuture  future = executor.scheduleWithFixedDelay(task, initialDelay, beat, TimeUnit.MILLISECONDS);
        RepeatingTask want = new RepeatingTask(task, future, initialDelay, beat);
        repeatingTasks.put(key, want);
    }

    @Override
    public void scheduleTask(final Runnable task, final TaskType key, boolean cancelRunning, final long delay) throws TaskScheduleException {
        scheduleTask(task, key, cancelRunning, delay, false, TimeUnit.MILLISECONDS, NO_TIMEOUT);
    }

    @Override
    public void scheduleTask(Runnable task, TaskType key, boolean cancelRunning, final long delay, boolean wait) throws TaskScheduleException {
        scheduleTask(task, key, cancelRunning, delay, wait, TimeUnit.MILLISECONDS);
    }

    @Override
    public void scheduleTask(Runnable task, TaskType key, boolean cancelRunning, final long delay, boolean wait, TimeUnit timeUnit) throws TaskScheduleException {
        scheduleTask(task, key, cancelRunning, delay, wait, timeUnit, NO_TIMEOUT);
    }

    @Override
    public void scheduleTask(final Runnable task, final TaskType key, boolean cancelRunning, final long delay, boolean wait, TimeUnit timeUnit, long timeoutSeconds) throws TaskScheduleException {
        // cancelRunning clears both the one-shot and the repeating entry for the key;
        // checkNotRunning below looks only at one-shot entries.
        if(cancelRunning){
            cancel(key);
        }
        checkNotRunning(key);
        // delay is read in timeUnit, while timeoutSeconds for the wait below is always in seconds.
        ScheduledFuture f = executor.schedule(task, delay, timeUnit);
        futures.put(key, f);
        if(wait){
            // blocking operation until the task completes or the timeout elapses. user should be aware of
            // the time it takes to complete.
            waitForTask(key, f, timeoutSeconds);
        }
    }

    /**
     * timeout is passed to schedule as the start delay. Done futures are pruned first: Payload
     * allows 20, so with 20 pending the 21st call throws, and once one finishes the next call
     * prunes it and succeeds.
     */
    @Override
    public void scheduleBounded(Runnable task, BoundedTaskGroup group, long timeout, TimeUnit timeunit) throws TaskScheduleException {
        synchronized (ScheduledTaskManager.this) {
            List<ScheduledFuture<?>> futures = boundedFutures.get(group);
            if(futures == null){
                futures = new ArrayList<ScheduledFuture<?>>(group.maxConcurrent);
            }
            Iterator<ScheduledFuture<?>> it = futures.iterator();
            while(it.hasNext()){
                ScheduledFuture<?> f = it.next();
                if(f.isDone()){
                    it.remove();
                }
            }
            if(futures.size() == group.maxConcurrent) {
                throw new TaskScheduleException(group);
            }
            futures.add(executor.schedule(task, timeout, timeunit));
            boundedFutures.put(group, futures);
        }
    }

    @Override
    public void close() {
        // With the executor's default policies, delayed one-shot tasks still run after shutdown
        // while periodic ones stop.
        executor.shutdown();
    }

    @Override
    public void onSessionPaused() {
        log.log('i', "On agent stopped. stopping all tasks which are not sdk critical");
        cancelAll(false);
    }

    @Override
    public void onSessionStopped() {
        log.log('i', "On worked completed. stopping all tasks");
        cancelAll(true);
    }

    /**
     * Holds the runnable, delay and period that resumeRepeating needs to recreate a suspended
     * schedule.
     */
    public static class RepeatingTask {

        public final Runnable task;
        public final long initialDelay;
        public final long period;
        public final ScheduledFuture<?> future;
        public boolean cancelled = false;

        public RepeatingTask(Runnable task, ScheduledFuture<?> future, long initialDelay, long period) {
            this.task = task;
            this.initialDelay = initialDelay;
            this.period = period;
            this.future = future;
        }

        /**
         * Stops later runs without interrupting one in progress, and marks the entry so
         * onViewCreated treats it as suspended.
         */
        public void cancel() {
            future.cancel(false);
            cancelled = true;
        }

        public long getInitialDelay() {
            return initialDelay;
        }

        public long getPeriod() {
            return period;
        }

        public Runnable getTask() {
            return task;
        }

        public ScheduledFuture<?> getFuture() {
            return future;
        }

        public boolean isCancelled() {
            return cancelled;
        }

    }

    /**
     * Names each pool thread with a prefix, a per-factory counter and the runnable's toString, and
     * uses the security manager's thread group when one is installed.
     */
    public static class ThreadNamingFactory implements ThreadFactory {
        public final AtomicInteger threadCounter = new AtomicInteger(1);
        public final ThreadGroup group;
        public final String namePrefix;

        public ThreadNamingFactory() {
            SecurityManager s = System.getSecurityManager();
            group = s != null ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = new StringBuilder()
                    .append("Acme Thread : pool-")
                    .append(new AtomicInteger(1).getAndIncrement())
                    .append("-thread-").toString();
        }

        @Override
        public Thread newThread(Runnable r) {
            // The counter starts at 1 and rises once per thread; a null runnable is named NULL.
            String threadName = String.format(
                LocaleUtils.getUsLocale(),
                "%s%d Runnable ID : -%s-",
                this.namePrefix, threadCounter.getAndIncrement(),
                (r!=null) ? r.toString() : "NULL"
            );
            Thread t = new Thread(group, r, threadName, 0);
            // A new Thread inherits daemon status and priority from the creating thread, so both
            // are reset to keep pool threads non-daemon at normal priority.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            log.log( 'i', "Constructing thread %s", threadName );
            return t;
        }
    }
}
