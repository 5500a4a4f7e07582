/*
 * Runs on the UI thread once AuthTimerTask fires. It clears the owner's loading state, then
 * navigates to the authentication login with a MarkerNavEventData.
 */
package app.auth;

import app.nav.event.MarkerNavEventData;
import app.nav.event.NavigationEvent;

public final class ModalDismissRunnable implements Runnable {
    public final CfAlreadyPresentFragment owner;

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.setLoading(false, false);
        this.owner.navigateTo(new NavigationEvent.AuthActivityLogin(new MarkerNavEventData(), null, 2));
    }

    public ModalDismissRunnable(CfAlreadyPresentFragment owner) {
        this.owner = owner;
    }
}
