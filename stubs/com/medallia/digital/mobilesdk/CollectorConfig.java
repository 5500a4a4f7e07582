// Stand-in for the Medallia Digital SDK's internal collector configuration
// (com.medallia.digital.mobilesdk.CollectorConfig), which the SDK hands to each collector; none of
// the SDK code copied into the app reads anything from it.
package com.medallia.digital.mobilesdk;

public class CollectorConfig {
}
