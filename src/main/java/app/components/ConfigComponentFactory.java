package app.components;

import com.google.mlkit.common.sdkinternal.MlKitThreadPool;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Ignores the container and returns a new MlKitThreadPool on every call.
 */
public final class ConfigComponentFactory implements ComponentFactory {
    public static final ComponentFactory instance = new ConfigComponentFactory();

    @Override
    public Object create(ComponentContainer container) {
        return new MlKitThreadPool();
    }
}
