/*
 * Runs Action callbacks on the Android main thread through a Handler bound to the main Looper. A
 * caller already on the main thread runs the action inline. Any other caller takes the lock, posts
 * a fresh ActionRunnable with its own CancellableLatch and, for execute, blocks on that latch
 * until the runnable counts it down, the timeout passes or stop cancels it. A failed action sets
 * the runnable's failed flag, which the waiting caller turns into UiThreadException.
 */
package com.soltefen.mobile.task;

import android.os.Handler;
import android.os.Looper;

import com.soltefen.mobile.ErrorHandler;
import com.soltefen.mobile.errors.AgentInterruptedException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainThreadExecutor implements UiThreadExecutor {

    public static final Logger log = LogFactory.getLogger(MainThreadExecutor.class);

    public final Handler handler;
    /**
     * An off-main caller holds this for the whole post-and-wait sequence, so while one execute
     * waits, every other off-main execute or post blocks here.
     */
    public final Object lock;
    public final MainThreadCheck mainThreadCheck;
    public ActionRunnable actionRunnable;
    public final ErrorHandler crashHandler;
    public CancellableLatch latch;
    public volatile boolean stopped;
    public static final int NO_WAIT = -1;
    public static final int NO_DELAY = 0;

    public MainThreadExecutor(ErrorHandler handler){
        this(new MainLooperChecker(), handler);
    }
    public MainThreadExecutor(MainThreadCheck mainThreadCheck, ErrorHandler handler){
        this.handler = new Handler(Looper.getMainLooper());
        this.lock = new Object();
        this.mainThreadCheck = mainThreadCheck;
        actionRunnable = new ActionRunnable();
        crashHandler = handler;
    }

    @Override
    public void start(){
        stopped = false;
    }

    @Override
    public void execute(Action action) throws AgentInterruptedException {
        // Waits without a time limit until the action has run or the executor is stopped.
        executeOnMainThread(action, true, Long.MAX_VALUE);
    }

    @Override
    public void execute(Action action, long secondsTimeout) throws AgentInterruptedException {
        // If the seconds pass before the action ends, the call returns without an exception, and
        // the action may still run later on the main thread.
        executeOnMainThread(action, true, secondsTimeout);
    }

    /**
     * Runs without the lock, so it can wake a caller blocked inside the synchronized wait; that
     * caller then gets AgentInterruptedException from the cancelled latch.
     */
    @Override
    public void stop() {
        if(latch!=null){
            latch.cancel();
        }
        stopped = true;
    }

    @Override
    public void post(Action action) {
        try {
            executeOnMainThread(action, false, NO_WAIT);
        }catch (AgentInterruptedException e){
            log.log('e' , "UI execution aborted", e);
        }
    }

    private void executeOnMainThread(final Action a, boolean waitForIt, long secondsTimeout) throws AgentInterruptedException {
        // Posting and then waiting from the main thread would block the very thread that must run
        // the runnable, so the action runs inline here, with no stopped check, lock or latch.
        if(mainThreadCheck.isMainThread()){
            log.log('d',"Already running on UIThread");
            runDirectly(a);
        }else {
            // One action at a time: each call posts a fresh actionRunnable with its own latch under
            // this lock.
            synchronized (lock){
                if(stopped){
                    throw new AgentInterruptedException();
                }
                // Each call gets a new latch with a count of one, and the runnable keeps its own
                // reference to it, so a later call replacing the field cannot redirect this
                // runnable's countDown.
                latch = new CancellableLatch(1);
                actionRunnable = new ActionRunnable();
                actionRunnable.latch = latch;
                actionRunnable.setAction(a);
                actionRunnable.setSignalOnCompletion(waitForIt);
                handler.post(actionRunnable);
                if(!waitForIt){
                    return;
                }
                String name = Thread.currentThread().getName();
                try {
                    log.log('d', "Thread %s is about to wait for UIThread execution completion using lock %d", name, latch.hashCode());
                    // Returns on countDown or after secondsTimeout; once stop has cancelled the
                    // latch, it throws AgentInterruptedException instead.
                    latch.await(secondsTimeout, TimeUnit.SECONDS);
                    log.log('d', "Thread %s after ui thread execution action", name);
                } catch (AgentInterruptedException e) {
                    log.log('e', "Thread %s aborted by sdk.", e, name);
                    throw e;
                } catch (InterruptedException e) {
                    log.log('e', "Thread %s timeout when waiting for ui execution", e, name);
                    actionRunnable.failed.set(true);
                }
                // getAndSet also clears the flag. Example: the action throws IllegalStateException
                // on the main thread, run sets failed and counts down, await returns, and this
                // throws UiThreadException.
                if(actionRunnable.failed.getAndSet(false)){
                    log.log('e', "Failed executing action %s on ui thread.", a);
                    throw new UiThreadException();
                }
                // DO NOT SET LATCH TO NULL !
            }
        }
    }

    private void runDirectly(Action a) {
        a.run();
    }

    /**
     * Runnable posted to the main handler; signals the latch it was given at completion time.
     */
    public class ActionRunnable implements Runnable {

        public CancellableLatch latch;
        public Action action;
        public volatile boolean signalOnCompletion;
        public AtomicBoolean failed;

        public ActionRunnable(){
            failed = new AtomicBoolean(false);
        }

        private void setSignalOnCompletion(boolean signalOnCompletion) {
            this.signalOnCompletion = signalOnCompletion;
        }

        public void setAction(Action action) {
            this.action = action;
        }

        /**
         * An Exception sets failed; OutOfMemoryError goes to crashHandler without setting it. The
         * finally block counts down even when the action throws, and because failed is set before
         * that countDown, the released caller sees it.
         */
        @Override
        public void run() {
            log.log('d', "On UI thread about to execute action");
            try {
                if (action != null) {
                    action.run();
                }
            } catch (Exception e) {
                log.log('e', "Exception while performing action on ui thread", e);
                failed.set(true);
            } catch (OutOfMemoryError e) {
                crashHandler.handleError(e);
            }finally{
                if (signalOnCompletion) {
                    // Counts down the latch given to this runnable when the action ends.
                    latch.countDown();
                }
                action = null;
            }
        }
    }

}
