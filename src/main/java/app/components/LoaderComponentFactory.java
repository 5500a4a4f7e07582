package app.components;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.internal.model.zzg;

/**
 * Builds ML Kit's custom remote model manager (zzg) from the container's MlKitContext.
 */
public final class LoaderComponentFactory implements ComponentFactory {
    public static final ComponentFactory instance = new LoaderComponentFactory();

    @Override
    public Object create(ComponentContainer container) {
        return new zzg(container.get(MlKitContext.class));
    }
}
