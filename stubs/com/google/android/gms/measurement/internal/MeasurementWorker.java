// Stand-in for Google Analytics for Firebase's worker thread (com.google.android.gms.measurement.internal,
// obfuscated in the SDK): play-services-measurement is not served. Tasks run one at a time on its own thread,
// and the service's per-package reads and writes check that they run there.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MeasurementWorker {
    private volatile Thread thread;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread worker = new Thread(task, "Measurement Worker");
        worker.setDaemon(true);
        thread = worker;
        return worker;
    });

    public void checkThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void post(Runnable task) {
        executor.execute(task);
    }
}
