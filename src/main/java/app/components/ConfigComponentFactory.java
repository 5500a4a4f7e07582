package app.components;

import common.Delegate;

import dependency.ComponentContainer;
import dependency.ComponentFactory;

/**
 * Ignores the container and returns a new Delegate on every call.
 */
public final class ConfigComponentFactory implements ComponentFactory {
    public static final ComponentFactory instance = new ConfigComponentFactory();

    @Override
    public Object create(ComponentContainer container) {
        return new Delegate();
    }
}
