package app.tasks;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

public class EventUploader {
    public final Context context;
    public final r4.d_2 backendRegistry;
    public final v4.c_2 eventStore;
    public final Scheduler scheduler;
    public final Executor executor;
    public final w4.b_2 guard;
    public final x4.a_2 clock;

    public EventUploader(Context context, r4.d_2 backendRegistry, v4.c_2 eventStore, Scheduler scheduler, Executor executor, w4.b_2 guard, x4.a_2 clock) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.executor = executor;
        this.guard = guard;
        this.clock = clock;
    }

    public void uploadBatch(final q4.i_2 batch, int attempt) {
        r4.j_2 backend = backendRegistry.a(batch.b());
        // The events are read inside guard; with no events the method returns without contacting a
        // backend or running the result task.
        Iterable iterable = (Iterable) guard.a(new ContinuationTask(this, batch));
        if (!iterable.iterator().hasNext()) {
            return;
        }

        BackendResponse response;
        // With no backend registered for the batch, BackendResponse.a() stands in for an upload so
        // the result step still runs for these events.
        if (backend == null) {
            d.m_2.b("Uploader", "Unknown backend for %s, deleting event batch for it...", batch);
            response = BackendResponse.a();
        } else {
            ArrayList events = new ArrayList();

            v4.h_2 persistedEvent;
            // Each persisted event is unwrapped with a() before being added to the request.
            for (Iterator iterator = iterable.iterator(); iterator.hasNext(); events.add(persistedEvent.a())) {
                persistedEvent = (v4.h_2) iterator.next();
            }

            byte[] extras = batch.c();
            r4.a_2 request = new r4.a_2(events, extras, null);
            response = backend.b(request);
        }

        // The result is handled through guard again, together with the events read and the attempt
        // count.
        guard.a(new UploadResultTask(this, response, iterable, batch, attempt));
    }
}
