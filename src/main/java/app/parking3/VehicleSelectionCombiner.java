/*
 * A stateless RxJava BiFunction that pairs a vehicle list with the selected plate.
 * VehicleSelectionViewModel.reloadVehicles passes it to Single.zip, so it runs once both Singles
 * succeed.
 */
package app.parking3;

import kotlin.Pair;
import it.nornevel.move.core.vehicle.model.VehiclePlate;

import java.util.List;

import io.reactivex.functions.BiFunction;

public final class VehicleSelectionCombiner implements BiFunction {
    public static final VehicleSelectionCombiner instance = new VehicleSelectionCombiner();

    @Override // app.functional.ThrowingFunction2
    public final Object apply(Object t1, Object t2) {
        List vehicles = (List) t1;
        VehiclePlate selectedVehicle = (VehiclePlate) t2;
        return new Pair(vehicles, selectedVehicle);
    }
}
