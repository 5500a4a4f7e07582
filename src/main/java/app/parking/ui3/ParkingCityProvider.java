package app.parking.ui3;

/**
 * Gives a row's city by adapter position without exposing the underlying list.
 */
public interface ParkingCityProvider {

    /**
     * @return the city of the n-th parking in the list (0-based index)
     */
    public String getCityAt(int n);
}
