package app.components;

import dependency.ComponentContainer;
import dependency.ComponentFactory;

import loader.ContextLoader;

import registry.ComponentRegistry;
import registry.Registrable;

public final class ComponentDefinitionFactory implements ComponentFactory {
    public static final ComponentFactory instance = new ComponentDefinitionFactory();

    @Override
    public Object create(ComponentContainer container) {
        // The loader is passed as a provider, so it is created only when the registry reads this
        // entry.
        return new ComponentRegistry.Entry(Registrable.class, container.getProvider(ContextLoader.class));
    }
}
