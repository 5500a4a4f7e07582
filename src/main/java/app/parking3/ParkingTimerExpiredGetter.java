/*
 * A property reference bound to a ParkingTimerViewModel2. get() returns its expired-event holder,
 * the one ParkingCountDownTimer posts to on finish; the field is built with the view model.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class ParkingTimerExpiredGetter extends PropertyReference0Impl {
    public ParkingTimerExpiredGetter(Object obj) {
        super(obj, ParkingTimerViewModel2.class, "_parkingTimerExpiredEventLiveData", "get_parkingTimerExpiredEventLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public Object get() {
        return ((ParkingTimerViewModel2) this.receiver).parkingTimerExpiredLiveData;
    }
}
