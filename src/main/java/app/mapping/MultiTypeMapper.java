/*
 * Bundles many small callbacks in one class: each public static instance is built with a mode
 * number, and the interface method called on it switches on that number to choose what to do.
 * apply turns network responses, errors, cursors and parking states into app models, values or
 * RxJava Singles. accept logs errors, writes shared static state (FeatureFlags.config,
 * UserRepository.cachedUserInfo) or clears the ParkingStatusRepository caches. parse, extract and
 * onFailure ignore the mode, so they behave the same on every instance. An instance acts as its
 * name says only when it is passed to the interface whose switch lists its mode.
 */
package app.mapping;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import app.dispatch.BluLinesRepository;
import app.dispatch.EMMVendor;
import app.dispatch.ParkingCache;
import app.dispatch.ParkingStatusRepository;
import app.parking.CredentialPair;
import app.parking.SessionManager;
import app.repository.BookingParkingRepository;
import app.user.UserRepository;

import com.EldaZa.us.core.network.model.RecoverContactResponse;
import com.EldaZa.us.core.network.model.ResetPasswordResponse;
import com.EldaZa.us.mobility.network.model.BluLinesActiveParkingByIdDetailResponse;
import com.EldaZa.us.mobility.network.model.BluLinesActiveParkingByIdResponse;
import com.EldaZa.us.mobility.network.model.BluLinesActiveParkingDetailResponseV2;
import com.EldaZa.us.mobility.network.model.BluLinesActiveParkingHistoryResponse;
import com.EldaZa.us.mobility.network.model.BluLinesClosingParkingDetailResponse;
import com.EldaZa.us.mobility.network.model.BluLinesClosingParkingOrderResponse;
import com.EldaZa.us.mobility.network.model.BluLinesClosingParkingResponse;
import com.EldaZa.us.mobility.network.model.BluLinesParkingResponse;
import com.EldaZa.us.mobility.network.model.BluLinesStartParkingHistoryResponse;
import com.EldaZa.us.mobility.network.model.RicevutaReponse;
import com.EldaZa.us.mobility.network.model.UserParkingStateResponse;
import com.EldaZa.us.mobility.network.model.UserStateResponseV2;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import persistence.SQLiteEventStore;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.internal.operators.single.SingleJust;


import errors.ParkingStatusException;

import app.config.FeatureFlags;

import it.nornevel.move.core.common.user.model.MobInfoUtenteModel;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.home.model.LiveItemParkingStruttura;
import it.nornevel.move.core.home.model.LiveItemParkingStrutturaBooking;
import it.nornevel.move.core.home.model.LiveItemParkingStrutturaExit;
import it.nornevel.move.core.parking.model.ActiveBookingItem;
import it.nornevel.move.core.parking.model.ActiveStopItem;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingStatus;
import it.nornevel.move.core.parking.model.BluLinesModelMappersKt;
import it.nornevel.move.core.parking.model.Debit;
import it.nornevel.move.core.parking.model.UserParkingStatus;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;


import app.network.NetworkException;

import org.json.JSONException;
import org.json.JSONObject;



import app.model.RecoveryDataResponse;



import optional.Option;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Shared implementation of several small callbacks; {@code mode} selects which one an instance performs.
 */
public final class MultiTypeMapper implements Function, Consumer, Transformer, SQLiteEventStore.Function, LibraryVersionComponent.VersionExtractor, CrashlyticsReportJsonTransform.ObjectParser, OnFailureListener {
    /**
     * Each constant fixes one mode value that apply or accept switches on. For example,
     * resetPasswordCodeMapper reaches apply case 0. A new callback needs an unused number and a
     * matching case in the right method; otherwise it lands in that method's default branch.
     */
    public static final MultiTypeMapper resetPasswordCodeMapper = new MultiTypeMapper(0);
    public static final MultiTypeMapper recoverContactMapper = new MultiTypeMapper(1);
    public static final MultiTypeMapper paymentErrorLogger = new MultiTypeMapper(2);
    public static final MultiTypeMapper parkingNotFoundMapper = new MultiTypeMapper(3);
    public static final MultiTypeMapper receiptNotFoundMapper = new MultiTypeMapper(4);
    public static final MultiTypeMapper tlpdErrorLogger = new MultiTypeMapper(5);
    /**
     * Mode 6 has no case of its own in apply, so it runs the default branch. That branch emits the
     * status when the user is Parked and errors otherwise.
     */
    public static final MultiTypeMapper pollingMapper = new MultiTypeMapper(6);
    /**
     * Mode 7 makes apply read a single long from the next cursor row.
     */
    public static final MultiTypeMapper cursorLongMapper = new MultiTypeMapper(7);
    /**
     * extract never reads mode, so the 8 here has no effect on what it returns. The same holds for
     * mode 9 and parse.
     */
    public static final MultiTypeMapper targetSdkVersionExtractor = new MultiTypeMapper(8);
    public static final MultiTypeMapper binaryImageParser = new MultiTypeMapper(9);
    /**
     * Mode 10 makes accept parse the text as JSON and store it in FeatureFlags.config.
     */
    public static final MultiTypeMapper featureFlagsConsumer = new MultiTypeMapper(10);
    /**
     * Modes 11 and 18 make accept discard the error it receives.
     */
    public static final MultiTypeMapper tabErrorIgnorer = new MultiTypeMapper(11);
    public static final MultiTypeMapper loginMapper = new MultiTypeMapper(12);
    public static final MultiTypeMapper apiEnvironmentMapper = new MultiTypeMapper(13);
    public static final MultiTypeMapper userInfoCacher = new MultiTypeMapper(14);
    public static final MultiTypeMapper billingAddressMapper = new MultiTypeMapper(15);
    public static final MultiTypeMapper userNameMapper = new MultiTypeMapper(16);
    public static final MultiTypeMapper liveItemMapper = new MultiTypeMapper(17);
    public static final MultiTypeMapper errorIgnorer = new MultiTypeMapper(18);
    public static final MultiTypeMapper businessUserMapper = new MultiTypeMapper(19);
    public static final MultiTypeMapper falseOnErrorMapper = new MultiTypeMapper(20);
    public static final MultiTypeMapper activeParkingByIdMapper = new MultiTypeMapper(21);
    public static final MultiTypeMapper closingParkingMapper = new MultiTypeMapper(22);
    public static final MultiTypeMapper userStateDebtsMapper = new MultiTypeMapper(23);
    public static final MultiTypeMapper debitMapper = new MultiTypeMapper(24);
    /**
     * Modes 25 and 26 clear the ParkingStatusRepository caches for stop and booking items. Mode 27
     * reaches the same action through accept's default branch.
     */
    public static final MultiTypeMapper stopItemCacheClearer = new MultiTypeMapper(25);
    public static final MultiTypeMapper bookingItemCacheClearer = new MultiTypeMapper(26);
    public static final MultiTypeMapper bluLinesItemCacheClearer = new MultiTypeMapper(27);
    public static final MultiTypeMapper bluLinesParkingMapper = new MultiTypeMapper(28);
    /**
     * Mode 29 does not matter here, because onFailure has an empty body on every instance.
     */
    public static final MultiTypeMapper failureIgnorer = new MultiTypeMapper(29);
    /** The splash screen's config fetch: keeps the configuration (as featureFlagsConsumer does) and hands its text on. */
    public static final Function<String, String> CONFIG_MAPPER = config -> {
        featureFlagsConsumer.accept(config);
        return config;
    };
    /**
     * Set once in the constructor and read by the switches in apply and accept. Any int is
     * accepted, and a value with no case falls to the default branch.
     */
    public final int mode;

    /**
     * Builds one CrashlyticsReport binary-image record from a JSON object. The reader must be
     * positioned at that object's opening brace, and the whole object is consumed, including its
     * closing brace. Keys may appear in any order. A key that is absent leaves the matching
     * builder field unset.
     */
    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER;
        CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.Builder builder = CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // A key read inside an object is never null, so this check only guards the string
            // switch below.
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "name":
                    builder.setName(jsonReader.nextString());
                    continue;
                case "size":
                    builder.setSize(jsonReader.nextLong());
                    continue;
                case "uuid":
                    // The uuid is stored as Base64 text; it is decoded to bytes before it is
                    // handed to the builder.
                    builder.setUuidFromUtf8Bytes(Base64.decode(jsonReader.nextString(), 2));
                    continue;
                case "baseAddress":
                    builder.setBaseAddress(jsonReader.nextLong());
                    continue;
                default:
                    // Unknown names still have a value that must be consumed. Otherwise the next
                    // nextName call would hit that value instead of a name.
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                ResetPasswordResponse resp = (ResetPasswordResponse) obj;
                Intrinsics.checkNotNullParameter(resp, "it");
                // Mode 0 unwraps only the code from the reset-password response.
                return resp.getCodice();
            case 1:
                RecoverContactResponse resp2 = (RecoverContactResponse) obj;
                Intrinsics.checkNotNullParameter(resp2, "it");
                // Mode 1 copies code, email and phone number into a RecoveryDataResponse.
                return new RecoveryDataResponse(resp2.getCodice(), resp2.getEmail(), resp2.getNumeroTelefono());
            case 3:
                Throwable t = (Throwable) obj;
                Intrinsics.checkNotNullParameter(t, "error");
                // A 404 NetworkException becomes an empty BluLinesParkingResponse, so "not found"
                // is treated as no parking. Any other error, including other status codes, is
                // re-emitted unchanged. Either way the result is a Single.
                if ((t instanceof NetworkException) && ((NetworkException) t).statusCode == 404) {
                    return new SingleJust<>(new BluLinesParkingResponse());
                }
                return Single.error(t);
            case 4:
                Throwable t2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(t2, "error");
                // Same rule as mode 3, but a 404 yields an empty RicevutaReponse.
                if ((t2 instanceof NetworkException) && ((NetworkException) t2).statusCode == 404) {
                    return new SingleJust<>(new RicevutaReponse());
                }
                return Single.error(t2);
            case 7:
                Cursor cursor = (Cursor) obj;
                Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                // Returns column 0 of the next row as a Long. It returns null when the cursor has
                // no further row.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            case 12:
                CredentialPair credentials = (CredentialPair) obj;
                SessionManager sessionManager = SessionManager.INSTANCE;
                Intrinsics.checkNotNullParameter(credentials, "it");
                // Logs in with the pair's username and password and returns whatever
                // SessionManager.login produces.
                return SessionManager.INSTANCE.login(credentials.username, credentials.password);
            case 13:
                Boolean isPrivate = (Boolean) obj;
                SessionManager sessionManager2 = SessionManager.INSTANCE;
                Intrinsics.checkNotNullParameter(isPrivate, "it");
                // true maps to ApiEnvironment.PRIV and false to PUB. A null Boolean fails the
                // check on the line above.
                if (isPrivate.booleanValue()) {
                    return BookingParkingRepository.ApiEnvironment.PRIV;
                }
                return BookingParkingRepository.ApiEnvironment.PUB;
            case 15:
                List billingAddressList = (List) obj;
                UserRepository userRepository = UserRepository.INSTANCE;
                Intrinsics.checkNotNullParameter(billingAddressList, "it");
                // The list contents are not used; the list only triggers the read. The result is
                // whatever UserRepository.billingAddress holds at the moment of the call.
                return UserRepository.billingAddress;
            case 16:
                MobUser resp4 = (MobUser) obj;
                Intrinsics.checkNotNullParameter(resp4, "it");
                return resp4.getName();
            case 17:
                UserParkingStatus parkingStatus2 = (UserParkingStatus) obj;
                Intrinsics.checkNotNullParameter(parkingStatus2, "parkingStatus");
                // Stays null for the Free state, so Free ends as an empty Option rather than an
                // error.
                Object liveItem = null;
                if (parkingStatus2 instanceof UserParkingStatus.Booked) {
                    UserParkingStatus.Booked booked = (UserParkingStatus.Booked) parkingStatus2;
                    long bookingEndTimeMillis = booked.getBooking().getBookingEndTimeMillis();
                    String address = booked.getParking().getAddress();
                    // A missing parking address is shown as an empty string.
                    String bookingAddress = address == null ? "" : address;
                    String bookingPhoneNumber = booked.getParking().getParkingPhoneNumber();
                    liveItem = new LiveItemParkingStrutturaBooking(booked, bookingEndTimeMillis, bookingAddress, bookingPhoneNumber);
                } else if (parkingStatus2 instanceof UserParkingStatus.Parked) {
                    UserParkingStatus.Parked parked = (UserParkingStatus.Parked) parkingStatus2;
                    long stopParkingStartTimeMillis = parked.getStop().getStopParkingStartTimeMillis();
                    // The cost amount is divided by 100, so an amount of 250 becomes a value of
                    // 2.5. The division is exact and cannot throw, because dividing by 100 always
                    // gives a terminating decimal.
                    BigDecimal divide = BigDecimal.valueOf(parked.getStop().getCost().getAmount()).divide(BigDecimal.valueOf(100L));
                    Intrinsics.checkNotNullExpressionValue(divide, "valueOf(parkingStatus.stop.cost.amount).divide(BigDecimal.valueOf(100L))");
                    long stopExpireTime = parked.getStop().getCost().getExpireTime();
                    String stopPhoneNumber = parked.getParking().getParkingPhoneNumber();
                    liveItem = new LiveItemParkingStruttura(parked, stopParkingStartTimeMillis, divide, stopExpireTime, stopPhoneNumber);
                } else if (parkingStatus2 instanceof UserParkingStatus.Paid) {
                    UserParkingStatus.Paid paid = (UserParkingStatus.Paid) parkingStatus2;
                    // The exit reports seconds, and this converts them to milliseconds: 90 seconds
                    // becomes 90000.
                    long nextPaymentMillis = 1000L * paid.getExit().getSecondsNextPayment();
                    long expireTime = paid.getExit().getExpireTime();
                    String exitPhoneNumber = paid.getParking().getParkingPhoneNumber();
                    liveItem = new LiveItemParkingStrutturaExit(paid, nextPaymentMillis, expireTime, exitPhoneNumber);
                } else if (!(parkingStatus2 instanceof UserParkingStatus.Free)) {
                    throw new ParkingStatusException(2);
                }
                return Option.fromNullable(liveItem);
            case 19:
                MobUser resp3 = (MobUser) obj;
                Intrinsics.checkNotNullParameter(resp3, "it");
                return Boolean.valueOf(resp3.isBusinessUser());
            case 20:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return Single.just(Boolean.FALSE);
            // Mode 20 replaces any error with a Single holding false.
            case 21:
                BluLinesActiveParkingByIdResponse resp8 = (BluLinesActiveParkingByIdResponse) obj;
                Intrinsics.checkNotNullParameter(resp8, "resp");
                BluLinesActiveParkingByIdDetailResponse activeParking = resp8.getActiveParking();
                // The active parking id is mandatory. checkNotNull throws when the activeParking
                // block or its id is missing.
                String activeParkingId = activeParking == null ? null : activeParking.getActiveParkingId();
                Intrinsics.checkNotNull(activeParkingId);
                BluLinesActiveParkingByIdDetailResponse activeParking2 = resp8.getActiveParking();
                String activeParkingStatus = activeParking2 == null ? null : activeParking2.getActiveParkingStatus();
                // A missing status becomes an empty string before it is mapped to
                // BluLinesActiveParkingStatus.
                if (activeParkingStatus == null) {
                    activeParkingStatus = "";
                }
                BluLinesActiveParkingStatus activeParkingStatusFromString = BluLinesModelMappersKt.getActiveParkingStatusFromString(activeParkingStatus);
                BluLinesActiveParkingByIdDetailResponse activeParking3 = resp8.getActiveParking();
                String parkingId = activeParking3 == null ? null : activeParking3.getParkingId();
                // The parking id is also mandatory and throws when null. Plate and stall code
                // below fall back to empty strings instead.
                Intrinsics.checkNotNull(parkingId);
                BluLinesActiveParkingByIdDetailResponse activeParking4 = resp8.getActiveParking();
                String licensePlate = activeParking4 == null ? null : activeParking4.getLicensePlate();
                if (licensePlate == null) {
                    licensePlate = "";
                }
                BluLinesActiveParkingByIdDetailResponse activeParking5 = resp8.getActiveParking();
                String stalloCode = activeParking5 == null ? null : activeParking5.getStalloCode();
                if (stalloCode == null) {
                    stalloCode = "";
                }
                BluLinesActiveParkingByIdDetailResponse activeParking6 = resp8.getActiveParking();
                Long startDate;
                // Missing start date, end date and total amount each default to 0.
                long longValue = (activeParking6 == null || (startDate = activeParking6.getStartDate()) == null) ? 0L : startDate.longValue();
                BluLinesActiveParkingByIdDetailResponse activeParking7 = resp8.getActiveParking();
                Long endDate;
                long endValue = (activeParking7 == null || (endDate = activeParking7.getEndDate()) == null) ? 0L : endDate.longValue();
                BluLinesActiveParkingByIdDetailResponse activeParking8 = resp8.getActiveParking();
                Integer totalAmount;
                int intValue = (activeParking8 == null || (totalAmount = activeParking8.getTotalAmount()) == null) ? 0 : totalAmount.intValue();
                BluLinesActiveParkingByIdDetailResponse activeParking9 = resp8.getActiveParking();
                // Name, description, city code, stall-code flag and vendor name are passed on as
                // null when absent.
                String parkingName = activeParking9 == null ? null : activeParking9.getBluLinesParkingName();
                BluLinesActiveParkingByIdDetailResponse activeParking10 = resp8.getActiveParking();
                String description = activeParking10 == null ? null : activeParking10.getBluLinesDescription();
                BluLinesActiveParkingByIdDetailResponse activeParking11 = resp8.getActiveParking();
                String cityCode = activeParking11 == null ? null : activeParking11.getBluLinesCityCode();
                BluLinesActiveParkingByIdDetailResponse activeParking12 = resp8.getActiveParking();
                Boolean isStalloCodeRequested = activeParking12 == null ? null : activeParking12.getBluLinesStalloCodeRequested();
                BluLinesActiveParkingByIdDetailResponse activeParking13 = resp8.getActiveParking();
                String bluLinesVendorName = activeParking13 == null ? null : activeParking13.getBluLinesVendorName();
                BluLinesActiveParkingByIdDetailResponse activeParking14 = resp8.getActiveParking();
                Object extension = null;
                if (activeParking14 != null) {
                    Iterable activeParkingHistory = activeParking14.getActiveParkingHistory();
                    if (activeParkingHistory != null) {
                        for (Object historyItem : activeParkingHistory) {
                            // The extension flag is true as soon as one history entry has movement
                            // type "ESTENSIONE"; the loop stops at the first match. A null or
                            // empty history leaves the flag false.
                            if (Intrinsics.areEqual(((BluLinesActiveParkingHistoryResponse) historyItem).getMovementType(), "ESTENSIONE")) {
                                extension = historyItem;
                                break;
                            }
                        }
                    }
                }
                // The last two constructor arguments are always null in this branch.
                return new BluLinesActiveParkingItem(activeParkingId, activeParkingStatusFromString, parkingId, licensePlate, stalloCode, longValue, endValue, intValue, parkingName, description, cityCode, isStalloCodeRequested, bluLinesVendorName, extension != null, null, null);
            case 22:
                BluLinesClosingParkingResponse resp10 = (BluLinesClosingParkingResponse) obj;
                Intrinsics.checkNotNullParameter(resp10, "resp");
                // Mode 22 follows the same rules as mode 21 for id, status, plate, stall code,
                // dates and amount, but it reads the closing-parking response.
                BluLinesClosingParkingDetailResponse activeParking15 = resp10.getActiveParking();
                String activeParkingId2 = activeParking15 == null ? null : activeParking15.getActiveParkingId();
                Intrinsics.checkNotNull(activeParkingId2);
                BluLinesClosingParkingDetailResponse activeParking16 = resp10.getActiveParking();
                String activeParkingStatusName = activeParking16 == null ? null : activeParking16.getActiveParkingStatus();
                if (activeParkingStatusName == null) {
                    activeParkingStatusName = "";
                }
                BluLinesActiveParkingStatus activeParkingStatus2 = BluLinesModelMappersKt.getActiveParkingStatusFromString(activeParkingStatusName);
                BluLinesClosingParkingDetailResponse activeParking17 = resp10.getActiveParking();
                String parkingId2 = activeParking17 == null ? null : activeParking17.getParkingId();
                Intrinsics.checkNotNull(parkingId2);
                BluLinesClosingParkingDetailResponse activeParking18 = resp10.getActiveParking();
                String licensePlate2 = activeParking18 == null ? null : activeParking18.getLicensePlate();
                if (licensePlate2 == null) {
                    licensePlate2 = "";
                }
                BluLinesClosingParkingDetailResponse activeParking19 = resp10.getActiveParking();
                String stalloCode2 = activeParking19 == null ? null : activeParking19.getStalloCode();
                if (stalloCode2 == null) {
                    stalloCode2 = "";
                }
                BluLinesClosingParkingDetailResponse activeParking20 = resp10.getActiveParking();
                Long startDate2;
                long longValue2 = (activeParking20 == null || (startDate2 = activeParking20.getStartDate()) == null) ? 0L : startDate2.longValue();
                BluLinesClosingParkingDetailResponse activeParking21 = resp10.getActiveParking();
                Long endDate2;
                long endValue2 = (activeParking21 == null || (endDate2 = activeParking21.getEndDate()) == null) ? 0L : endDate2.longValue();
                BluLinesClosingParkingDetailResponse activeParking22 = resp10.getActiveParking();
                Integer totalAmount2;
                int intValue2 = (activeParking22 == null || (totalAmount2 = activeParking22.getTotalAmount()) == null) ? 0 : totalAmount2.intValue();
                BluLinesClosingParkingDetailResponse activeParking23 = resp10.getActiveParking();
                Object extension2 = null;
                if (activeParking23 != null) {
                    Iterable activeParkingHistory2 = activeParking23.getActiveParkingHistory();
                    if (activeParkingHistory2 != null) {
                        for (Object historyItem2 : activeParkingHistory2) {
                            // Matches on transactionType of the start-history entries, not on
                            // movementType as mode 21 does.
                            if (Intrinsics.areEqual(((BluLinesStartParkingHistoryResponse) historyItem2).getTransactionType(), "ESTENSIONE")) {
                                extension2 = historyItem2;
                                break;
                            }
                        }
                    }
                }
                // The closing response supplies no name, description, city, stall-code flag or
                // vendor, so those arguments are null.
                BluLinesActiveParkingItem bluLinesActiveParkingItem = new BluLinesActiveParkingItem(activeParkingId2, activeParkingStatus2, parkingId2, licensePlate2, stalloCode2, longValue2, endValue2, intValue2, null, null, null, null, null, extension2 != null, null, null);
                // The order id defaults to an empty string when the order or its id is missing. It
                // is paired with the parking item as the result.
                String from = "";
                BluLinesClosingParkingOrderResponse order2 = resp10.getOrder();
                if (order2 != null) {
                    String orderId = order2.getOrderId();
                    if (orderId != null) {
                        from = orderId;
                    }
                }
                return new Pair<>(bluLinesActiveParkingItem, from);
            case 23:
                UserStateResponseV2 resp7 = (UserStateResponseV2) obj;
                EMMVendor emmVendor2 = EMMVendor.INSTANCE;
                Intrinsics.checkNotNullParameter(resp7, "it");
                // Debts default to 0 when the user state or its debts field is absent. The result
                // is a boxed Long.
                long debtsValue = 0L;
                UserParkingStateResponse userState = resp7.getUserState();
                if (userState != null) {
                    Long debts = userState.getDebts();
                    if (debts != null) {
                        debtsValue = debts;
                    }
                }
                return debtsValue;
            case 24:
                Debit debit = (Debit) obj;
                EMMVendor emmVendor3 = EMMVendor.INSTANCE;
                Intrinsics.checkNotNullParameter(debit, "it");
                // Mode 24 passes the debit through unchanged, wrapped in a Single.
                return new SingleJust<>(debit);
            case 28:
                UserStateResponseV2 userStateResponseV2 = (UserStateResponseV2) obj;
                ParkingStatusRepository parkingStatusRepository = ParkingStatusRepository.INSTANCE;
                Intrinsics.checkNotNullParameter(userStateResponseV2, "userStateResponseV2");
                List<BluLinesActiveParkingDetailResponseV2> bluLinesParkingResponse = userStateResponseV2.getBluLinesParking();
                if (bluLinesParkingResponse != null) {
                    // Only the first BluLines parking in the list is mapped. A null or empty list
                    // gives null.
                    BluLinesActiveParkingDetailResponseV2 bluLinesActiveParkingDetailResponseV2 = CollectionsKt.firstOrNull(bluLinesParkingResponse);
                    if (bluLinesActiveParkingDetailResponseV2 != null) {
                        return BluLinesModelMappersKt.mapBluLinesActiveParkingResponseToBluLinesActiveParkingItemV2(bluLinesActiveParkingDetailResponseV2);
                    }
                }
                return null;
            default:
                // Reached by mode 6 and by any mode not listed above. A Parked status is emitted.
                // Any other status becomes an error whose message tells the caller to keep
                // polling.
                UserParkingStatus parkingStatus = (UserParkingStatus) obj;
                Intrinsics.checkNotNullParameter(parkingStatus, "it");
                if (parkingStatus instanceof UserParkingStatus.Parked) {
                    return new SingleJust<>(parkingStatus);
                }
                return Single.error(new Throwable("user not parked yet, continue polling"));
        }
    }

    @Override
    public String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public void accept(Object obj) throws JSONException {
        switch (this.mode) {
            case 2:
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e, "t");
                // Logged under tag "PaymentNetworkProvider" so payment errors can be told apart
                // from mode 5's.
                Log.e("PaymentNetworkProvider", "Unmanaged error", e);
                return;
            case 5:
                Throwable e2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e2, "t");
                Log.e("TlpdService", "Unmanaged error", e2);
                return;
            case 10:
                String response = (String) obj;
                FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                // The JSONObject is built before it is assigned. Malformed text therefore throws
                // JSONException and leaves the previous config in place.
                FeatureFlags.config = new JSONObject(response);
                return;
            case 11:
                // The error is read but nothing is done with it, so the error is ignored.
                Throwable throwable = (Throwable) obj;
                return;
            case 14:
                // Overwrites the cached user info on each call, including when obj is null.
                UserRepository.cachedUserInfo = (MobInfoUtenteModel) obj;
                return;
            case 18:
                Throwable it = (Throwable) obj;
                // Mode 18 discards the error in the same way as mode 11.
                return;
            case 25:
                ActiveStopItem activeStopItem = (ActiveStopItem) obj;
                ParkingCache parkingCache = ParkingCache.NO_INSTANCE;
                // The stop item is only cast, never read. Its arrival is the signal to drop cached
                // parking state, so the next read is fresh.
                ParkingStatusRepository.INSTANCE.clearCaches();
                return;
            case 26:
                ActiveBookingItem activeBookingItem = (ActiveBookingItem) obj;
                ParkingCache parkingCache2 = ParkingCache.NO_INSTANCE;
                ParkingStatusRepository.INSTANCE.clearCaches();
                return;
            default:
                // Mode 27, and any mode not listed above, clears the same caches after a BluLines
                // item.
                BluLinesActiveParkingItem bluLinesActiveParkingItem = (BluLinesActiveParkingItem) obj;
                BluLinesRepository bluLinesRepository = BluLinesRepository.INSTANCE;
                ParkingStatusRepository.INSTANCE.clearCaches();
                return;
        }
    }

    /**
     * The mode is stored without validation. Unknown values reach the default branches of apply
     * and accept.
     */
    public MultiTypeMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public void onFailure(Exception exc) {
    }
}
