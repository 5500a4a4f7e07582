/*
 * Handles the two buttons of an alert shown over the active parking details fragment. The left
 * button dismisses the dialog and navigates back; the right button dials the parking's phone
 * number when it has one. The right button reads the fragment's parcheggio field, which must be
 * assigned before that button is pressed.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.core2.IntentUtils;
import app.dialog.NavigableFragment;
import app.dialogs.GenericAlertDialog;
import app.nav.event.NavigationEvent;
import it.nornevel.move.core.parking.model.Parking;

public final class ParkingDialogListener implements GenericAlertDialog.GenericAlertListener {
    public final ActiveExitDetailsFragment fragment;

    public ParkingDialogListener(ActiveExitDetailsFragment parkingFragment) {
        this.fragment = parkingFragment;
    }

    @Override
    public void onLeftButtonClick(int i, DialogFragment dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "dialog");
        // The dialog is dismissed before the back navigation is sent through the fragment.
        dialogFragment.dismiss();
        NavigableFragment navigableFragment = this.fragment;
        NavigationEvent.Back event = NavigationEvent.Back.INSTANCE;
        int defaultCode = ActiveExitDetailsFragment.NONE;
        navigableFragment.navigate(event);
    }

    @Override
    public void onRightButtonClick(int i, DialogFragment dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "dialog");
        Parking parking = this.fragment.parcheggio;
        // An unassigned parcheggio raises Kotlin's uninitialized-property exception, so the
        // following throw is never reached.
        if (parking == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parcheggio");
            throw null;
        }
        String parkingPhoneNumber = parking.getParkingPhoneNumber();
        // With no phone number the button does nothing, and the dialog stays open.
        if (parkingPhoneNumber != null) {
            // requireActivity throws if the fragment is no longer attached to an activity.
            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            IntentUtils.dialNumber(requireActivity, parkingPhoneNumber);
        }
    }
}
