/*
 * Reports each Medallia intercept outcome (accepted, declined, displayed, deferred) to Tealium as
 * an event. All four callbacks build the same map, differing only in medallia_listener_event and,
 * for deferral, an added medallia_reason; a non-anonymous user adds user_username. Events are
 * dropped when the "tealium" instance does not exist, and each map is also written to the debug
 * log.
 */
package app.analytics;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.medallia.digital.mobilesdk.MDEngagementType;
import com.medallia.digital.mobilesdk.MDInterceptListener;
import com.tealium.library.Tealium;

import java.util.HashMap;

import app.user.UserRepository;

import app.analytics.bridge.UsAnalyticsTracker;
import timber.log.Timber;

public final class MedalliaInterceptListener implements MDInterceptListener {
    public MedalliaInterceptListener(Context context) {
    }

    /**
     * Every callback's map shares these keys: medallia_timestamp as a Long, the event name, the
     * engagement id, the engagement type as an int, and mc_id.
     */
    @Override
    public void onInterceptAccepted(long timestamp, String engagementId, MDEngagementType engagementType) {
        Intrinsics.checkNotNullParameter(engagementId, "engagementId");
        Intrinsics.checkNotNullParameter(engagementType, "engagementType");
        HashMap map = new HashMap();
        map.put("medallia_timestamp", Long.valueOf(timestamp));
        map.put("medallia_listener_event", "onInterceptAccepted");
        map.put("medallia_engagementId", engagementId);
        // Sent as the enum ordinal, so reordering MDEngagementType changes the values reported.
        map.put("medallia_engagementType", Integer.valueOf(engagementType.ordinal()));
        // mc_id is put as read and may be null; HashMap accepts a null value.
        map.put("mc_id", UsAnalyticsTracker.mcId);
        // Username is sent only for signed-in users; UserRepository.mobUser must be non-null.
        if (!UserRepository.mobUser.isAnonymous()) {
            map.put("user_username", UserRepository.mobUser.getEmail());
        }
        // With no instance named "tealium" the event is lost; only the log line below is written.
        Tealium tealium = Tealium.getInstance("tealium");
        if (tealium != null) {
            tealium.trackEvent("", map);
        }
        // Logs the full map, username included, at debug level.
        Timber.d(Intrinsics.stringPlus("Init Medallia ", map), new Object[0]);
    }

    /**
     * Same map as onInterceptAccepted with medallia_listener_event "onInterceptDeclined".
     */
    @Override
    public void onInterceptDeclined(long timestamp, String engagementId, MDEngagementType engagementType) {
        Intrinsics.checkNotNullParameter(engagementId, "engagementId");
        Intrinsics.checkNotNullParameter(engagementType, "engagementType");
        HashMap map = new HashMap();
        map.put("medallia_timestamp", Long.valueOf(timestamp));
        map.put("medallia_listener_event", "onInterceptDeclined");
        map.put("medallia_engagementId", engagementId);
        // Same ordinal encoding: the first MDEngagementType constant is sent as 0.
        map.put("medallia_engagementType", Integer.valueOf(engagementType.ordinal()));
        map.put("mc_id", UsAnalyticsTracker.mcId);
        if (!UserRepository.mobUser.isAnonymous()) {
            map.put("user_username", UserRepository.mobUser.getEmail());
        }
        Tealium tealium = Tealium.getInstance("tealium");
        if (tealium != null) {
            tealium.trackEvent("", map);
        }
        Timber.d(Intrinsics.stringPlus("Init Medallia ", map), new Object[0]);
    }

    /**
     * Same map with event name "onInterceptDisplayed".
     */
    @Override
    public void onInterceptDisplayed(long timestamp, String engagementId, MDEngagementType engagementType) {
        Intrinsics.checkNotNullParameter(engagementId, "engagementId");
        Intrinsics.checkNotNullParameter(engagementType, "engagementType");
        HashMap map = new HashMap();
        map.put("medallia_timestamp", Long.valueOf(timestamp));
        map.put("medallia_listener_event", "onInterceptDisplayed");
        map.put("medallia_engagementId", engagementId);
        map.put("medallia_engagementType", Integer.valueOf(engagementType.ordinal()));
        map.put("mc_id", UsAnalyticsTracker.mcId);
        if (!UserRepository.mobUser.isAnonymous()) {
            map.put("user_username", UserRepository.mobUser.getEmail());
        }
        Tealium tealium = Tealium.getInstance("tealium");
        if (tealium != null) {
            tealium.trackEvent("", map);
        }
        Timber.d(Intrinsics.stringPlus("Init Medallia ", map), new Object[0]);
    }

    /**
     * The only callback that takes a reason; it must be non-null and is sent as medallia_reason
     * after the common keys.
     */
    @Override
    public void onInterceptDeferred(long timestamp, String engagementId, String reason, MDEngagementType engagementType) {
        Intrinsics.checkNotNullParameter(engagementId, "engagementId");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(engagementType, "engagementType");
        HashMap map = new HashMap();
        map.put("medallia_timestamp", Long.valueOf(timestamp));
        map.put("medallia_listener_event", "onInterceptDeferred");
        map.put("medallia_engagementId", engagementId);
        map.put("medallia_engagementType", Integer.valueOf(engagementType.ordinal()));
        map.put("medallia_reason", reason);
        map.put("mc_id", UsAnalyticsTracker.mcId);
        if (!UserRepository.mobUser.isAnonymous()) {
            map.put("user_username", UserRepository.mobUser.getEmail());
        }
        Tealium tealium = Tealium.getInstance("tealium");
        if (tealium != null) {
            tealium.trackEvent("", map);
        }
        Timber.d(Intrinsics.stringPlus("Init Medallia ", map), new Object[0]);
    }
}
