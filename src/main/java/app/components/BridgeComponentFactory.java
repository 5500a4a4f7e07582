/*
 * Component factory for the dependency container: each create call looks up the container's
 * Cleaner and returns a new CloseGuard factory built on it.
 */
package app.components;

import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.common.sdkinternal.CloseGuard;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Wraps the container's Cleaner in a CloseGuard.Factory.
 */
public final class BridgeComponentFactory implements ComponentFactory {
    /**
     * Shared instance, and since the factory keeps no state one object serves every registration.
     */
    public static final ComponentFactory instance = new BridgeComponentFactory();

    @Override
    public Object create(ComponentContainer container) {
        return new CloseGuard.Factory(container.get(Cleaner.class));
    }
}
