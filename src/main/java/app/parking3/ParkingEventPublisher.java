/*
 * A no-argument Kotlin function bound to a ParkingTimerViewModel. Each call posts a fresh
 * SingleEvent of Unit on the owner's finishEvent and returns Unit.
 */
package app.parking3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.core2.SingleEvent;

public final class ParkingEventPublisher extends Lambda implements Function0 {
    public final ParkingTimerViewModel owner;

    public ParkingEventPublisher(ParkingTimerViewModel parkingTimerViewModel) {
        super(0);
        this.owner = parkingTimerViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.owner.finishEvent.postValue(new SingleEvent(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
