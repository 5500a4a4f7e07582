/*
 * A callback handed to showTermsUpdate by the terms entry of the privacy menu. It pops the top
 * back-stack entry and then opens the terms viewer for the host's version.
 */
package app.privacy;

import app.nav.event.NavigationEvent;
import app.nav.event.PrivacyTermsViewerNavEventData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefuelingMenuAction extends Lambda implements Function0 {
    public final PrivacyMenuFragment host;

    public RefuelingMenuAction(PrivacyMenuFragment host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        host.requireActivity().getSupportFragmentManager().popBackStack();
        PrivacyMenuFragment host = this.host;
        // termsVersion is read when the callback runs, not when the callback was created.
        host.navigate(new NavigationEvent.PrivacyActivityTermsViewer(new PrivacyTermsViewerNavEventData(host.termsVersion)));
        return Unit.INSTANCE;
    }
}
