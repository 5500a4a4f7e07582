package app.components;

import com.google.mlkit.common.sdkinternal.MlKitThreadPool;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Passes a provider rather than the MlKitThreadPool itself, so the pool is only resolved when the
 * provider is asked.
 */
public final class ProviderInjectorFactory implements ComponentFactory {
    public static final ComponentFactory instance = new ProviderInjectorFactory();

    @Override
    public Object create(ComponentContainer container) {
        return new ExecutorSelector(container.getProvider(MlKitThreadPool.class));
    }
}
