package app.components;

import dependency.ComponentContainer;
import dependency.ComponentFactory;

import registry.ComponentRegistry;

/**
 * Wraps every registered ComponentRegistry.Entry from the container's set binding in one registry.
 */
public final class SetBasedComponentFactory implements ComponentFactory {
    public static final ComponentFactory instance = new SetBasedComponentFactory();

    @Override
    public Object create(ComponentContainer container) {
        return new ComponentRegistry(container.setOf(ComponentRegistry.Entry.class));
    }
}
