/*
 * A property reference bound to a ParkingAccessViewModel. Its get() returns the lazy access-error
 * holder and creates the MutableLiveData on the first call.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class ParkingAccessErrorEventGetter extends PropertyReference0Impl {
    public ParkingAccessErrorEventGetter(Object obj) {
        super(obj, ParkingAccessViewModel.class, "_parkingAccessErrorEvent", "get_parkingAccessErrorEvent()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public Object get() {
        return ((ParkingAccessViewModel) this.receiver).parkingAccessErrorEvent.getValue();
    }
}
