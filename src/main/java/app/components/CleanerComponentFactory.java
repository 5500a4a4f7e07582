/*
 * Builds a Cleaner registry and starts a daemon thread that drains its reference queue. The
 * registry, its phantom reference and the loop all share the registry's queue and reference list,
 * so they see the same state. Each create call starts a new thread.
 */
package app.components;

import cleanup.CleanerLoop;

import common.Cleaner;
import common.CleanerReference;
import common.CleanerTask;

import dependency.ComponentContainer;
import dependency.ComponentFactory;

public final class CleanerComponentFactory implements ComponentFactory {
    public static final ComponentFactory instance = new CleanerComponentFactory();

    @Override
    public Object create(ComponentContainer container) {
        Cleaner cleanerRegistry = new Cleaner();
        CleanerReference phantomCleanerReference = new CleanerReference(
                cleanerRegistry, cleanerRegistry.queue, cleanerRegistry.references, CleanerTask.INSTANCE);
        // Registered in the shared reference list, which the loop also receives.
        cleanerRegistry.references.add(phantomCleanerReference);
        CleanerLoop cleanerThread = new CleanerLoop(cleanerRegistry.queue, cleanerRegistry.references);
        Thread cleanerThreadInstance = new Thread(cleanerThread, "MlKitCleaner");
        // A daemon thread never keeps the process from exiting while the loop waits.
        cleanerThreadInstance.setDaemon(true);
        cleanerThreadInstance.start();
        return cleanerRegistry;
    }
}
