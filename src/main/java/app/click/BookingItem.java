/*
 * Describes a booking entry: ItemDescriptor receives the booking, the number 3 and a
 * BookingItemFactory wrapping cb, and only then are item and cb null-checked.
 */
package app.click;

import it.nornevel.move.core.home.model.LiveItemParkingStrutturaBooking;
import kotlin.jvm.internal.Intrinsics;

public final class BookingItem extends ItemDescriptor {

    public BookingItem(LiveItemParkingStrutturaBooking item, ParkingBookingListener cb) {
        super(3, item, new BookingItemFactory(cb));
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(cb, "cb");
    }

}
