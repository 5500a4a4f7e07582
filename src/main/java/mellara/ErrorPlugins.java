/*
 * Global sink for errors that cannot be delivered: errors outside a fixed set of bug types are
 * wrapped in UndeliverableException, then passed to errorHandler when one is set, otherwise
 * printed and sent to the current thread's uncaught exception handler. initScheduler separately
 * runs a scheduler factory and rejects a null result.
 */
package mellara;


import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.Objects;
import java.util.concurrent.Callable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;


public final class ErrorPlugins {

    public static volatile Consumer<? super Throwable> errorHandler;

    public static Scheduler initScheduler(Callable<Scheduler> defaultScheduler) {
        try {
            return Objects.requireNonNull(defaultScheduler.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            // Error and RuntimeException propagate as they are; checked exceptions come back
            // wrapped in a RuntimeException.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static void onError(Throwable error) {
        // Read once so a concurrent change to the volatile field cannot swap the handler between
        // the null check and the call.
        Consumer<? super Throwable> f = errorHandler;

        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            boolean check = isBug(error);

            if (!check) {
                error = new UndeliverableException(error);
            }
        }

        if (f != null) {
            try {
                f.accept(error);
                return;
            } catch (Throwable e) {
                e.printStackTrace(); // NOPMD
                // A failing handler has its own exception reported uncaught, then execution falls
                // through so the original error is reported as well.
                uncaught(e);
            }
        }

        error.printStackTrace(); // NOPMD
        uncaught(error);
    }

    static boolean isBug(Throwable error) {
        return error instanceof OnErrorNotImplementedException
                || error instanceof MissingBackpressureException
                || error instanceof IllegalStateException
                || error instanceof NullPointerException
                || error instanceof IllegalArgumentException
                || error instanceof CompositeException;
    }

    static void uncaught(Throwable error) {
        Thread currentThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = currentThread.getUncaughtExceptionHandler();
        handler.uncaughtException(currentThread, error);
    }

}
