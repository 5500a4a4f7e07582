/*
 * RxJava Function that turns a location result into a refuelling payment call. The vehicle,
 * identifiers, check-in token, pump, payment method, amount and nonce pair are fixed at
 * construction. On each apply, these values and the location go into a
 * CheckinRefuelingPaymentRequest made of a refueling detail and an order. It then returns whatever
 * repository.api.payRefueling gives for vehicleId and id, unchanged, to the stream.
 */
package app.refueling;


import kotlin.jvm.internal.Intrinsics;
import app.repository.BookingParkingRepository;

import com.EldaZa.us.mobility.network.model.CheckinRefuelingPaymentDetailRequest;
import com.EldaZa.us.mobility.network.model.CheckinRefuelingPaymentOrderRequest;
import com.EldaZa.us.mobility.network.model.CheckinRefuelingPaymentRequest;

import ui.LocationResult2;
import io.reactivex.functions.Function;


public final class CheckinRefuelingPaymentMapper implements Function {
    public final int vehicleId;
    public final String id;
    public final String checkInToken;
    public final String pump;
    public final String paymentMethodId;
    public final int totalAmount;
    public final String nonceRequestId;
    public final String nonce;

    public CheckinRefuelingPaymentMapper(int vehicleId, String id, String checkInToken, String pump,
                                         String paymentMethodId, int totalAmount, String nonceRequestId, String nonce) {
        this.vehicleId = vehicleId;
        this.id = id;
        this.checkInToken = checkInToken;
        this.pump = pump;
        this.paymentMethodId = paymentMethodId;
        this.totalAmount = totalAmount;
        this.nonceRequestId = nonceRequestId;
        this.nonce = nonce;
    }

    @Override
    public final Object apply(Object param) {
        int vehicleId = this.vehicleId;
        String id = this.id;
        String checkInToken = this.checkInToken;
        String pump = this.pump;
        String paymentMethodId = this.paymentMethodId;
        int totalAmount = this.totalAmount;
        String nonceRequestId = this.nonceRequestId;
        String nonce = this.nonce;
        LocationResult2 location = (LocationResult2) param;
        // These checks make apply fail at once if any captured string or the incoming location is
        // null, before any request is built.
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(checkInToken, "$checkInToken");
        Intrinsics.checkNotNullParameter(pump, "$pump");
        Intrinsics.checkNotNullParameter(paymentMethodId, "$paymentMethodId");
        Intrinsics.checkNotNullParameter(nonceRequestId, "$nonceReqId");
        Intrinsics.checkNotNullParameter(nonce, "$nonce");
        Intrinsics.checkNotNullParameter(location, "location");
        // Reading the shared repository triggers RefuelingConstants' static initialisation if it
        // has not run yet.
        BookingParkingRepository repository = RefuelingConstants.repository;
        CheckinRefuelingPaymentRequest request = new CheckinRefuelingPaymentRequest();
        CheckinRefuelingPaymentDetailRequest refueling = new CheckinRefuelingPaymentDetailRequest();
        // When the result holds no location, both latitude and longitude are sent as null instead
        // of failing.
        refueling.setLatitude(location.location == null ? null :
                Double.valueOf(location.location.getLatitude()));
        refueling.setLongitude(location.location != null ?
                Double.valueOf(location.location.getLongitude()) : null);
        refueling.setToken(checkInToken);
        refueling.setPumpId(pump);
        request.setRefueling(refueling);
        CheckinRefuelingPaymentOrderRequest order = new CheckinRefuelingPaymentOrderRequest();
        order.setPaymentId(paymentMethodId);
        // The payment type is always CREDIT_CARD, whatever paymentMethodId refers to.
        order.setPaymentType("CREDIT_CARD");
        order.setTotalAmount(totalAmount);
        order.setNonceRequestId(nonceRequestId);
        // The nonce and its request id are sent together in the order, as captured at
        // construction.
        order.setXpayNonce(nonce);
        request.setOrder(order);
        return repository.api.payRefueling(vehicleId, id, request);
    }
}
