package subscribers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the subscriptions that the app starts for its whole life (the toll service's start-up
 * fetch), so they stay referenced and can be ended together.
 */
public final class ObserverAttacher<T extends Disposable> {
    public static final CompositeDisposable attached = new CompositeDisposable();

    public void attach(T subscription) {
        attached.add(subscription);
    }
}
