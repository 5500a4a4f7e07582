// Stand-in for Firebase components' package-private OptionalProvider (com.google.firebase.components): its no-op handler.
package components;

import com.google.firebase.inject.Deferred;

/**
 * The app's face of Firebase components' optional provider: its handler that does nothing when
 * the deferred dependency arrives (the library keeps the class package-private).
 */
public final class OptionalProvider {
    public static final Deferred.DeferredHandler<Object> NOOP_HANDLER = provider -> {
    };

    private OptionalProvider() {
    }
}
