/*
 * Kotlin property reference bound to a VehicleListViewModel. Its get returns the instance's
 * vehiclesLiveData, and the strings handed to super name the property and its getter signature.
 */
package torledor.offers;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class VehicleListDataProperty extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((VehicleListViewModel) receiver).vehiclesLiveData;
    }

    public VehicleListDataProperty(Object owner) {
        super(owner, VehicleListViewModel.class, "_veicoliListData", "get_veicoliListData()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
