package app.parking3;

/**
 * Property reference exposing startEvent under the name and getter signature passed to super.
 */
public final class ParkingTimerViewModel$startEventSource$1 extends ij.q_2 {
    @Override
    public Object get() {
        return ((ParkingTimerViewModel) receiver).startEvent;
    }

    public ParkingTimerViewModel$startEventSource$1(Object o) {
        super(o, ParkingTimerViewModel.class, "_onTimerStartEventLiveData",
                "get_onTimerStartEventLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
