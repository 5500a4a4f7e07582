/*
 * A Kotlin property reference bound to a ParkingTimerViewModel; get returns its tickEvent live
 * data. The name and signature given to the superclass describe it to reflection.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class ParkingTimerViewModel$tickEventSource$1 extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((ParkingTimerViewModel) receiver).tickEvent;
    }

    public ParkingTimerViewModel$tickEventSource$1(Object o) {
        super(o, ParkingTimerViewModel.class, "_onTimerTickEventLiveData",
                "get_onTimerTickEventLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
