/*
 * Moves the selected day on the parking rates screen one step back (mode 0) or forward (any other
 * mode) through the view model's selectedDays list, wrapping around at both ends. The current day
 * is found with indexOf. The click does nothing if the list is null, nothing is selected, or the
 * selection is not in the list. The new day is posted to the view model's selected-day LiveData,
 * so observers receive it later on the main thread rather than during the click.
 */
package app.parking.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import it.nornevel.move.core.parking.model.TimeSchedule;

import java.util.List;

import app.parking3.SelectedDayViewModel;

public final class TimeSchedulePagerClickListener implements View.OnClickListener {
    public final int switching_field;
    /**
     * The screen whose view model holds both the list of days and the current selection.
     */
    public final ParkingRatesFragment host;

    public TimeSchedulePagerClickListener(ParkingRatesFragment parkingRatesFragment, int i) {
        this.switching_field = i;
        this.host = parkingRatesFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                ParkingRatesFragment this$0 = this.host;
                int i = ParkingRatesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SelectedDayViewModel viewModel = this$0.getViewModel();
                List<TimeSchedule> list = viewModel.selectedDays;
                if (list != null) {
                    TimeSchedule dayRate = viewModel.getSelectedDay().getValue();
                    if (dayRate != null) {
                        // indexOf matches with equals and returns the first equal entry. A result
                        // of -1 becomes null, which ends the click.
                        Integer valueOf = Integer.valueOf(list.indexOf(dayRate));
                        if (!(valueOf.intValue() != -1)) {
                            valueOf = null;
                        }
                        if (valueOf != null) {
                            int intValue = valueOf.intValue();
                            // With three days and the second one selected (index 1), the previous
                            // index is 0.
                            int previousIndex = intValue - 1;
                            // wrap around to the last day
                            if (previousIndex < 0) {
                                // CollectionsKt.getLastIndex is used as the last index of the list, so from the
                                // first day this moves to the last.
                                previousIndex = CollectionsKt.getLastIndex(list);
                            }
                            Integer valueOf3 = Integer.valueOf(previousIndex);
                            // With a single-day list the wrapped index equals the current one (0),
                            // so nothing is posted.
                            if (!(valueOf3.intValue() != intValue)) {
                                valueOf3 = null;
                            }
                            if (valueOf3 != null) {
                                int intValue2 = valueOf3.intValue();
                                TimeSchedule day = (TimeSchedule) list.get(intValue2);
                                // A null entry in the list is skipped without posting anything.
                                if (day != null) {
                                    // postValue delivers the day asynchronously, so the selection
                                    // does not change before onClick returns.
                                    viewModel.getSelectedDayLiveData().postValue(day);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ParkingRatesFragment this$02 = this.host;
                int i2 = ParkingRatesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                SelectedDayViewModel viewModel2 = this$02.getViewModel();
                List<TimeSchedule> list2 = viewModel2.selectedDays;
                if (list2 != null) {
                    TimeSchedule dayRate2 = viewModel2.getSelectedDay().getValue();
                    if (dayRate2 != null) {
                        Integer valueOf4 = Integer.valueOf(list2.indexOf(dayRate2));
                        if (!(valueOf4.intValue() != -1)) {
                            valueOf4 = null;
                        }
                        if (valueOf4 != null) {
                            int intValue3 = valueOf4.intValue();
                            // getLastIndex is the list size minus one, for example 2 for three
                            // days.
                            Integer valueOf5 = CollectionsKt.getLastIndex(list2);
                            Integer valueOf6 = Integer.valueOf(intValue3 + 1);
                            // wrap around to the first day
                            if (valueOf6.intValue() > valueOf5.intValue()) {
                                valueOf6 = 0;
                            }
                            Integer valueOf7 = Integer.valueOf(valueOf6.intValue());
                            // As with the previous button, a single-day list gives the same index
                            // back and nothing changes.
                            if (!(valueOf7.intValue() != intValue3)) {
                                valueOf7 = null;
                            }
                            if (valueOf7 != null) {
                                int intValue4 = valueOf7.intValue();
                                TimeSchedule day2 = (TimeSchedule) list2.get(intValue4);
                                if (day2 != null) {
                                    // The day is posted the same way as for the previous-day
                                    // button, so observers see either button's change in the same
                                    // way.
                                    viewModel2.getSelectedDayLiveData().postValue(day2);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
