// Stand-in for the Medallia Digital SDK's internal result handler (referred to by the SDK code
// copied into app/collect as EventHandler): receives the outcome of an SDK task, or its error.
package app.collect;

import com.medallia.digital.mobilesdk.SdkError;

public interface EventHandler {
    void handleEvent(Object data);

    void onError(SdkError error);
}
