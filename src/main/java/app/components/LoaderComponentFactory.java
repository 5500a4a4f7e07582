package app.components;

import common.SdkContext;

import dependency.ComponentContainer;
import dependency.ComponentFactory;

import loader.ContextLoader;

/**
 * Builds a ContextLoader from the container's SdkContext.
 */
public final class LoaderComponentFactory implements ComponentFactory {
    public static final ComponentFactory instance = new LoaderComponentFactory();

    @Override
    public Object create(ComponentContainer container) {
        return new ContextLoader(container.get(SdkContext.class));
    }
}
