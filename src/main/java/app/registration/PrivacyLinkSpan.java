/*
 * Clickable span for the privacy text of registration step 2: a click opens the privacy PDF
 * through IntentUtils.openUrl, and drawing gives the link the secondary colour with no underline.
 */
package app.registration;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.core2.IntentUtils;

import androidx.core.content.ContextCompat;
import it.nornevel.move.R;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyLinkSpan extends ClickableSpan {
    public final RegistrationStep2Fragment fragment;

    public PrivacyLinkSpan(RegistrationStep2Fragment registrationStep2Fragment) {
        this.fragment = registrationStep2Fragment;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // Cancels pending input events on the host view, so a queued click or long press on it
        // does not also fire.
        widget.cancelPendingInputEvents();
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // link is clicked.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        IntentUtils.openUrl(requireContext, "https://www.mobility.example/registrazione/Privacy.pdf");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // super runs first so the default link style is applied, then the colour and underline are
        // overridden.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.secondary));
        ds.setUnderlineText(false);
    }
}
