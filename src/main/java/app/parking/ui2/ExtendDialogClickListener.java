/*
 * Handles the clicks of the StrisceBluExtendParkingFragment screen, and index chooses the action.
 * Indexes 0 and 1 open a date picker and a 24-hour time picker on the fragment's currentCalendar;
 * their callbacks, DateSetDispatcher and TimePickerListener, write the choice back, and both
 * clicks mark calendarUsed. Any other index confirms the extension. With a positive amount it
 * dispatches StartExtend, carrying the amount, the parking items, the calendar's time, how that
 * time was chosen and secondCount; otherwise it shows an alert. VehicleObserver's default branch
 * is one of the places that sets the amount and secondCount read here.
 */
package app.parking.ui2;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import it.nornevel.move.R;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import it.nornevel.move.core.parking.model.BluLinesItem;

import java.util.Calendar;

import app.ui.util.FormatUtils;
import app.dialogs.GenericAlertDialog;
import app.nav.event.BluLinesPaymentMethodEventData;
import app.nav.event.ExtendActiveParkingNavEventData;
import app.nav.event.NavigationEvent;

public final class ExtendDialogClickListener implements View.OnClickListener {
    /**
     * 0 opens the date picker, 1 the time picker, and any other value runs the confirm action.
     */
    public final int index;
    public final StrisceBluExtendParkingFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                {
                    StrisceBluExtendParkingFragment fragment = this.fragment;
                    int defaultIndex = StrisceBluExtendParkingFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Set on click, before any date is picked, so opening and then cancelling the
                    // dialog still counts as picker use in the modification type.
                    fragment.calendarUsed = true;
                    Calendar calendar = fragment.currentCalendar;
                    Intrinsics.checkNotNullExpressionValue(calendar, "currentCalendar");
                    Triple yearMonthDay = FormatUtils.getYearMonthDay(calendar);
                    Context context = fragment.requireContext();
                    DateSetDispatcher dateSetDispatcher = new DateSetDispatcher(fragment);
                    int year = ((Number) yearMonthDay.getFirst()).intValue();
                    int month = ((Number) yearMonthDay.getSecond()).intValue();
                    int day = ((Number) yearMonthDay.getThird()).intValue();
                    // Opens on the date currently held by currentCalendar; DateSetDispatcher
                    // receives the picked date.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DatepickerTheme, dateSetDispatcher, year,
                            month, day);
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    ExtendActiveParkingNavEventData parkingData = fragment.mData;
                    // mData must be set before this click; otherwise
                    // UninitializedPropertyAccessException is thrown and no dialog is shown.
                    if (parkingData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mData");
                        throw null;
                    }
                    // Days before the active parking's end date cannot be picked.
                    datePicker.setMinDate(parkingData.bluLinesActiveParkingItem.getEndDate());
                    datePickerDialog.show();
                    return;
                }
            case 1:
                {
                    StrisceBluExtendParkingFragment fragment = this.fragment;
                    int defaultIndex = StrisceBluExtendParkingFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.calendarUsed = true;
                    Calendar calendar = fragment.currentCalendar;
                    Intrinsics.checkNotNullExpressionValue(calendar, "currentCalendar");
                    Pair hourMinute = FormatUtils.getTimeOfDay(calendar);
                    Context context = fragment.getContext();
                    TimePickerListener timePickerListener = new TimePickerListener(fragment);
                    int hour = ((Number) hourMinute.getFirst()).intValue();
                    int minute = ((Number) hourMinute.getSecond()).intValue();
                    // The last argument asks for the 24-hour clock; TimePickerListener writes the
                    // chosen time into currentCalendar.
                    new TimePickerDialog(context, R.style.DatepickerTheme, timePickerListener, hour, minute, true).show();
                    return;
                }
            default:
                {
                    StrisceBluExtendParkingFragment fragment = this.fragment;
                    int defaultIndex = StrisceBluExtendParkingFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    int amount = fragment.amount;
                    // An amount of zero or below shows the alert instead of extending.
                    if (amount > 0) {
                        ExtendActiveParkingNavEventData parkingData = fragment.mData;
                        if (parkingData == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mData");
                            throw null;
                        }
                        BluLinesActiveParkingItem parkingItem = parkingData.bluLinesActiveParkingItem;
                        BluLinesItem stopItem = parkingData.bluLinesItem;
                        long timeInMillis = fragment.currentCalendar.getTimeInMillis();
                        boolean wheelUsed = fragment.wheelUsed;
                        // Records whether the new end time came from the wheel, the pickers, or both
                        String modificationType = wheelUsed && fragment.calendarUsed ? "entrambi" : wheelUsed && !fragment.calendarUsed ? "rotella" : "calendario";
                        int secondCount = fragment.secondCount;
                        // timeInMillis is the chosen end time taken from currentCalendar, in epoch
                        // milliseconds.
                        BluLinesPaymentMethodEventData eventData = new BluLinesPaymentMethodEventData(amount, parkingItem, stopItem, timeInMillis, null, null, modificationType, secondCount);
                        fragment.dispatchNavEvent(new NavigationEvent.StartExtend<>(eventData));
                    } else {
                        String string = fragment.getString(R.string.gestione_pagamenti_alertTitle);
                        String string2 = fragment.getString(R.string.amount_dialog_extend_description);
                        String string3 = fragment.getString(R.string.ok);
                        GenericAlertDialog.Companion companion = GenericAlertDialog.Companion;
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.ok)");
                        GenericAlertDialog.Companion.newInstance$default(companion, null, string, string2, string3, null, null, 32)
                                .setListener(new DismissDialogListener()) // its only button (Ok) closes it
                                .show(fragment.requireActivity().getSupportFragmentManager(), GenericAlertDialog.TAG);
                    }
                    return;
                }
        }
    }

    public ExtendDialogClickListener(StrisceBluExtendParkingFragment strisceBluExtendParkingFragment, int i) {
        this.index = i;
        this.fragment = strisceBluExtendParkingFragment;
    }
}
