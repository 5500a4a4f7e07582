// Stand-in for the data transport uploader's result step, a lambda that the runtime's Uploader
// (com.google.android.datatransport.runtime.scheduling.jobscheduling) keeps private: app/tasks/EventUploader, the
// app's copy of that uploader, runs it inside its guard with the backend's answer. A transient error keeps the events
// and schedules the next attempt; any other answer removes them, an OK sets when the backend may be called next, and
// events still waiting are scheduled anew.
package scheduling;

import app.tasks.EventUploader;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import datatransport.store.PersistedEvent;

public final class UploadResultTask implements SynchronizationGuard.CriticalSection<Object> {
    private final EventUploader uploader;
    private final BackendResponse response;
    private final Iterable<PersistedEvent> events;
    private final TransportContext batch;
    private final int attempt;

    public UploadResultTask(EventUploader uploader, BackendResponse response, Iterable<PersistedEvent> events,
            TransportContext batch, int attempt) {
        this.uploader = uploader;
        this.response = response;
        this.events = events;
        this.batch = batch;
        this.attempt = attempt;
    }

    @Override
    public Object execute() {
        if (response.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
            uploader.eventStore.recordFailures(events);
            uploader.scheduler.schedule(batch, attempt + 1);
            return null;
        }
        uploader.eventStore.deleteEvents(events);
        if (response.getStatus() == BackendResponse.Status.OK) {
            uploader.eventStore.setNextCallTime(batch, uploader.clock.getTime() + response.getNextRequestWaitMillis());
        }
        if (uploader.eventStore.hasPendingEvents(batch)) {
            uploader.scheduler.schedule(batch, 1, true);
        }
        return null;
    }
}
