/*
 * Lazily created shared holder of two executors: one for work off the UI thread and one that hands
 * work to the main thread.
 */
package app.collect;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorProvider {

    public static ExecutorProvider instance = null;

    public static ExecutorProvider getInstance() {
        if (instance == null) instance = new ExecutorProvider();
        return instance;
    }

    /***
     * Background executor running tasks on a single thread
     */
    public final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    /***
     * Executes code on the main thread (UI thread)
     */
    public final Executor mainExecutor = new MainThreadExecutor();

    /**
     * Posts to a Handler on the main looper, so each command runs later in queue order, even when
     * execute is called from the main thread itself.
     */
    public static class MainThreadExecutor implements Executor {
        public final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    }
}
