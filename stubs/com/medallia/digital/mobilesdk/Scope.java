// Stand-in for the Medallia Digital SDK's internal collector scope (com.medallia.digital.mobilesdk.Scope):
// how long a collected value is kept (one session, the app's lifetime, or for good).
package com.medallia.digital.mobilesdk;

public enum Scope {
    Session,
    Application,
    Forever
}
