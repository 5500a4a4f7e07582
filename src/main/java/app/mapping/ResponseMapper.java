/*
 * Maps network responses, errors and login flags through one class whose shared instances each
 * carry a kind number that apply and accept switch on, so one object can serve as an RxJava
 * Function or Consumer at many call sites. apply casts its argument to the type its kind expects,
 * checks it for null, and returns a mapped value, a wrapped value, or a fallback or error stream.
 * Kinds without a case of their own fall to the vehicle-plate branch. accept clears the user cache
 * when told the user is logged out, except for kind 13, which does nothing. parse, then and handle
 * ignore kind: parse builds a Crashlytics file entry from JSON, and then completes a Task with a
 * null result.
 */
package app.mapping;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import account.AccountInfo;
import auth.LoginResult;

import address.Municipality;
import normalize.NormalizeResult;

import android.util.Base64;
import android.util.JsonReader;

import com.EldaZa.us.core.network.adapter.user.User;
import com.EldaZa.us.core.network.model.AccountInfoAdditionalResponse;
import com.EldaZa.us.core.network.model.ComuniDetailResponse;
import com.EldaZa.us.core.network.model.ComuniResponse;
import com.EldaZa.us.core.network.model.VerificaOtpResponse;
import com.EldaZa.us.core.network.model.VerifyOtpContactResponse;
import com.EldaZa.us.mobility.network.model.BluLinesActiveParkingResponse;
import com.EldaZa.us.mobility.network.model.BluLinesCitiesDetailResponse;
import com.EldaZa.us.mobility.network.model.BluLinesCitiesPageResponse;
import com.EldaZa.us.mobility.network.model.BluLinesCitiesResponse;
import com.EldaZa.us.mobility.network.model.BookingParkingStopDetailResponse;
import com.EldaZa.us.mobility.network.model.BookingParkingStopResponse;
import com.EldaZa.us.mobility.network.model.DebitDetailResponse;
import com.EldaZa.us.mobility.network.model.ParkingAccessResponse;
import com.EldaZa.us.mobility.network.model.PaymentsListResponse;
import com.EldaZa.us.mobility.network.model.UserIdQuisqueResponse;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import components.OptionalProvider;

import app.config.FeatureFlags;



import app.model.ValueHolder;


import it.nornevel.move.core.common.user.model.MobUserMapperKt;
import it.nornevel.move.core.home.model.LiveItemRefueling;
import it.nornevel.move.core.parking.model.BluLinesCityItem;
import it.nornevel.move.core.parking.model.DebtModelsMappersKt;
import it.nornevel.move.core.parking.model.PrezzoUnita;
import it.nornevel.move.core.parking.model.RefuelingItemV2;
import it.nornevel.move.core.paymentsManagement.model.ReceiptDocument;
import it.nornevel.move.core.torledor.model.TorledorWidgetModel;
import it.nornevel.move.core.torledor.model.TorledorWidgetStatus;
import it.nornevel.move.core.vehicle.model.VehiclePlate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import app.nav.event.NavigationEvent;

import app.network.NetworkException;

import app.mapping2.AddressNormalizer;

import io.reactivex.internal.operators.observable.ObservableJust;

import app.parking.SessionManager;

import persistence.SQLiteEventStore;


import app.qbox.QboxScanException;


import app.api.ConfigApi;






import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;


import com.google.android.datatransport.Encoding;

import app.user.UserRepository;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ResponseMapper implements Function, SQLiteEventStore.Function, Deferred.DeferredHandler, CrashlyticsReportJsonTransform.ObjectParser, SuccessContinuation, Consumer {

    // Selects which behaviour this shared instance implements.
    public final int kind;

    /**
     * Kind 0: returns getCambioUsername from an OTP verification response.
     */
    public static final ResponseMapper UNMAPPED_DEFAULT = new ResponseMapper(0);

    /**
     * Kind 1: copies the eight fields of an additional account-info response into an AccountInfo,
     * in the constructor's order.
     */
    public static final ResponseMapper DEBIT_DETAIL_REQUEST = new ResponseMapper(1);

    /** A province's municipalities (ComuniResponse) -> List of address.Municipality (ProvinciaSelectionListener). */
    public static final ResponseMapper comuniListMapper = new ResponseMapper(2);

    /**
     * Kind 3: turns a 404 NetworkException into one empty active-parking response and passes any
     * other error on.
     */
    public static final ResponseMapper BOOKING_PRICE_MAPPER = new ResponseMapper(3);

    /**
     * Kind 4: the same 404 fallback as kind 3, with an empty payments-list response.
     */
    public static final ResponseMapper BOOKING_PRICE_MAPPER_ALT = new ResponseMapper(4);

    /**
     * Kind 5: the same 404 fallback as kind 3, with an empty debit-detail response.
     */
    public static final ResponseMapper HTML_EXTRACTOR = new ResponseMapper(5);

    /**
     * Kind 6: rethrows any error as a SynchronizationException about a lock timeout, keeping the
     * error as its cause.
     */
    public static final ResponseMapper USER_CONTEXT_FILTER = new ResponseMapper(6);

    /**
     * Kind 7 has no case of its own in apply, so apply treats its argument as a VehiclePlate;
     * parse behaves the same for every kind.
     */
    public static final ResponseMapper FILE_PARSER = new ResponseMapper(7);

    /**
     * Kind 9 likewise has no apply case; then behaves the same for every kind.
     */
    public static final ResponseMapper FETCH_CONTINUATION = new ResponseMapper(9);

    /**
     * Kind 10: wraps any value in a ValueHolder, with no null check.
     */
    public static final ResponseMapper WRAP_VALUE = new ResponseMapper(10);

    /**
     * Kind 11: true when the list has no elements.
     */
    public static final ResponseMapper IS_EMPTY = new ResponseMapper(11);

    /**
     * Kind 12: maps any non-null login result to true.
     */
    public static final ResponseMapper ALWAYS_TRUE = new ResponseMapper(12);

    /**
     * Kind 13: accept takes no action for this kind.
     */
    public static final ResponseMapper PICTURE_PICKER_CONSUMER = new ResponseMapper(13);

    /**
     * Kind 14: stores the settings in FeatureFlags, then requests the remote config.
     */
    public static final ResponseMapper APPLY_SETTINGS = new ResponseMapper(14);

    /**
     * Kind 15: true when an address normalization status is OK or WARNING.
     */
    public static final ResponseMapper IS_NORMALIZED = new ResponseMapper(15);

    /**
     * Kind 16: replaces any error with a Single of false.
     */
    public static final ResponseMapper FALSE_ON_ERROR = new ResponseMapper(16);

    /**
     * Kind 17: accept clears the user cache when the flag is false.
     */
    public static final ResponseMapper RESET_IF_LOGGED_OUT = new ResponseMapper(17);

    /**
     * Kind 18: loads the user's UTENTE section and publishes the mapped mobility user.
     */
    public static final ResponseMapper LOAD_MOB_USER = new ResponseMapper(18);

    /**
     * Kind 19: extracts the Quisque id from its response.
     */
    public static final ResponseMapper ID_QUISQUE = new ResponseMapper(19);

    /**
     * Kind 20: wraps a receipt in a ValueHolder, rejecting null, unlike kind 10.
     */
    public static final ResponseMapper WRAP_RECEIPT = new ResponseMapper(20);

    /**
     * Kind 21: converts refueling items into live refueling items.
     */
    public static final ResponseMapper MAP_REFUELING = new ResponseMapper(21);

    /**
     * Kind 22: wraps a list in a Single.
     */
    public static final ResponseMapper SINGLE_OF_LIST = new ResponseMapper(22);

    /**
     * Kind 23: puts the first suspended widget at the front of the list.
     */
    public static final ResponseMapper SUSPENDED_FIRST = new ResponseMapper(23);

    /**
     * Kind 24: replaces any error with a Single of false, as kind 16 does.
     */
    public static final ResponseMapper DEFAULT_FALSE = new ResponseMapper(24);

    /**
     * Kind 25: flattens a paged cities response into a list of city items.
     */
    public static final ResponseMapper MAP_BLULINES_CITIES = new ResponseMapper(25);

    /**
     * Kind 26: replaces any error with a QboxScanException.
     */
    public static final ResponseMapper QBOX_ERROR = new ResponseMapper(26);

    /**
     * Kind 27: maps a debit detail response through mapDebit.
     */
    public static final ResponseMapper MAP_DEBIT = new ResponseMapper(27);

    /**
     * Kind 28: lets a parking access response through only if it carries a stop id.
     */
    public static final ResponseMapper CHECK_STOP_ID = new ResponseMapper(28);

    /**
     * Kind 29: returns a vehicle plate's license.
     */
    public static final ResponseMapper PLATE_LICENSE = new ResponseMapper(29);

    /** The user's Quisque id (ParkingAccessViewModel.loadUserParkingStatus) -> whether the user has one. */
    public static final ResponseMapper STATUS_MAPPER = new ResponseMapper(30);

    /** The change-mobile OTP check's answer (ChangeMobileFragment, OtpClickListener) -> true: the code was accepted. */
    public static final ResponseMapper OTP_VERIFY_MAPPER = new ResponseMapper(31);

    /**
     * Any int is accepted; a value without a case falls to the default branches of apply and
     * accept.
     */
    public ResponseMapper(int i) {
        super();
        this.kind = i;
    }

    /**
     * Takes no action on the provider and does not depend on kind.
     */
    @Override
    public final void handle(Provider provider) {
        Deferred.DeferredHandler<Object> handler = OptionalProvider.NOOP_HANDLER;
    }

    /**
     * Reads one JSON object into a Crashlytics file entry: "filename" is read as text, "contents"
     * is Base64 text decoded with NO_WRAP, and any other key is skipped so extra fields do not
     * stop parsing.
     */
    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER;
        CrashlyticsReport.FilesPayload.File.Builder builder = CrashlyticsReport.FilesPayload.File.builder();
        // JsonReader throws if the next token is not the start of an object; endObject after the
        // loop consumes the closing brace.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            Objects.requireNonNull(name);
            if (name.equals("filename")) {
                builder.setFilename(jsonReader.nextString());
            } else if (name.equals("contents")) {
                builder.setContents(Base64.decode(jsonReader.nextString(), Base64.NO_WRAP));
            } else {
                // skipValue consumes the whole value, nested arrays and objects included, so the
                // next nextName call stays aligned.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    /**
     * Dispatches on kind; each case casts obj to its expected type, so another type throws
     * ClassCastException, and checkNotNullParameter throws NullPointerException on null.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                VerificaOtpResponse response = (VerificaOtpResponse) obj;
                Intrinsics.checkNotNullParameter(response, "it");
                return response.getCambioUsername();
            }

            case 1: {
                AccountInfoAdditionalResponse response = (AccountInfoAdditionalResponse) obj;
                Intrinsics.checkNotNullParameter(response, "u");
                AccountInfo info = new AccountInfo(response.getIndirizzoResidenza(), response.getPrivacy(), response.getStatoAccount(), response.getStatoDocumento(), response.getLivelloDiServizio(), response.getTipo(), response.getCompagniaPresente(), response.getCambiaRecapitiAbilitato());

                return info;
            }

            case 2: {
                ComuniResponse response = (ComuniResponse) obj;
                Intrinsics.checkNotNullParameter(response, "resp");
                // A null municipality collection yields an empty list rather than an error; each
                // entry keeps its name and postal code, in the response's order.
                ArrayList arr = new ArrayList();
                Iterable comuni = response.getComuni();
                if (comuni != null) {
                    for (ComuniDetailResponse detail : (Iterable<ComuniDetailResponse>) comuni) {
                        Municipality municipality = new Municipality(detail.getNome(), detail.getCap());
                        arr.add(municipality);
                    }
                }
                return arr;
            }

            case 3: {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                // Only a NetworkException with status 404 becomes an empty response; a 500, or an
                // error that is not a NetworkException, reaches Observable.error unchanged.
                if (error instanceof NetworkException && ((NetworkException) error).statusCode == 404) {
                    BluLinesActiveParkingResponse empty = new BluLinesActiveParkingResponse();
                    // ObservableJust emits the single empty object and then completes.
                    return new ObservableJust<>(empty);
                }
                return Observable.error(error);
            }

            case 4: {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                if (error instanceof NetworkException && ((NetworkException) error).statusCode == 404) {
                    PaymentsListResponse empty = new PaymentsListResponse();
                    return new ObservableJust<>(empty);
                }
                return Observable.error(error);
            }

            case 5: {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                if (error instanceof NetworkException && ((NetworkException) error).statusCode == 404) {
                    DebitDetailResponse empty = new DebitDetailResponse();
                    return new ObservableJust<>(empty);
                }
                return Observable.error(error);
            }

            case 6: {
                Throwable error = (Throwable) obj;
                Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                // This case never returns; any error passed in surfaces as the cause of the thrown
                // exception.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", error);
            }

            case 10:
                return new ValueHolder<>(obj);

            case 11: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.isEmpty();
            }

            case 12:
                Intrinsics.checkNotNullParameter((LoginResult) obj, "it");
                return Boolean.TRUE;

            case 14: {
                Object settings = obj;
                FeatureFlags flags = FeatureFlags.INSTANCE;
                Intrinsics.checkNotNullParameter(settings, "it");
                // The settings are stored before the config request is built, so FeatureFlags
                // holds them even if that request later fails.
                FeatureFlags.settings = settings;
                ApiServices locator = FeatureFlags.services;
                // Throws NullPointerException if FeatureFlags.services has not been set.
                Objects.requireNonNull(locator);
                return ((ConfigApi) locator.api).getConfig("mov");
            }

            case 15: {
                NormalizeResult normalizeResponse = (NormalizeResult) obj;
                AddressNormalizer normalizer = AddressNormalizer.INSTANCE;
                Intrinsics.checkNotNullParameter(normalizeResponse, "responseNormalizza");
                String status = normalizeResponse.status;
                // The comparison ignores case, so "ok" or "Warning" count as normalized; a null
                // status or any other value, such as "ERROR", gives false.
                return status != null && (StringsKt.equals(status, "OK", true) || StringsKt.equals(status, "WARNING", true));
            }

            case 16: {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                return Single.just(Boolean.FALSE);
            }

            case 18: {
                Boolean logged = (Boolean) obj;
                UserRepository repository = UserRepository.INSTANCE;
                Intrinsics.checkNotNullParameter(logged, "logged");
                // The flag is only checked for null; whatever its value, the chain below runs.
                UserContextProvider client = UserRepository.authService;
                UserContextProvider.UserSection[] sections = {UserContextProvider.UserSection.UTENTE};
                User cachedUser = UserRepository.user;
                // Starts from the cached user, or a fresh User when none is cached, then stores
                // the fetched result with STORE_USER, maps it to a mobility user and sets it as
                // the logged user, in that order.
                return client.buildSources(sections, cachedUser == null ? new User() : cachedUser).doOnSuccess(ResultMapper.STORE_USER).map(MobUserMapperKt.mapMobUser()).doOnSuccess(AddressNormalizer.LOGGED_USER_SETTER);
            }

            case 19: {
                UserIdQuisqueResponse response = (UserIdQuisqueResponse) obj;
                UserRepository repository = UserRepository.INSTANCE;
                Intrinsics.checkNotNullParameter(response, "it");
                return response.getIdQuisque();
            }

            case 30: {
                Integer idQuisque = (Integer) obj;
                // Null or a non-positive id counts as no id: 0 gives false, 42 gives true.
                return idQuisque != null && idQuisque > 0;
            }

            case 31:
                Intrinsics.checkNotNullParameter((VerifyOtpContactResponse) obj, "it");
                return Boolean.TRUE;

            case 20: {
                ReceiptDocument document = (ReceiptDocument) obj;
                Intrinsics.checkNotNullParameter(document, "it");
                return new ValueHolder<>(document);
            }

            case 21: {
                Iterable items = (List) obj;
                Intrinsics.checkNotNullParameter(items, "resp");
                ArrayList arr = new ArrayList();
                // Each item's six fields are copied in order into a LiveItemRefueling; list order
                // is kept, and an empty list gives an empty list.
                for (RefuelingItemV2 item : (Iterable<RefuelingItemV2>) items) {
                    String idDistributore = item.getIdDistributore();
                    String idRifornitore = item.getIdRifornitore();
                    String token = item.getToken();
                    PrezzoUnita prezzoPerUnita = item.getPrezzoPerUnita();
                    String providerId = item.getProviderId();
                    String stato = item.getStato();
                    arr.add(new LiveItemRefueling(idDistributore, idRifornitore, token, prezzoPerUnita, providerId, stato));
                }
                return arr;
            }

            case 22: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                return Single.just(list);
            }

            case 23: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                // Moves the first suspended widget to the front, followed by the non-suspended ones.
                TorledorWidgetModel suspended = null;
                // For [A active, S1 suspended, B active, S2 suspended], the first pass stops at
                // S1.
                for (Object item : list) {
                    if (((TorledorWidgetModel) item).getStatus() == TorledorWidgetStatus.SUSPENDED) {
                        suspended = (TorledorWidgetModel) item;
                        break;
                    }
                }
                if (suspended == null) {
                    // With no suspended widget, the same list instance is returned unchanged.
                    return list;
                }
                ArrayList others = new ArrayList();
                for (Object item : list) {
                    // The second pass keeps only non-suspended widgets, so the example yields [S1,
                    // A, B] and S2 is not in the result.
                    if (((TorledorWidgetModel) item).getStatus() != TorledorWidgetStatus.SUSPENDED) {
                        others.add(item);
                    }
                }
                ArrayList sorted = new ArrayList();
                // This check cannot fail here, because a null suspended widget already returned
                // above.
                Intrinsics.checkNotNull(suspended);
                sorted.add(suspended);
                sorted.addAll(others);
                return sorted;
            }

            case 24:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return Single.just(Boolean.FALSE);

            case 25: {
                BluLinesCitiesResponse response = (BluLinesCitiesResponse) obj;
                Intrinsics.checkNotNullParameter(response, "resp");
                ArrayList arr = new ArrayList();
                BluLinesCitiesPageResponse cityPage = response.getCityPage();
                // A missing page or a missing city list gives an empty list.
                if (cityPage != null) {
                    Iterable cities = cityPage.getCities();
                    if (cities != null) {
                        for (BluLinesCitiesDetailResponse city : (Iterable<BluLinesCitiesDetailResponse>) cities) {
                            String cityCode = city.getCityCode();
                            // A city without a code throws NullPointerException and ends the whole
                            // mapping, not just that entry.
                            Intrinsics.checkNotNull(cityCode);
                            Boolean ticketRequested = city.getTicketRequested();
                            // A missing ticket-requested flag counts as false.
                            boolean requested = ticketRequested == null ? false : ticketRequested.booleanValue();
                            arr.add(new BluLinesCityItem(cityCode, city.getName(), city.getCounty(), city.getLatitude(), city.getLongitude(), requested, city.getTicketRequestedDescription(), city.getUrl()));
                        }
                    }
                }
                return arr;
            }

            case 26:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                // Every error, whatever its type, is replaced by the same QboxScanException.
                return Single.error(new QboxScanException(7));

            case 27:
                return DebtModelsMappersKt.mapDebit((DebitDetailResponse) obj);

            case 28: {
                ParkingAccessResponse response = (ParkingAccessResponse) obj;
                SessionManager manager = SessionManager.INSTANCE;
                Intrinsics.checkNotNullParameter(response, "it");
                // stopId stays null if the parking, its stop or the stop's id is missing; any of
                // these gives an error Single, otherwise the original response is passed on
                // unchanged.
                Object stopId = null;
                BookingParkingStopResponse parking = response.getParking();
                if (parking != null) {
                    BookingParkingStopDetailResponse stop = parking.getStop();
                    if (stop != null) {
                        stopId = stop.getStopId();
                    }
                }
                return stopId == null ? Single.error(new Exception("Network response invalid: missing stopId"))
                        : Single.just(response);
            }

            // Reached by kind 29 and by every kind without its own case, namely 7, 9, 13 and 17,
            // each of which must then receive a VehiclePlate.
            default: {
                VehiclePlate plate = (VehiclePlate) obj;
                SessionManager manager = SessionManager.INSTANCE;
                Intrinsics.checkNotNullParameter(plate, "it");
                return plate.getLicense();
            }
        }

    }

    /**
     * Kind 13 ignores its argument; every other kind treats it as a login flag.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 13: {
                break;
            }

            default: {
                Boolean logged = (Boolean) obj;
                UserRepository repo = UserRepository.INSTANCE;
                // Unboxing throws NullPointerException on a null flag; false clears the cached
                // user data, and true leaves it in place.
                if (!logged) {
                    UserRepository current = UserRepository.INSTANCE;
                    UserRepository.clearCache();
                }
                break;
            }
        }
    }

    /**
     * Ignores both the fetch response and kind, and returns a Task that is already complete with
     * null, so a chained continuation proceeds at once.
     */
    @Override
    public final Task then(Object obj) {
        // Any argument that is not a FetchResponse throws ClassCastException here, before the Task
        // is created.
        ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) obj;
        return Tasks.forResult(null);
    }
}
