// Stand-in for the Medallia Digital SDK's internal analytics event source
// (com.medallia.digital.mobilesdk.EventSource): the event came through the SDK's public API.
package com.medallia.digital.mobilesdk;

public enum EventSource {
    api
}
