package app.components;

import common.SdkContext;

import dependency.ComponentContainer;
import dependency.ComponentFactory;

import wrapper.SdkWrapper;

/**
 * Builds an SdkWrapper around the SdkContext resolved from the container; one shared stateless
 * factory instance.
 */
public final class WrapperComponentFactory implements ComponentFactory {
    public static final ComponentFactory instance = new WrapperComponentFactory();

    @Override
    public Object create(ComponentContainer container) {
        return new SdkWrapper(container.get(SdkContext.class));
    }
}
