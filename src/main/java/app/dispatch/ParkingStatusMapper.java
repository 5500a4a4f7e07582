/*
 * An RxJava BiFunction that joins a Parking and an ActiveStopCost with stop details fixed at
 * construction, passing all three to mapParkingStatusStop.
 */
package app.dispatch;

import com.EldaZa.us.mobility.network.model.ParkingStopResponse;

import it.nornevel.move.core.parking.model.ActiveStopCost;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaModelMappersKt;
import it.nornevel.move.core.parking.model.Parking;
import io.reactivex.functions.BiFunction;

public final class ParkingStatusMapper implements BiFunction {
    public final ParkingStopResponse stopDetails;

    @Override
    public final Object apply(Object parkingResponse, Object activeCost) {
        ParkingStopResponse stopDetails = this.stopDetails;
        Parking parking = (Parking) parkingResponse;
        ActiveStopCost activeStopCost = (ActiveStopCost) activeCost;
        return ParcheggiStrutturaModelMappersKt.mapParkingStatusStop(parking, activeStopCost, stopDetails);
    }

    public ParkingStatusMapper(ParkingStopResponse stopDetails) {
        this.stopDetails = stopDetails;
    }



}
