package com.soltefen.mobile.task;

import com.soltefen.mobile.errors.TaskScheduleException;

import java.util.concurrent.TimeUnit;

public interface TaskScheduler {

    /**
     * Groups of tasks limited in how many may be pending at once; Payload allows up to 20.
     */
    enum BoundedTaskGroup {
        Payload (20);

        BoundedTaskGroup(int maxConcurrent) {
            this.maxConcurrent = maxConcurrent;
        }

        public int maxConcurrent;
    }

    /**
     * keepInBackground marks types whose repeating tasks are not suspended or resumed on lifecycle
     * changes; critical types survive cancelAll unless shutdown is forced.
     */
    enum TaskType {
        Service(true, true),
        Event(false),
        Activity(false),
        StartScreen(false),
        Fragment(false),
        Popup(false),
        Custom(true),
        ProfileCpu(false),
        ProfileMemory(false),
        Anr(false),
        FlushEvents(true);

        /**
         * Types built with one flag are never critical.
         */
        TaskType(boolean runInBackground) {
            this(runInBackground, false);
        }

        TaskType(boolean runInBackground, boolean critical) {
            this.keepInBackground = runInBackground;
            this.critical = critical;
        }

        public boolean keepInBackground;
        public boolean critical;
    }

    /**
     * cancel any pending task for given type
     */
    void cancel(TaskType type);

    /**
     * Schedules periodic task
     * @param task - the task we wish to run (sync)
     * @param key - key type.
     * @param initialDelay the initial delay to suspend the thread before running the task
     * @param beat - the period to rerun task after it finishes
     * @throws TaskScheduleException - in case there is already a non completed task  with the given key type.
     */
    void scheduleRepeating(Runnable task, TaskType key, long initialDelay, long beat) throws TaskScheduleException;

    /**
     * Schedules periodic task
     * @param task - the task we wish to run (sync)
     * @param key - key type.
     * @param initialDelay the initial delay to suspend the thread before running the task
     * @param beat - the period to rerun task after it finishes
     * @param override - whether to cancel any running task or not
     * @throws TaskScheduleException - in case there is already a non completed task  with the given key type.
     */
    void scheduleRepeating(Runnable task, TaskType key, long initialDelay, long beat, boolean override) throws TaskScheduleException;

    /**
     * Schedule an async task
     */
    void scheduleTask(Runnable task, TaskType key, boolean cancelRunning, long delay) throws TaskScheduleException;

    /**
     * Schedule an async task
     */
    void scheduleTask(Runnable task, TaskType key, boolean cancelRunning, long delay, boolean wait) throws TaskScheduleException;

    /**
     * schedule task
     * @param timeUnit specific time unit to wait before running task.
     * @param task will run a delayed task according to specified time unit.
     */
    void scheduleTask(Runnable task, TaskType key, boolean cancelRunning, long delay, boolean wait, TimeUnit timeUnit) throws TaskScheduleException;

    /**
     * schedule task
     * @param timeUnit specific time unit to wait before running task.
     * @param task will run a delayed task according to specified time unit.
     */
    void scheduleTask(Runnable task, TaskType key, boolean cancelRunning, long delay, boolean wait, TimeUnit timeUnit, long timeoutSeconds) throws TaskScheduleException;

    /**
     * Wait for tasks to complete - does not schedules any new tasks
     */
    void waitFor(long timeoutSeconds, TaskType... keys);

    /**
     * Wait for tasks to complete - does not schedules any new tasks
     */
    void waitFor(TaskType... keys);

    /**
     * check whether task with given key is scheduled
     */
    boolean isScheduled(TaskType key);

    /**
     * schedule a bounded task
     * @throws TaskScheduleException when reached maximum amount of tasks
     */
    void scheduleBounded(Runnable task, BoundedTaskGroup group, long delay, TimeUnit timeUnit) throws TaskScheduleException;

    /**
     * schedule task that will run once & will not be added to tasks map
     */
    void scheduleOnce(Runnable task, TaskType type) throws TaskScheduleException;
}
