/*
 * Handles a form-shown event by marking it shown in FormStateTracker with the event's source and
 * data. When the event asks for an update, it flags the session and starts a refresh; errors are
 * ignored.
 */
package app.collect;

import com.medallia.digital.mobilesdk.FormStateTracker;
import com.medallia.digital.mobilesdk.SdkError;
import com.medallia.digital.mobilesdk.SdkSession;

public class ShownStateHandler implements EventHandler {
    public final SdkSession session;

    public ShownStateHandler(SdkSession session) {
        this.session = session;
    }

    @Override
    public void handleEvent(Object o) {
        Event event = (Event) o;
        FormStateTracker.getInstance().markShown(true, event.source, event.data);
        if (event.needsUpdate) {
            SdkSession session = this.session;
            session.needsRefresh = true;
            SdkSession.refresh(session);
        }
    }

    @Override
    public void onError(SdkError error) {

    }
}
