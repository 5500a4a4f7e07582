package app.analytics.bridge;

import com.adobe.marketing.mobile.AdobeCallback;

/**
 * Stores the received id as the tracker's mc_id.
 */
public final class MidCallback implements AdobeCallback {

    /**
     * Stateless, so one shared instance is enough.
     */
    public static final MidCallback INSTANCE = new MidCallback();

    @Override
    public final void call(Object o) {
        // Overwrites the shared static id; later trackEvent and trackPageView calls read it,
        // sending "" until this runs.
        UsAnalyticsTracker.mcId = (String) o;
    }
}
