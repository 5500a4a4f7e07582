/*
 * Serves as both network-result listener and event logger for one MeasurementService. onResult
 * hands each network outcome straight to the host's handleResult. logEvent drops an event that has
 * no app id, logging an error when a runtime exists. Otherwise it posts an EventLogTask to the
 * host's worker, so the event is handled there later rather than on the caller's thread.
 */
package app.analytics2;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.EventLogTask;
import com.google.android.gms.measurement.internal.EventLogger;
import com.google.android.gms.measurement.internal.MeasurementService;
import com.google.android.gms.measurement.internal.NetworkResultListener;

import java.util.List;
import java.util.Map;

public final class EventForwarder
    implements NetworkResultListener, EventLogger
{

    @Override
    public final void onResult(String url, int statusCode, Throwable exception, byte[] body, Map<String, List<String>> headers)
    {
      host.handleResult(url, statusCode, exception, body, headers);
    }

    @Override
    public final void logEvent(String appId, String name, Bundle extras)
    {
         // TextUtils.isEmpty is true for both null and an empty string, and either case drops the
         // event.
         if (TextUtils.isEmpty(appId))
         {
             com.google.android.gms.measurement.internal.MeasurementRuntime runtime = host.runtime;
             // When there is no runtime, the event is dropped without any log.
             if (runtime != null)
                 runtime.logger().error.log("AppId not known when logging event", "_err");
             return;
         } else
         {
             host.worker().post(new EventLogTask(this, appId, extras));
             return;
         }
        }

    public final MeasurementService host;

    public EventForwarder(MeasurementService service, int kind)
    {
        super();
        if (kind != 1)
        {
            host = service;
            return;
        } else
        {
            host = service;
            return;
        }
    }

}
