/*
 * Kotlin zero-argument function object: when invoked it posts a fresh SingleEvent carrying Unit to
 * the view model's startEvent, then returns Unit.
 */
package app.parking3;

import app.core2.SingleEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class DefaultValueSetter
extends Lambda
implements Function0 {
    public final ParkingTimerViewModel viewModel;

    @Override
    public Object invoke() {
        MutableLiveData startEvent = this.viewModel.startEvent;
        SingleEvent<Unit> singleEvent = new SingleEvent<>(Unit.INSTANCE);
        startEvent.postValue(singleEvent);
        return Unit.INSTANCE;
    }

    public DefaultValueSetter(ParkingTimerViewModel parkingTimerViewModel) {
        // Arity 0 given to Lambda matches Function0, whose invoke takes no arguments.
        super(0);
        this.viewModel = parkingTimerViewModel;
    }
}
