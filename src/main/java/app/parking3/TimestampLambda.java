/*
 * A one-argument Kotlin function that reads its numeric argument as a long and posts it, wrapped
 * in a SingleEvent, to the owner's tickEvent.
 */
package app.parking3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.core2.SingleEvent;

public final class TimestampLambda extends Lambda implements Function1 {
    public final ParkingTimerViewModel owner;

    public TimestampLambda(ParkingTimerViewModel parkingTimerViewModel) {
        super(1);
        this.owner = parkingTimerViewModel;
    }

    @Override
    public Object invoke(Object object) {
        // Any Number subtype is accepted and narrowed to long; a non-Number argument throws
        // ClassCastException.
        long longValue = ((Number)object).longValue();
        this.owner.tickEvent.postValue(new SingleEvent<>(longValue));
        return Unit.INSTANCE;
    }
}
