/*
 * A property reference bound to a VehicleSelectionViewModel. get() returns its selection holder,
 * the pair of plate list and selected plate; getVehicleSelectionLiveData reads through it.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class VehicleSelectionGetter extends PropertyReference0Impl {
    public VehicleSelectionGetter(Object obj) {
        super(obj, VehicleSelectionViewModel.class, "_vehicleSelectionLiveData", "get_vehicleSelectionLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public Object get() {
        return ((VehicleSelectionViewModel) this.receiver).vehicleSelectionLiveData;
    }
}
