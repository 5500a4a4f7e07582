/*
 * A Kotlin property reference bound to a ParkingTimerViewModel; get returns its startEvent live
 * data. The name and signature given to the superclass describe it to reflection.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class ParkingTimerViewModel$startEventSource$1 extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((ParkingTimerViewModel) receiver).startEvent;
    }

    public ParkingTimerViewModel$startEventSource$1(Object o) {
        super(o, ParkingTimerViewModel.class, "_onTimerStartEventLiveData",
                "get_onTimerStartEventLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
