/*
 * A property reference bound to a ParkingAccessViewModel. get() returns its lazy booking-canceled
 * holder and builds the MutableLiveData on the first call; the strings name the property for
 * Kotlin reflection.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class ParkingBookingCanceledEventGetter extends PropertyReference0Impl {
    public ParkingBookingCanceledEventGetter(Object obj) {
        super(obj, ParkingAccessViewModel.class, "_parkingBookingCanceledEvent", "get_parkingBookingCanceledEvent()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public Object get() {
        return ((ParkingAccessViewModel) this.receiver).parkingBookingCanceledEvent.getValue();
    }
}
