/*
 * Handles the two buttons of a generic alert shown from the parking access screen. The left button
 * retries the access check, and the right button closes the activity.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericAlertDialog;
import app.dialog.ScreenUpdateObserver;

public final class DialogConfirmListener implements GenericAlertDialog.GenericAlertListener {
    public final ParkingAccessFragment fragment;
    public final String cityCode;

    public DialogConfirmListener(ParkingAccessFragment fragment, String cityCode) {
        this.fragment = fragment;
        this.cityCode = cityCode;
    }

    @Override
    public void onLeftButtonClick(int requestCode, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        // Dismisses first, then re-runs checkParkingAccess and observes its result with a
        // ScreenUpdateObserver that receives the city code given at construction.
        fragment.getPaymentViewModel().checkParkingAccess(fragment).observe(this.fragment.getViewLifecycleOwner(), new ScreenUpdateObserver(fragment, cityCode));
    }

    @Override
    public void onRightButtonClick(int requestCode, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Finishes the whole host activity, not only the dialog.
        fragment.requireActivity().finish();
    }
}
