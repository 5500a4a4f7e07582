package app.collect;

import timber.log.Timber;

/**
 * Runs execute() and logs any Exception or AssertionError instead of letting it escape run().
 */
public class SafeRunnable implements Runnable {
    // Subclasses override this with the work to run.
    public void execute() {
        // The base version always throws a NullPointerException, which run() catches and logs.
        throw null;
    }

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception | AssertionError e) {
            Timber.e(e.getMessage() != null ? e.getMessage() : "Unknown error occurred");
        }
    }
}
