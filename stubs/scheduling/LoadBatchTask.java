// Stand-in for the data transport uploader's batch read, a lambda that the runtime's Uploader
// (com.google.android.datatransport.runtime.scheduling.jobscheduling) keeps private: app/tasks/EventUploader, the
// app's copy of that uploader, runs it inside its guard to read a context's stored events.
package scheduling;

import app.tasks.EventUploader;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import datatransport.store.PersistedEvent;

public final class LoadBatchTask implements SynchronizationGuard.CriticalSection<Iterable<PersistedEvent>> {
    private final EventUploader uploader;
    private final TransportContext batch;

    public LoadBatchTask(EventUploader uploader, TransportContext batch) {
        this.uploader = uploader;
        this.batch = batch;
    }

    @Override
    public Iterable<PersistedEvent> execute() {
        return uploader.eventStore.loadEvents(batch);
    }
}
