/*
 * A property reference bound to a ParkingStopViewModel. Its get() returns the elapsed-time text
 * holder directly; that field exists from construction, so nothing is created lazily.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class ParkingStopTimerGetter extends PropertyReference0Impl {
    public ParkingStopTimerGetter(Object obj) {
        super(obj, ParkingStopViewModel.class, "_parkingTimerLiveData", "get_parkingTimerLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public Object get() {
        return ((ParkingStopViewModel) this.receiver).parkingTimerLiveData;
    }
}
