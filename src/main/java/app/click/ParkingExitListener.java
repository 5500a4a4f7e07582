/*
 * Reports removal or selection of a structured-parking exit row, passing the row's item.
 */
package app.click;

import it.nornevel.move.core.home.model.LiveItemParkingStrutturaExit;

public interface ParkingExitListener {
    void onItemRemoved(LiveItemParkingStrutturaExit liveItemParkingStrutturaExit);

    void onItemSelected(LiveItemParkingStrutturaExit liveItemParkingStrutturaExit);
}
