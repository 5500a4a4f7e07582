/*
 * A property reference bound to a ParkingTimerViewModel2. get() returns the countdown text holder
 * that ParkingCountDownTimer's ticks update.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class ParkingTimerLiveDataGetter extends PropertyReference0Impl {
    public ParkingTimerLiveDataGetter(Object obj) {
        super(obj, ParkingTimerViewModel2.class, "_parkingTimerLiveData", "get_parkingTimerLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public Object get() {
        return ((ParkingTimerViewModel2) this.receiver).parkingTimerLiveData;
    }
}
