/*
 * Writes the hour and minute picked in a TimePickerDialog into a fragment's calendar and then
 * refreshes that fragment. The constructor used fixes kind, and kind decides how owner is cast
 * back. Kind 0 updates a StrisceBluExtendParkingFragment's currentCalendar, redraws the date and
 * calls confirmExtension. Kind 1 updates a BluLinesParkingFragment's calendar, its date label and
 * its parking state.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

import app.ui.util.FormatUtils;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    /**
     * Held as Object so that one field serves both fragment types; the cast in onTimeSet follows
     * kind.
     */
    public final Object owner;

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        switch (this.kind) {
            case 0:
                {
                    StrisceBluExtendParkingFragment fragment = (StrisceBluExtendParkingFragment) this.owner;
                    int index = StrisceBluExtendParkingFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Calendar calendar = fragment.currentCalendar;
                    Intrinsics.checkNotNullExpressionValue(calendar, "currentCalendar");
                    // The calendar is updated first, and the redraw and the follow-up call run
                    // only after it.
                    FormatUtils.setTimeOfDay(calendar, hourOfDay, minute);
                    fragment.updateDateDisplay();
                    fragment.confirmExtension();
                    return;
                }
            default:
                {
                    BluLinesParkingFragment fragment = (BluLinesParkingFragment) this.owner;
                    BluLinesParkingFragment.Companion companion = BluLinesParkingFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Calendar calendar = fragment.calendar;
                    Intrinsics.checkNotNullExpressionValue(calendar, "currentCalendar");
                    FormatUtils.setTimeOfDay(calendar, hourOfDay, minute);
                    fragment.updateDateLabel();
                    fragment.refreshParkingState();
                    return;
                }
        }
    }

    /**
     * Each constructor fixes kind from the owner's type, so kind and owner always agree.
     */
    public TimePickerListener(StrisceBluExtendParkingFragment strisceBluExtendParkingFragment) {
        this.kind = 0;
        this.owner = strisceBluExtendParkingFragment;
    }

    public TimePickerListener(BluLinesParkingFragment toggleHostFragment) {
        this.kind = 1;
        this.owner = toggleHostFragment;
    }
}
