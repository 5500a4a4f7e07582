/*
 * Holds refuelling values built once in a static initializer: a two-element list of fuel type ids,
 * for TAMOIL then IP, and a BookingParkingRepository built from the PlacesConfig instance's
 * apiConfig.
 */
package app.refueling;

import kotlin.collections.CollectionsKt;
import it.nornevel.move.core.refueling.model.RefuelingModel;

import java.util.List;

import app.network2.PlacesConfig;


import app.repository.BookingParkingRepository;

public final class RefuelingConstants {
    public static final RefuelingConstants INSTANCE = null;

    public static final List<Integer> fuelTypeIds;
    public static final BookingParkingRepository repository;

    static {
        fuelTypeIds = CollectionsKt.listOf(new Integer[]{
                RefuelingModel.Companion.getIdByFornitore(RefuelingModel.RefuelingType.TAMOIL), RefuelingModel.Companion.getIdByFornitore(RefuelingModel.RefuelingType.IP)
        });

        // The repository is created when the class is first initialised, so PlacesConfig must
        // already be usable by then.
        repository = new BookingParkingRepository(PlacesConfig.Companion.getInstance().apiConfig);
    }
}
