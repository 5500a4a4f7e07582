// Stand-in for Google Analytics for Firebase's wrapper around its measurement service (com.google.android.gms.
// measurement.internal, obfuscated in the SDK): play-services-measurement is not served. app/analytics2/ConsentTask
// reaches the service through it.
package com.google.android.gms.measurement.internal;

public final class ServiceWrapper {
    public final MeasurementService service;

    public ServiceWrapper(MeasurementService service) {
        this.service = service;
    }
}
