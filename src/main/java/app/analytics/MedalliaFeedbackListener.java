package app.analytics;

import a6.Intrinsics;

import android.content.Context;

import com.tealium.library.Tealium;

import java.util.HashMap;

import app.collect.EventSink;

import app.user.UserRepository;

import app.analytics.bridge.UsAnalyticsTracker;

/**
 * Forwards Medallia feedback submissions to Tealium; the context is not used.
 */
public final class MedalliaFeedbackListener extends EventSink {
    public MedalliaFeedbackListener(Context context) {
    }

    @Override
    public void onFeedbackSubmitted(String feedbackClientCorrelationId, long timestamp, String payload) {
        Intrinsics.e(feedbackClientCorrelationId, "feedbackClientCorrelationId");
        Intrinsics.e(payload, "payload");
        HashMap map = new HashMap();
        map.put("medallia_timestamp", Long.valueOf(timestamp));
        map.put("medallia_listener_event", "onFeedbackSubmitted");
        map.put("medallia_payload", payload);
        map.put("medallia_feedbackUUID", feedbackClientCorrelationId);
        // mc_id may be null when no id is known.
        map.put("mc_id", UsAnalyticsTracker.mcId);
        // The e-mail is attached only for users who are not anonymous.
        if (!UserRepository.mobUser.isAnonymous()) {
            map.put("user_username", UserRepository.mobUser.getEmail());
        }
        Tealium tealium = Tealium.getInstance("tealium");
        if (tealium != null) {
            // The event is sent with an empty name; nothing is sent when no Tealium instance
            // exists.
            tealium.trackEvent("", map);
        }
        pm.a_2.b.a(Intrinsics.k("Init Medallia ", map), new Object[0]);
    }
}
