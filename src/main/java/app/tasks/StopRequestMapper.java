package app.tasks;

import android.content.Context;

import com.EldaZa.us.mobility.network.model.ParkingStopListResponse;
import com.EldaZa.us.mobility.network.model.ParkingStopResponse;

import it.nornevel.move.core.parking.model.ParcheggiStrutturaModelMappersKt;

import java.util.Objects;

import app.dispatch.ParkingCache;
import app.dispatch.ParkingStatusMapper;
import app.dispatch.ParkingStatusRepository;
import app.dispatch.ResponseMapper;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Step of the parking status chain (ParkingChain kind 5) for a stop in progress: picks the active
 * stop out of the user's stop list, then combines its parking with the stop's current cost (from
 * the user state) into the Parked status.
 */
public final class StopRequestMapper implements Function {
    public final Long stopId;
    public final Context context;

    public StopRequestMapper(Long stopId, Context context) {
        this.stopId = stopId;
        this.context = context;
    }

    @Override
    public final Object apply(Object obj) {
        ParkingStopResponse activeStop = ParcheggiStrutturaModelMappersKt.getActiveStop((ParkingStopListResponse) obj, stopId);
        Long parkingId = activeStop.getParkingId();
        Objects.requireNonNull(parkingId);
        Single cost = ParkingStatusRepository.INSTANCE.getUserState().map(ResponseMapper.ACTIVE_STOP_COST_MAPPER);
        return Single.zip(ParkingCache.loadParking(context, parkingId), cost, new ParkingStatusMapper(activeStop));
    }
}
