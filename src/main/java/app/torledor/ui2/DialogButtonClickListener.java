/*
 * Handles the calendar dialog's buttons. Type 0 confirms: it dismisses the dialog and then reports
 * either a single date or a range to the listener, depending on rangeSelection. Any other type
 * only dismisses.
 */
package app.torledor.ui2;

import android.view.View;

import app.binding.CalendarBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Button click listeners for calendar dialog actions
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final int type;
    public final TelepedaggiPvCalendarDialog owner;

    public DialogButtonClickListener(TelepedaggiPvCalendarDialog $owner, int type) {
        this.type = type;
        owner = $owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                owner.dismiss();
                // In single-date mode a null dateValue is reported as an empty string, so the
                // listener is called even when no date was picked.
                if (!owner.rangeSelection) {
                    TelepedaggiPvCalendarDialog.CalendarListener listener = owner.listener;
                    if (listener != null) {
                        String dateValue = owner.dateValue;
                        listener.onDateSelected(dateValue == null ? "" : dateValue);
                    }
                } else {
                    TelepedaggiPvCalendarDialog.CalendarListener listener = owner.listener;
                    if (listener != null) {
                        // In range mode the dates are read from the current text of the two views
                        // rather than from stored fields, so whatever those views display is
                        // passed to onRangeSelected; a null binding throws before the listener is
                        // reached.
                        Intrinsics.checkNotNull(owner.getBinding());
                        String startDate = ((CalendarBinding) owner.getBinding()).telepedaggipvCalendarStartDate.getText().toString();
                        Intrinsics.checkNotNull(owner.getBinding());
                        listener.onRangeSelected(startDate, ((CalendarBinding) owner.getBinding()).telepedaggipvCalendarEndDate.getText().toString());
                    }
                }
                break;
            }
            default:
                owner.dismiss();
                break;
        }
    }
}
