/*
 * A callback handed to showTermsUpdate by the privacy option of the privacy menu. It pops the top
 * back-stack entry of the activity's fragment manager and then opens the privacy chooser marked
 * FROM_MENU. It returns Unit, as a Kotlin Function0 must.
 */
package app.privacy;

import app.dialog.NavigableFragment;
import app.nav.event.NavigationEvent;
import app.nav.event.PrivacyTermsOriginNavEventData;

import it.nornevel.move.core.privacy.PrivacyEntryPoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrivacyMenuAction extends Lambda implements Function0 {
    public final PrivacyMenuFragment host;

    public PrivacyMenuAction(PrivacyMenuFragment host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        // popBackStack is asynchronous, so the pop is only queued when the navigation below is
        // issued.
        host.requireActivity().getSupportFragmentManager().popBackStack();
        NavigableFragment host = this.host;
        NavigationEvent.PrivacyActivityChooser event = new NavigationEvent.PrivacyActivityChooser(new PrivacyTermsOriginNavEventData(PrivacyEntryPoint.FROM_MENU));
        PrivacyMenuFragment.Companion companion = PrivacyMenuFragment.companion;
        host.navigate(event);
        return Unit.INSTANCE;
    }
}
