/*
 * One class holds several RxJava steps of the parking and account flows, chosen by the kind number
 * given with a context. As a Function, kind 0 turns a token check into a credentials check, 1
 * refetches the mob user, 2 builds a blue-line live item named by reverse geocoding, 4 maps the
 * active booking to a Booked status, 5 resolves the user's parking state, and any other kind makes
 * sure the mob user is loaded before passing a licence response on. As a Consumer, kind 3 stores
 * or removes the parking payment, 7 stores the default vehicle, and every other kind syncs
 * vehicles. Kind 5 builds a kind 4 instance itself.
 */
package app.parking;


import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.location.Address;

import com.EldaZa.us.mobility.network.model.BookingParkingDetail;
import com.EldaZa.us.mobility.network.model.BookingParkingListResponse;
import com.EldaZa.us.mobility.network.model.ParkingExitToken;
import com.EldaZa.us.mobility.network.model.ParkingStopStatus;
import com.EldaZa.us.mobility.network.model.UserLicenseResponse;
import com.EldaZa.us.mobility.network.model.UserParkingStateDetailResponse;
import com.EldaZa.us.mobility.network.model.UserParkingStateResponse;
import com.EldaZa.us.mobility.network.model.UserParkingStopStatus;
import com.EldaZa.us.mobility.network.model.UserStateResponseV2;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleJust;

import it.nornevel.move.core.common.user.model.MobInfoUtenteModel;
import it.nornevel.move.core.home.model.LiveItemParkingStrisceBlu;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaModelMappersKt;
import it.nornevel.move.core.parking.model.ParkingPaymentModel;
import it.nornevel.move.core.parking.model.UserParkingStatus;
import it.nornevel.move.core.vehicle.model.VehiclePlate;

import java.util.Iterator;
import java.util.List;

import com.EldaZa.us.mobility.network.model.ParkingStopListResponse;
import com.EldaZa.us.mobility.network.model.ParkingStopResponse;
import app.dispatch.ParkingApiProvider;
import app.dispatch.ParkingCache;
import app.dispatch.ParkingStatusRepository;
import app.dispatch.ResultMapper;
import app.dispatch.TorledorResponseMapper;
import app.dispatch.VehicleRepository;
import app.location.ReverseGeocodeTask;
import app.mapping.ResponseMapper2;
import app.mapping.MultiPurposeFunction;
import app.tasks.StopRequestMapper;
import app.user.UserRepository;

import timber.log.Timber;



import ui.PreferencesHelper;


import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ParkingChain implements Function, Consumer {
    /**
     * Picks the branch in apply and accept; each kind expects its own input type, and a wrong
     * pairing fails with ClassCastException at the cast.
     */
    public final int kind;
    /**
     * Captured at construction and used by every branch for preferences, geocoding and repository
     * calls.
     */
    public final Context context;

    public ParkingChain(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 3, 6 and 7 are not handled here and fall into the licence default, so they are
        // meant for accept only.
        switch (this.kind) {
            case 0: {
                Context context = this.context;
                Boolean hasToken = (Boolean) obj;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(hasToken, "hasToken");
                // With a live token the answer is true at once; otherwise the stored account
                // decides through CREDENTIALS_PRESENT_CHECK, and any error while reading it
                // becomes false instead of failing the chain.
                return hasToken ? Single.just(Boolean.TRUE) : SessionManager.INSTANCE.loadUserAccount(context).map(MultiPurposeFunction.CREDENTIALS_PRESENT_CHECK).onErrorReturnItem(Boolean.FALSE);
            }
            case 1: {
                Context context = this.context;
                MobInfoUtenteModel it = (MobInfoUtenteModel) obj;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(it, "it");
                UserRepository userRepository = UserRepository.INSTANCE;
                // The incoming model is only checked for null; this branch always emits true.
                UserRepository.fetchMobUser(context);
                return Single.just(Boolean.TRUE);
            }
            case 2: {
                Context context = this.context;
                BluLinesActiveParkingItem parking = (BluLinesActiveParkingItem) obj;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(parking, "parking");
                String latitude = parking.getLatitude();
                Double latitudeValue = latitude == null ? null : StringsKt.toDoubleOrNull(latitude);
                String longitude = parking.getLongitude();
                Double longitudeValue = longitude == null ? null : StringsKt.toDoubleOrNull(longitude);
                // Both coordinates must parse; if either is missing or bad, the name-only item
                // below is used.
                if (latitudeValue != null && longitudeValue != null) {
                    try {
                        // Only exceptions thrown while the task and Single are being built are
                        // caught here; failures during geocoding itself travel down the returned
                        // Single.
                        ReverseGeocodeTask geocodeTask = new ReverseGeocodeTask(context, latitudeValue.doubleValue(), longitudeValue.doubleValue());
                        // The first geocoded line names the parking, else its own name, else "".
                        return Single.create(geocodeTask).map(places -> {
                            // An empty result list gives null here, so the label falls back as the
                            // comment above describes.
                            Address place = (Address) CollectionsKt.firstOrNull((List) places);
                            String line = place == null ? null : place.getAddressLine(0);
                            String name = parking.getBluLinesParkingName();
                            return new LiveItemParkingStrisceBlu(parking, parking.getEndDate(), line != null ? line : name != null ? name : "");
                        });
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
                // without a usable position the parking name is shown as it is
                String bluLinesParkingName = parking.getBluLinesParkingName();
                LiveItemParkingStrisceBlu liveItem = new LiveItemParkingStrisceBlu(parking, parking.getEndDate(), bluLinesParkingName != null ? bluLinesParkingName : "");
                // Wrapped in SingleJust so that both paths of this branch return a Single of the
                // same item type.
                return new SingleJust<>(liveItem);
            }
            case 4: {
                Context context = this.context;
                BookingParkingListResponse it = (BookingParkingListResponse) obj;
                ParkingStatusRepository parkingStatusRepository = ParkingStatusRepository.INSTANCE;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(it, "it");
                // An active booking is expected in the list; its parking id is required, and a
                // null id throws before any loading starts.
                BookingParkingDetail activeBooking = ParcheggiStrutturaModelMappersKt.getActiveBooking(it);
                ParkingCache parkingCache = ParkingCache.NO_INSTANCE;
                Long parkingId = activeBooking.getParkingId();
                Intrinsics.checkNotNull(parkingId);
                // The loaded parking and the booking together build the Booked status.
                return ParkingCache.loadParking(context, parkingId).map(p -> ParcheggiStrutturaModelMappersKt.mapParkingStatusBooked(p, activeBooking));
            }
            case 5: {
                Context context = this.context;
                UserStateResponseV2 userStateResponse = (UserStateResponseV2) obj;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(userStateResponse, "userStateRsponse");
                // Stays null unless a handled stop status leads to a chain; if it is still null at
                // the end, the result is Free.
                Object result = null;
                UserParkingStateResponse userState = userStateResponse.getUserState();
                if (userState != null) {
                    Iterable parkings = userState.getParkings();
                    if (parkings != null) {
                        // first parking that has a stop status
                        UserParkingStateDetailResponse activeParking = null;
                        Iterator iterator = parkings.iterator();
                        while (iterator.hasNext()) {
                            UserParkingStateDetailResponse candidate = (UserParkingStateDetailResponse) iterator.next();
                            // A null stop status is not among the enum values, so such entries are
                            // skipped.
                            if (ArraysKt.contains(UserParkingStopStatus.values(), candidate.getStopStatus())) {
                                activeParking = candidate;
                                break;
                            }
                        }
                        if (activeParking != null) {
                            UserParkingStopStatus stopStatus = activeParking.getStopStatus();
                            int statusIndex;
                            if (stopStatus == null) {
                                statusIndex = -1;
                            } else {
                                // The ordinal indexes the Mappings table, e.g. IN_PROGRESS gives
                                // 2; any status other than BOOKED, IN_PROGRESS and PAID gives 0,
                                // matches no branch and leaves the result Free.
                                statusIndex = Mappings.$SwitchMap$com$EldaZa$us$mobility$network$model$UserParkingStopStatus[stopStatus.ordinal()];
                            }
                            // Booked: the first booking list emitted feeds a kind 4 instance, and
                            // MAPPER_8 runs on the resulting status.
                            if (statusIndex == 1) {
                                ParkingStatusRepository parkingStatusRepository = ParkingStatusRepository.INSTANCE;
                                // firstOrError takes only the first emission of the API stream; an
                                // empty stream fails with NoSuchElementException.
                                Single bookings = ParkingStatusRepository.api.getBookingParkings(null, null, null, null).firstOrError();
                                ParkingChain bookingMapper = new ParkingChain(context, 4);
                                result = new SingleFlatMap<>(bookings, bookingMapper).doOnSuccess(ResponseMapper2.MAPPER_8);
                            } else if (statusIndex == 2) {
                                ParkingStatusRepository parkingStatusRepository = ParkingStatusRepository.INSTANCE;
                                String stopId = activeParking.getStopId();
                                // A stop id that is not a whole number becomes null and is passed
                                // to StopRequestMapper as null.
                                Long stopIdValue = stopId == null ? null : StringsKt.toLongOrNull(stopId);
                                Single stops = ParkingStatusRepository.api.getParkingStops(null, null, null, null).firstOrError();
                                StopRequestMapper stopRequestMapper = new StopRequestMapper(stopIdValue, context);
                                // In progress: the stop list goes through StopRequestMapper with
                                // the parsed id, then ResultMapper.INSTANCE_1 runs on success.
                                result = new SingleFlatMap<>(stops, stopRequestMapper).doOnSuccess(ResultMapper.INSTANCE_1);
                            } else if (statusIndex == 3) {
                                ParkingStatusRepository parkingStatusRepository = ParkingStatusRepository.INSTANCE;
                                String stopId = activeParking.getStopId();
                                Long stopIdValue = stopId == null ? null : StringsKt.toLongOrNull(stopId);
                                List<ParkingExitToken> exitTokens = activeParking.getExitToken();
                                ParkingExitToken exitToken;
                                String exitTokenValue;
                                // Only the first exit token is used; a null or empty token list
                                // leaves the value null.
                                if (exitTokens != null && (exitToken = CollectionsKt.firstOrNull(exitTokens)) != null) {
                                    exitTokenValue = exitToken.getToken();
                                } else {
                                    exitTokenValue = null;
                                }
                                Long secondsNextPayment = activeParking.getSecondsNextPayment();
                                PreferencesHelper preferencesHelper = PreferencesHelper.INSTANCE;
                                // The payment is read from a per-user key, with "{}" as the
                                // default when nothing has been saved.
                                String storedPayment = preferencesHelper.getPreferences(context).getString(preferencesHelper.getUserKey("KEY_PARKING_PAYMENT"), "{}");
                                // The "{}" default means nothing is stored, so no payment model is
                                // parsed.
                                if (Intrinsics.areEqual(storedPayment, "{}")) {
                                    storedPayment = null;
                                }
                                // Gson parses the JSON that kind 3 of accept writes under the same
                                // per-user key back into a payment model.
                                ParkingPaymentModel paymentModel = storedPayment == null ? null : new Gson().fromJson(storedPayment, ParkingPaymentModel.class);
                                // Paid: only stops with PAID status are requested, and the token,
                                // seconds and payment read above are captured by the mapper below.
                                Single paidStops = ParkingStatusRepository.api.getParkingStops(null, null, null, ParkingStopStatus.PAID).firstOrError();
                                // The active stop of the list, its parking loaded, give the Paid state.
                                Function paidStopMapper = stopList -> {
                                    ParkingStopResponse stop = ParcheggiStrutturaModelMappersKt.getActiveStop((ParkingStopListResponse) stopList, stopIdValue);
                                    // A stop without a parking id throws NullPointerException
                                    // here, which fails the returned Single.
                                    return ParkingCache.loadParking(context, java.util.Objects.requireNonNull(stop.getParkingId()))
                                            .map(parking -> ParcheggiStrutturaModelMappersKt.mapParkingStatusPaid(parking, stop, exitTokenValue, secondsNextPayment, paymentModel));
                                };
                                // STORE_EXIT_EXPIRE_TIME runs on the Paid status only after the
                                // parking has loaded and the status has been built.
                                result = new SingleFlatMap<>(paidStops, paidStopMapper).doOnSuccess(TorledorResponseMapper.STORE_EXIT_EXPIRE_TIME);
                            }
                        }
                    }
                }
                // No state, no parkings, no matching parking or an unhandled status all end here
                // as Free.
                return result == null ? Single.just(UserParkingStatus.Free.INSTANCE) : result;
            }
            default: {
                Context context = this.context;
                UserLicenseResponse userLicenceResponse = (UserLicenseResponse) obj;
                VehicleRepository vehicleRepository = VehicleRepository.instance;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(userLicenceResponse, "userLicenceResponse");
                UserRepository userRepository = UserRepository.INSTANCE;
                Single single;
                // The licence is passed on only once the mob user has an id; otherwise the user is
                // fetched first and its value dropped, so a failed fetch fails this chain too.
                if (UserRepository.mobUser.getIdQuisque() == null) {
                    Single userInfo = UserRepository.fetchMobUser(context);
                    single = userInfo.flatMap(user -> Single.just(userLicenceResponse));
                } else {
                    single = new SingleJust<>(userLicenceResponse);
                }
                return single;
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 3, 6 and 7 have their own branches; every other kind, including the Function
        // kinds, runs the vehicle sync of the default branch.
        switch (this.kind) {
            case 3:
                Context context = this.context;
                ParkingPaymentModel parkingPaymentModel = (ParkingPaymentModel) obj;
                ParkingApiProvider parkingApiProvider = ParkingApiProvider.EMPTY;
                Intrinsics.checkNotNullParameter(context, "$context");
                // Caches are cleared first on every call, even when obj is null.
                ParkingStatusRepository.INSTANCE.clearCaches();
                PreferencesHelper preferencesHelper = PreferencesHelper.INSTANCE;
                // saved stays null when there is no model or no JSON, which sends control to the
                // removal below, so an old payment is never left behind a null one.
                Unit saved = null;
                if (parkingPaymentModel != null) {
                    String json = new Gson().toJson(parkingPaymentModel);
                    if (json != null) {
                        // apply writes asynchronously; this same per-user key is read back by the
                        // Paid branch of kind 5.
                        preferencesHelper.getPreferences(context).edit().putString(preferencesHelper.getUserKey("KEY_PARKING_PAYMENT"), json).apply();
                        saved = Unit.INSTANCE;
                    }
                }
                if (saved == null) {
                    preferencesHelper.getPreferences(context).edit().remove(preferencesHelper.getUserKey("KEY_PARKING_PAYMENT")).apply();
                }
                return;
            case 6:
                Context context2 = this.context;
                UserLicenseResponse it = (UserLicenseResponse) obj;
                VehicleRepository vehicleRepository = VehicleRepository.instance;
                Intrinsics.checkNotNullParameter(context2, "$context");
                VehicleRepository vehicleRepository2 = VehicleRepository.instance;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Kind 6 and the default branch run the same vehicle sync from the licence
                // response.
                vehicleRepository2.syncVehicles(context2, it);
                return;
            case 7:
                Context context3 = this.context;
                VehiclePlate vehiclePlate = (VehiclePlate) obj;
                VehicleRepository vehicleRepository3 = VehicleRepository.instance;
                Intrinsics.checkNotNullParameter(context3, "$context");
                // The plate is passed on as given; LogoutTask makes the same call with null.
                PreferencesHelper.INSTANCE.setDefaultVehicle(context3, vehiclePlate);
                return;
            default:
                Context context4 = this.context;
                UserLicenseResponse it2 = (UserLicenseResponse) obj;
                VehicleRepository vehicleRepository4 = VehicleRepository.instance;
                Intrinsics.checkNotNullParameter(context4, "$context");
                VehicleRepository vehicleRepository5 = VehicleRepository.instance;
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                vehicleRepository5.syncVehicles(context4, it2);
                return;
        }
    }

    /** The when over UserParkingStopStatus in kind 5: BOOKED is 1, IN_PROGRESS 2, PAID 3; other slots stay 0. */
    public static final class Mappings {
        /**
         * Sized by the enum's value count, so any ordinal indexes within bounds.
         */
        public static final int[] $SwitchMap$com$EldaZa$us$mobility$network$model$UserParkingStopStatus = new int[UserParkingStopStatus.values().length];

        static {
            $SwitchMap$com$EldaZa$us$mobility$network$model$UserParkingStopStatus[UserParkingStopStatus.BOOKED.ordinal()] = 1;
            $SwitchMap$com$EldaZa$us$mobility$network$model$UserParkingStopStatus[UserParkingStopStatus.IN_PROGRESS.ordinal()] = 2;
            $SwitchMap$com$EldaZa$us$mobility$network$model$UserParkingStopStatus[UserParkingStopStatus.PAID.ordinal()] = 3;
        }
    }
}
