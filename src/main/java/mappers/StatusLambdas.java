package mappers;

import com.EldaZa.us.mobility.network.model.BluLinesActiveParkingDetailResponseV2;
import com.EldaZa.us.mobility.network.model.UserStateResponseV2;

import app.mapping.MultiTypeMapper;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingStatus;
import it.nornevel.move.core.parking.model.BluLinesModelMappersKt;

import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import timber.log.Timber;

/**
 * Steps of the live list's status requests (ActiveServicesLoader, PostSaleViewModel). PARKING_STATUS_MAPPER: the
 * parking status as its live row (MultiTypeMapper.liveItemMapper, an Option); STATUS_MAPPER: the user state's first
 * active blue-lines parking (none fails the step, and the blue-lines row is left out); ERROR_CONSUMER: a failed load
 * is logged.
 */
public final class StatusLambdas implements Function, Consumer {
    public static final StatusLambdas PARKING_STATUS_MAPPER = new StatusLambdas(0);
    public static final StatusLambdas STATUS_MAPPER = new StatusLambdas(1);
    public static final StatusLambdas ERROR_CONSUMER = new StatusLambdas(2);

    public final int kind;

    public StatusLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) throws Exception {
        if (kind == 0) {
            return MultiTypeMapper.liveItemMapper.apply(value);
        }
        List<BluLinesActiveParkingDetailResponseV2> parkings = ((UserStateResponseV2) value).getBluLinesParking();
        if (parkings != null) {
            for (BluLinesActiveParkingDetailResponseV2 parking : parkings) {
                BluLinesActiveParkingItem item = BluLinesModelMappersKt.mapBluLinesActiveParkingResponseToBluLinesActiveParkingItemV2(parking);
                if (item.getParkingStatus() == BluLinesActiveParkingStatus.PARK_ACTIVE) {
                    return item;
                }
            }
        }
        throw new NoSuchElementException("no active blue-lines parking");
    }

    @Override
    public void accept(Object value) {
        Timber.e((Throwable) value);
    }
}
