/*
 * A property reference bound to a ParkingAccessViewModel. get() returns its lazy exit-error
 * holder, the same one getParkingExitErrorLiveData exposes, and creates it on the first call.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class ParkingExitErrorEventGetter extends PropertyReference0Impl {
    public ParkingExitErrorEventGetter(Object obj) {
        super(obj, ParkingAccessViewModel.class, "_parkingExitErrorEvent", "get_parkingExitErrorEvent()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public Object get() {
        return ((ParkingAccessViewModel) this.receiver).parkingExitErrorEvent.getValue();
    }
}
