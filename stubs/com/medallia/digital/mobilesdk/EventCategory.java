// Stand-in for the Medallia Digital SDK's internal analytics event category
// (com.medallia.digital.mobilesdk.EventCategory): an application-level event.
package com.medallia.digital.mobilesdk;

public enum EventCategory {
    Application
}
