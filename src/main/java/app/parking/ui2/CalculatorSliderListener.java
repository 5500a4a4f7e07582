/*
 * Drives the extend-parking time picker from the crown slider, keeping the fragment's calendar and
 * lastSelectedTime in step. onSliderStart disables confirmation, hides the stop description and
 * takes a snapshot of the calendar. Each onSliderChange rebuilds the time from that snapshot plus
 * the slider's minute offset. onSliderStop marks the wheel as used, confirms only a future time
 * and clears the snapshot, so start must precede changes for the base time to be right.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import it.nornevel.move.widget.CrownSlider;

import app.binding.FragmentStrisceBluExtendParkingBinding;
import app.core2.BaseFragment;
import extensions.ViewExtensions;

public final class CalculatorSliderListener implements CrownSlider.OnSliderListener {
    public final StrisceBluExtendParkingFragment fragment;

    public CalculatorSliderListener(StrisceBluExtendParkingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSliderChange(int minutes) {
        StrisceBluExtendParkingFragment it = this.fragment;
        // Going back to the snapshot first makes each offset absolute rather than cumulative: from
        // a 10:00 snapshot, offsets 15 then 30 give 10:15 then 10:30, not 10:45.
        it.currentCalendar.setTimeInMillis(it.lastSelectedTime);
        StrisceBluExtendParkingFragment current = this.fragment;
        // Field 12 is Calendar.MINUTE, so a negative offset moves the time back, for example -20
        // from 10:00 gives 9:40.
        current.currentCalendar.add(12, minutes);
        // Sliding is halted only while moving backwards and when the display update reports false;
        // forward moves never stop the slider here.
        if (!current.updateDateDisplay() && minutes < 0) {
            ((FragmentStrisceBluExtendParkingBinding) this.fragment.getBinding()).crownSliderView.stopSliding();
        }

    }

    @Override
    public void onSliderStart() {
        BaseFragment base = this.fragment;
        int requestCode = StrisceBluExtendParkingFragment.REQUEST_CODE;
        ((FragmentStrisceBluExtendParkingBinding) base.getBinding()).confirmButton.setEnabled(false);
        TextView description = ((FragmentStrisceBluExtendParkingBinding) this.fragment.getBinding()).fragmentBluLinesParkingStopDescription;
        Intrinsics.checkNotNullExpressionValue(description, "binding.fragmentBluLinesParkingStopDescription");
        ViewExtensions.hide(description);
        StrisceBluExtendParkingFragment it = this.fragment;
        // This snapshot is the base that every following onSliderChange offset is applied to.
        it.lastSelectedTime = it.currentCalendar.getTimeInMillis();
    }

    @Override
    public void onSliderStop() {
        StrisceBluExtendParkingFragment it = this.fragment;
        it.wheelUsed = true;
        // A time not later than now is left on screen but not confirmed.
        if (it.currentCalendar.getTimeInMillis() > System.currentTimeMillis()) {
            this.fragment.confirmExtension();
        }

        // Cleared so a stale base cannot leak into the next gesture before onSliderStart sets it
        // again.
        this.fragment.lastSelectedTime = 0L;
    }
}
