/*
 * Zero-argument Kotlin function that reports whether the owning detail fragment's parking has the
 * MANUAL access type.
 */
package app.parking.ui2;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.parking.model.ParkingControlAccess;

public final class IsManualParkingAction extends Lambda<Boolean> implements Function0<Boolean> {
    public final ParkingDetailFragment2 owner;

    public IsManualParkingAction(ParkingDetailFragment2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Boolean invoke() {
        Parking parking = owner.parcheggio;
        if (parking != null) {
            return Boolean.valueOf(parking.getParkingType() == ParkingControlAccess.MANUAL);
        }
        // If parcheggio is still null, this throws the Kotlin uninitialized-property exception, so
        // the throw null below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("parcheggio");
        throw null;
    }
}
