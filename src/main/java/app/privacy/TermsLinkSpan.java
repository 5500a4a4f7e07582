/*
 * A clickable link span for the terms-update screen that opens the terms viewer for the host's
 * current version. It picks the Tlpd viewer when the host's origin is FROM_TLPD. It keeps the
 * span's default styling but draws the link without an underline.
 */
package app.privacy;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.nav.event.NavigationEvent;
import app.nav.event.PrivacyTermsViewerNavEventData;

import it.nornevel.move.core.privacy.PrivacyEntryPoint;

public final class TermsLinkSpan extends ClickableSpan {
    public final PrivacyTermsUpdaterFragment host;

    public TermsLinkSpan(PrivacyTermsUpdaterFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // Cancels pending clicks and long presses on the text view, so the view does not also act
        // on the same tap.
        widget.cancelPendingInputEvents();
        PrivacyTermsUpdaterFragment host = this.host;
        PrivacyEntryPoint origin = host.mOrigin;
        if (origin == null) {
            // mOrigin must be set before the link is tapped. Otherwise Kotlin's
            // uninitialized-property exception is thrown here.
            Intrinsics.throwUninitializedPropertyAccessException("mOrigin");
            throw null;
        }
        if (origin == PrivacyEntryPoint.FROM_TLPD) {
            host.navigate(new NavigationEvent.TlpdPrivacyActivityTermsViewer(new PrivacyTermsViewerNavEventData(host.getVersionAction())));
        } else {
            host.navigate(new NavigationEvent.PrivacyActivityTermsViewer(new PrivacyTermsViewerNavEventData(host.getVersionAction())));
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        // super.updateDrawState applies the default link styling first, and only the underline is
        // then removed.
        ds.setUnderlineText(false);
    }
}
