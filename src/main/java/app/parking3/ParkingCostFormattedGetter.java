package app.parking3;

import app.collections.PropertyReference;

/**
 * Property reference that returns the formatted cost field directly.
 */
public final class ParkingCostFormattedGetter extends PropertyReference {
    public ParkingCostFormattedGetter(Object obj) {
        super(obj, ParkingStopViewModel.class, "_parkingCostFormattedLiveData", "get_parkingCostFormattedLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // app.collections.PropertyReference
    public Object get() {
        return ((ParkingStopViewModel) this.receiver).parkingCostFormattedLiveData;
    }
}
