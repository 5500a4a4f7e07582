package app.billing;

import androidx.lifecycle.Observer;

/**
 * Shared observer for calls whose emitted value is ignored.
 */
public final class NoOpObserver implements Observer {
    public static final NoOpObserver INSTANCE = new NoOpObserver();

    @Override
    public final void onChanged(Object obj) {
        // The result of the billing address update is not used.
    }
}
