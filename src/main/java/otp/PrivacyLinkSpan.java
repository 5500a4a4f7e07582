/*
 * Makes a span of text open the registration privacy PDF in a browser via IntentUtils.openUrl, and
 * draws that span in the app's secondary colour without an underline.
 */
package otp;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.core2.IntentUtils;
import it.nornevel.move.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class PrivacyLinkSpan extends ClickableSpan {
    public final RegistrationBusinessStep2Fragment owner;

    public PrivacyLinkSpan(RegistrationBusinessStep2Fragment registrationBusinessStep2Fragment) {
        this.owner = registrationBusinessStep2Fragment;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // Drops any input events still queued on the widget before the browser is opened.
        view.cancelPendingInputEvents();
        Context requireContext = this.owner.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        IntentUtils.openUrl(requireContext, "https://www.insurance-app.example/registrazione/privacy.pdf");
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // super applies the default link look first; the colour and underline set after it
        // override that look.
        super.updateDrawState(textPaint);
        textPaint.setColor(ContextCompat.getColor(this.owner.requireContext(), R.color.secondary));
        textPaint.setUnderlineText(false);
    }
}
