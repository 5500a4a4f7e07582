/*
 * Timer task for VerifyContactPhoneCompleteFragment. When it fires, it clears the owner's loading
 * state and then starts the home activity with a new HomeNavEventData.
 */
package app.auth;

import app.nav.event.HomeNavEventData;
import app.nav.event.NavigationEvent;

import java.util.TimerTask;

public final class ResumeTimerTask extends TimerTask {
    public final VerifyContactPhoneCompleteFragment owner;

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        this.owner.setLoading(false, false);
        this.owner.navigateTo(new NavigationEvent.HomeActivityStart(new HomeNavEventData(null, 1)));
    }

    public ResumeTimerTask(VerifyContactPhoneCompleteFragment owner) {
        this.owner = owner;
    }
}
