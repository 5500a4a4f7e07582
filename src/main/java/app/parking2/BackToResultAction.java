/*
 * Redirect action, run with no arguments. It first pops the top entry of the activity's fragment
 * back stack, then sends the fragment a navigation event to the privacy terms viewer that carries
 * its retryCount. OpenPrivacyAction installs it on the privacy updater fragment.
 */
package app.parking2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.nav.event.NavigationEvent;
import app.nav.event.PrivacyTermsViewerNavEventData;

public final class BackToResultAction extends Lambda implements Function0 {
    public final ActiveParkingServiceFragment fragment;

    public BackToResultAction(ActiveParkingServiceFragment activeParkingServiceFragment) {
        super(0);
        this.fragment = activeParkingServiceFragment;
    }

    @Override
    public Object invoke() {
        this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
        ActiveParkingServiceFragment activeParkingServiceFragment = this.fragment;
        // retryCount is read when the action runs, not when it was built.
        activeParkingServiceFragment.navigate(new NavigationEvent.TlpdPrivacyActivityTermsViewer(new PrivacyTermsViewerNavEventData(activeParkingServiceFragment.retryCount)));
        return Unit.INSTANCE;
    }
}
