/*
 * Handles the two entries of the privacy menu, chosen by mode. Mode 0 opens the privacy chooser
 * marked FROM_MENU, and any other value opens the terms viewer for the host's terms version. When
 * the host has terms pending, each entry first shows the terms update. It passes that step a
 * callback which pops the back stack and then performs the same navigation.
 */
package app.privacy;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.nav.event.NavigationEvent;
import app.nav.event.PrivacyTermsOriginNavEventData;
import app.nav.event.PrivacyTermsViewerNavEventData;

import it.nornevel.move.core.privacy.PrivacyEntryPoint;

public final class PrivacyOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final PrivacyMenuFragment host;

    public PrivacyOptionClickListener(PrivacyMenuFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                PrivacyMenuFragment host = this.host;
                PrivacyMenuFragment.Companion companion = PrivacyMenuFragment.companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // hasPendingTerms is read at tap time, so a change to it only affects later taps.
                if (host.hasPendingTerms) {
                    // The update receives the termsVersion read now, while PrivacyMenuAction opens
                    // the chooser without any version.
                    host.showTermsUpdate(host.termsVersion, new PrivacyMenuAction(host));
                } else {
                    host.navigate(new NavigationEvent.PrivacyActivityChooser(new PrivacyTermsOriginNavEventData(PrivacyEntryPoint.FROM_MENU)));
                }
                return;
            }
            default: {
                PrivacyMenuFragment host = this.host;
                PrivacyMenuFragment.Companion companion = PrivacyMenuFragment.companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (host.hasPendingTerms) {
                    // RefuelingMenuAction reads termsVersion again when it runs, so the viewer
                    // gets the value current at that moment.
                    host.showTermsUpdate(host.termsVersion, new RefuelingMenuAction(host));
                } else {
                    host.navigate(new NavigationEvent.PrivacyActivityTermsViewer(new PrivacyTermsViewerNavEventData(host.termsVersion)));
                }
                return;
            }
        }
    }
}
