package app.parking.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import it.nornevel.move.core.parking.model.ParcheggiStrutturaUserViabilityState;

/**
 * Whether the structure-parking user is missing mandatory data (ParkingMapObserver shows the matching layout).
 */
public final class IsMissingDataState extends Lambda implements Function0 {
    public final ParcheggiStrutturaUserViabilityState state;

    public IsMissingDataState(ParcheggiStrutturaUserViabilityState state) {
        super(0);
        this.state = state;
    }

    @Override
    public Object invoke() {
        return state instanceof ParcheggiStrutturaUserViabilityState.MISSING_DATA;
    }
}
