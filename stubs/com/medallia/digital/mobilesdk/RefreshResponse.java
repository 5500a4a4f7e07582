// Stand-in for the Medallia Digital SDK's internal refresh response (com.medallia.digital.mobilesdk.RefreshResponse):
// the value the refresh request answered.
package com.medallia.digital.mobilesdk;

public class RefreshResponse {
    public Object value;
}
