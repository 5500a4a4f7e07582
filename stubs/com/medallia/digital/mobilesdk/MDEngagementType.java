// Stand-in for the Medallia Digital SDK's engagement type (com.medallia.digital.mobilesdk.MDEngagementType).
package com.medallia.digital.mobilesdk;

public enum MDEngagementType {
    form,
    appRating
}
