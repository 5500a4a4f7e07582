/*
 * Makes a text range clickable and runs a supplied action when it is tapped.
 */
package app.core2;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.text.style.ClickableSpan;
import android.view.View;



public final class CallbackClickableSpan extends ClickableSpan {

    public final Function0<Unit> action;

    public CallbackClickableSpan(Function0<Unit> action) {
        super();
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // Cancels the widget's pending input events first, so a click or long press queued on the
        // view does not also fire alongside the span's action.
        widget.cancelPendingInputEvents();
        action.invoke();
    }
}
