/*
 * Packs many small callbacks into one class whose int kind picks the behaviour, so one instance
 * can serve as an RxJava Function, Predicate or Consumer, a SQLite event-store function, a
 * Crashlytics JSON object parser and a data-transport Transformer. Each public constant fixes one
 * kind, and apply, test and g all switch on it, so a constant does meaningful work only in the
 * role whose switch has a case for its number. apply holds most of the logic: it maps network
 * responses to parking, billing, notification and user models, turns errors into Single results,
 * serializes protobuf messages and reads transport contexts from a cursor. parse ignores kind and
 * reads a Crashlytics thread object. Some branches write static state in UserRepository and
 * FeatureFlags or clear ParkingStatusRepository caches.
 */
package app.mapping;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import credentials.Credentials;
import app.core2.SingleEvent;
import app.dispatch.BluLinesRepository;
import app.dispatch.ParkingApiProvider;
import app.dispatch.ParkingStatusRepository;
import app.config.FeatureFlags;
import timber.log.Timber;
import app.mapping2.AddressNormalizer;
import app.network.NetworkException;
import app.otp.OtpContactInfo;
import app.parking.CredentialPair;
import app.parking.SessionManager;
import app.places.PlacesHelper;
import app.qbox.GateEvent;
import app.qbox.QboxScanException;
import app.resource.SequenceHolder;
import app.user.BillingAddressComparator;
import app.user.UserRepository;

import com.EldaZa.us.core.network.adapter.user.User;
import com.EldaZa.us.core.network.model.GenerateOtpContactResponse;
import com.EldaZa.us.core.network.model.GeneratePasswordResponse;
import com.EldaZa.us.mobility.network.model.AddUserBillingAddressResponse;
import com.EldaZa.us.mobility.network.model.BluLinesActiveParkingDetailResponse;
import com.EldaZa.us.mobility.network.model.BluLinesActiveParkingResponse;
import com.EldaZa.us.mobility.network.model.BookingParkingResponse;
import com.EldaZa.us.mobility.network.model.ParkingAccessResponse;
import com.EldaZa.us.mobility.network.model.UserBillingAddressListResponse;
import com.EldaZa.us.mobility.network.model.UserParkingStateResponse;
import com.EldaZa.us.mobility.network.model.UserStateResponseV2;

import it.nornevel.move.core.common.user.model.BillingAddress;
import it.nornevel.move.core.common.user.model.MobUserMapperKt;
import it.nornevel.move.core.home.model.LiveItemNotification;
import it.nornevel.move.core.home.model.LiveItemTorledorValidation;
import it.nornevel.move.core.parking.model.ActiveStopCost;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingStatus;
import it.nornevel.move.core.parking.model.BluLinesModelMappersKt;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaModelMappersKt;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaUserViabilityState;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.core.vehicle.model.VehicleType;
import it.nornevel.move.network.model.ComunicazioniItem;
import it.nornevel.move.network.model.NotificationsResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import serialization.CrashlyticsReportJsonTransform;



import persistence.SQLiteEventStore;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.firebase.encoders.DataEncoder;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public final class MultiPurposeFunction implements Function, Predicate, Consumer, SQLiteEventStore.Function, CrashlyticsReportJsonTransform.ObjectParser, Transformer {
    /**
     * Each constant is a shared instance fixed to one kind. Because every method switches on kind,
     * a constant used outside its intended role falls into that method's default branch; for
     * example VALUE_WRAPPER passed to g clears the parking caches.
     */
    public static final MultiPurposeFunction PASSWORD_CODE = new MultiPurposeFunction(0);
    public static final MultiPurposeFunction OTP_DURATION = new MultiPurposeFunction(1);
    public static final MultiPurposeFunction CONFLICT_409 = new MultiPurposeFunction(2);
    public static final MultiPurposeFunction BILLING_NOT_FOUND = new MultiPurposeFunction(3);
    public static final MultiPurposeFunction UNMANAGED_ERROR = new MultiPurposeFunction(4);
    public static final MultiPurposeFunction CURSOR_TO_ITEMS = new MultiPurposeFunction(5);
    public static final MultiPurposeFunction DEBT_OR_DEBIT_VARIANT = new MultiPurposeFunction(6);
    public static final MultiPurposeFunction BYTE_ARRAY_SERIALIZER = new MultiPurposeFunction(7);
    public static final MultiPurposeFunction VALUE_WRAPPER = new MultiPurposeFunction(8);
    public static final MultiPurposeFunction ALL_CARS_CHECK = new MultiPurposeFunction(9);
    public static final MultiPurposeFunction SUBSCRIPTION_PROFILE_SAVE = new MultiPurposeFunction(10);
    public static final MultiPurposeFunction SORT_LIST = new MultiPurposeFunction(11);
    public static final MultiPurposeFunction CREDENTIALS_PRESENT_CHECK = new MultiPurposeFunction(12);
    public static final MultiPurposeFunction LOGGED_USER_BILLING = new MultiPurposeFunction(13);
    public static final MultiPurposeFunction DEFAULT_BILLING_ADDRESS = new MultiPurposeFunction(14);
    public static final MultiPurposeFunction ADDRESS_ID_PRESENT = new MultiPurposeFunction(15);
    public static final MultiPurposeFunction DOCUMENT_UPLOAD_LOG = new MultiPurposeFunction(16);
    public static final MultiPurposeFunction NOTIFICATIONS_MAPPER = new MultiPurposeFunction(17);
    public static final MultiPurposeFunction PARKING_DEBIT_VARIANT = new MultiPurposeFunction(18);
    public static final MultiPurposeFunction ERROR_REPORTER = new MultiPurposeFunction(19);
    public static final MultiPurposeFunction ACTIVE_PARKING_FIRST = new MultiPurposeFunction(20);
    public static final MultiPurposeFunction ACTIVE_PARKING_LIST = new MultiPurposeFunction(21);
    public static final MultiPurposeFunction PARKING_PAYMENT_ERROR_MAPPER = new MultiPurposeFunction(22);
    public static final MultiPurposeFunction DEBIT_CONSUMER = new MultiPurposeFunction(23);
    public static final MultiPurposeFunction PARKING_ACCESS_ITEM_MAPPER = new MultiPurposeFunction(24);
    public static final MultiPurposeFunction BOOKING_ITEM_MAPPER = new MultiPurposeFunction(25);
    public static final MultiPurposeFunction PARKING_ITEM_CONSUMER = new MultiPurposeFunction(26);
    public static final MultiPurposeFunction UNDO_SLOT_TIMEOUT = new MultiPurposeFunction(27);
    public static final MultiPurposeFunction COST_EXPIRY_TIMER = new MultiPurposeFunction(28);
    public static final MultiPurposeFunction UNPAID_DEBT_MAPPER = new MultiPurposeFunction(29);

    // Selects which of the shared behaviours this instance implements.
    public final int kind;

    /**
     * Reads one JSON object into a Crashlytics thread and does not look at kind. The frames array,
     * the name string and the importance int go onto the builder, and any other key has its value
     * skipped so the reader stays aligned for the next name. Keys may come in any order, and a key
     * that repeats overwrites the earlier value.
     */
    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        CrashlyticsReport.Session.Event.Application.Execution.Thread.Builder builder = CrashlyticsReport.Session.Event.Application.Execution.Thread.builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // getClass throws NullPointerException if nextName returns null, before the switch
            // runs on it.
            name.getClass();
            switch (name) {
                case "frames":
                    List<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame> frames = new ArrayList<>();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        // Each array element is parsed by parseEventFrame in turn, so list order follows
                        // the JSON order.
                        frames.add(CrashlyticsReportJsonTransform.parseEventFrame(jsonReader));
                    }
                    jsonReader.endArray();
                    builder.setFrames(frames);
                    break;
                case "name":
                    builder.setName(jsonReader.nextString());
                    break;
                case "importance":
                    builder.setImportance(jsonReader.nextInt());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // endObject consumes the closing brace, which leaves the caller's reader positioned after
        // this object.
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public void accept(Object value) {
        g(value);
    }

    /**
     * Side effects are chosen by kind: kinds 4 and 19 log the error, 10 stores credentials, 16
     * writes a debug trace, and 23 and every other kind clear the ParkingStatusRepository caches.
     */
    public void g(Object obj) {
        switch (kind) {
            case 4:
                Throwable th = (Throwable) obj;
                // A null throwable fails this check before anything is logged.
                Intrinsics.checkNotNullParameter(th, "t");
                Log.e("TlpdPVService", "Unmanaged error", th);
                break;
            case 10:
                Credentials credentials = (Credentials) obj;
                FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(credentials, "it");
                // This overwrites the static credentials held by FeatureFlags, so the value from
                // the latest call wins.
                FeatureFlags.credentials = credentials;
                break;
            case 19:
                Timber.e((Throwable) obj);
                break;
            case 16:
                Log.d("HistoryPaymentViewModel", "debug saveDocumentMediaApi onnext");
                break;
            case 23:
                ParkingApiProvider parkingApiProvider = ParkingApiProvider.EMPTY;
                ParkingStatusRepository.INSTANCE.clearCaches();
                break;
            default:
                BluLinesRepository bluLinesRepository = BluLinesRepository.INSTANCE;
                ParkingStatusRepository.INSTANCE.clearCaches();
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            // Turns an ActiveStopCost into a one-shot timer that fires when the current payment
            // window ends. Any other input type, a zero secondsNextPayment or no time left gives
            // an error Observable instead.
            case 28:
                ActiveStopCost activeStopCost = null;
                ParkingStatusRepository parkingStatusRepository = ParkingStatusRepository.INSTANCE;
                Intrinsics.checkNotNullParameter(obj, "it");
                if (obj instanceof ActiveStopCost) {
                    activeStopCost = (ActiveStopCost) obj;
                }
                if (activeStopCost == null) {
                    return Observable.error(new Throwable("observed type is not ActiveStopCost"));
                }
                // Example: expireTime 60000 with currentTimeMillis minus sequence at 45000 gives
                // 15000. That difference is passed to RangesKt.coerceAtLeast together with 0L.
                long remainingMillis = RangesKt.coerceAtLeast(activeStopCost.getExpireTime() - (System.currentTimeMillis() - SequenceHolder.sequence), 0L);
                // In the example above, 15000 ms left and a non-zero secondsNextPayment start a
                // 15000 ms timer on the computation scheduler. If more than expireTime has already
                // passed, the clamp gives 0 and the error branch is taken.
                if (activeStopCost.getSecondsNextPayment() != 0L && remainingMillis != 0L) {
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    Scheduler scheduler = Schedulers.computation();
                    Objects.requireNonNull(unit, "unit is null");
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    return Observable.timer(Math.max(remainingMillis, 0L), unit, scheduler);
                }
                return Observable.error(new Throwable("secondsNextPayment is 0"));
            // Reads the undo free slot count from the user state and uses 0 when either the user
            // state or the count is absent, so the result is never a null Long.
            case 27:
                ParkingStatusRepository parkingStatusRepository2 = ParkingStatusRepository.INSTANCE;
                UserStateResponseV2 userStateResponseV2 = (UserStateResponseV2) obj;
                Intrinsics.checkNotNullParameter(userStateResponseV2, "userStateRsponse");
                UserParkingStateResponse userState = userStateResponseV2.getUserState();
                Long undoFreeSlotAvailable = userState != null ? userState.getUndoFreeSlotAvailable() : null;
                return Long.valueOf(undoFreeSlotAvailable != null ? undoFreeSlotAvailable.longValue() : 0L);
            // Kinds 25 and 24 hand the booking response and the parking-access response straight
            // to the shared mapper functions.
            case 25:
                return ParcheggiStrutturaModelMappersKt.mapParcheggiStrutturaActiveBookingItemMapper((BookingParkingResponse) obj);
            case 24:
                return ParcheggiStrutturaModelMappersKt.mapParcheggiStrutturaActiveStopItemMapper((ParkingAccessResponse) obj);
            // Any non-zero gate state becomes a failed Single with that state inside a
            // QboxScanException. Only state 0 passes the event on unchanged.
            case 22:
                GateEvent gateEvent = (GateEvent) obj;
                Intrinsics.checkNotNullParameter(gateEvent, "it");
                if (gateEvent.state != 0) {
                    return Single.error(new QboxScanException(gateEvent.state));
                }
                return Single.just(gateEvent);
            // Maps each active parking detail to an item, keeping response order. A null
            // activeParking gives an empty list, not null.
            case 21:
                BluLinesActiveParkingResponse bluLinesActiveParkingResponse = (BluLinesActiveParkingResponse) obj;
                Intrinsics.checkNotNullParameter(bluLinesActiveParkingResponse, "resp");
                ArrayList parkingItems = new ArrayList();
                Iterable<BluLinesActiveParkingDetailResponse> activeParking = bluLinesActiveParkingResponse.getActiveParking();
                if (activeParking != null) {
                    for (BluLinesActiveParkingDetailResponse bluLinesActiveParkingDetailResponse : activeParking) {
                        parkingItems.add(BluLinesModelMappersKt.mapBluLinesActiveParkingResponseToBluLinesActiveParkingItem(bluLinesActiveParkingDetailResponse));
                    }
                }
                return parkingItems;
            // Builds the same list as kind 21, then returns the first item whose status is
            // PARK_ACTIVE. When the list is empty or has no such item, the result is null.
            case 20:
                BluLinesActiveParkingResponse bluLinesActiveParkingResponse2 = (BluLinesActiveParkingResponse) obj;
                Intrinsics.checkNotNullParameter(bluLinesActiveParkingResponse2, "resp");
                ArrayList parkingItems2 = new ArrayList();
                Iterable<BluLinesActiveParkingDetailResponse> activeParking2 = bluLinesActiveParkingResponse2.getActiveParking();
                if (activeParking2 != null) {
                    for (BluLinesActiveParkingDetailResponse bluLinesActiveParkingDetailResponse2 : activeParking2) {
                        parkingItems2.add(BluLinesModelMappersKt.mapBluLinesActiveParkingResponseToBluLinesActiveParkingItem(bluLinesActiveParkingDetailResponse2));
                    }
                }
                Object next = null;
                Iterator iterator = parkingItems2.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object candidate = iterator.next();
                    if (((BluLinesActiveParkingItem) candidate).getParkingStatus() == BluLinesActiveParkingStatus.PARK_ACTIVE) {
                        next = candidate;
                        break;
                    }
                }
                return (BluLinesActiveParkingItem) next;
            // Keeps only communications that are non-null and have a payload not containing
            // 'silente'; the check is case-sensitive because ignoreCase is false. For example a
            // null payload is dropped, and so is one that contains 'silente'. Each kept item is
            // then copied field by field into a LiveItemNotification whose last argument is false.
            // A null comunicazioni returns null, not an empty list.
            case 17:
                NotificationsResponse notificationsResponse = (NotificationsResponse) obj;
                Intrinsics.checkNotNullParameter(notificationsResponse, "notificationResponse");
                Iterable<ComunicazioniItem> comunicazioni = notificationsResponse.getComunicazioni();
                if (comunicazioni == null) {
                    return null;
                }
                ArrayList<ComunicazioniItem> visibleItems = new ArrayList<>();
                for (ComunicazioniItem item : comunicazioni) {
                    String payload = item != null ? item.getPayload() : null;
                    if ((payload == null || StringsKt.contains(payload, "silente", false)) ? false : true) {
                        visibleItems.add(item);
                    }
                }
                // The initial capacity follows the size of the filtered list.
                ArrayList notifications = new ArrayList(CollectionsKt.collectionSizeOrDefault(visibleItems, 10));
                for (ComunicazioniItem comunicazioniItem : visibleItems) {
                    notifications.add(new LiveItemNotification(comunicazioniItem != null ? comunicazioniItem.getIdNotifica() : null, comunicazioniItem != null ? comunicazioniItem.getIdPush() : null, comunicazioniItem != null ? comunicazioniItem.getIdEvento() : null, comunicazioniItem != null ? comunicazioniItem.getLetta() : null, comunicazioniItem != null ? comunicazioniItem.getMsgLong() : null, comunicazioniItem != null ? comunicazioniItem.getMsgShort() : null, comunicazioniItem != null ? comunicazioniItem.getTsInserimento() : null, comunicazioniItem != null ? comunicazioniItem.getUrl() : null, comunicazioniItem != null ? comunicazioniItem.getIdTopic() : null, comunicazioniItem != null ? comunicazioniItem.getEsito() : null, comunicazioniItem != null ? comunicazioniItem.getPayload() : null, comunicazioniItem != null ? comunicazioniItem.getIdProvider() : null, comunicazioniItem != null ? comunicazioniItem.getDatiNotifica() : null, comunicazioniItem != null ? comunicazioniItem.getIdRecord() : null, comunicazioniItem != null ? comunicazioniItem.getTsUltimaModifica() : null, comunicazioniItem != null ? comunicazioniItem.getTsCreazione() : null, comunicazioniItem != null ? comunicazioniItem.getIdPushProvider() : null, false));
                }
                return notifications;
            // A successful add-address call reports true when the response carries an address id
            // and false when the id is null.
            case 15:
                AddUserBillingAddressResponse addUserBillingAddressResponse = (AddUserBillingAddressResponse) obj;
                UserRepository userRepository = UserRepository.INSTANCE;
                Intrinsics.checkNotNullParameter(addUserBillingAddressResponse, "it");
                return Boolean.valueOf(addUserBillingAddressResponse.getAddressId() != null);
            // Picks the default billing address, stores it in UserRepository and emits the list
            // sorted by BillingAddressComparator. setDefault changes the address object itself, so
            // the sorted list also shows the promoted address as default. An empty list stores
            // null and emits an empty list.
            case 14:
                List list = (List) obj;
                UserRepository userRepository2 = UserRepository.INSTANCE;
                Intrinsics.checkNotNullParameter(list, "list");
                BillingAddress billingAddress = null;
                for (Object address : list) {
                    // The first address flagged default wins, and any later address flagged
                    // default keeps its flag.
                    if (((BillingAddress) address).isDefault()) {
                        billingAddress = (BillingAddress) address;
                        break;
                    }
                }
                if (billingAddress == null) {
                    // With no default, the element from CollectionsKt.firstOrNull is flagged default if it is
                    // non-null. The field is assigned even when it stays null.
                    billingAddress = (BillingAddress) CollectionsKt.firstOrNull(list);
                    if (billingAddress != null) {
                        billingAddress.setDefault(true);
                    }
                }
                UserRepository.billingAddress = billingAddress;
                // sortedWith returns a new list, so the order of the incoming list is left
                // unchanged.
                List sortedAddresses = CollectionsKt.sortedWith(list, new BillingAddressComparator<Object>());
                return Single.just(sortedAddresses);
            // When the user is logged in and the cached mob user is anonymous or a refresh was
            // requested, the three UserContextProvider sections below are reloaded. In every other
            // case, including when the user is not logged in, the cached UserRepository.mobUser is
            // emitted as it is.
            case 13:
                final Boolean bool = (Boolean) obj;
                final UserRepository userRepository3 = UserRepository.INSTANCE;
                Intrinsics.checkNotNullParameter(bool, "logged");
                if (bool.booleanValue() && (UserRepository.mobUser.isAnonymous() || UserRepository.forceRefresh)) {
                    // forceRefresh is cleared before the request is built, so the refresh request
                    // is used up even if the reload later fails.
                    UserRepository.forceRefresh = false;
                    UserContextProvider authService = UserRepository.authService;
                    UserContextProvider.UserSection[] sections = {UserContextProvider.UserSection.UTENTE, UserContextProvider.UserSection.CLIENTE, UserContextProvider.UserSection.ANAGRAFICA_RECAPITI};
                    User currentUser = UserRepository.user;
                    // The chain stores the raw User through ResultMapper.STORE_USER, maps it with
                    // mapMobUser, then passes the mapped user to
                    // AddressNormalizer.LOGGED_USER_SETTER. When no User is cached, a new User
                    // object is the starting point.
                    return authService.buildSources(sections, currentUser == null ? new User() : currentUser).doOnSuccess(ResultMapper.STORE_USER).map(MobUserMapperKt.mapMobUser()).doOnSuccess(AddressNormalizer.LOGGED_USER_SETTER);
                }
                return Single.just(UserRepository.mobUser);
            // Credentials count as present only when both username and password are non-empty. For
            // example, a username with an empty password gives false.
            case 12:
                CredentialPair credentialPair = (CredentialPair) obj;
                SessionManager sessionManager = SessionManager.INSTANCE;
                Intrinsics.checkNotNullParameter(credentialPair, "it");
                return Boolean.valueOf(credentialPair.password.length() > 0 && credentialPair.username.length() > 0);
            // Returns the names through CollectionsKt.toList, keeping the order they arrived in.
            case 11:
                ArrayList<String> names = (ArrayList) obj;
                PlacesHelper placesHelper = PlacesHelper.INSTANCE;
                Intrinsics.checkNotNullParameter(names, "it");
                return CollectionsKt.toList(names);
            // Gives true when the list is empty or holds no CAR plate, and the loop stops with
            // false at the first CAR. For example an empty list gives true, and a list with one
            // CAR among other types gives false.
            case 9:
                List<VehiclePlate> vehicles = (List) obj;
                Intrinsics.checkNotNullParameter(vehicles, "listaVeicoli");
                boolean result = true;
                if (!vehicles.isEmpty()) {
                    Iterator vehicleIterator = vehicles.iterator();
                    while (true) {
                        if (!vehicleIterator.hasNext()) {
                            break;
                        }
                        if (((VehiclePlate) vehicleIterator.next()).getType() == VehicleType.CAR) {
                            result = false;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(result);
            // Wraps any incoming value in a new SingleEvent.
            case 8:
                return new SingleEvent<>(obj);
            // Serializes a protobuf message into a byte array of exactly its serialized size.
            // requireNonNull throws on a null message before any work is done.
            case 7:
                MessageLite message = (MessageLite) obj;
                Objects.requireNonNull(message);
                try {
                    // The buffer is sized from message.getSerializedSize().
                    byte[] bytes = new byte[message.getSerializedSize()];
                    Logger logger = Logger.getLogger(CodedOutputStream.class.getName());
                    CodedOutputStream stream = CodedOutputStream.newInstance(bytes, 0, bytes.length);
                    message.writeTo(stream);
                    // stream.spaceLeft() must return 0 after writing, or IllegalStateException is thrown.
                    if (stream.spaceLeft() == 0) {
                        return bytes;
                    }
                    throw new IllegalStateException("Did not write as much data as expected.");
                } catch (IOException e) {
                    // An IOException is rethrown unchecked, with the library's "Serializing ... to a byte array"
                    // text as the message.
                    throw new RuntimeException("Serializing " + message.getClass().getName() + " to a byte array threw an IOException (should never happen).", e);
                }
            // Handles every kind without its own case. A debt of 0 maps to READY, and any other
            // value, negative included, maps to UNPAID_DEBT with that amount; for example 250
            // gives UNPAID_DEBT(250).
            default:
                Long debt = (Long) obj;
                Intrinsics.checkNotNullParameter(debt, "debt");
                if (debt.longValue() != 0) {
                    ParcheggiStrutturaUserViabilityState.UNPAID_DEBT unpaidDebt = new ParcheggiStrutturaUserViabilityState.UNPAID_DEBT(debt);
                    return Single.just(unpaidDebt);
                }
                return Single.just(ParcheggiStrutturaUserViabilityState.READY.INSTANCE);
            // Reads transport contexts from the cursor's current position to its end. Column 1 is
            // the backend name, column 2 is an int turned into a priority by
            // PriorityMapping.valueOf, and column 3 holds Base64 extras decoded with flags 0; a
            // null column 3 gives null extras. Column 0 is not read, and this branch leaves the
            // cursor open for its owner.
            case 5:
                Cursor cursor = (Cursor) obj;
                Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                ArrayList items = new ArrayList();
                while (cursor.moveToNext()) {
                    TransportContext.Builder contextBuilder = TransportContext.builder();
                    contextBuilder.setBackendName(cursor.getString(1));
                    contextBuilder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    byte[] extras = string == null ? null : Base64.decode(string, 0);
                    contextBuilder.setExtras(extras);
                    items.add(contextBuilder.build());
                }
                return items;
            // Copies the two values getDurata and getNumeroTentativi from the OTP response into an
            // OtpContactInfo.
            case 1:
                GenerateOtpContactResponse generateOtpContactResponse = (GenerateOtpContactResponse) obj;
                Intrinsics.checkNotNullParameter(generateOtpContactResponse, "it");
                return new OtpContactInfo(generateOtpContactResponse.getDurata(), generateOtpContactResponse.getNumeroTentativi());
            // Emits only the code from the password response and drops the rest.
            case 0:
                GeneratePasswordResponse generatePasswordResponse = (GeneratePasswordResponse) obj;
                Intrinsics.checkNotNullParameter(generatePasswordResponse, "it");
                return generatePasswordResponse.getCodice();
            case 3:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "error");
                // Only a NetworkException with code 404 is turned into an empty billing list.
                // Every other error passes through Single.l.
                if (!(th instanceof NetworkException) || ((NetworkException) th).statusCode != 404) {
                    return Single.error(th);
                }
                // In the 404 case a new response object is emitted, so downstream sees a success
                // instead of an error.
                UserBillingAddressListResponse userBillingAddressListResponse = new UserBillingAddressListResponse();
                return Single.just(userBillingAddressListResponse);
        }
    }

    /**
     * Kind 2 matches only a NetworkException with code 409. Every other kind tests a torledor
     * item.
     */
    @Override
    public boolean test(Object obj) {
        switch (kind) {
            // Non-network errors and network errors with any other status return false, so only
            // 409 passes this filter.
            case 2:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                if (th instanceof NetworkException) {
                    return ((NetworkException) th).statusCode == 409;
                }
                return false;
            default:
                // For example, a valid IBAN with an invalid device returns true, and only an item
                // valid on both counts returns false.
                LiveItemTorledorValidation liveItemTorledorValidation = (LiveItemTorledorValidation) obj;
                Intrinsics.checkNotNullParameter(liveItemTorledorValidation, "liveItem");
                return !liveItemTorledorValidation.isIBANValid() || !liveItemTorledorValidation.isDeviceValid();
        }
    }

    /**
     * No range check is made, so any int is accepted, and a value with no case runs each method's
     * default branch.
     */
    public MultiPurposeFunction(int kind) {
        this.kind = kind;
    }
}
