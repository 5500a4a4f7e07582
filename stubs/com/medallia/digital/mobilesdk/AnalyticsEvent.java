// Stand-in for the Medallia Digital SDK's internal analytics event (com.medallia.digital.mobilesdk.AnalyticsEvent):
// a named event with its payload, source and category.
package com.medallia.digital.mobilesdk;

import org.json.JSONObject;

public class AnalyticsEvent {
    public final JSONObject payload;
    public final EventSource source;
    public final EventCategory category;
    public final String name;

    public AnalyticsEvent(JSONObject payload, EventSource source, EventCategory category, String name) {
        this.payload = payload;
        this.source = source;
        this.category = category;
        this.name = name;
    }
}
