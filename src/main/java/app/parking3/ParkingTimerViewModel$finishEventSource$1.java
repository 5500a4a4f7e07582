/*
 * A Kotlin property reference bound to a ParkingTimerViewModel; get returns that instance's
 * finishEvent live data. The name and signature passed to the superclass are what reflection
 * reports for it.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class ParkingTimerViewModel$finishEventSource$1 extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((ParkingTimerViewModel) receiver).finishEvent;
    }

    public ParkingTimerViewModel$finishEventSource$1(Object o) {
        super(o, ParkingTimerViewModel.class, "_onTimerExpiredEventLiveData",
                "get_onTimerExpiredEventLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
