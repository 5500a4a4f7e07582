/*
 * Styles and handles a tappable link inside the parking tooltip text of BluLinesParkingFragment.
 * Tapping it closes that tooltip and then sends a TooltipLinkClicked navigation event to the
 * fragment; drawing paints the link underlined, bold and in the white colour resource.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.nav.event.NavigationEvent;

import androidx.core.content.ContextCompat;
import it.nornevel.move.R;


import transition.Tooltip;

public final class LinkClickSpan extends ClickableSpan {

    public final BluLinesParkingFragment fragment;

    public LinkClickSpan(BluLinesParkingFragment bluLinesParkingFragment) {
        super();
        this.fragment = bluLinesParkingFragment;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "textView");
        Tooltip tooltip = this.fragment.getParkingTooltip();
        // A tooltip that was never created is reported as an uninitialized property instead of
        // being skipped, so the link must only be reachable while that tooltip exists.
        if (tooltip == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tooltip");
            throw null;
        }
        tooltip.tooltipView.dismiss();
        this.fragment.navigate(NavigationEvent.TooltipLinkClicked.INSTANCE);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // super runs first so its default link styling is applied and then overridden by the
        // underline, bold typeface and colour set below.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        Context context = this.fragment.getContext();
        // getContext is null once the fragment is detached, and checkNotNull then throws, so the
        // span may only be drawn while the fragment is attached.
        Intrinsics.checkNotNull(context);
        textPaint.setColor(ContextCompat.getColor(context, R.color.white));
    }
}
