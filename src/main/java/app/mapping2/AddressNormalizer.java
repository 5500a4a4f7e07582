/*
 * One class stands in for many small RxJava, SQLite, Crashlytics JSON and Firebase version
 * callbacks, each shared constant fixing an integer kind at construction. The interface method a
 * caller invokes, together with that kind, picks the branch. The one-argument apply maps network
 * responses to domain objects, turns selected errors into fallback streams, joins cursor blobs, or
 * starts address normalization and post-login calls. accept either logs or writes shared static
 * state in FeatureFlags and UserRepository. parse switches between two other parsers, while
 * extract, test and the three-argument apply ignore the kind, and no field changes after
 * construction.
 */
package app.mapping2;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import app.mapping.ApiServices;
import app.mapping.ResponseMapper2;

import auth.LoginResult;
import auth.SessionToken;



import com.EldaZa.us.core.network.model.ApicConfig;
import com.EldaZa.us.core.network.model.Esito;
import com.EldaZa.us.core.network.model.Localita;
import com.EldaZa.us.core.network.model.LoginResponse;
import com.EldaZa.us.core.network.model.NormalizeRequest;
import com.EldaZa.us.core.network.model.NormalizeResponse;
import com.EldaZa.us.core.network.model.PostloginRequest;
import com.EldaZa.us.core.network.model.TokenResponse;
import com.EldaZa.us.mobility.network.model.BluLinesExtendParkingQuotationDetailResponse;
import com.EldaZa.us.mobility.network.model.BluLinesExtendParkingQuotationResponse;
import com.EldaZa.us.mobility.network.model.DebitDetailResponse;
import com.EldaZa.us.mobility.network.model.PaymentMethodResponse;
import com.EldaZa.us.mobility.network.model.UserIdQuisqueResponse;
import com.EldaZa.us.mobility.network.model.UserPrivacyLevel;
import com.EldaZa.us.mobility.network.model.UserPrivacyResponse;

import credentials.Credentials;

import it.nornevel.move.core.parking.model.Debit;

import app.config.FeatureFlags;


import app.qbox.GateEvent;
import app.qbox.GateType;

import it.nornevel.move.core.MobApplication;
import it.nornevel.move.core.common.places.model.GooglePlaceAddress;
import it.nornevel.move.core.common.places.model.NormalizedAddress;
import it.nornevel.move.core.common.user.model.BillingAddress;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.home.model.LiveItemParkingStrisceBlu;
import it.nornevel.move.core.parking.model.DebtModelsMappersKt;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Objects;


import timber.log.Timber;

import app.nav.event.NavigationEvent;

import app.network.NetworkException;

import normalize.LocalityInfo;
import normalize.NormalizeResult;

import org.json.JSONObject;


import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import app.places.PlacesHelper;


import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import io.reactivex.internal.operators.observable.ObservableJust;

import io.reactivex.schedulers.Schedulers;

import serialization.CrashlyticsReportJsonTransform;

import apis.SupportApi;
import apis.LoginApi;

import app.parking.SessionManager;


import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.android.datatransport.Encoding;


import app.user.UserRepository;

import persistence.SQLiteEventStore;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Predicate;

/**
 * Shared callback whose behaviour is selected by the kind passed to the constructor.
 */
public final class AddressNormalizer implements Function, SQLiteEventStore.Function, CrashlyticsReportJsonTransform.ObjectParser, LibraryVersionComponent.VersionExtractor, Consumer, Predicate, Function3 {

    /**
     * Each constant only fixes a kind, so one instance can serve several interfaces; which branch
     * runs depends on both the kind and the method called.
     */
    public static final AddressNormalizer CLIENT_CREDENTIALS_MAPPER = new AddressNormalizer(1);

    public static final AddressNormalizer LOGIN_RESULT_MAPPER = new AddressNormalizer(2);

    public static final AddressNormalizer NORMALIZE_RESULT_MAPPER = new AddressNormalizer(3);

    public static final AddressNormalizer PAYMENT_METHOD_NOT_FOUND_HANDLER = new AddressNormalizer(4);

    public static final AddressNormalizer USER_PRIVACY_NOT_FOUND_HANDLER = new AddressNormalizer(5);

    public static final AddressNormalizer USER_ID_QUISQUE_ERROR_HANDLER = new AddressNormalizer(6);

    public static final AddressNormalizer DB_OPEN_TIMEOUT_HANDLER = new AddressNormalizer(7);

    /**
     * Kind 8 is reached through apply(Object) with a Cursor and yields one byte array.
     */
    public static final AddressNormalizer BLOB_CONCATENATOR = new AddressNormalizer(8);

    /**
     * extract ignores the kind, so any instance would give the same device type.
     */
    public static final AddressNormalizer DEVICE_TYPE_EXTRACTOR = new AddressNormalizer(9);

    /**
     * Kind 11 has no case in parse, so it reads a thread of a crash report's event. Only kind 10
     * reads a binary image instead, and no constant here uses it.
     */
    public static final AddressNormalizer REPORT_PARSER = new AddressNormalizer(11);

    public static final AddressNormalizer REPORT_TO_JSON_BYTES = new AddressNormalizer(12);

    public static final AddressNormalizer BOOLEAN_IDENTITY = new AddressNormalizer(13);

    public static final AddressNormalizer UNMANAGED_ERROR_LOGGER = new AddressNormalizer(14);

    public static final AddressNormalizer ERROR_TO_FALSE = new AddressNormalizer(15);

    public static final AddressNormalizer CONFIG_JSON_STORER = new AddressNormalizer(16);

    public static final AddressNormalizer PLACE_ADDRESS_NORMALIZER = new AddressNormalizer(17);

    public static final AddressNormalizer POST_LOGIN_CHAIN = new AddressNormalizer(18);

    public static final AddressNormalizer LOGGED_USER_SETTER = new AddressNormalizer(19);

    public static final AddressNormalizer LOGGED_USER_UPDATER = new AddressNormalizer(20);

    public static final AddressNormalizer HOME_EVENT_LOGGER = new AddressNormalizer(21);

    public static final AddressNormalizer STRISCE_BLU_LIST_MAPPER = new AddressNormalizer(22);

    public static final AddressNormalizer ERROR_TO_EMPTY_LIST = new AddressNormalizer(23);

    public static final AddressNormalizer ERROR_TO_TRUE_SINGLE = new AddressNormalizer(24);

    public static final AddressNormalizer EXTEND_QUOTATION_TRIPLE_MAPPER = new AddressNormalizer(25);

    public static final AddressNormalizer EXTEND_QUOTATION_PAIR_MAPPER = new AddressNormalizer(26);

    /**
     * Kind 27 has no case of its own in apply(Object), so it reaches the default branch, which
     * maps a DebitDetailResponse.
     */
    public static final AddressNormalizer DEBIT_MAPPER = new AddressNormalizer(27);

    /**
     * test ignores the kind; this constant only gives callers a named instance of the gate filter.
     */
    public static final AddressNormalizer GATE_EXIT_OR_MANUAL_FILTER = new AddressNormalizer(28);

    /** ExitGateSource's name for GATE_EXIT_OR_MANUAL_FILTER. */
    public static final AddressNormalizer DEFAULT = GATE_EXIT_OR_MANUAL_FILTER;

    /** PlacesHelper's name for PLACE_ADDRESS_NORMALIZER. */
    public static final AddressNormalizer INSTANCE = PLACE_ADDRESS_NORMALIZER;

    /**
     * The three-argument apply ignores the kind, so this constant only names an instance for
     * zipping three results.
     */
    public static final AddressNormalizer BILLING_TRIPLE_ZIPPER = new AddressNormalizer(29);

    /**
     * Set once by the constructor and never changed; no range check is made, so an unknown kind
     * falls to each switch's default branch.
     */
    public final int kind;

    @Override
    public final Object parse(JsonReader reader) throws java.io.IOException {
        // Every kind except 10 takes the default parser.
        switch (this.kind) {
            case 10:
                return app.mapping.MultiTypeMapper.paymentErrorLogger.parse(reader);
            default:
                return app.mapping.MultiPurposeFunction.PASSWORD_CODE.parse(reader);
        }
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        // The first matching feature wins, so a device reporting both television and watch
        // features is "tv". Automotive is checked only on API 23 and up and embedded only on 26
        // and up. A device matching none gets the empty string.
        int sdkInt = Build.VERSION.SDK_INT;
        PackageManager packageManager = context.getPackageManager();
        if (packageManager.hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (sdkInt >= 23 && packageManager.hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        return (sdkInt < 26 || !packageManager.hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
    }

    @Override
    public final Object apply(Object obj) {
        int currentKind = this.kind;
        Object value = null;
        int index = 0;
        String str = null;
        // In Java the default label matches every kind without a case, wherever it stands. Here
        // that covers 27 and any other unlisted kind, all cast to DebitDetailResponse.
        switch (currentKind) {
            case 1:
                ApicConfig apicConfig = (ApicConfig) obj;
                return new Credentials(apicConfig.getIbmClientId(), apicConfig.getIbmClientSecret());
            case 2:
                LoginResponse loginResponse = (LoginResponse) obj;
                TokenResponse jwt = loginResponse.getJwt();
                // Without a jwt the token stays null, so a LoginResult is still built but carries
                // no session token.
                if (jwt != null) {
                    value = ResponseMapper2.MAPPER_1.apply(jwt);
                }
                return new LoginResult((SessionToken) value);
            case 3:
                NormalizeResponse normalizeResponse = (NormalizeResponse) obj;
                Esito esito = normalizeResponse.getEsito();
                // A missing esito or localita gives null for the affected fields instead of
                // failing; all six locality fields are read from the same response.
                String stato = esito == null ? null : esito.getStato();
                Localita localita = normalizeResponse.getLocalita();
                String cap = localita == null ? null : localita.getCap();
                Localita localita2 = normalizeResponse.getLocalita();
                String codice = localita2 == null ? null : localita2.getCodice();
                Localita localita3 = normalizeResponse.getLocalita();
                String codiceProvincia = localita3 == null ? null : localita3.getCodiceProvincia();
                Localita localita4 = normalizeResponse.getLocalita();
                String nome = localita4 == null ? null : localita4.getNome();
                Localita localita5 = normalizeResponse.getLocalita();
                String nomeAbbreviato = localita5 == null ? null : localita5.getNomeAbbreviato();
                Localita localita6 = normalizeResponse.getLocalita();
                if (localita6 != null) {
                    str = localita6.getNomeComune();
                }
                return new NormalizeResult(stato, new LocalityInfo(cap, codice, codiceProvincia, nome, nomeAbbreviato, str));
            case 4:
                Throwable paymentError = (Throwable) obj;
                // Returns a stream rather than a value: a 404 NetworkException becomes one empty
                // PaymentMethodResponse, and any other error is re-emitted unchanged.
                return ((paymentError instanceof NetworkException) && ((NetworkException) paymentError).statusCode == 404) ? new ObservableJust<>(new PaymentMethodResponse()) : Observable.error(paymentError);
            case 5:
                Throwable privacyError = (Throwable) obj;
                // Only a 404 is replaced, by a response whose privacy level is
                // TERMS_AND_CONDITION_ACCEPTED; every other error passes through as an error
                // stream.
                if ((privacyError instanceof NetworkException) && ((NetworkException) privacyError).statusCode == 404) {
                    UserPrivacyResponse userPrivacyResponse = new UserPrivacyResponse();
                    userPrivacyResponse.setPrivacyLevel(UserPrivacyLevel.TERMS_AND_CONDITION_ACCEPTED);
                    return new ObservableJust(userPrivacyResponse);
                }
                return Observable.error(privacyError);
            case 6:
                // The incoming error is not inspected at all: every failure becomes a response
                // with idQuisque -1.
                UserIdQuisqueResponse userIdQuisqueResponse = new UserIdQuisqueResponse();
                userIdQuisqueResponse.setIdQuisque(-1);
                return new ObservableJust(userIdQuisqueResponse);
            case 7:
                Throwable openError = (Throwable) obj;
                // Always throws, wrapping the original error as the cause, so this kind never
                // returns a value.
                throw new SynchronizationException("Timed out while trying to open db.", openError);
            case 8:
                Cursor cursor = (Cursor) obj;
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                // Two passes: the first collects column 0 of each row and sums their lengths, so
                // the second can allocate an exactly sized array. For rows of 3 and 5 bytes the
                // result is 8 bytes, with the second chunk starting at offset 3. An empty cursor
                // gives a zero-length array.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] bytes = new byte[totalLength];
                int offset = 0;
                while (true) {
                    if (index >= chunks.size()) {
                        return bytes;
                    }
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                    index++;
                }
            default:
                return DebtModelsMappersKt.mapDebit((DebitDetailResponse) obj);
            case 12:
                // The report's JSON text is encoded as UTF-8 bytes.
                return new com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform().reportToJson((CrashlyticsReport) obj).getBytes(Charset.forName("UTF-8"));
            case 13:
                Boolean bool = (Boolean) obj;
                return bool;
            case 15:
                // Any input, typically an error, is replaced by false.
                return Boolean.FALSE;
            case 17:
                GooglePlaceAddress googlePlaceAddress = (GooglePlaceAddress) obj;
                PlacesHelper placesHelper = PlacesHelper.INSTANCE;
                // The API object held by PlacesHelper is cast to SupportApi; the request carries
                // postal code, short province, route and locality from the Places address.
                ApiServices apiServices = PlacesHelper.scheduler;
                // The normalize response goes through NORMALIZE_RESULT_MAPPER and then is merged with
                // the original address (CallbackDispatcher kind 19's work): locality, province and
                // postal code come from the result only when its status is OK or WARNING. The
                // request is subscribed on the background scheduler.
                return ((SupportApi) apiServices.api).normalizeAddress(new NormalizeRequest(googlePlaceAddress.getPostalCodeAddress(), googlePlaceAddress.getShortProvince(), googlePlaceAddress.getRoute(), googlePlaceAddress.getLocality())).map(NORMALIZE_RESULT_MAPPER).map(result -> {
                    NormalizeResult response = (NormalizeResult) result;
                    // A null status or any other value keeps every Places field. In the trusted
                    // branch a null address part yields null locality, province and postal code
                    // rather than the Places values.
                    boolean trusted = "WARNING".equals(response.status) || "OK".equals(response.status);
                    LocalityInfo geocoded = response.address;
                    return trusted
                            ? new NormalizedAddress(googlePlaceAddress.getSelectedPlaceLatLng(), googlePlaceAddress.getRoute(), googlePlaceAddress.getStreetNumber(), geocoded == null ? null : geocoded.locality, geocoded == null ? null : geocoded.province, googlePlaceAddress.getCountry(), geocoded == null ? null : geocoded.postalCode)
                            : new NormalizedAddress(googlePlaceAddress.getSelectedPlaceLatLng(), googlePlaceAddress.getRoute(), googlePlaceAddress.getStreetNumber(), googlePlaceAddress.getLocality(), googlePlaceAddress.getShortProvince(), googlePlaceAddress.getCountry(), googlePlaceAddress.getPostalCodeAddress());
                }).subscribeOn(Schedulers.io());
            case 18:
                LoginResult loginResult = (LoginResult) obj;
                SessionManager sessionManager = SessionManager.INSTANCE;
                // The API service is read from SessionManager's static field and checked for null
                // before the post-login call is built.
                ApiServices apiServices2 = SessionManager.apiService;
                Objects.requireNonNull(apiServices2);
                Completable postLogin = ((LoginApi) apiServices2.api).postLogin(new PostloginRequest("TPD_App"));
                Single valueHolder = Single.just(loginResult);
                Objects.requireNonNull(postLogin);
                // delaySubscription subscribes to the post-login Completable first and emits the
                // login result only after it completes. If post-login fails, the Single fails and
                // the login result is never emitted.
                return valueHolder.delaySubscription(postLogin);
            case 22:
                // Wraps the single parking item in a one-element list.
                return CollectionsKt.listOf((LiveItemParkingStrisceBlu) obj);
            case 23:
                // Any input, typically an error, becomes a new empty list.
                return new ArrayList();
            case 24:
                return Single.just(Boolean.TRUE);
            case 25:
                BluLinesExtendParkingQuotationResponse bluLinesExtendParkingQuotationResponse = (BluLinesExtendParkingQuotationResponse) obj;
                BluLinesExtendParkingQuotationDetailResponse estimate = bluLinesExtendParkingQuotationResponse.getEstimate();
                Integer totalAmount = estimate == null ? null : estimate.getTotalAmount();
                // Missing values get defaults: a null estimate or amount gives 0, null changes
                // give "", and a null end date gives 0. An estimate with only totalAmount 500
                // yields (500, "", 0).
                int intValue = totalAmount == null ? 0 : totalAmount.intValue();
                BluLinesExtendParkingQuotationDetailResponse estimate2 = bluLinesExtendParkingQuotationResponse.getEstimate();
                String changes = estimate2 == null ? null : estimate2.getChanges();
                if (changes == null) {
                    changes = "";
                }
                BluLinesExtendParkingQuotationDetailResponse estimate3 = bluLinesExtendParkingQuotationResponse.getEstimate();
                Long endDateRequest = estimate3 == null ? null : estimate3.getEndDateRequest();
                return new Triple(Integer.valueOf(intValue), changes, Long.valueOf(endDateRequest != null ? endDateRequest.longValue() : 0L));
            case 26:
                BluLinesExtendParkingQuotationResponse bluLinesExtendParkingQuotationResponse2 = (BluLinesExtendParkingQuotationResponse) obj;
                BluLinesExtendParkingQuotationDetailResponse estimate4 = bluLinesExtendParkingQuotationResponse2.getEstimate();
                // Unlike kind 25 there are no defaults: either part of the pair may be null.
                Integer diffTotalAmount = estimate4 == null ? null : estimate4.getDiffTotalAmount();
                BluLinesExtendParkingQuotationDetailResponse estimate5 = bluLinesExtendParkingQuotationResponse2.getEstimate();
                if (estimate5 != null) {
                    value = estimate5.getTotalAmount();
                }
                return new Pair(diffTotalAmount, value);
        }
    }

    @Override
    public final Object apply(Object first, Object second, Object third) {
        // The kind is ignored; the first and third arguments are both cast to Debit, and the
        // Triple keeps the argument order.
        Debit debit = (Debit) first;
        BillingAddress billingAddress = (BillingAddress) second;
        Debit booking = (Debit) third;
        return new Triple(debit, billingAddress, booking);
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 14, 16, 19 and 20 have their own cases; every other kind falls to the default
        // branch, which expects a NavigationEvent.
        switch (this.kind) {
            case 14:
                Throwable error = (Throwable) obj;
                MobApplication.Companion companion = MobApplication.Companion;
                Timber.e(error, "Unmanaged error");
                return;
            case 16:
                // Replaces the shared static configuration, so later readers of
                // FeatureFlags.config see this object.
                FeatureFlags.config = (JSONObject) obj;
                return;
            case 19:
                MobUser mobUser = (MobUser) obj;
                UserRepository userRepository = UserRepository.INSTANCE;
                // The user is marked LOGGED before being stored, so the shared field never holds
                // this user with its old type.
                mobUser.setType(MobUser.Type.LOGGED);
                UserRepository.mobUser = mobUser;
                return;
            case 20:
                MobUser mobUser2 = (MobUser) obj;
                UserRepository userRepository2 = UserRepository.INSTANCE;
                // Same steps as kind 19.
                mobUser2.setType(MobUser.Type.LOGGED);
                UserRepository.mobUser = mobUser2;
                return;
            default:
                NavigationEvent navigationEvent = (NavigationEvent) obj;
                Timber.d("Process event%s", new Object[]{navigationEvent});
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        GateType gateType;
        // The kind is ignored: only EXIT and MANUAL gate events pass, and every other gate type is
        // filtered out.
        GateEvent gateEvent = (GateEvent) obj;
        gateType = gateEvent.gateType;
        return gateType == GateType.EXIT || gateType == GateType.MANUAL;
    }

    /**
     * The kind chosen here decides the branch taken by apply(Object), parse and accept.
     */
    public AddressNormalizer(int kind) {
        this.kind = kind;
    }
}
