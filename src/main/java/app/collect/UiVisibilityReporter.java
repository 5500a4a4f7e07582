/*
 * Once run, installs a system UI visibility listener on the current activity's decor view. Each
 * visibility change is then passed to UiVisibilityManager on the background executor. It relies on
 * ServiceLocator's activityContext being a MutableContextWrapper whose base context is an
 * Activity.
 */
package app.collect;

import timber.log.Timber;

import android.app.Activity;
import android.content.MutableContextWrapper;
import android.view.View;

import com.medallia.digital.mobilesdk.UiVisibilityManager;

import com.medallia.digital.mobilesdk.ServiceLocator;

public class UiVisibilityReporter extends SafeRunnable {
    public final UiVisibilityManager owner;

    public UiVisibilityReporter(UiVisibilityManager uiVisibilityManager) {
        this.owner = uiVisibilityManager;
    }

    @Override
    public void execute() {
        // When the wrapped context is not an Activity, for example an application context, no
        // listener is installed and the method returns.
        if (!(((MutableContextWrapper) ServiceLocator.getInstance().activityContext).getBaseContext() instanceof Activity)) {
            return;
        }
        ((Activity) ((MutableContextWrapper) ServiceLocator.getInstance().activityContext).getBaseContext()).getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(final int visibility) {
                // The callback arrives on the UI thread, so the work is handed to the background
                // executor, wrapped in a SafeRunnable so that a failure is logged and does not
                // escape.
                ExecutorProvider.getInstance().backgroundExecutor.execute(new SafeRunnable() {
                    @Override
                    public void execute() {
                        Timber.d("activity onSystemUiVisibilityChange");
                        try {
                            // Passes the owner given at construction, and the captured visibility
                            // value, to the static setter.
                            UiVisibilityManager.setVisibility(UiVisibilityReporter.this.owner, visibility);
                        } catch (Exception e) {
                            Timber.e(e.getMessage());
                        }
                    }
                });
            }
        });
    }
}
