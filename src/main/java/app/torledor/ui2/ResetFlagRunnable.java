/*
 * Ends a pending redirect on the home activity and scrolls the monitoring fragment's content to
 * the bottom. It touches views, so it must run on the main thread, as UiThreadTimerTask arranges
 * with runOnUiThread.
 */
package app.torledor.ui2;

import app.binding.ScreenBinding;
import it.nornevel.move.core.home.HomeActivity;

public final class ResetFlagRunnable implements Runnable {
    public final HomeActivity activity;
    public final LanroTorMonitoringFragment fragment;

    public ResetFlagRunnable(HomeActivity homeActivity, LanroTorMonitoringFragment lanroTorMonitoringFragment) {
        this.activity = homeActivity;
        this.fragment = lanroTorMonitoringFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HomeActivity this_apply = this.activity;
        LanroTorMonitoringFragment this$0 = this.fragment;
        // The flag is cleared before scrolling, so it is reset even if the binding access then
        // fails.
        this_apply.setHasPendingRedirect(false);
        // 130 is View.FOCUS_DOWN: scroll the content to the bottom
        ((ScreenBinding) this$0.getBinding()).contentScroll.fullScroll(130);
    }
}
