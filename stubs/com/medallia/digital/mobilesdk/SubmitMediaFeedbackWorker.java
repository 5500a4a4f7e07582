// Stand-in for the Medallia Digital SDK's internal media feedback upload job
// (com.medallia.digital.mobilesdk.SubmitMediaFeedbackWorker): there is no Medallia server to upload
// to, so the job logs the media data it was given and fails.
package com.medallia.digital.mobilesdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class SubmitMediaFeedbackWorker extends Worker {
    public SubmitMediaFeedbackWorker(@NonNull Context context, @NonNull WorkerParameters parameters) {
        super(context, parameters);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.i("MedalliaDigital", "No server to submit media feedback to: " + getInputData().getString("mediaData"));
        return Result.failure();
    }
}
