// Stand-in for the Medallia Digital SDK's internal analytics manager
// (com.medallia.digital.mobilesdk.AnalyticsManager): keeps the tracked events, the payloads waiting
// until analytics are ready, and logs what it would send (no server here).
package com.medallia.digital.mobilesdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class AnalyticsManager {
    public enum PendingAction {
        setCustomParameters
    }

    private static AnalyticsManager instance;
    public boolean ready;
    public final HashMap<PendingAction, JSONObject> pending = new HashMap<>();
    private final ArrayList<AnalyticsEvent> events = new ArrayList<>();

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public synchronized void track(AnalyticsEvent event) {
        events.add(event);
    }

    public void send(JSONObject payload) {
        Log.i("MedalliaDigital", "Analytics sent: " + payload);
    }
}
