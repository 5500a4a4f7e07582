// Stand-in for the Medallia Digital SDK's internal media feedback record
// (com.medallia.digital.mobilesdk.MediaFeedback): a captured media file and the form feedback it
// belongs to.
package com.medallia.digital.mobilesdk;

public class MediaFeedback {
    public String mediaCaptureClientCorrelationId;
    public String feedbackClientCorrelationId;
    public String mediaPath;
    public String formId;
    public String formName;
    public String mediaType;
    public String ecId;
    public long timestamp;
}
