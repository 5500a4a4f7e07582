// Stand-in for the Medallia Digital SDK's entry point (com.medallia.digital.mobilesdk.MedalliaDigital):
// no registry serves the SDK. It accepts the calls the app makes, logs them and answers the
// callbacks; it shows no survey and sends nothing.
package com.medallia.digital.mobilesdk;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class MedalliaDigital {
    private static final String TAG = "MedalliaDigital";
    private static final Executor executor = Executors.newSingleThreadExecutor();
    /** Set once the SDK has been stopped; init and the calls below then answer error 17. */
    static volatile boolean stopped = false;
    static volatile boolean initialized = false;
    static final HashMap<String, Object> customParameters = new HashMap<>();
    static MDFormListener formListener;
    static MDInterceptListener interceptListener;
    static MDFeedbackListener feedbackListener;

    private MedalliaDigital() {
    }

    /** Starts the SDK with the app's token; the outcome reaches the callback from the SDK's thread. */
    public static void init(Application application, String apiToken, MDResultCallback callback) {
        if (stopped) {
            error(callback, 17);
            return;
        }
        Log.i(TAG, "SDK init started");
        executor.execute(() -> {
            initialized = true;
            Log.i(TAG, "SDK init finished successfully");
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public static void showForm(String formId, MDResultCallback callback) {
        Log.i(TAG, "Show form was called: " + formId);
        if (stopped) {
            error(callback, 17);
        } else if (!initialized) {
            error(callback, 12);
        } else if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void setCustomParameters(HashMap<String, Object> parameters) {
        if (!stopped && parameters != null) {
            synchronized (customParameters) {
                customParameters.putAll(parameters);
            }
            Log.i(TAG, "Custom parameters set: " + parameters.keySet());
        }
    }

    public static void setFormListener(MDFormListener listener) {
        formListener = listener;
        Log.i(TAG, "FormListener was set");
    }

    public static void setInterceptListener(MDInterceptListener listener) {
        interceptListener = listener;
        Log.i(TAG, "InterceptListener was set");
    }

    public static void setFeedbackListener(MDFeedbackListener listener) {
        feedbackListener = listener;
        Log.i(TAG, "FeedbackListener was set");
    }

    private static void error(MDResultCallback callback, int code) {
        MDExternalError error = new MDExternalError(code);
        Log.e(TAG, error.getMessage());
        if (callback != null) {
            callback.onError(error);
        }
    }
}
