/*
 * A location tracker that also holds the emitter receiving location updates and a Location field.
 */
package ui;

import android.location.Location;
import app.location3.LocationTracker;
import io.reactivex.ObservableEmitter;

public final class LocationCallbackHolder extends LocationTracker {
    public ObservableEmitter<Location> callback;
    public Location location;
}
