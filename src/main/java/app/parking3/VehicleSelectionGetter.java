package app.parking3;

import app.collections.PropertyReference;

/**
 * Property reference that returns the vehicle selection field directly.
 */
public final class VehicleSelectionGetter extends PropertyReference {
    public VehicleSelectionGetter(Object obj) {
        super(obj, VehicleSelectionViewModel.class, "_vehicleSelectionLiveData", "get_vehicleSelectionLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // app.collections.PropertyReference
    public Object get() {
        return ((VehicleSelectionViewModel) this.receiver).vehicleSelectionLiveData;
    }
}
