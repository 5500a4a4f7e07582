/*
 * Packs one of two calls into a Runnable so they can run later. The constructor chosen sets kind,
 * and run casts receiver and argument back to the types that constructor accepted before making
 * the call.
 */
package app.core2;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import it.nornevel.move.utils.AnchorBottomSheetBehavior;
import it.nornevel.move.widget.DateRangeMonthView;

import java.util.Calendar;

public final class DeferredCall implements Runnable {

    /**
     * 0 for the bottom-sheet constructor, 1 for the month-view constructor; run treats any nonzero
     * value as the month-view call.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;
    /**
     * Passed to settleToState as the target for kind 0 and to selectDay as the day otherwise.
     */
    public final int position;

    public DeferredCall(AnchorBottomSheetBehavior receiver, View argument, int position) {
        this.kind = 0;
        this.receiver = receiver;
        this.argument = argument;
        this.position = position;
    }

    public DeferredCall(DateRangeMonthView receiver, Calendar argument, int position) {
        this.kind = 1;
        this.receiver = receiver;
        this.argument = argument;
        this.position = position;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                AnchorBottomSheetBehavior behavior = (AnchorBottomSheetBehavior) receiver;
                View child = (View) argument;
                int targetId = position;
                Intrinsics.checkNotNullParameter(behavior, "this$0");
                Intrinsics.checkNotNullParameter(child, "$child");
                behavior.settleToState(child, targetId);
                break;
            }
            default: {
                DateRangeMonthView monthView = (DateRangeMonthView) receiver;
                Calendar now = (Calendar) argument;
                int day = position;
                // The static selectDay receives the view explicitly as its first argument,
                // together with the captured calendar.
                DateRangeMonthView.selectDay(monthView, now, day);
                break;
            }
        }
    }
}
