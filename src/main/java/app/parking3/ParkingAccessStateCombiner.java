/*
 * A two-argument function that turns a car-park viability state and the user's parking status into
 * (button enabled, steps to show), or into null while either input is null. Viability is checked
 * before status, so NOT_LOGGED and MISSING_DATA enable the button whatever the status is.
 */
package app.parking3;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaUserViabilityState;
import it.nornevel.move.core.parking.model.UserParkingStatus;

import extensions.ViewExtensions;

public final class ParkingAccessStateCombiner extends Lambda implements Function2 {
    public static final ParkingAccessStateCombiner instance = new ParkingAccessStateCombiner();

    public ParkingAccessStateCombiner() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ParcheggiStrutturaUserViabilityState parcheggiStrutturaUserViabilityState = (ParcheggiStrutturaUserViabilityState) obj;
        UserParkingStatus userParkingStatus = (UserParkingStatus) obj2;
        // The checks run in this order. NOT_LOGGED gives (true, ViewExtensions.getAuthEvents());
        // MISSING_DATA gives (true, its missing steps); READY with a Free status gives (true,
        // empty list); anything else gives (false, empty list). Example: READY with a non-Free
        // status yields (false, []).
        return (parcheggiStrutturaUserViabilityState == null || userParkingStatus == null) ? null : parcheggiStrutturaUserViabilityState instanceof ParcheggiStrutturaUserViabilityState.NOT_LOGGED ? new Pair(true, ViewExtensions.getAuthEvents()) : parcheggiStrutturaUserViabilityState instanceof ParcheggiStrutturaUserViabilityState.MISSING_DATA ? new Pair(true, ((ParcheggiStrutturaUserViabilityState.MISSING_DATA) parcheggiStrutturaUserViabilityState).getMissingSteps()) : ((userParkingStatus instanceof UserParkingStatus.Free) && (parcheggiStrutturaUserViabilityState instanceof ParcheggiStrutturaUserViabilityState.READY)) ? new Pair(true, EmptyList.INSTANCE) : new Pair(false, EmptyList.INSTANCE);
    }
}
