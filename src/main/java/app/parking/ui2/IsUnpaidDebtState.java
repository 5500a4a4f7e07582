package app.parking.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import it.nornevel.move.core.parking.model.ParcheggiStrutturaUserViabilityState;

/**
 * Whether the structure-parking user is held back by an unpaid debt (ParkingMapObserver shows the matching layout).
 */
public final class IsUnpaidDebtState extends Lambda implements Function0 {
    public final ParcheggiStrutturaUserViabilityState state;

    public IsUnpaidDebtState(ParcheggiStrutturaUserViabilityState state) {
        super(0);
        this.state = state;
    }

    @Override
    public Object invoke() {
        return state instanceof ParcheggiStrutturaUserViabilityState.UNPAID_DEBT;
    }
}
