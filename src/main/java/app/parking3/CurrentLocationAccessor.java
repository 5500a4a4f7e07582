package app.parking3;

/**
 * Property accessor returning the view model's currentLocation LiveData.
 */
public final class CurrentLocationAccessor extends ij.q_2 {
    public CurrentLocationAccessor(Object obj) {
        super(obj, ParkingMapViewModel.class, "_currentLocation", "get_currentLocation()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get() {
        return ((ParkingMapViewModel) this.receiver).currentLocation;
    }
}
