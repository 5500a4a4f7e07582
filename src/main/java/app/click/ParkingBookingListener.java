/*
 * Reports removal or selection of a structured-parking booking row, passing the row's item.
 */
package app.click;

import it.nornevel.move.core.home.model.LiveItemParkingStrutturaBooking;

public interface ParkingBookingListener {
    void onItemRemoved(LiveItemParkingStrutturaBooking liveItemParkingStrutturaBooking);

    void onItemSelected(LiveItemParkingStrutturaBooking liveItemParkingStrutturaBooking);
}
