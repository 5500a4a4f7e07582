/*
 * Implements six callback interfaces in one class, and the int stored in type picks which branch
 * of parse, apply and accept runs, so each constant is a single-purpose callback for an Rx chain,
 * a database read or a report parser. apply covers most codes: it maps network responses into
 * models, swaps a 404 for an empty response, queries the event store and defers loading work.
 * accept stores tokens and users or clears parking caches. extract and test ignore type: one
 * reports the app's minimum SDK and the other matches gate-enter events.
 */
package app.mapping;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.util.JsonReader;


import com.EldaZa.us.core.network.adapter.user.User;
import com.EldaZa.us.core.network.model.AgenziaDetailResponse;
import com.EldaZa.us.core.network.model.AgenzieResponse;
import com.EldaZa.us.core.network.model.AuthorizePSD2Response;
import com.EldaZa.us.core.network.model.UserContextResponse;
import com.EldaZa.us.mobility.network.model.BluLinesCitiesResponse;
import com.EldaZa.us.mobility.network.model.BluLinesParkingDetailFeatureResponse;
import com.EldaZa.us.mobility.network.model.BluLinesParkingDetailResponse;
import com.EldaZa.us.mobility.network.model.BluLinesParkingQuotationDetailResponse;
import com.EldaZa.us.mobility.network.model.BluLinesParkingQuotationResponse;
import com.EldaZa.us.mobility.network.model.BluLinesParkingResponse;
import com.EldaZa.us.mobility.network.model.BookingParkingPriceResponse;
import com.EldaZa.us.mobility.network.model.DebitResponse;
import com.EldaZa.us.mobility.network.model.ParkingExitStopResponse;
import com.EldaZa.us.mobility.network.model.ParkingListResponse;
import com.EldaZa.us.mobility.network.model.UserLicenseResponse;
import com.EldaZa.us.mobility.network.model.UserTerminiCondizioniMobilityPaymentResponse;

import optional.Option;
import optional.Some;
import it.nornevel.move.core.parking.model.Debit;
import com.EldaZa.us.mobility.network.model.BookingParkingListResponse;

import app.core2.SingleEvent;

import app.config.FeatureFlags;


import app.qbox.GateEvent;
import app.qbox.GateType;

import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.parking.model.BluLinesFeaturesItem;
import it.nornevel.move.core.parking.model.BluLinesItem;
import it.nornevel.move.core.parking.model.DebtModelsMappersKt;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaModelMappersKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import app.auth.viewmodel.DeferredLoader;

import app.nav.event.NavigationEvent;

import app.network.NetworkException;


import org.json.JSONObject;

import app.dispatch.ParkingApiProvider;
import app.dispatch.ParkingCache;
import app.dispatch.ParkingStatusRepository;


import serialization.CrashlyticsReportJsonTransform;

import app.parking.SessionManager;

import io.reactivex.Single;

import auth.SessionToken;
import auth.LoginResult;

import com.google.android.datatransport.Encoding;


import app.user.UserRepository;

import persistence.SQLiteEventStore;

import com.google.firebase.platforminfo.LibraryVersionComponent;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

/** Shared implementation of several callback interfaces; {@code type} selects the behaviour. */
public final class ResultMapper implements io.reactivex.functions.Function, SQLiteEventStore.Function, LibraryVersionComponent.VersionExtractor, CrashlyticsReportJsonTransform.ObjectParser, Consumer, Predicate {
    /**
     * Each constant is built with a fixed code, and only the interface whose switch has that code
     * does the named work. A code a switch does not list falls into that method's default branch.
     */
    public static final ResultMapper AUTHORIZE_HTML = new ResultMapper(0);
    public static final ResultMapper USER_CONTEXTS = new ResultMapper(1);
    public static final ResultMapper AGENCIES_WITH_ADDRESS = new ResultMapper(2);
    public static final ResultMapper TERMS_FALLBACK = new ResultMapper(3);
    public static final ResultMapper PARKING_LIST_FALLBACK = new ResultMapper(4);
    public static final ResultMapper CITIES_FALLBACK = new ResultMapper(5);
    public static final ResultMapper ACTIVE_CONTEXTS = new ResultMapper(6);
    public static final ResultMapper MOVE_TO_NEXT = new ResultMapper(7);
    public static final ResultMapper VALUE_PARSER = new ResultMapper(8);
    /**
     * No constant exists for code 9 or 10, so parse's case 9 runs only for an instance built as
     * new ResultMapper(9).
     */
    public static final ResultMapper NOT_EMPTY = new ResultMapper(11);
    public static final ResultMapper DEFERRED_LOADER = new ResultMapper(12);
    public static final ResultMapper TO_JSON = new ResultMapper(13);
    public static final ResultMapper FIRST_ADDRESS = new ResultMapper(14);
    public static final ResultMapper SAVE_TOKEN = new ResultMapper(15);
    public static final ResultMapper STORE_USER = new ResultMapper(16);
    public static final ResultMapper STORE_CURRENT_USER = new ResultMapper(17);
    public static final ResultMapper IGNORE_NAVIGATION = new ResultMapper(18);
    public static final ResultMapper WRAP_URI = new ResultMapper(19);
    public static final ResultMapper EMPTY_ON_ERROR = new ResultMapper(20);
    public static final ResultMapper CLEAR_PARKING_STATUS = new ResultMapper(21);
    public static final ResultMapper LICENSE_ACCEPTED = new ResultMapper(22);
    public static final ResultMapper QUOTATION_SUMMARY = new ResultMapper(23);
    public static final ResultMapper PARKING_ITEMS = new ResultMapper(24);
    /**
     * Its work is in test, which ignores type, so any instance would filter the same way.
     */
    public static final ResultMapper IS_GATE_ENTER = new ResultMapper(25);
    /** EnterGateSource's name for IS_GATE_ENTER. */
    public static final ResultMapper INSTANCE = IS_GATE_ENTER;
    public static final ResultMapper PAY_DEBIT = new ResultMapper(26);
    public static final ResultMapper DEBIT_LIST = new ResultMapper(27);
    public static final ResultMapper PARKING_PRICE = new ResultMapper(28);
    /**
     * Meant for extract, which also ignores type and reads only the Context it is given.
     */
    public static final ResultMapper MIN_SDK_VERSION = new ResultMapper(29);
    /**
     * Read on every call to parse, apply and accept, so one instance keeps one behaviour for its
     * whole life.
     */
    public final int type;

    /**
     * Any int is accepted. A code missing from a switch is not rejected and takes that switch's
     * default branch.
     */
    public ResultMapper(int type) {
        this.type = type;
    }

    /**
     * Code 9 parses a custom attribute (a key and its value), and every other code, including
     * apply-only ones, a process's details.
     */
    @Override
    public Object parse(JsonReader jsonReader) throws java.io.IOException {
        // Anything other than 9 falls to the default, so the apply-only codes still parse process
        // details here.
        switch (this.type) {
            case 9:
                return CrashlyticsReportJsonTransform.parseCustomAttribute(jsonReader);
            default:
                return CrashlyticsReportJsonTransform.parseProcessDetails(jsonReader);
        }
    }

    @Override
    public Object apply(Object input) {
        // apply catches everything so that checked exceptions, such as JSONException from case 13,
        // can leave a method with no throws clause.
        try {
            switch (this.type) {
                case 0: {
                    // The cast throws ClassCastException if the upstream emits another type. The
                    // same holds for every case below.
                    AuthorizePSD2Response authorizeResponse = (AuthorizePSD2Response) input;
                    Intrinsics.checkNotNullParameter(authorizeResponse, "it");
                    return authorizeResponse.getHtml();
                }
                case 1: {
                    // Arrives as an Object array, as from a zip of several calls. Only
                    // UserContextResponse elements are kept, in their order: [ctxA, other, ctxB]
                    // gives [ctxA, ctxB], and an empty array gives an empty list.
                    Object[] results = (Object[]) input;
                    Intrinsics.checkNotNullParameter(results, "it");
                    ArrayList contexts = new ArrayList();
                    for (Object result : results) {
                        if (result instanceof UserContextResponse) {
                            contexts.add(result);
                        }
                    }
                    return contexts;
                }
                case 2: {
                    AgenzieResponse agenzieResponse = (AgenzieResponse) input;
                    Intrinsics.checkNotNullParameter(agenzieResponse, "agencyResponse");
                    // Agencies with a non-null address are collected here, and the response is
                    // changed in place and returned.
                    ArrayList<AgenziaDetailResponse> withAddress = new ArrayList<>();
                    if (agenzieResponse.getAgenzie() != null) {
                        List<AgenziaDetailResponse> agenzie = agenzieResponse.getAgenzie();
                        Intrinsics.checkNotNull(agenzie);
                        // Iterates a mutable copy, so the response's own list is not touched
                        // during the scan.
                        Iterator listIterator = ((ArrayList) CollectionsKt.toMutableList(agenzie)).listIterator();
                        while (listIterator.hasNext()) {
                            AgenziaDetailResponse agenziaDetailResponse = (AgenziaDetailResponse) listIterator.next();
                            if (agenziaDetailResponse.getIndirizzo() != null) {
                                withAddress.add(agenziaDetailResponse);
                            }
                        }
                        // Replaces the list only when at least one agency has an address. With
                        // three agencies and one lacking an address, two remain, but if all three
                        // lack one the original three are kept.
                        if (!withAddress.isEmpty()) {
                            agenzieResponse.setAgenzie(withAddress);
                        }
                    }
                    return agenzieResponse;
                }
                case 3: {
                    Throwable error = (Throwable) input;
                    Intrinsics.checkNotNullParameter(error, "error");
                    // Used to resume after an error: a NetworkException with status 404 becomes an
                    // Observable of one empty response, and any other error, such as a
                    // NetworkException with 500 or an IOException, is emitted again unchanged.
                    return (!(error instanceof NetworkException) || ((NetworkException) error).statusCode != 404) ? Observable.error(error) : Observable.just(new UserTerminiCondizioniMobilityPaymentResponse());
                }
                case 4: {
                    Throwable error = (Throwable) input;
                    Intrinsics.checkNotNullParameter(error, "error");
                    // Same 404 rule as case 3, with an empty parking list as the fallback value.
                    return (!(error instanceof NetworkException) || ((NetworkException) error).statusCode != 404) ? Observable.error(error) : Observable.just(new ParkingListResponse());
                }
                case 5: {
                    Throwable error = (Throwable) input;
                    Intrinsics.checkNotNullParameter(error, "error");
                    // Same 404 rule as case 3, with an empty cities response as the fallback.
                    return (!(error instanceof NetworkException) || ((NetworkException) error).statusCode != 404) ? Observable.error(error) : Observable.just(new BluLinesCitiesResponse());
                }
                // Returns only transport contexts that have at least one event. Distinct stops a
                // context from repeating once per event, and rows are mapped by
                // MultiPurposeFunction.CURSOR_TO_ITEMS.
                case 6: {
                    Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                    // tryWithCursor passes the cursor to CURSOR_TO_ITEMS to build the result. A
                    // database with no events gives a cursor with no rows.
                    return SQLiteEventStore.tryWithCursor(((SQLiteDatabase) input).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), MultiPurposeFunction.CURSOR_TO_ITEMS);
                }
                case 7:
                    // Advances the cursor and reports whether a row exists, so a caller can loop
                    // until this returns false.
                    return Boolean.valueOf(((Cursor) input).moveToNext());
                case 11: {
                    String text = (String) input;
                    Intrinsics.checkNotNullParameter(text, "it");
                    // Works as a filter: true for any string of one or more characters, false for
                    // an empty one.
                    return Boolean.valueOf(text.length() > 0);
                }
                case 12: {
                    String text = (String) input;
                    Intrinsics.checkNotNullParameter(text, "it");
                    // fromCallable runs nothing now; the DeferredLoader is called only when the
                    // returned Single is subscribed.
                    return Single.fromCallable(new DeferredLoader(text, 0));
                }
                case 13: {
                    String str = (String) input;
                    FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                    Intrinsics.checkNotNullParameter(str, "it");
                    // The raw string is stored before parsing. If new JSONObject then throws, the
                    // string is already stored and the exception leaves through the catch below.
                    featureFlags.store(str);
                    return new JSONObject(str);
                }
                case 14: {
                    List addresses = (List) input;
                    Intrinsics.checkNotNullParameter(addresses, "it");
                    // firstOrNull gives the first geocoded address, or null when the list is
                    // empty.
                    return (Address) CollectionsKt.firstOrNull(addresses);
                }
                case 19: {
                    Uri uri = (Uri) input;
                    Intrinsics.checkNotNullParameter(uri, "it");
                    // Wraps the Uri in a SingleEvent to be delivered as one event.
                    return new SingleEvent<>(uri);
                }
                case 20:
                    Intrinsics.checkNotNullParameter((Throwable) input, "it");
                    // Maps any error to an empty list, so the stream can finish with no items in
                    // place of failing.
                    return EmptyList.INSTANCE;
                case 22:
                    Intrinsics.checkNotNullParameter((UserLicenseResponse) input, "it");
                    // The response content is not read: any non-null license response counts as
                    // accepted.
                    return Boolean.TRUE;
                case 23: {
                    BluLinesParkingQuotationResponse bluLinesParkingQuotationResponse = (BluLinesParkingQuotationResponse) input;
                    Intrinsics.checkNotNullParameter(bluLinesParkingQuotationResponse, "resp");
                    BluLinesParkingQuotationDetailResponse estimate = bluLinesParkingQuotationResponse.getEstimate();
                    // Each half of the pair is null when the estimate is missing, so a response
                    // with no estimate gives (null, null).
                    Integer totalAmount = estimate != null ? estimate.getTotalAmount() : null;
                    BluLinesParkingQuotationDetailResponse newsEstimate = bluLinesParkingQuotationResponse.getEstimate();
                    return new Pair(totalAmount, newsEstimate != null ? newsEstimate.getNews() : null);
                }
                case 24: {
                    BluLinesParkingResponse bluLinesParkingResponse = (BluLinesParkingResponse) input;
                    Intrinsics.checkNotNullParameter(bluLinesParkingResponse, "resp");
                    ArrayList items = new ArrayList();
                    // A null parkings list yields an empty result list, not an error.
                    Iterable parkings = bluLinesParkingResponse.getParkings();
                    if (parkings != null) {
                        Iterator it = parkings.iterator();
                        while (it.hasNext()) {
                            BluLinesParkingDetailResponse bluLinesParkingDetailResponse = (BluLinesParkingDetailResponse) it.next();
                            ArrayList featureItems = new ArrayList();
                            Iterable features = bluLinesParkingDetailResponse.getFeatures();
                            if (features != null) {
                                // collectionSizeOrDefault sizes the list from the features
                                // collection when it is a Collection and otherwise uses 10.
                                ArrayList mappedFeatures = new ArrayList(CollectionsKt.collectionSizeOrDefault(features, 10));
                                Iterator featureIterator = features.iterator();
                                while (featureIterator.hasNext()) {
                                    BluLinesParkingDetailFeatureResponse bluLinesParkingDetailFeatureResponse = (BluLinesParkingDetailFeatureResponse) featureIterator.next();
                                    mappedFeatures.add(new BluLinesFeaturesItem(bluLinesParkingDetailFeatureResponse.getGeometry(), bluLinesParkingDetailFeatureResponse.getFillColor(), bluLinesParkingDetailFeatureResponse.getColorStroke()));
                                }
                                featureItems.addAll(mappedFeatures);
                            }
                            String parkingId = bluLinesParkingDetailResponse.getParkingId();
                            // A parking without an id stops the whole mapping with an exception,
                            // so one bad entry fails the entire response.
                            Intrinsics.checkNotNull(parkingId);
                            String name = bluLinesParkingDetailResponse.getName();
                            String description = bluLinesParkingDetailResponse.getDescription();
                            String cityCode = bluLinesParkingDetailResponse.getCityCode();
                            String cityName = bluLinesParkingDetailResponse.getCityName();
                            String vendorId = bluLinesParkingDetailResponse.getVendorId();
                            String vendorName = bluLinesParkingDetailResponse.getVendorName();
                            String vendorUrl = bluLinesParkingDetailResponse.getVendorUrl();
                            List<String> news = bluLinesParkingDetailResponse.getNews();
                            Boolean stalloCodeRequested = bluLinesParkingDetailResponse.getStalloCodeRequested();
                            // A missing stalloCodeRequested flag is mapped to false, and missing
                            // features to an empty list.
                            items.add(new BluLinesItem(parkingId, name, description, cityCode, cityName, vendorId, vendorName, vendorUrl, news, stalloCodeRequested != null ? stalloCodeRequested.booleanValue() : false, featureItems));
                        }
                    }
                    return items;
                }
                // Fetches the booking list on each call; cache() then shares that one result with every
                // subscriber of the returned Observable.
                case 26: {
                    Option debtModel = (Option) input;
                    ParkingApiProvider parkingApiProvider = ParkingApiProvider.EMPTY;
                    Intrinsics.checkNotNullParameter(debtModel, "debit");
                    // The booking the debit came from, if the list holds it.
                    Debit debit = debtModel instanceof Some ? (Debit) ((Some) debtModel).getValue() : null;
                    // getDebtSourceBooking's result, possibly null, is wrapped so the stream
                    // always emits an Option.
                    return ParkingApiProvider.api.getBookingParkings(null, null, null, null).cache()
                            .map(bookings -> Option.fromNullable(ParcheggiStrutturaModelMappersKt.getDebtSourceBooking((BookingParkingListResponse) bookings, debit)));
                }
                case 27:
                    // Maps the debit response into the app's debit list model.
                    return DebtModelsMappersKt.mapDebitList((DebitResponse) input);
                default:
                    // Reached by code 28 and by any code not listed above. The input must be a
                    // BookingParkingPriceResponse.
                    return ParcheggiStrutturaModelMappersKt.mapParkingPrice((BookingParkingPriceResponse) input);
            }
        } catch (Throwable thrown) {
            // The original throwable, checked or not, is rethrown unwrapped, so subscribers see
            // the real type and not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String extract(Object obj) {
        // Used as a version extractor: the Context's ApplicationInfo supplies the minimum SDK
        // level.
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices and a null
        // ApplicationInfo give an empty string.
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion)
                : "";
    }

    @Override
    public void accept(Object input) {
        switch (this.type) {
            case 15: {
                LoginResult tokenResponse = (LoginResult) input;
                SessionManager sessionManager = SessionManager.INSTANCE;
                // Missing token data is allowed: with null data, saveToken receives a null token
                // and a null expiry.
                SessionToken tokenInfo = tokenResponse.data;
                Long expiresIn = null;
                String token = tokenInfo == null ? null : tokenInfo.token;
                if (tokenInfo != null) {
                    Integer seconds = tokenInfo.expiresIn;
                    if (seconds != null) {
                        // Widens the expiry seconds from Integer to Long; a null expiresIn stays
                        // null.
                        expiresIn = (long) seconds.intValue();
                    }
                }
                sessionManager.saveToken(token, expiresIn);
                return;
            }
            case 16:
                // Replaces the user held in a static field, so every reader of UserRepository.user
                // sees the new value at once.
                UserRepository.user = (User) input;
                return;
            case 17:
                // Same store as code 16.
                UserRepository.user = (User) input;
                return;
            case 18: {
                // The event is only cast; nothing is stored or dispatched.
                NavigationEvent navigationEvent = (NavigationEvent) input;
                return;
            }
            default: {
                // Reached by code 21 and any unlisted code. The cast requires a
                // ParkingExitStopResponse, though its contents are not read.
                ParkingExitStopResponse parkingExitStopResponse = (ParkingExitStopResponse) input;
                ParkingCache parkingCache = ParkingCache.NO_INSTANCE;
                // Clears the repository's caches so the next status read fetches fresh data after
                // the parking exit.
                ParkingStatusRepository.INSTANCE.clearCaches();
                return;
            }
        }
    }

    @Override
    public boolean test(Object input) {
        // The input must be a GateEvent; a null throws before the comparison.
        GateEvent gateEvent = (GateEvent) input;
        Intrinsics.checkNotNullParameter(gateEvent, "it");
        // Passes only ENTER gates; every other gate type, including exits, is filtered out.
        return gateEvent.gateType == GateType.ENTER;
    }

    // Rethrows checked exceptions from apply without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the throwable is thrown as it is and
        // the declared return value is never produced.
        throw (T) thrown;
    }
}
