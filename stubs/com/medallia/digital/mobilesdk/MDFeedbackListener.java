// Stand-in for the Medallia Digital SDK's feedback listener (com.medallia.digital.mobilesdk.MDFeedbackListener):
// a base whose hook ignores the event unless a subclass overrides it.
package com.medallia.digital.mobilesdk;

public abstract class MDFeedbackListener {
    public void onFeedbackSubmitted(String feedbackClientCorrelationId, long timestamp, String payload) {
    }
}
