package com.soltefen.mobile;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.soltefen.mobile.capture.touch.Event;
import com.soltefen.mobile.capture.touch.ParcelableEvent;
import com.soltefen.mobile.capture.touch.SizeLimitedBatcher;
import com.soltefen.mobile.dispatch.ActionRequest;
import com.soltefen.mobile.dispatch.EventDispatchTask;
import com.soltefen.mobile.dispatch.ServiceApi;
import com.soltefen.mobile.dispatch.ServiceManager;
import com.soltefen.mobile.dispatch2.DispatchResult;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.storage.EventStoreFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the recorded events to the collector for the app, one request at a time on a thread of
 * its own: the events carried by the intent, or those the intent names by number from the
 * device's store. The outcome goes back through the intent's result receiver.
 */
public class SoltefenService extends Service {

    public static final Logger LOG = LogFactory.getLogger(SoltefenService.class);
    public static final int BATCH_SIZE_LIMIT = 424288;

    public ExecutorService executor;
    public ServiceManager serviceManager;

    @Override
    public void onCreate() {
        super.onCreate();
        executor = Executors.newSingleThreadExecutor();
        serviceManager = new ServiceManager(getApplicationContext());
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    handleRequest(intent);
                } finally {
                    stopSelf(startId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void handleRequest(Intent intent) {
        int requestType = intent.getIntExtra(ServiceApi.EXTRA_REQUEST, -1);
        ResultReceiver receiver = intent.getParcelableExtra(ServiceApi.EXTRA_RECEIVER);
        ServiceApi.AppConfig appConfig = intent.getParcelableExtra(ServiceApi.EXTRA_AGENT_METADATA);
        DispatchResult result;
        if (appConfig == null) {
            LOG.log('e', "request %d came without the agent's settings", requestType);
            result = DispatchResult.FAILURE;
        } else {
            result = serviceManager.performAction(new ActionRequest<>(requestType, readEvents(intent, requestType)),
                    appConfig, SizeLimitedBatcher.forCurrentDevice(BATCH_SIZE_LIMIT));
        }
        if (receiver != null) {
            receiver.send(ServiceApi.RESULT_CODE, buildResult(requestType, result));
        }
    }

    private List<Event> readEvents(Intent intent, int requestType) {
        List<Event> events = new ArrayList<>();
        if (requestType == ServiceApi.EVENT_IDS_REQUEST) {
            ArrayList<Integer> ids = intent.getIntegerArrayListExtra(ServiceApi.EXTRA_EVENT_IDS);
            String session = intent.getStringExtra(ServiceApi.EXTRA_SESSION);
            if (ids != null && session != null) {
                for (Event event : new EventStoreFactory(getApplicationContext()).createEventStore()
                        .getBySessionAndCounters(session, ids)) {
                    events.add(event);
                }
            }
            return events;
        }
        ArrayList<Parcelable> parcelables = intent.getParcelableArrayListExtra(ServiceApi.EXTRA_EVENTS);
        if (parcelables != null) {
            for (Parcelable parcelable : parcelables) {
                if (parcelable instanceof ParcelableEvent) {
                    events.add(((ParcelableEvent) parcelable).getEvent());
                } else if (parcelable instanceof Event) {
                    events.add((Event) parcelable);
                }
            }
        }
        return events;
    }

    private Bundle buildResult(int requestType, DispatchResult result) {
        Bundle bundle = new Bundle();
        bundle.putInt(ServiceApi.EXTRA_REQUEST, requestType);
        bundle.putBoolean(ServiceApi.EXTRA_RESULT, result.isSuccess());
        bundle.putInt(ServiceApi.EXTRA_COMPLETED_EVENTS, result.getSentCount());
        bundle.putInt(EventDispatchTask.SIZE_KEY, result.getTotal());
        bundle.putInt(EventDispatchTask.DURATION_KEY, result.getDurationMs());
        // a flushed failure is what the service manager answers on a refused server certificate
        bundle.putBoolean(ServiceApi.EXTRA_SECURITY_BREACH, !result.isSuccess() && result.isFlushed());
        Map<String, String> tokens = serviceManager.getSessionTokens();
        if (tokens != null && !tokens.isEmpty()) {
            Bundle tokenBundle = new Bundle();
            for (Map.Entry<String, String> token : tokens.entrySet()) {
                tokenBundle.putString(token.getKey(), token.getValue());
            }
            bundle.putBundle(ServiceApi.EXTRA_TOKEN, tokenBundle);
        }
        return bundle;
    }
}
