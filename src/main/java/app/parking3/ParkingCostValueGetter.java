/*
 * A property reference bound to a ParkingStopViewModel. get() returns the MutableLiveData holding
 * the cost as a Long; the field exists from construction.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class ParkingCostValueGetter extends PropertyReference0Impl {
    public ParkingCostValueGetter(Object obj) {
        super(obj, ParkingStopViewModel.class, "_parkingCostValueLiveData", "get_parkingCostValueLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public Object get() {
        return ((ParkingStopViewModel) this.receiver).parkingCostValueLiveData;
    }
}
