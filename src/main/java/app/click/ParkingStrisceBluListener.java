/*
 * Reports removal or selection of a blue-stripe parking row, passing the row's item.
 */
package app.click;

import it.nornevel.move.core.home.model.LiveItemParkingStrisceBlu;

public interface ParkingStrisceBluListener {
    void onItemRemoved(LiveItemParkingStrisceBlu liveItemParkingStrisceBlu);

    void onItemSelected(LiveItemParkingStrisceBlu liveItemParkingStrisceBlu);
}
