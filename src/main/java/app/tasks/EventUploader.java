/*
 * Uploads one stored event batch for a transport context to the backend registered under the
 * context's backend name. Loading the batch and recording the outcome each run as a separate
 * critical section of the SynchronizationGuard, while the send between them runs outside the
 * guard. DependencyProvider's kind-0 branch supplies the seven collaborators.
 */
package app.tasks;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import datatransport.store.EventStore;
import datatransport.store.PersistedEvent;

import scheduling.LoadBatchTask;
import scheduling.UploadResultTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

public class EventUploader {
    public final Context context;
    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final WorkScheduler scheduler;
    public final Executor executor;
    public final SynchronizationGuard guard;
    public final Clock clock;

    public EventUploader(Context context, BackendRegistry backendRegistry, EventStore eventStore, WorkScheduler scheduler, Executor executor, SynchronizationGuard guard, Clock clock) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.executor = executor;
        this.guard = guard;
        this.clock = clock;
    }

    /**
     * The backend is looked up before the events are loaded, and attempt passes unchanged to the
     * result step.
     */
    public void uploadBatch(final TransportContext batch, int attempt) {
        TransportBackend backend = backendRegistry.get(batch.getBackendName());
        Iterable iterable = (Iterable) guard.runCriticalSection(new LoadBatchTask(this, batch));
        // An empty batch returns early, so neither a send nor the result step happens.
        if (!iterable.iterator().hasNext()) {
            return;
        }

        BackendResponse response;
        // With no backend registered for the batch, BackendResponse.fatalError() stands in for an upload so
        // the result step still runs for these events.
        if (backend == null) {
            Logging.d("Uploader", "Unknown backend for %s, deleting event batch for it...", batch);
            response = BackendResponse.fatalError();
        } else {
            ArrayList events = new ArrayList();

            PersistedEvent persistedEvent;
            // Each persisted event is unwrapped with getEvent() before being added to the request.
            for (Iterator iterator = iterable.iterator(); iterator.hasNext(); events.add(persistedEvent.getEvent())) {
                persistedEvent = (PersistedEvent) iterator.next();
            }

            byte[] extras = batch.getExtras();
            BackendRequest request = BackendRequest.builder().setEvents(events).setExtras(extras).build();
            response = backend.send(request);
        }

        // The result step receives the same iterable that was loaded and sent, together with the
        // response, batch and attempt.
        guard.runCriticalSection(new UploadResultTask(this, response, iterable, batch, attempt));
    }
}
