package app.parking3;

import app.collections.Lambda;
import androidx.lifecycle.MutableLiveData;
import app.functions.Function0;

/**
 * Supplies an empty live data the first time the booking-confirmed event is read.
 */
public final class ParkingBookingConfirmedEventFactory extends Lambda implements Function0 {
    public static final ParkingBookingConfirmedEventFactory instance = new ParkingBookingConfirmedEventFactory();

    public ParkingBookingConfirmedEventFactory() {
        super(0);
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        return new MutableLiveData();
    }
}
