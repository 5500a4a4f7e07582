// Stand-in for the Medallia Digital SDK's internal service locator (decompiled into the app as
// core.ServiceLocator): holds the application context and the current activity's context wrapper.
package com.medallia.digital.mobilesdk;

import android.content.Context;

public final class ServiceLocator {
    private static ServiceLocator instance;

    /** The application context, set by whoever starts the SDK. */
    public Context context;
    /** A MutableContextWrapper around the activity on screen. */
    public Context activityContext;

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
