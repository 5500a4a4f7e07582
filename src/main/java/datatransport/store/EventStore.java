package datatransport.store;

import java.io.Closeable;

/**
 * Holds events grouped by transport context. Because it is Closeable, the owner is expected to
 * close it when done.
 */
public interface EventStore extends Closeable {

    void setNextCallTime(q4.i_2 transportContext, long timestamp);

    boolean hasPendingEvents(q4.i_2 transportContext);

    long getNextCallTime(q4.i_2 transportContext);

    Iterable<q4.i_2> getContexts();

    Iterable<PersistedEvent> loadEvents(q4.i_2 transportContext);

    void recordFailures(Iterable<PersistedEvent> events);

    int cleanUp();

    void deleteEvents(Iterable<PersistedEvent> events);

    PersistedEvent persist(q4.i_2 transportContext, q4.f_2 event);
}
