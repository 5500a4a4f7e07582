// Stand-in for the private fields of the data transport's WorkInitializer (com.google.android.datatransport.runtime.
// scheduling.jobscheduling): app.mapping.CallbackDispatcher's kind 6 reschedules the store's active contexts through
// them, which the library keeps private.
package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/** The event store whose contexts are rescheduled, and the scheduler they go to. */
public final class WorkInitializer {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public WorkInitializer(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
