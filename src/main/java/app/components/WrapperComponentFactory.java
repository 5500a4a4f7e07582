package app.components;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

/**
 * Builds a ModelFileHelper around the MlKitContext resolved from the container; one shared stateless
 * factory instance.
 */
public final class WrapperComponentFactory implements ComponentFactory {
    public static final ComponentFactory instance = new WrapperComponentFactory();

    @Override
    public Object create(ComponentContainer container) {
        return new ModelFileHelper(container.get(MlKitContext.class));
    }
}
