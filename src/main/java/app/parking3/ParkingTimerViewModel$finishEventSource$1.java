package app.parking3;

public final class ParkingTimerViewModel$finishEventSource$1 extends ij.q_2 {
    @Override
    public Object get() {
        // This is the one-shot signal fired when the countdown runs out.
        return ((ParkingTimerViewModel) receiver).finishEvent;
    }

    public ParkingTimerViewModel$finishEventSource$1(Object o) {
        super(o, ParkingTimerViewModel.class, "_onTimerExpiredEventLiveData",
                "get_onTimerExpiredEventLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
