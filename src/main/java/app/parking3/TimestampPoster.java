/*
 * Kotlin one-argument function for ParkingStopViewModel: each number it receives is formatted by
 * DateUtils.formatTime and posted to parkingTimerLiveData, and the function returns Unit.
 */
package app.parking3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.resource.DateUtils;

public final class TimestampPoster extends Lambda implements Function1 {
    public final ParkingStopViewModel owner;

    public TimestampPoster(ParkingStopViewModel parkingStopViewModel) {
        super(1);
        this.owner = parkingStopViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // Any Number subtype is accepted; longValue truncates a fractional value before
        // formatting.
        long longValue = ((Number) obj).longValue();
        this.owner.parkingTimerLiveData.postValue(DateUtils.formatTime(longValue));
        return Unit.INSTANCE;
    }
}
