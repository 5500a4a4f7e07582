package parkingflow;

import android.content.Context;

import app.dispatch.ParkingStatusRepository;
import app.parking3.TorledorModelMapper;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import it.nornevel.move.core.parking.model.Parking;

/**
 * Last step of the parking access request (ScreenUpdateObserver kind 3): once the gate has taken the
 * access, the user's parking status is read afresh (the cached one predates the access) and must now
 * be Parked, else the request fails with "Invalid user state" (TorledorModelMapper.PARKED_STATUS_MAPPER).
 */
public final class ParkingResultMapper implements Function<Object, Single<Object>> {
    public final Parking parking;
    public final Context context;

    public ParkingResultMapper(Parking parking, Context context) {
        this.parking = parking;
        this.context = context;
    }

    @Override
    public Single<Object> apply(Object accessItem) {
        ParkingStatusRepository repository = ParkingStatusRepository.INSTANCE;
        repository.clearCaches();
        return repository.getParkingStatus(this.context).flatMap(TorledorModelMapper.PARKED_STATUS_MAPPER);
    }
}
