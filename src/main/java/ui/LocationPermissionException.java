/*
 * Checked exception with a fixed message for a location permission that was not granted.
 */
package ui;

public final class LocationPermissionException extends Exception {
    public LocationPermissionException() {
        super("Location permission not granted");
    }
}
