/*
 * Packs a media feedback record, an optional capture config and a preview flag into WorkManager
 * input data. It then enqueues a one-time SubmitMediaFeedbackWorker request, so the submission
 * runs later as background work and not on the caller's thread.
 */
package app.collect;

import timber.log.Timber;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.medallia.digital.mobilesdk.MediaFeedback;
import com.medallia.digital.mobilesdk.SubmitMediaFeedbackWorker;

import com.medallia.digital.mobilesdk.ServiceLocator;
import app.util.ListUtils;

import java.util.HashMap;

public class MediaFeedbackScheduler {
    public static MediaFeedbackScheduler instance;

    public void submitMediaFeedback(MediaFeedback mediaFeedback, PrivacyClickListener privacyClickListener, Boolean bool) {
        Timber.d("executeSubmitMediaFeedback worker");
        // The keys placed in this map become the worker's input data.
        HashMap hashMap = new HashMap();
        if (mediaFeedback != null) {
            // If building the JSON throws, the exception is only logged and "mediaData" is still
            // stored with this initial value.
            String str = "";
            try {
                // Builds the JSON by hand. Each text field goes through ListUtils.quote, while
                // timestamp is added unquoted, as a JSON number.
                str = "{\"mediaCaptureClientCorrelationId\":" + ListUtils.quote(mediaFeedback.mediaCaptureClientCorrelationId) + ",\"feedbackClientCorrelationId\":" + ListUtils.quote(mediaFeedback.feedbackClientCorrelationId) + ",\"mediaPath\":" + ListUtils.quote(mediaFeedback.mediaPath) + ",\"formId\":" + ListUtils.quote(mediaFeedback.formId) + ",\"formName\":" + ListUtils.quote(mediaFeedback.formName) + ",\"mediaType\":" + ListUtils.quote(mediaFeedback.mediaType) + ",\"ecId\":" + ListUtils.quote(mediaFeedback.ecId) + ",\"timestamp\":" + mediaFeedback.timestamp + "}";
            } catch (Exception e) {
                Timber.e(e.getMessage());
            }
            hashMap.put("mediaData", str);
        }
        // "mediaCaptureConfig" is included only when a listener is passed in, so the worker may
        // receive input without it.
        if (privacyClickListener != null) {
            hashMap.put("mediaCaptureConfig", privacyClickListener.getConfig());
        }
        // Unboxing means a null bool throws a NullPointerException here, before any work is
        // enqueued.
        hashMap.put("isPreviewsApp", bool.booleanValue());
        Data inputData = new Data(hashMap);
        // Serializing checks the input against the WorkManager data size limit.
        Data.toByteArrayInternal(inputData);
        // Uses the context held by ServiceLocator to get the WorkManager. The request runs once,
        // with no constraints set here.
        WorkManager.getInstance(ServiceLocator.getInstance().getContext()).enqueue(new OneTimeWorkRequest.Builder(SubmitMediaFeedbackWorker.class).setInputData(inputData).build());
    }
}
