/*
 * Observer with two shared instances chosen by kind: kind 0 ignores each value, and any other kind
 * treats the value as a Throwable and logs it at debug level.
 */
package app.payments2;

import androidx.lifecycle.Observer;

import timber.log.Timber;

public final class LoggingObserver implements Observer {

    public static final LoggingObserver listInstance = new LoggingObserver(0);
    public static final LoggingObserver errorInstance = new LoggingObserver(1);

    public final int kind;

    public LoggingObserver(final int i) {
        this.kind = i;
    }

    @Override
    public final void onChanged(final Object t) {
        switch (kind) {
            case 0:
                // La lista ricevuta non richiede azioni
                break;
            default:
                // The cast fails if a value that is not a Throwable reaches an error observer.
                logError((Throwable) t);
        }
    }

    private static void logError(final Throwable it) {
        Timber.d("OnErrorLocation: " + it, new Object[0]);
    }
}
