package app.components;

import common.Cleaner;
import common.CleanerBridge;

import dependency.ComponentContainer;
import dependency.ComponentFactory;

/**
 * Wraps the container's Cleaner in a CleanerBridge.
 */
public final class BridgeComponentFactory implements ComponentFactory {
    public static final ComponentFactory instance = new BridgeComponentFactory();

    @Override
    public Object create(ComponentContainer container) {
        return new CleanerBridge(container.get(Cleaner.class));
    }
}
