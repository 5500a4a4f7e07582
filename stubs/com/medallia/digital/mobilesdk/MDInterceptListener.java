// Stand-in for the Medallia Digital SDK's intercept listener (com.medallia.digital.mobilesdk.MDInterceptListener).
package com.medallia.digital.mobilesdk;

public interface MDInterceptListener {
    void onInterceptDisplayed(long timestamp, String engagementId, MDEngagementType engagementType);

    void onInterceptAccepted(long timestamp, String engagementId, MDEngagementType engagementType);

    void onInterceptDeclined(long timestamp, String engagementId, MDEngagementType engagementType);

    void onInterceptDeferred(long timestamp, String engagementId, String reason, MDEngagementType engagementType);
}
