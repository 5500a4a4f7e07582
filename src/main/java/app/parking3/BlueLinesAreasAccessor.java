package app.parking3;

/**
 * Property accessor returning the view model's blueLinesAreas LiveData.
 */
public final class BlueLinesAreasAccessor extends ij.q_2 {
    public BlueLinesAreasAccessor(Object obj) {
        super(obj, ParkingMapViewModel.class, "_blueLinesAreas", "get_blueLinesAreas()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get() {
        return ((ParkingMapViewModel) this.receiver).blueLinesAreas;
    }
}
