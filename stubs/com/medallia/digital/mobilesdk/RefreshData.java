// Stand-in for the Medallia Digital SDK's internal refresh data (com.medallia.digital.mobilesdk.RefreshData):
// the result a refresh brought.
package com.medallia.digital.mobilesdk;

public class RefreshData {
    public Object result;
}
