/*
 * A Kotlin function bound to a ParkingTimerViewModel. Each number it receives is posted, as a long
 * wrapped in a one-shot SingleEvent, on the owner's tickRemainingEvent.
 */
package app.parking3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.core2.SingleEvent;

public final class CostValuePublisher extends Lambda implements Function1 {
    public final ParkingTimerViewModel owner;

    public CostValuePublisher(ParkingTimerViewModel parkingTimerViewModel) {
        super(1);
        this.owner = parkingTimerViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a Number throws ClassCastException here.
        this.owner.tickRemainingEvent.postValue(new SingleEvent(Long.valueOf(((Number) obj).longValue())));
        return Unit.INSTANCE;
    }
}
