package app.parking3;

import app.collections.PropertyReference;

/**
 * Property reference that resolves parking details by forcing the lazy field.
 */
public final class ParkingDetailsGetter extends PropertyReference {
    public ParkingDetailsGetter(Object obj) {
        super(obj, ParkingAccessViewModel.class, "_parkingDetails", "get_parkingDetails()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // app.collections.PropertyReference
    public Object get() {
        return ((ParkingAccessViewModel) this.receiver).parkingDetails.getValue();
    }
}
