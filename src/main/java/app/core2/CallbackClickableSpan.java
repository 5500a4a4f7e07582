package app.core2;

import a6.l0_2;

import android.text.style.ClickableSpan;
import android.view.View;

import hj.a_2;

import yi.p_2;

/**
 * Runs the given action when the span is tapped.
 */
public final class CallbackClickableSpan extends ClickableSpan {

    public final a_2<p_2> action;

    public CallbackClickableSpan(a_2<p_2> action) {
        super();
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        l0_2.e(widget, "widget");
        // Cancels pending input events on the widget before the action runs, so one tap does not
        // also set off another click.
        widget.cancelPendingInputEvents();
        action.invoke();
    }
}
