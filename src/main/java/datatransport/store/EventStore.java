/*
 * Contract for a closeable event store: per-context next-call timestamps and pending checks,
 * listing contexts, persisting, loading, deleting and failure-recording of PersistedEvent records,
 * plus cleanUp. Extending Closeable lets callers release a store with try-with-resources.
 */
package datatransport.store;

import java.io.Closeable;

public interface EventStore extends Closeable {

    void setNextCallTime(com.google.android.datatransport.runtime.TransportContext transportContext, long timestamp);

    boolean hasPendingEvents(com.google.android.datatransport.runtime.TransportContext transportContext);

    long getNextCallTime(com.google.android.datatransport.runtime.TransportContext transportContext);

    Iterable<com.google.android.datatransport.runtime.TransportContext> getContexts();

    Iterable<PersistedEvent> loadEvents(com.google.android.datatransport.runtime.TransportContext transportContext);

    void recordFailures(Iterable<PersistedEvent> events);

    int cleanUp();

    void deleteEvents(Iterable<PersistedEvent> events);

    PersistedEvent persist(com.google.android.datatransport.runtime.TransportContext transportContext, com.google.android.datatransport.runtime.EventInternal event);
}
