package app.parking.ui2;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

import app.binding.FragmentBluLinesParkingBinding;
import app.nav.event.BluLinesPaymentMethodEventData;
import app.nav.event.NavigationEvent;
import app.ui.util.FormatUtils;
import it.nornevel.move.R;
import kotlin.Pair;
import kotlin.Triple;
import transition.Tooltip;

/**
 * BluLinesParkingFragment's clicks, by kind: 0 the talloncino reminder (the talloncino page, as the
 * tooltip's link opens it), 1 the end date picker, 2 the end time picker, 3 confirm (on to the
 * payment method with the quoted amount), 4 and 6 close the stall and the amount tooltips, 5 and 7
 * open or close them.
 */
public final class PickerClickListener implements View.OnClickListener {
    public final BluLinesParkingFragment fragment;
    public final int kind;

    public PickerClickListener(BluLinesParkingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BluLinesParkingFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.navigate(NavigationEvent.TooltipLinkClicked.INSTANCE);
                return;
            case 1: {
                fragment.setCalendarSelected(true);
                Triple<Integer, Integer, Integer> day = FormatUtils.getYearMonthDay(fragment.calendar);
                DatePickerDialog dialog = new DatePickerDialog(fragment.requireContext(), R.style.DatepickerTheme,
                        new DateSetDispatcher(fragment), day.getFirst(), day.getSecond(), day.getThird());
                // The stop can't end before now.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis());
                dialog.show();
                return;
            }
            case 2: {
                fragment.setCalendarSelected(true);
                Pair<Integer, Integer> time = FormatUtils.getTimeOfDay(fragment.calendar);
                new TimePickerDialog(fragment.requireContext(), R.style.DatepickerTheme, new TimePickerListener(fragment),
                        time.getFirst(), time.getSecond(), true).show();
                return;
            }
            case 3: {
                FragmentBluLinesParkingBinding binding = (FragmentBluLinesParkingBinding) fragment.getBinding();
                String stalloCode = fragment.getStalloNumberRequired() ? String.valueOf(binding.stalloField.getText()) : null;
                // The total is left to its default (mask 128).
                BluLinesPaymentMethodEventData data = new BluLinesPaymentMethodEventData(fragment.getParkingViewModel().selectedCityIndex,
                        null, fragment.getBluLinesItem(), fragment.calendar.getTimeInMillis(), stalloCode, fragment.getGeofenceLatLng(),
                        fragment.getSelectionMode(), 0, 128);
                fragment.navigate(new NavigationEvent.ParkingActivitySelectPaymentMethod(data));
                return;
            }
            case 4:
                dismiss(fragment.getStalloTooltip());
                return;
            case 5:
                toggle(fragment.getStalloTooltip(), fragment.getStalloTooltipVisible());
                return;
            case 6:
                dismiss(fragment.getParkingTooltip());
                return;
            default:
                toggle(fragment.getParkingTooltip(), fragment.getParkingTooltipVisible());
        }
    }

    private static void dismiss(Tooltip tooltip) {
        if (tooltip != null) tooltip.tooltipView.dismiss();
    }

    private static void toggle(Tooltip tooltip, boolean visible) {
        if (tooltip == null) return;
        if (visible) tooltip.tooltipView.dismiss();
        else tooltip.show();
    }
}
