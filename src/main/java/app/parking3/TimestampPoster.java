package app.parking3;

import app.resource.DateUtils;

/**
 * Converts a millisecond count into formatted time text and posts it to the owner's parking timer
 * LiveData.
 */
public final class TimestampPoster extends ij.i_2 implements hj.l_2 {
    public final ParkingStopViewModel owner;

    public TimestampPoster(ParkingStopViewModel parkingStopViewModel) {
        super(1);
        this.owner = parkingStopViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        this.owner.parkingTimerLiveData.j(DateUtils.formatTime(longValue));
        return yi.p_2.a;
    }
}
