// Stand-in for Google Analytics for Firebase's runtime (com.google.android.gms.measurement.internal, obfuscated in
// the SDK; the app's copy names it l_2): play-services-measurement is not served. It gives its logger, to which
// app/analytics2/EventForwarder reports an event with no app id.
package com.google.android.gms.measurement.internal;

public final class MeasurementRuntime {
    private final MeasurementLogger logger = new MeasurementLogger();

    public MeasurementLogger logger() {
        return logger;
    }
}
