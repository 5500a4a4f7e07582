package app.components;

import common.Delegate;
import common.DelegateProvider;

import dependency.ComponentContainer;
import dependency.ComponentFactory;

/**
 * Passes a provider rather than the Delegate itself, so the Delegate is only resolved when the
 * provider is asked.
 */
public final class ProviderInjectorFactory implements ComponentFactory {
    public static final ComponentFactory instance = new ProviderInjectorFactory();

    @Override
    public Object create(ComponentContainer container) {
        return new DelegateProvider(container.getProvider(Delegate.class));
    }
}
