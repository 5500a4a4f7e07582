/*
 * Drives the fragment's end-time picker from the crown slider. onSliderStart saves the current
 * calendar time in the fragment's timestamp as the base. Each onSliderChange recomputes the
 * calendar as that base plus the given minutes, and onSliderStop clears the base and refreshes the
 * parking state when the chosen time is in the future.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import app.binding.FragmentBluLinesParkingBinding;

import extensions.ViewExtensions;

import it.nornevel.move.widget.CrownSlider;


import transition.Tooltip;

public final class StopTimeSliderListener implements CrownSlider.OnSliderListener {

    public final BluLinesParkingFragment fragment;

    public StopTimeSliderListener(BluLinesParkingFragment bluLinesParkingFragment) {
        this.fragment = bluLinesParkingFragment;
    }

    @Override
    public void onSliderChange(int minutes) {
        // minutes is an offset from the base saved at slide start, not a step: with a base of
        // 10:00, callbacks of 30 and then 45 give 10:30 and then 10:45, not 11:15. After
        // onSliderStop the base is 0 until the next start.
        this.fragment.calendar.setTimeInMillis(this.fragment.timestamp);
        // 12 = Calendar.MINUTE
        this.fragment.calendar.add(12, minutes);
        boolean updated = this.fragment.updateDateLabel();
        // Sliding stops only when updateDateLabel reports no update and the offset is negative,
        // for example minutes -15 with no update; a zero or positive offset never stops it here.
        if (updated || minutes >= 0) {
            return;
        }
        ((FragmentBluLinesParkingBinding) this.fragment.getBinding()).crownSliderView.stopSliding();
    }

    @Override
    public void onSliderStart() {
        if (this.fragment.getStalloTooltipVisible()) {
            Tooltip tooltip = this.fragment.getStalloTooltip();
            if (tooltip == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tooltipStallo");
                throw null;
            }
            tooltip.tooltipView.dismiss();
        }
        if (this.fragment.getParkingTooltipVisible()) {
            Tooltip tooltip2 = this.fragment.getParkingTooltip();
            if (tooltip2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tooltip");
                throw null;
            }
            tooltip2.tooltipView.dismiss();
        }
        this.fragment.disableConfirm();
        TextView textView = ((FragmentBluLinesParkingBinding) this.fragment.getBinding()).fragmentBluLinesParkingStopDescription;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.fragmentBluLinesParkingStopDescription");
        ViewExtensions.hide(textView);
        this.fragment.timestamp = this.fragment.calendar.getTimeInMillis();
    }

    @Override
    public void onSliderStop() {
        BluLinesParkingFragment bluLinesParkingFragment = this.fragment;
        bluLinesParkingFragment.rotellaSelected = true;
        // refreshParkingState runs only when the chosen end time is later than now;
        // rotellaSelected is set in either case.
        if (bluLinesParkingFragment.calendar.getTimeInMillis() > System.currentTimeMillis()) {
            this.fragment.refreshParkingState();
        }
        this.fragment.timestamp = 0L;
    }
}
