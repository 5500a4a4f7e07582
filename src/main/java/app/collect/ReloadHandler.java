/*
 * Bridges events to a ReloadManager: any event, whatever its payload, triggers reload, and any
 * error is passed to the manager's callback.
 */
package app.collect;

import com.medallia.digital.mobilesdk.ReloadManager;
import com.medallia.digital.mobilesdk.SdkError;

public class ReloadHandler implements EventHandler {
    public final ReloadManager manager;

    public ReloadHandler(ReloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(SdkError error) {
        this.manager.callback.onError(error);
    }

    @Override
    public void handleEvent(Object o) {
        this.manager.reload();
    }
}
