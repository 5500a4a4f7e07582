/*
 * Reports removal or selection of a refueling row, passing its item.
 */
package app.click;

import it.nornevel.move.core.home.model.LiveItemRefueling;

public interface RefuelingListener {
    void onItemRemoved(LiveItemRefueling liveItemRefueling);

    void onItemSelected(LiveItemRefueling liveItemRefueling);
}
