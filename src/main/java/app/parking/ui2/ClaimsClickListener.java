package app.parking.ui2;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.nav.event.NavigationEvent;
import app.nav.event.ParkingAccessNavEventData;

/**
 * The access button of the gate-found dialog on the car-park map (ParkingMapObserver kind 6):
 * closes the dialog and opens the access flow for the vehicle's plate. The gate found by the scan
 * names no car park, so the access goes without one.
 */
public final class ClaimsClickListener extends Lambda<Unit> implements Function1<DialogFragment, Unit> {
    public final ParkingMapFragment fragment;
    public final String plate;

    public ClaimsClickListener(ParkingMapFragment fragment, String plate) {
        super(1);
        this.fragment = fragment;
        this.plate = plate;
    }

    @Override
    public Unit invoke(DialogFragment dialog) {
        dialog.dismiss();
        fragment.navigate(new NavigationEvent.ParkingActivityStrutturaParkingAccess(new ParkingAccessNavEventData(null, plate)));
        return Unit.INSTANCE;
    }
}
