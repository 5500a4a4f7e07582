package logging;

import timber.log.Timber;

/**
 * The app's exception log (app.billing.MenuNavigationListener logs the fragment transactions that
 * fail): the exception goes to Timber's error log.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void logException(Throwable e) {
        Timber.e(e);
    }
}
