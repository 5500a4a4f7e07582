/*
 * Clickable text span that runs a supplied callback when tapped and draws its text in fake bold,
 * in the secondary colour resolved from the dialog's context.
 */
package app.torledor.ui2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import it.nornevel.move.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkSpan extends ClickableSpan {
    public final Function0<Unit> action;
    public final IbanValidationDialog fragment;

    public ClickableLinkSpan(Function0<Unit> function0, IbanValidationDialog ibanValidationDialog) {
        this.action = function0;
        this.fragment = ibanValidationDialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // Cancels the widget's pending input events before running the callback, so a queued press
        // or long-press on the same view is not delivered as well.
        view.cancelPendingInputEvents();
        action.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        super.updateDrawState(textPaint);
        // requireContext throws IllegalStateException if the dialog is detached when the span is
        // redrawn.
        textPaint.setColor(ContextCompat.getColor(fragment.requireContext(), R.color.secondary));
        textPaint.setFakeBoldText(true);
    }
}
