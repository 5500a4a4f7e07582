/*
 * A Kotlin property reference bound to one VehicleListViewModel; get returns that instance's
 * vehicleListLiveData, and the name and signature strings describe the property to Kotlin
 * reflection.
 */
package app.torledor.viewmodel;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class VehicleListLiveDataReference extends PropertyReference0Impl {
    public VehicleListLiveDataReference(Object obj) {
        super(obj, VehicleListViewModel.class, "_veicoliListData", "get_veicoliListData()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get() {
        return ((VehicleListViewModel) this.receiver).vehicleListLiveData;
    }
}
