/*
 * A timer task that moves the monitoring fragment's end-of-redirect work onto the activity's main
 * thread. Timer tasks run on the timer's own thread, so run only posts a ResetFlagRunnable through
 * runOnUiThread.
 */
package app.torledor.ui2;

import it.nornevel.move.core.home.HomeActivity;

import java.util.TimerTask;

public final class UiThreadTimerTask extends TimerTask {
    public final HomeActivity activity;
    public final LanroTorMonitoringFragment fragment;

    public UiThreadTimerTask(HomeActivity homeActivity, LanroTorMonitoringFragment lanroTorMonitoringFragment) {
        this.activity = homeActivity;
        this.fragment = lanroTorMonitoringFragment;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        HomeActivity homeActivity = this.activity;
        // runOnUiThread runs the work immediately when already on the main thread and otherwise
        // queues it there.
        homeActivity.runOnUiThread(new ResetFlagRunnable(homeActivity, this.fragment));
    }
}
