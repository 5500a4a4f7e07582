/*
 * Reports each submitted Medallia feedback to Tealium as an event carrying the payload,
 * correlation id, timestamp, the mc_id value and, for a non-anonymous user, the username.
 */
package app.analytics;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.medallia.digital.mobilesdk.MDFeedbackListener;
import com.tealium.library.Tealium;

import java.util.HashMap;
import timber.log.Timber;

import app.user.UserRepository;

import app.analytics.bridge.UsAnalyticsTracker;

public final class MedalliaFeedbackListener extends MDFeedbackListener {
    public MedalliaFeedbackListener(Context context) {
    }

    @Override
    public void onFeedbackSubmitted(String feedbackClientCorrelationId, long timestamp, String payload) {
        Intrinsics.checkNotNullParameter(feedbackClientCorrelationId, "feedbackClientCorrelationId");
        Intrinsics.checkNotNullParameter(payload, "payload");
        HashMap map = new HashMap();
        map.put("medallia_timestamp", Long.valueOf(timestamp));
        map.put("medallia_listener_event", "onFeedbackSubmitted");
        map.put("medallia_payload", payload);
        map.put("medallia_feedbackUUID", feedbackClientCorrelationId);
        map.put("mc_id", UsAnalyticsTracker.mcId);
        // Anonymous users are reported without user_username; UserRepository.mobUser must be
        // non-null.
        if (!UserRepository.mobUser.isAnonymous()) {
            map.put("user_username", UserRepository.mobUser.getEmail());
        }
        // When no Tealium instance named "tealium" exists yet, the event is dropped and only the
        // debug log line is written.
        Tealium tealium = Tealium.getInstance("tealium");
        if (tealium != null) {
            tealium.trackEvent("", map);
        }
        Timber.d(Intrinsics.stringPlus("Init Medallia ", map), new Object[0]);
    }
}
