package app.parking.ui2;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The cancel button of the gate-found dialog on the car-park map (ParkingMapObserver kind 6):
 * closes the dialog; the map stays as it was.
 */
public final class ClaimsObserver extends Lambda<Unit> implements Function1<DialogFragment, Unit> {
    public final ParkingMapFragment fragment;

    public ClaimsObserver(ParkingMapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(DialogFragment dialog) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
