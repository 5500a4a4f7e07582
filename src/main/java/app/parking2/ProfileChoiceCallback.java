/*
 * Confirm listener for the affiliated parking service dialog. It dismisses the dialog and then
 * navigates according to the fragment's fromSection: for "P" it pops back to
 * LanroTorProfileFragment, and for "M" it sends ReturnFromParkingService.
 */
package app.parking2;

import kotlin.jvm.internal.Intrinsics;

import app.nav.event.NavigationEvent;

public final class ProfileChoiceCallback implements AffiliatedParkingServiceFragment.Listener {
    public final AffiliatedParkingServiceFragment dialog;
    public final ActiveParkingServiceFragment fragment;

    public ProfileChoiceCallback(AffiliatedParkingServiceFragment affiliatedParkingServiceFragment, ActiveParkingServiceFragment activeParkingServiceFragment) {
        this.dialog = affiliatedParkingServiceFragment;
        this.fragment = activeParkingServiceFragment;
    }

    @Override
    public void onConfirm() {
        this.dialog.dismiss();
        ActiveParkingServiceFragment activeParkingServiceFragment = this.fragment;
        String fromSection = activeParkingServiceFragment.fromSection;
        // A null or any other fromSection only dismisses the dialog and leaves navigation where it
        // is.
        if (fromSection != null) {
            if (Intrinsics.areEqual(fromSection, "P")) {
                activeParkingServiceFragment.popBackStackTo("LanroTorProfileFragment");
            } else if (Intrinsics.areEqual(fromSection, "M")) {
                activeParkingServiceFragment.navigate(NavigationEvent.ReturnFromParkingService.INSTANCE);
            }
        }
    }
}
