package app.parking3;

import app.core2.SingleEvent;

/**
 * Forwards each emitted timestamp to the owning view model as a one-shot tick event.
 */
public final class TimestampLambda extends ij.i_2 implements hj.l_2 {
    public final ParkingTimerViewModel owner;

    public TimestampLambda(ParkingTimerViewModel parkingTimerViewModel) {
        super(1);
        this.owner = parkingTimerViewModel;
    }

    @Override
    public Object invoke(Object object) {
        long longValue = ((Number)object).longValue();
        // Wrapping the value in a SingleEvent keeps observers from reacting to the same tick
        // twice.
        this.owner.tickEvent.j(new SingleEvent<>(longValue));
        return yi.p_2.a;
    }
}
