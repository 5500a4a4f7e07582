package errors;

import timber.log.Timber;

/** Sends an error report to the app's log. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Timber.w(error, "reported: %s", error.getMessage());
    }
}
