/*
 * Reports removal or selection of a structured-parking row, passing the row's item.
 */
package app.click;

import it.nornevel.move.core.home.model.LiveItemParkingStruttura;

public interface ParkingStrutturaListener {
    void onItemRemoved(LiveItemParkingStruttura liveItemParkingStruttura);

    void onItemSelected(LiveItemParkingStruttura liveItemParkingStruttura);
}
