/*
 * Holds one shared parking repository, built from the places configuration when the class first
 * loads.
 */
package app.dispatch;

import app.network2.PlacesConfig;

import app.repository.BookingParkingRepository;

public final class ParkingApiProvider {
    public static final ParkingApiProvider EMPTY = null;
    public static final BookingParkingRepository api = new BookingParkingRepository(PlacesConfig.Companion.getInstance().apiConfig);
}
