/*
 * A property reference bound to a ParkingAccessViewModel. get() returns its lazy booking-confirmed
 * holder and builds the MutableLiveData on the first call; getParkingBookingConfirmed hands this
 * reference out.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class ParkingBookingConfirmedEventGetter extends PropertyReference0Impl {
    public ParkingBookingConfirmedEventGetter(Object obj) {
        super(obj, ParkingAccessViewModel.class, "_parkingBookingConfirmedEvent", "get_parkingBookingConfirmedEvent()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public Object get() {
        return ((ParkingAccessViewModel) this.receiver).parkingBookingConfirmedEvent.getValue();
    }
}
