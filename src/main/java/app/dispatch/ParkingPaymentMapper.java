/*
 * Pays for an active parking stop and converts the reply, using one class for two steps picked by
 * type. Type 0 receives a payment request, calls the pay endpoint for the stop, and maps the reply
 * through a new instance of type 1. Any other type turns a payment response into the app's payment
 * model. The stop given at construction is shared by both steps.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;
import com.EldaZa.us.mobility.network.model.BookingParkingPaymentRequest;
import com.EldaZa.us.mobility.network.model.ParkingPaymentResponse;


import it.nornevel.move.core.parking.model.ActiveStopItem;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaModelMappersKt;

import java.util.Objects;


import app.repository.BookingParkingRepository;
import io.reactivex.functions.Function;

public final class ParkingPaymentMapper implements Function {
    public final int type;
    public final ActiveStopItem stop;

    public ParkingPaymentMapper(ActiveStopItem activeStopItem, int type) {
        this.type = type;
        this.stop = activeStopItem;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                {
                    ActiveStopItem stop = this.stop;
                    BookingParkingPaymentRequest request = (BookingParkingPaymentRequest) obj;
                    Intrinsics.checkParameterIsNotNull(stop, "$stop");
                    Intrinsics.checkParameterIsNotNull(request, "request");
                    BookingParkingRepository repository = ParkingApiProvider.api;
                    String stopId = String.valueOf(stop.getStopId());
                    Objects.requireNonNull(repository);
                    // Chaining a type 1 instance carries the same stop into the conversion step.
                    return repository.api.payParkingStop(stopId, request).map(new ParkingPaymentMapper(stop, 1));
                }
            default:
                {
                    ActiveStopItem stop = this.stop;
                    ParkingPaymentResponse response = (ParkingPaymentResponse) obj;
                    Intrinsics.checkParameterIsNotNull(stop, "$stop");
                    Intrinsics.checkParameterIsNotNull(response, "it");
                    Long stopId = stop.getStopId();
                    // A stop without an id passes 0, while the booking id goes through unchanged.
                    return ParcheggiStrutturaModelMappersKt.mapParkingPaymentModel(response,
                            stopId == null ? 0L : stopId.longValue(), stop.getBookingId());
                }
        }
    }
}
