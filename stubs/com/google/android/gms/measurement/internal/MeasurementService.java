// Stand-in for Google Analytics for Firebase's measurement service (com.google.android.gms.measurement.internal,
// obfuscated in the SDK): play-services-measurement is not served. It keeps each package's app info and consent in
// memory and logs what it is told; it sends nothing.
package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MeasurementService {
    /** The runtime that reports errors from outside the service; may be null. */
    public final MeasurementRuntime runtime;
    private final MeasurementWorker worker = new MeasurementWorker();
    private final MeasurementLogger logger = new MeasurementLogger();
    private final Map<String, AppInfo> appInfos = new ConcurrentHashMap<>();
    private final Map<String, ConsentSettings> consents = new ConcurrentHashMap<>();
    private volatile boolean started;

    public MeasurementService(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public MeasurementWorker worker() {
        return worker;
    }

    public MeasurementLogger logger() {
        return logger;
    }

    public void ensureStarted() {
        started = true;
    }

    public void checkStarted() {
        if (!started) {
            throw new IllegalStateException("Measurement service is not started");
        }
    }

    /** Keeps the app info of a package seen for the first time. */
    public void registerAppInfo(AppInfo info) {
        if (appInfos.putIfAbsent(info.packageName, info) == null) {
            logger.info.log("Registered app, package", info.packageName);
        }
    }

    /** Replaces the app info kept for its package. */
    public void refreshAppInfo(AppInfo info) {
        appInfos.put(info.packageName, info);
        logger.info.log("Updated app info, package", info.packageName);
    }

    /** Applies the app info to its package, as when its consent lets measurement go on. */
    public void applyAppInfo(AppInfo info) {
        appInfos.put(info.packageName, info);
        logger.info.log("Applied app info, package", info.packageName);
    }

    /** The consent stored for a package, or all types unset. */
    public ConsentSettings getConsent(String packageName) {
        ConsentSettings consent = consents.get(packageName);
        return consent != null ? consent : ConsentSettings.fromString(null);
    }

    public void storeConsent(String packageName, ConsentSettings consent) {
        consents.put(packageName, consent);
    }

    /** The answer of an upload: 2xx without an exception is a success, anything else a failure. */
    public void handleResult(String url, int statusCode, Throwable exception, byte[] body, Map<String, List<String>> headers) {
        if (exception == null && statusCode >= 200 && statusCode < 300) {
            logger.info.logDetails("Upload successful, url, status", url, statusCode);
        } else {
            logger.error.logDetails("Upload failed, url, status or error", url, exception != null ? exception : statusCode);
        }
    }
}
