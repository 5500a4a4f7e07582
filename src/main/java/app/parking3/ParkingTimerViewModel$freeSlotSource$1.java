/*
 * A Kotlin property reference bound to a ParkingTimerViewModel. get reads the lazy
 * freeSlotLiveData, which creates the live data if it does not exist yet. The superclass receives
 * the name and signature that reflection reports.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;
import androidx.lifecycle.MutableLiveData;

public final class ParkingTimerViewModel$freeSlotSource$1 extends PropertyReference0Impl {
    @Override
    public Object get() {
        return (MutableLiveData) ((ParkingTimerViewModel) receiver).freeSlotLiveData.getValue();
    }

    public ParkingTimerViewModel$freeSlotSource$1(Object o) {
        super(o, ParkingTimerViewModel.class, "_parkingBookingFreeSlotLiveData",
                "get_parkingBookingFreeSlotLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
