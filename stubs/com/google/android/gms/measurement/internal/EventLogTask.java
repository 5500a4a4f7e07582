// Stand-in for Google Analytics for Firebase's event logging step (com.google.android.gms.measurement.internal,
// obfuscated in the SDK): play-services-measurement is not served. app/analytics2/EventForwarder posts it to the
// service's worker; there it writes the app's error event (_err) and its extras to the service's log.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import app.analytics2.EventForwarder;

public final class EventLogTask implements Runnable {
    private final EventForwarder forwarder;
    private final String appId;
    private final Bundle extras;

    public EventLogTask(EventForwarder forwarder, String appId, Bundle extras) {
        this.forwarder = forwarder;
        this.appId = appId;
        this.extras = extras;
    }

    @Override
    public void run() {
        MeasurementService service = forwarder.host;
        service.worker().checkThread();
        service.logger().info.logDetails("Logging event _err, appId, params", appId, extras);
    }
}
