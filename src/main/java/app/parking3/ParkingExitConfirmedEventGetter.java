/*
 * A property reference bound to a ParkingAccessViewModel. get() returns its lazy exit-confirmed
 * holder, the same one getParkingExitConfirmedLiveData exposes, and creates it on the first call.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class ParkingExitConfirmedEventGetter extends PropertyReference0Impl {
    public ParkingExitConfirmedEventGetter(Object obj) {
        super(obj, ParkingAccessViewModel.class, "_parkingExitConfirmedEvent", "get_parkingExitConfirmedEvent()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public Object get() {
        return ((ParkingAccessViewModel) this.receiver).parkingExitConfirmedEvent.getValue();
    }
}
