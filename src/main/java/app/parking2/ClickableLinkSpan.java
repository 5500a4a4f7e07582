/*
 * Clickable text span that runs a supplied action on tap. It draws its text in the secondary
 * colour, resolved through the owning fragment's context.
 */
package app.parking2;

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
    public final ActiveParkingServiceFragment fragment;

    public ClickableLinkSpan(Function0<Unit> action, ActiveParkingServiceFragment activeParkingServiceFragment) {
        this.action = action;
        this.fragment = activeParkingServiceFragment;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // Input events already queued for the widget are cancelled before the action runs, so they
        // are not delivered after the tap is handled.
        view.cancelPendingInputEvents();
        this.action.invoke();
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // super keeps the default link styling and only the colour is overridden afterwards.
        // requireContext throws if the fragment is no longer attached.
        super.updateDrawState(textPaint);
        textPaint.setColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.secondary));
    }
}
