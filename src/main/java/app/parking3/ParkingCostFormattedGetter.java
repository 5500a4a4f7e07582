/*
 * A property reference bound to a ParkingStopViewModel. get() returns its formatted-cost
 * MutableLiveData, a field created along with the view model, so nothing is created lazily here.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class ParkingCostFormattedGetter extends PropertyReference0Impl {
    public ParkingCostFormattedGetter(Object obj) {
        super(obj, ParkingStopViewModel.class, "_parkingCostFormattedLiveData", "get_parkingCostFormattedLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public Object get() {
        return ((ParkingStopViewModel) this.receiver).parkingCostFormattedLiveData;
    }
}
