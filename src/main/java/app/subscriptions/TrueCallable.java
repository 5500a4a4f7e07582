/*
 * Callable that always returns Boolean.TRUE; the view model uses it to turn finished work into
 * true results.
 */
package app.subscriptions;

import java.util.concurrent.Callable;

public final class TrueCallable implements Callable {
    public static final TrueCallable INSTANCE = new TrueCallable();

    @Override
    public final Object call() {
        return Boolean.TRUE;
    }
}
