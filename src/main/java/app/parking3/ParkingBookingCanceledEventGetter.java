package app.parking3;

import app.collections.PropertyReference;

/**
 * Property reference that resolves the booking-canceled event by forcing its lazy field.
 */
public final class ParkingBookingCanceledEventGetter extends PropertyReference {
    public ParkingBookingCanceledEventGetter(Object obj) {
        super(obj, ParkingAccessViewModel.class, "_parkingBookingCanceledEvent", "get_parkingBookingCanceledEvent()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override // app.collections.PropertyReference
    public Object get() {
        return ((ParkingAccessViewModel) this.receiver).parkingBookingCanceledEvent.getValue();
    }
}
