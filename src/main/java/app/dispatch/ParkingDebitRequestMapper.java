/*
 * Serves as an RxJava function whose branch is chosen by type. Type 0 turns a triple of debit
 * outcome, billing address and booking outcome into a debit update call. Any other type turns an
 * API environment into a parking list request. For type 0 the three strings hold the payment
 * token, the nonce and the nonce request id; for other types they hold two query values and the
 * radius. Each branch returns a reactive stream in which network failures become a result value or
 * a fallback list.
 */
package app.dispatch;


import kotlin.Result;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import com.EldaZa.us.mobility.network.model.BookingParkingDetail;
import com.EldaZa.us.mobility.network.model.DebitRequest;
import com.EldaZa.us.mobility.network.model.ParkingListResponse;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaModelMappersKt;


import it.nornevel.move.core.common.user.model.BillingAddress;
import it.nornevel.move.core.parking.model.Debit;

import java.util.Objects;

import mappers.ErrorHandlers;
import app.mapping.ResultMapper;
import mappers.ResultWrappers;


import outcomes.OutcomeUtils;

import app.repository.BookingParkingRepository;

import io.reactivex.functions.Function;

/**
 * The type is fixed at construction, so one instance always runs the same branch.
 */
public final class ParkingDebitRequestMapper implements Function {
    public final int type;
    public final String first;
    public final String second;
    public final String third;

    /**
     * The arguments come in a different order from the fields: str, str2 and str3 go to first,
     * second and third, and type comes last.
     */
    public ParkingDebitRequestMapper(String str, String str2, String str3, int type) {
        this.type = type;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                {
                    String paymentMethodToken = this.first;
                    String xpayNonce = this.second;
                    String nonceRequestId = this.third;
                    // The triple must hold the debit outcome, the billing address and the booking
                    // outcome in that order; any other element type fails the casts below with
                    // ClassCastException.
                    Triple triple = (Triple) obj;
                    Intrinsics.checkParameterIsNotNull(paymentMethodToken, "$paymentMethodToken");
                    Intrinsics.checkParameterIsNotNull(xpayNonce, "$xpayNonce");
                    Intrinsics.checkParameterIsNotNull(nonceRequestId, "$nonceRequestId");
                    Intrinsics.checkParameterIsNotNull(triple, "$dstr$debit$billingAddress$booking");
                    Object debitOutcome = triple.getFirst();
                    BillingAddress billingAddress = (BillingAddress) triple.getSecond();
                    Object bookingOutcome = triple.getThird();
                    Intrinsics.checkNotNullExpressionValue(debitOutcome, "debit");
                    Debit debit = (Debit) OutcomeUtils.valueOrNull(debitOutcome);
                    String license = "";
                    String debitId;
                    // A debit that cannot be read or has no id leaves debitId empty, and that
                    // empty id is still passed to updateDebit.
                    if (debit == null || (debitId = debit.getDebitId()) == null) {
                        debitId = "";
                    }
                    Intrinsics.checkNotNullExpressionValue(bookingOutcome, "booking");
                    BookingParkingDetail detail = (BookingParkingDetail) OutcomeUtils.valueOrNull(bookingOutcome);
                    // The parking id falls back to 0 when the booking is missing or has no id; for
                    // example, a booking with parking id 42 sends 42, and one without an id sends
                    // 0.
                    long parkingId = 0L;
                    if (detail != null) {
                        Long detailParkingId = detail.getParkingId();
                        if (detailParkingId != null) {
                            parkingId = detailParkingId;
                        }
                    }
                    Long boxedParkingId = parkingId;
                    // The booking outcome is read a second time for the license, which stays empty
                    // when the booking or its license is absent.
                    BookingParkingDetail licenseDetail = (BookingParkingDetail) OutcomeUtils.valueOrNull(bookingOutcome);
                    if (licenseDetail != null) {
                        String detailLicense = licenseDetail.getLicense();
                        if (detailLicense != null) {
                            license = detailLicense;
                        }
                    }
                    // The billing address is not checked for null, so a null second element throws
                    // here.
                    long addressId = billingAddress.getId();
                    DebitRequest request = new DebitRequest();
                    request.setParkingId(boxedParkingId);
                    request.setLicense(license);
                    request.setAddressId(addressId);
                    request.setPaymentMethodId(paymentMethodToken);
                    request.setXpayNonce(xpayNonce);
                    request.setNonceRequestId(nonceRequestId);
                    BookingParkingRepository repository = ParkingApiProvider.api;
                    Objects.requireNonNull(repository);
                    // Success is wrapped by toDebitResult and any error becomes a value through
                    // toDebitError, so subscribers get a result instead of an error signal.
                    return repository.api.updateDebit(debitId, request)
                            .map(ResultWrappers.toDebitResult)
                            .onErrorReturn(ErrorHandlers.toDebitError);
                }
            default:
                {
                    String first = this.first;
                    String second = this.second;
                    String radius = this.third;
                    // For other types the input must be an ApiEnvironment, whose name and path
                    // prefix pick the endpoint.
                    BookingParkingRepository.ApiEnvironment scope = (BookingParkingRepository.ApiEnvironment) obj;
                    Intrinsics.checkParameterIsNotNull(radius, "$radius");
                    Intrinsics.checkParameterIsNotNull(scope, "scope");
                    BookingParkingRepository repository = ParkingCache.dispatcher;
                    Objects.requireNonNull(repository);
                    // The last three query arguments are always null. A failed request switches to
                    // the fallback list, and each response is mapped to the app's parking model.
                    // singleOrError then fails unless exactly one list arrives.
                    return repository.api.getParkingList(scope.name, scope.pathPrefix, first, second, radius, null, null, null)
                            .onErrorResumeNext(ResultMapper.PARKING_LIST_FALLBACK)
                            .map(response -> ParcheggiStrutturaModelMappersKt.mapParkingList((ParkingListResponse) response))
                            .singleOrError();
                }
        }
    }
}
