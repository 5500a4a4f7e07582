/*
 * A Kotlin property reference bound to a ParkingTimerViewModel; get returns its tickRemainingEvent
 * live data, the overtime ticks. The name and signature given to the superclass describe it to
 * reflection.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class ParkingTimerViewModel$tickRemainingEventSource$1 extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((ParkingTimerViewModel) receiver).tickRemainingEvent;
    }

    public ParkingTimerViewModel$tickRemainingEventSource$1(Object o) {
        super(o, ParkingTimerViewModel.class, "_onTimerExpiredTickEventLiveData",
                "get_onTimerExpiredTickEventLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
