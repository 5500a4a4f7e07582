/*
 * Fires on a timer thread and hands a ModalDismissRunnable for the owning fragment to that
 * fragment's activity UI thread.
 */
package app.auth;

import java.util.TimerTask;

public final class AuthTimerTask extends TimerTask {
    public final CfAlreadyPresentFragment owner;

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        // requireActivity throws if the fragment is no longer attached when the timer fires.
        this.owner.requireActivity().runOnUiThread(new ModalDismissRunnable(this.owner));
    }

    public AuthTimerTask(CfAlreadyPresentFragment owner) {
        this.owner = owner;
    }
}
