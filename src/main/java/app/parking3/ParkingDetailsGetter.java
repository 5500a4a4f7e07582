/*
 * A property reference bound to a ParkingAccessViewModel. Its get() returns the lazy
 * parking-details holder and creates it on the first call.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class ParkingDetailsGetter extends PropertyReference0Impl {
    public ParkingDetailsGetter(Object obj) {
        super(obj, ParkingAccessViewModel.class, "_parkingDetails", "get_parkingDetails()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public Object get() {
        return ((ParkingAccessViewModel) this.receiver).parkingDetails.getValue();
    }
}
