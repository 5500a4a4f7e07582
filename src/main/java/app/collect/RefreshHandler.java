/*
 * Completes a RefreshTask when its request answers. On success it clears the task's inProgress
 * flag, stores the response value in the task's data and finishes with it; on error it clears the
 * flag and finishes with the data unchanged.
 */
package app.collect;

import com.medallia.digital.mobilesdk.RefreshData;
import com.medallia.digital.mobilesdk.RefreshResponse;
import com.medallia.digital.mobilesdk.RefreshTask;
import com.medallia.digital.mobilesdk.SdkError;

public class RefreshHandler implements EventHandler {
    public final RefreshTask owner;

    public RefreshHandler(RefreshTask task) {
        this.owner = task;
    }

    @Override
    public void handleEvent(Object o) {
        RefreshResponse response = (RefreshResponse) o;
        RefreshTask task = this.owner;
        task.inProgress = false;
        RefreshData data = task.data;
        data.result = response.value;
        task.finish(data);
    }

    @Override
    public void onError(SdkError error) {
        RefreshTask task = this.owner;
        task.inProgress = false;
        task.finish(task.data);
    }
}
