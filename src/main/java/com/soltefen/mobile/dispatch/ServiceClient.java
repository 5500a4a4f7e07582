/*
 * Sends event and event-id requests to a background service as Intents and routes the service's
 * answers back to per-request-type callbacks. Each send registers its callback in a slot indexed
 * by request type, then builds an Intent carrying the type, a ResultReceiver and the app config,
 * and hands it to the IntentLauncher. Results arrive on a dedicated HandlerThread, where the slot
 * is emptied and the callback run. Session events drive the thread's lifecycle: stopping quits it
 * and drops all pending callbacks, and the next start builds a new thread and receiver.
 */
package com.soltefen.mobile.dispatch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.soltefen.mobile.capture.touch.BaseEvent;
import com.soltefen.mobile.capture.touch.EventImpl;
import com.soltefen.mobile.capture.touch.ParcelableEvent;
import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.viewstack.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class ServiceClient implements ServiceApi, Listeners.SessionListener {

    public interface IntentLauncher {
        Intent createIntent(Context context);
        void launch(Context context, Intent intent);
    }


    public final Context context;
    public final ServiceApi.AppConfig appConfig;
    /**
     * One slot per entry of REQUEST_NAMES. A non-null slot means a request of that type is in
     * flight, and compareAndSet/getAndSet keep registration and completion atomic across the
     * caller and handler threads.
     */
    public final AtomicReferenceArray<ServiceApi.ResultCallback> callbacks;
    public HandlerThread handlerThread;
    /**
     * Set when the session stops, so the next session start knows to rebuild the thread and
     * receiver.
     */
    private boolean handlerQuit;
    public final IntentLauncher launcher;
    public ResultReceiver resultReceiver;
    public SecurityBreachListener breachListener;

    public ServiceClient(Context context, ServiceApi.AppConfig appConfig, IntentLauncher launcher, SecurityBreachListener breachListener) {
        this.context = context;
        this.appConfig = appConfig;
        callbacks = new AtomicReferenceArray<>(ServiceApi.REQUEST_NAMES.length);
        this.launcher = launcher;
        handlerThread = new HandlerThread("SoltefenService.Handler");
        handlerThread.start();
        resultReceiver = new ServiceResultReceiver(new Handler(handlerThread.getLooper()));
        this.breachListener = breachListener;
    }

    @Override
    public void onSessionStarted(ServiceLocator serviceLocator) {
        // Only rebuilds after a stop; an initial start reuses the thread made in the constructor.
        if (handlerQuit) {
            handlerThread = new HandlerThread("SoltefenService.Handler");
            handlerThread.start();
            resultReceiver = new ServiceResultReceiver(new Handler(handlerThread.getLooper()));
            handlerQuit = false;
        }
    }

    @Override
    public void sendEvents(List<? extends BaseEvent> events, boolean batch, ServiceApi.ResultCallback resultCallback) {
        // Batching selects BATCH_EVENT_REQUEST (5), otherwise EVENT_REQUEST (0).
        int requestType = batch ? ServiceApi.BATCH_EVENT_REQUEST : ServiceApi.EVENT_REQUEST;
        // Registering before launch means a second non-null callback for the same type throws
        // RejectedExecutionException here, before any Intent is built.
        registerCallback(requestType, resultCallback);
        Intent intent = createRequestIntent(requestType);
        ArrayList<Parcelable> parcelables = toParcelables(events);

        intent.putParcelableArrayListExtra(ServiceApi.EXTRA_EVENTS, parcelables);
        startIntent(requestType, intent);
    }

    public static Parcelable toParcelable(BaseEvent event) {
        // Events that already implement Parcelable pass as they are, EventImpl instances are
        // wrapped, and anything else yields null.
        if (event instanceof Parcelable) {
            return (Parcelable)event;
        }

        if (event instanceof EventImpl) {
            return new ParcelableEvent((EventImpl) event);
        }

        return null;
    }

    private ArrayList<Parcelable> toParcelables(List<? extends BaseEvent> events) {
        ArrayList<Parcelable> parcelables = new ArrayList<>(events.size());
        // Events that convert to null are skipped, so the list can be shorter than the input.
        for (BaseEvent event : events) {
            Parcelable parcelable = toParcelable(event);
            if (parcelable != null) {
                parcelables.add(parcelable);
            }
        }
        return parcelables;
    }

    @Override
    public void sendEventIds(List<Integer> ids, String sessionId, ResultCallback resultCallback) {
        int requestType = EVENT_IDS_REQUEST;
        registerCallback(requestType, resultCallback);
        Intent intent = createRequestIntent(requestType);
        // Copied into an ArrayList because the Intent extra requires that type.
        intent.putIntegerArrayListExtra(EXTRA_EVENT_IDS, new ArrayList<>(ids));
        intent.putExtra(EXTRA_SESSION, sessionId);
        startIntent(requestType, intent);
    }

    @Override
    public boolean isProcessing(int action) {
        return callbacks.get(action) != null;
    }

    @Override
    public void onSessionPaused() {

    }

    @Override
    public void onSessionStopped() {
        if (handlerThread != null) {
            handlerThread.quit();
            handlerQuit = true;
        }
        // Clearing the slots means callbacks still pending at stop are never invoked, and new
        // requests of any type can register again.
        for (int i = 0; i < callbacks.length(); i++) {
            callbacks.set(i, null);
        }
    }

    private void startIntent(int requestType, Intent intent) {
        try {
            launcher.launch(context, intent);
        } catch (Exception e) {
            // On launch failure the slot is freed before reporting, so the caller can retry the
            // same type. Without a registered callback the exception is swallowed.
            ServiceApi.ResultCallback callback = callbacks.getAndSet(requestType, null);
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    private void registerCallback(int requestType, ServiceApi.ResultCallback resultCallback) {
        // A null callback registers nothing, so such requests are neither tracked by isProcessing
        // nor blocked by an in-flight request.
        if (resultCallback == null) {
            return;
        }
        if (!callbacks.compareAndSet(requestType, null, resultCallback)) {
            throw new RejectedExecutionException(String.format("Service already processing task %s with registered service callback", requestType));
        }
    }

    private Intent createRequestIntent(int requestType) {
        Intent requestIntent = launcher.createIntent(context);
        requestIntent.putExtra(ServiceApi.EXTRA_REQUEST, requestType);
        requestIntent.putExtra(ServiceApi.EXTRA_RECEIVER, resultReceiver);
        // appConfig must be Parcelable for this cast to succeed.
        requestIntent.putExtra(ServiceApi.EXTRA_AGENT_METADATA, (Parcelable) appConfig);
        return requestIntent;
    }

    public class ServiceResultReceiver extends ResultReceiver {

        public ServiceResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // Only results carrying ServiceApi.RESULT_CODE are handled; others are dropped without
            // touching any slot.
            boolean isExpectedResultCode = RESULT_CODE == resultCode;
            if (!isExpectedResultCode) {
                return;
            }

            int requestType = resultData.getInt(ServiceApi.EXTRA_REQUEST, -1);

            boolean isSecurityBreach = resultData.getBoolean(EXTRA_SECURITY_BREACH, false);

            if (isSecurityBreach) {
                if (breachListener != null) {
                    breachListener.onSecurityBreach();
                }
                // Emptying the slot here makes the getAndSet below return null, so after a breach
                // the listener is told but the request's callback is not.
                callbacks.getAndSet(requestType, null);
            }

            Bundle tokenBundle = resultData.getBundle(EXTRA_TOKEN);
            if (tokenBundle != null) {
                HashMap<String, String> map = new HashMap<>();
                for (String key : tokenBundle.keySet()) {
                    map.put(key, tokenBundle.getString(key));
                }

                // An empty token bundle leaves the config untouched. Values are read with
                // getString key by key, so non-string entries come through as null.
                if (!map.isEmpty()) {
                    ((AgentMetadata) appConfig).updateTokens(map);
                }
            }

            // Taking and clearing in one step makes the callback fire at most once and frees the
            // type for the next request.
            ServiceApi.ResultCallback callback = callbacks.getAndSet(requestType, null);
            if (callback != null) {
                callback.onResult(new BundleResultReader(resultData));
            }
        }
    }

    public static class BundleResultReader implements ResultReader {
        public final Bundle bundle;

        public BundleResultReader(Bundle bundle) {
            this.bundle = bundle;
        }

        @Override
        public String getString(String key) {
            return bundle.getString(key);
        }

        @Override
        public int getInt(String key) {
            return bundle.getInt(key);
        }

        @Override
        public boolean getBoolean(String key) {
            return bundle.getBoolean(key);
        }
    }
}
