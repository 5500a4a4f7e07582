/*
 * Handles two buttons on the booking details screen, chosen by an integer mode. Mode 0 asks
 * BluetoothUtilsKt.ensureBluetoothEnabled to make sure Bluetooth is on, with ConfirmParkingAction
 * as the follow-up. Any other mode opens a DeleteBookingDialog whose bold text and footer depend
 * on the cancellation state. When the first value of remainingTimeState is true, the dialog shows
 * the free-cancellation text with the remaining time; otherwise it shows one of two non-free
 * texts, picked by pendingIndex. In all three variants the host fragment becomes the dialog's
 * listener, and the dialog is shown in the child fragment manager under the same tag.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import it.nornevel.move.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.bluetooth.BluetoothUtilsKt;

public final class BookingDeleteClickListener implements View.OnClickListener {
    public final int switching_field;
    public final BookingDetailsFragment host;

    public BookingDeleteClickListener(BookingDetailsFragment bookingDetailsFragment, int i) {
        this.switching_field = i;
        this.host = bookingDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                BookingDetailsFragment this$0 = this.host;
                int i = BookingDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentActivity requireActivity = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // ConfirmParkingAction is only passed as a callback. When it runs is up to
                // ensureBluetoothEnabled.
                BluetoothUtilsKt.ensureBluetoothEnabled(requireActivity, new ConfirmParkingAction(this$0));
                return;

            default:
                BookingDetailsFragment this$02 = this.host;
                int i2 = BookingDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The pair from remainingTimeState picks the dialog variant through its first
                // value. Its second value is the remaining time, read below as milliseconds.
                if (this$02.getDetailsViewModel().remainingTimeState().getFirst()) {
                    String string = this$02.getString(R.string.string_ivp_dialog_deleteBooking_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.string_ivp_dialog_deleteBooking_title)");
                    String string2 = this$02.getString(R.string.string_ivp_dialog_deleteBooking_description);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.string_ivp_dialog_deleteBooking_description)");
                    Object[] objArr = new Object[1];
                    // remainingTimeState is called again here, so the time shown is read
                    // separately from the flag checked above.
                    long longValue = this$02.getDetailsViewModel().remainingTimeState().getSecond();
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    long minutes = timeUnit.toMinutes(longValue);
                    TimeUnit timeUnit2 = TimeUnit.HOURS;
                    // With one minute or more left the text shows the total minutes, for example
                    // 5,400,000 ms is 90 min and shows "90 minuti"; with less it shows the seconds
                    // within the minute, so 30,000 ms gives "30 secondi".
                    if (minutes != 0) {
                        // "%2d" pads to at least two characters: 300,000 ms is 5 minutes and gives
                        // " 5 minuti", while 90 minutes gives "90 minuti".
                        String format = String.format("%2d minuti", Arrays.copyOf(new Object[]{timeUnit.toMinutes(longValue)}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                        objArr[0] = format;
                    } else {
                        // The seconds are taken modulo 60, so with a zero minute count only the
                        // seconds part of the remaining time is shown; 45,500 ms gives "45
                        // secondi".
                        String format2 = String.format("%2d secondi", Arrays.copyOf(new Object[]{Long.valueOf(timeUnit.toSeconds(longValue) % TimeUnit.MINUTES.toSeconds(1))}, 1));
                        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                        objArr[0] = format2;
                    }
                    // The formatted time string goes into the free-cancellation bold text as its
                    // single format argument.
                    String string3 = this$02.getString(R.string.string_ivp_dialog_deleteBooking_descriptionFree, objArr);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.string_ivp_dialog_deleteBooking_descriptionFree, timeStringFromMillisCancellation(activeBookingViewModel.isFreeCancellation().second))");
                    // The footer gets the fixed argument "2" and has no null check, unlike the
                    // other strings.
                    String string4 = this$02.getString(R.string.string_ivp_dialog_deleteBooking_descriptionFree_footer, "2");
                    DeleteBookingDialog deleteBookingDialog = new DeleteBookingDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("ARG_TITLE", string);
                    bundle.putString("ARG_MSG", string2);
                    bundle.putString("ARG_MSG_BOLD", string3);
                    bundle.putString("ARG_MSG_SMALL", string4);
                    // The free flag is true only in this branch; both non-free variants below pass
                    // false.
                    bundle.putBoolean("ARG_BOOLEAN_IS_FREE", true);
                    deleteBookingDialog.setArguments(bundle);
                    // The listener is set before show so the fragment receives the dialog's
                    // choice.
                    deleteBookingDialog.listener = this$02;
                    deleteBookingDialog.show(this$02.getChildFragmentManager(), "DeleteBookingConfirmDialog");
                } else {
                    Integer num = this$02.pendingIndex;
                    // A null pendingIndex, or any value other than 0, uses the text that includes
                    // the number, for example 3 becomes "3". Exactly 0 uses the separate _0 text.
                    if (num == null || num.intValue() != 0) {
                        String string5 = this$02.getString(R.string.string_ivp_dialog_deleteBooking_title);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.string_ivp_dialog_deleteBooking_title)");
                        String string6 = this$02.getString(R.string.string_ivp_dialog_deleteBooking_description);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.string_ivp_dialog_deleteBooking_description)");
                        // pendingIndex is converted with String.valueOf and passed as the
                        // message's format argument.
                        String string7 = this$02.getString(R.string.string_ivp_dialog_deleteBooking_descriptionNotFree, String.valueOf(this$02.pendingIndex));
                        Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.string_ivp_dialog_deleteBooking_descriptionNotFree, parkingBookingFreeSlot.toString())");
                        String string8 = this$02.getString(R.string.string_ivp_dialog_deleteBooking_descriptionNotFree_footer);
                        DeleteBookingDialog deleteBookingDialog2 = new DeleteBookingDialog();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("ARG_TITLE", string5);
                        bundle2.putString("ARG_MSG", string6);
                        bundle2.putString("ARG_MSG_BOLD", string7);
                        bundle2.putString("ARG_MSG_SMALL", string8);
                        bundle2.putBoolean("ARG_BOOLEAN_IS_FREE", false);
                        deleteBookingDialog2.setArguments(bundle2);
                        deleteBookingDialog2.listener = this$02;
                        deleteBookingDialog2.show(this$02.getChildFragmentManager(), "DeleteBookingConfirmDialog");
                    } else {
                        String string9 = this$02.getString(R.string.string_ivp_dialog_deleteBooking_title);
                        Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.string_ivp_dialog_deleteBooking_title)");
                        String string10 = this$02.getString(R.string.string_ivp_dialog_deleteBooking_description);
                        Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.string_ivp_dialog_deleteBooking_description)");
                        // The zero variant has no format argument and no footer text.
                        String string11 = this$02.getString(R.string.string_ivp_dialog_deleteBooking_descriptionNotFree_0);
                        Intrinsics.checkNotNullExpressionValue(string11, "getString(R.string.string_ivp_dialog_deleteBooking_descriptionNotFree_0)");
                        DeleteBookingDialog deleteBookingDialog3 = new DeleteBookingDialog();
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("ARG_TITLE", string9);
                        bundle3.putString("ARG_MSG", string10);
                        bundle3.putString("ARG_MSG_BOLD", string11);
                        // A null small message leaves the dialog without its footer line.
                        bundle3.putString("ARG_MSG_SMALL", (String) null);
                        bundle3.putBoolean("ARG_BOOLEAN_IS_FREE", false);
                        deleteBookingDialog3.setArguments(bundle3);
                        deleteBookingDialog3.listener = this$02;
                        deleteBookingDialog3.show(this$02.getChildFragmentManager(), "DeleteBookingConfirmDialog");
                    }
                }
                return;
        }
    }
}
