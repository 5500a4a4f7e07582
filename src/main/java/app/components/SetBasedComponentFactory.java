package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.model.RemoteModelManager;

/**
 * Wraps every registered RemoteModelManagerRegistration from the container's set binding in one manager.
 */
public final class SetBasedComponentFactory implements ComponentFactory {
    public static final ComponentFactory instance = new SetBasedComponentFactory();

    @Override
    public Object create(ComponentContainer container) {
        return new RemoteModelManager(container.setOf(RemoteModelManager.RemoteModelManagerRegistration.class));
    }
}
