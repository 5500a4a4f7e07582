package com.soltefen.mobile.task;

import com.soltefen.mobile.errors.AgentInterruptedException;

/**
 * Runs actions on the UI thread; the execute methods block the calling thread until the action
 * finishes, while post does not.
 */
public interface UiThreadExecutor {

    void start();

    void execute(Action action) throws AgentInterruptedException;

    /**
     * run a task on main thread, waiting up to the given number of seconds for it to complete
     */
    void execute(Action action, long maxTimeoutInSeconds) throws AgentInterruptedException;

    /**
     * release resources & objects
     */
    void stop();

    /**
     * post action to be done on ui thread
     */
    void post(Action action);

    /**
     * Lets the main-thread test be replaced.
     */
    interface MainThreadCheck{
        boolean isMainThread();
    }

    interface Action{
        void run();
    }

}
