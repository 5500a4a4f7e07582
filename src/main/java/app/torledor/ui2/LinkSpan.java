/*
 * A clickable text span that runs the supplied action on tap and draws itself in the app's
 * secondary colour, taken from the host fragment's context.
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

public final class LinkSpan extends ClickableSpan {
    public final ActiveConventionFragment host;
    public final Function0<Unit> onClickAction;

    public LinkSpan(Function0<Unit> onClickAction, ActiveConventionFragment host) {
        this.onClickAction = onClickAction;
        this.host = host;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // Pending deferred input events on the widget are cancelled before the action runs, so one
        // tap does not also reach the view's own click handling.
        widget.cancelPendingInputEvents();
        this.onClickAction.invoke();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        // requireContext throws if the host fragment is detached when the span is drawn.
        ds.setColor(ContextCompat.getColor(this.host.requireContext(), R.color.secondary));
    }
}
