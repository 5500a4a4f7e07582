// Stand-in for the private fields of the data transport's DefaultScheduler (com.google.android.datatransport.runtime.
// scheduling): app.callbacks.DispatchingCallback's kind 0 persists an event and schedules its upload through them, which
// the library keeps private.
package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/** The event store that a scheduled event is written to, and the scheduler its upload goes to. */
public final class DefaultScheduler {
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    public DefaultScheduler(EventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
