/*
 * Copies a date range chosen in the calendar dialog into the start and end text fields of the
 * movement filter fragment's binding; single-date picks are ignored.
 */
package app.torledor.ui2;

import app.binding.DeviceSettingsBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for when a date range is selected in calendar.
 */
public final class DateRangeListener implements TelepedaggiPvCalendarDialog.CalendarListener {
    public final TelepedaggiFilterMovementFragment owner;

    public DateRangeListener(TelepedaggiFilterMovementFragment $owner) {
        owner = $owner;
    }

    @Override
    public void onDateSelected(String date) {
    }

    @Override
    public void onRangeSelected(String startDate, String endDate) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        // A null binding on the owner throws here, before either field is written.
        Intrinsics.checkNotNull(owner.binding);
        ((DeviceSettingsBinding) owner.binding).startDateText.setText((CharSequence) startDate);

        Intrinsics.checkNotNull(owner.binding);
        ((DeviceSettingsBinding) owner.binding).endDateText.setText(endDate);
    }
}
