// Stand-in for the Adobe Experience Platform Mobile SDK's core (com.adobe.marketing.mobile.MobileCore): no
// registry serves the SDK. It keeps the application, the log level and the
// configured app id, and starts by answering the start callback; it sends nothing.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class MobileCore {
    static final String TAG = "AdobeMobileCore";
    static Application application;
    static LoggingMode logLevel = LoggingMode.ERROR;
    static String appId;
    static final List<String> extensions = new ArrayList<>();

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    /** Starts the registered extensions, then hands the callback control (it configures the app id). */
    public static void start(AdobeCallback callback) {
        log("started with extensions " + extensions);
        if (callback != null) {
            callback.call(null);
        }
    }

    public static void configureWithAppID(String id) {
        appId = id;
        log("configured with app id " + id);
    }

    static void register(String extension) throws InvalidInitException {
        if (application == null) {
            throw new InvalidInitException();
        }
        extensions.add(extension);
    }

    static void log(String message) {
        if (logLevel == LoggingMode.DEBUG) {
            Log.d(TAG, message);
        }
    }
}
