/*
 * Pairs whether location permission was granted with the Location that was obtained, if any.
 */
package ui;

import android.location.Location;

public final class LocationResult2 {
    public Location location;
    public boolean permitted;

    public LocationResult2(boolean z, Location location) {
        this.permitted = z;
        this.location = location;
    }
}
