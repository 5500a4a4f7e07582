/*
 * Bundles many small, stateless callbacks into one class whose int mode picks the behavior: RxJava
 * functions that turn network responses into app models or swap 404 and other errors for fallback
 * values, consumers that update shared repository caches, permission-result callbacks, a
 * scan-result filter, an installer-name extractor and a JSON parser. Callers take one of the
 * prebuilt static instances and pass it wherever the matching interface is expected. apply,
 * onActivityResult and g switch on mode, while test, extract and parse ignore it. Instances hold
 * only the final mode, so the side effects land in static state of UserRepository,
 * ParkingStatusRepository and PermissionLaunchers.
 */
package app.mapping;

import kotlin.text.StringsKt;
import android.content.Context;
import android.database.Cursor;
import android.location.Address;
import android.os.Build;
import android.util.JsonReader;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.mapping2.AddressNormalizer;
import app.network.ApiClient;
import app.config.FeatureFlags;
import app.dispatch.ParkingApiProvider;
import app.dispatch.ParkingCache;
import app.dispatch.ParkingStatusRepository;
import credentials.Credentials;
import app.location.permission.PermissionLaunchers;
import app.network.ApiException;
import app.network.NetworkException;
import app.payment.cache.PaymentMethodsRepository;
import app.repository.BookingParkingRepository;
import com.EldaZa.us.core.network.adapter.utils.ProvinciaItem;
import app.qbox.ScanResult2;
import optional.None;
import optional.Some;
import auth.SessionToken;
import app.user.UserRepository;

import com.EldaZa.us.core.network.adapter.user.User;
import com.EldaZa.us.core.network.model.ProvinceDetailResponse;
import com.EldaZa.us.core.network.model.ProvinceResponse;
import com.EldaZa.us.core.network.model.TokenResponse;
import com.EldaZa.us.core.network.model.VerificaOtpResponse;
import com.EldaZa.us.mobility.network.model.BluLinesExtendParkingDetailResponse;
import com.EldaZa.us.mobility.network.model.BluLinesExtendParkingResponse;
import com.EldaZa.us.mobility.network.model.BluLinesStartParkingHistoryResponse;
import com.EldaZa.us.mobility.network.model.DebitResponse;
import com.EldaZa.us.mobility.network.model.ParkingResponse;
import com.EldaZa.us.mobility.network.model.RefuelingListResponse;
import com.EldaZa.us.mobility.network.model.UserIdQuisqueResponse;
import com.EldaZa.us.mobility.network.model.UserStateResponseV2;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.FirebaseCommonRegistrar;


import it.nornevel.move.core.authentication.model.NormalizedResidentialAddress;
import it.nornevel.move.core.common.places.model.NormalizedAddress;
import it.nornevel.move.core.common.user.model.Cliente;
import it.nornevel.move.core.common.user.model.MobInfoUtenteModel;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.common.user.model.MobUserMapperKt;
import it.nornevel.move.core.common.user.model.PaymentMethods;
import it.nornevel.move.core.common.user.model.Registry;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingStatus;
import it.nornevel.move.core.parking.model.BluLinesModelMappersKt;
import it.nornevel.move.core.parking.model.Debit;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaModelMappersKt;
import it.nornevel.move.core.parking.model.UserParkingStatus;
import it.nornevel.move.core.torledor.model.TorledorWidgetModel;
import it.nornevel.move.core.torledor.model.TorledorWidgetStatus;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;



import persistence.SQLiteEventStore;
import serialization.CrashlyticsReportJsonTransform;
import com.google.android.datatransport.Encoding;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import timber.log.Timber;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Each interface method casts its argument to the type the selected branch expects. Passing
 * another type fails with ClassCastException, which apply rethrows as it is.
 */
public final class ResponseMapper2 implements Function, SQLiteEventStore.Function, LibraryVersionComponent.VersionExtractor, CrashlyticsReportJsonTransform.ObjectParser, Consumer, ActivityResultCallback, Predicate {

    /**
     * Shared instances, one per mode value. A mode with no case of its own in apply or g runs that
     * switch's default branch, so MAPPER_8 used as a Function maps payment methods.
     */
    public static final ResponseMapper2 MAPPER_0 = new ResponseMapper2(0);
    public static final ResponseMapper2 MAPPER_1 = new ResponseMapper2(1);
    public static final ResponseMapper2 MAPPER_2 = new ResponseMapper2(2);
    public static final ResponseMapper2 MAPPER_3 = new ResponseMapper2(3);
    public static final ResponseMapper2 MAPPER_4 = new ResponseMapper2(4);
    public static final ResponseMapper2 MAPPER_5 = new ResponseMapper2(5);
    public static final ResponseMapper2 MAPPER_7 = new ResponseMapper2(7);
    public static final ResponseMapper2 MAPPER_8 = new ResponseMapper2(8);
    public static final ResponseMapper2 MAPPER_9 = new ResponseMapper2(9);
    public static final ResponseMapper2 MAPPER_10 = new ResponseMapper2(10);
    public static final ResponseMapper2 MAPPER_11 = new ResponseMapper2(11);
    public static final ResponseMapper2 MAPPER_12 = new ResponseMapper2(12);
    public static final ResponseMapper2 MAPPER_13 = new ResponseMapper2(13);
    public static final ResponseMapper2 MAPPER_14 = new ResponseMapper2(14);
    public static final ResponseMapper2 MAPPER_15 = new ResponseMapper2(15);
    public static final ResponseMapper2 MAPPER_16 = new ResponseMapper2(16);
    public static final ResponseMapper2 MAPPER_17 = new ResponseMapper2(17);
    public static final ResponseMapper2 MAPPER_18 = new ResponseMapper2(18);
    public static final ResponseMapper2 MAPPER_19 = new ResponseMapper2(19);
    public static final ResponseMapper2 MAPPER_20 = new ResponseMapper2(20);
    public static final ResponseMapper2 MAPPER_21 = new ResponseMapper2(21);
    public static final ResponseMapper2 MAPPER_22 = new ResponseMapper2(22);
    public static final ResponseMapper2 MAPPER_23 = new ResponseMapper2(23);
    public static final ResponseMapper2 MAPPER_24 = new ResponseMapper2(24);
    public static final ResponseMapper2 MAPPER_25 = new ResponseMapper2(25);
    public static final ResponseMapper2 MAPPER_26 = new ResponseMapper2(26);
    public static final ResponseMapper2 MAPPER_27 = new ResponseMapper2(27);
    public static final ResponseMapper2 MAPPER_28 = new ResponseMapper2(28);
    public static final ResponseMapper2 MAPPER_29 = new ResponseMapper2(29);
    /**
     * Fixed for the instance's life; it is the only state the class holds, which is why the
     * constants can be shared across streams.
     */
    public final int mode;

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        return CrashlyticsReportJsonTransform.parseBuildIdMappingForArch(jsonReader);
    }

    public ResponseMapper2(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    // Keeps only the getCambioUsername value of the OTP check result; the rest of
                    // the response is dropped.
                    VerificaOtpResponse verificaOtpResponse = (VerificaOtpResponse) obj;
                    Intrinsics.checkNotNullParameter(verificaOtpResponse, "it");
                    return verificaOtpResponse.getCambioUsername();
                case 1:
                    TokenResponse resp = (TokenResponse) obj;
                    Intrinsics.checkNotNullParameter(resp, "it");
                    // Copies the token value and expiry as received, with no conversion of the
                    // expiry.
                    return new SessionToken(resp.getValue(), resp.getExpiresIn());
                case 2:
                    ProvinceResponse resp2 = (ProvinceResponse) obj;
                    Intrinsics.checkNotNullParameter(resp2, "resp");
                    ArrayList arrayList = new ArrayList();
                    Iterable<ProvinceDetailResponse> iterable = resp2.getProvince();
                    // A null province list yields an empty list instead of an error; each entry
                    // becomes a ProvinciaItem of name then code, in source order.
                    if (iterable != null) {
                        for (ProvinceDetailResponse provinceDetailResponse : iterable) {
                            arrayList.add(new ProvinciaItem(provinceDetailResponse.getNome(), provinceDetailResponse.getCodice()));
                        }
                    }
                    return arrayList;
                case 3:
                    Throwable error = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(error, "error");
                    // Meant as an error fallback: a NetworkException with status 404 becomes an
                    // empty UserStateResponseV2. Any other error, including other status codes, is
                    // re-emitted unchanged through Observable.error.
                    if ((error instanceof NetworkException) && ((NetworkException) error).statusCode == 404) {
                        UserStateResponseV2 it = new UserStateResponseV2();
                        return Observable.just(it);
                    }
                    return Observable.error(error);
                case 4:
                    Throwable error2 = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(error2, "error");
                    // Same 404 rule as the branch above, yielding an empty RefuelingListResponse.
                    if ((error2 instanceof NetworkException) && ((NetworkException) error2).statusCode == 404) {
                        RefuelingListResponse it2 = new RefuelingListResponse();
                        return Observable.just(it2);
                    }
                    return Observable.error(error2);
                case 5:
                    Throwable error3 = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(error3, "error");
                    // Same fallback idea, but this branch tests ApiException.code, so a
                    // NetworkException carrying 404 is not absorbed here and fails the stream.
                    if ((error3 instanceof ApiException) && ((ApiException) error3).code == 404) {
                        DebitResponse debit = new DebitResponse();
                        return Observable.just(debit);
                    }
                    return Observable.error(error3);
                case 7:
                    Cursor it3 = (Cursor) obj;
                    Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                    // Reads the first column of the next row as a long; a cursor with no further
                    // row gives 0, so an empty query result counts as zero.
                    return it3.moveToNext() ? Long.valueOf(it3.getLong(0)) : Long.valueOf(0L);
                case 11:
                    Throwable it4 = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(it4, "it");
                    // Every error, whatever its kind, is replaced by a default MobInfoUtenteModel,
                    // so the stream does not fail at this step.
                    MobInfoUtenteModel mobInfoUtenteModel = new MobInfoUtenteModel();
                    return Single.just(mobInfoUtenteModel);
                case 12:
                    NormalizedAddress address = (NormalizedAddress) obj;
                    Intrinsics.checkNotNullParameter(address, "normalizedAddress");
                    String streetName = address.getStreetName();
                    String civicNumber = address.getCivicNumber();
                    String province = address.getProvince();
                    String municipality = address.getMunicipality();
                    String state = address.getState();
                    String postalCode = address.getPostalCode();
                    LatLng selectedPlaceLatLng = address.getSelectedPlaceLatLng();
                    // Latitude and longitude are handed on as decimal strings, e.g. 45.07 becomes
                    // "45.07".
                    String valueOf = String.valueOf(selectedPlaceLatLng != null ? Double.valueOf(selectedPlaceLatLng.latitude) : null);
                    LatLng selectedPlaceLatLng2 = address.getSelectedPlaceLatLng();
                    // The argument order differs from the getter order above: municipality
                    // precedes province, and the third argument is always null.
                    return Single.just(new NormalizedResidentialAddress(streetName, civicNumber, null, municipality, province, postalCode, state, valueOf, String.valueOf(selectedPlaceLatLng2 != null ? Double.valueOf(selectedPlaceLatLng2.longitude) : null)));
                case 13:
                    Throwable it5 = (Throwable) obj;
                    FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                    Intrinsics.checkNotNullParameter(it5, "it");
                    // Every error is replaced by Credentials built from two literal strings, not
                    // from calls, so the same two values come back each time.
                    // FeatureFlags.INSTANCE is only read.
                    return Single.just(new Credentials("Preferences.getIbmApicKeys().first", "Preferences.getIbmApicKeys().second"));
                case 14:
                    ArrayList places = (ArrayList) obj;
                    Intrinsics.checkNotNullParameter(places, "it");
                    // toList copies the ArrayList, so later changes to the source list do not
                    // reach the returned List.
                    return CollectionsKt.toList(places);
                case 15:
                    User user = (User) obj;
                    Intrinsics.checkNotNullParameter(user, "user");
                    MobUser mobUser = new MobUser();
                    // contact entry with sequence 4 holds the e-mail address
                    String email = "";
                    User.PolicyGroup policyGroup = user.getPolicyGroup();
                    if (policyGroup != null) {
                        Iterable policies = policyGroup.getPolicies();
                        if (policies != null) {
                            User.Policy emailPolicy = null;
                            // Only the first policy with sequence 4 is used. A missing group,
                            // list, matching policy or title leaves the e-mail as the empty
                            // string.
                            for (Object policy : policies) {
                                if (((User.Policy) policy).getSequence() == 4) {
                                    emailPolicy = (User.Policy) policy;
                                    break;
                                }
                            }
                            if (emailPolicy != null && emailPolicy.getTitle() != null) {
                                email = emailPolicy.getTitle();
                            }
                        }
                    }
                    mobUser.setEmail(email);
                    // getProfile() is dereferenced here and below without a null check, so the
                    // user must carry a profile or the mapping throws.
                    mobUser.setName(user.getProfile().getAddress());
                    mobUser.setSurname(user.getProfile().getCity());
                    // contact entry with sequence 3 holds the phone number
                    String phone = "";
                    User.PolicyGroup policyGroup2 = user.getPolicyGroup();
                    if (policyGroup2 != null) {
                        Iterable policies2 = policyGroup2.getPolicies();
                        if (policies2 != null) {
                            User.Policy phonePolicy = null;
                            for (Object policy : policies2) {
                                if (((User.Policy) policy).getSequence() == 3) {
                                    phonePolicy = (User.Policy) policy;
                                    break;
                                }
                            }
                            if (phonePolicy != null && phonePolicy.getTitle() != null) {
                                phone = phonePolicy.getTitle();
                            }
                        }
                    }
                    // URLDecoder turns each '+' into a space and decodes %XX sequences as UTF-8,
                    // so when the raw text contains '+' a '+' is put in front of the decoded
                    // result. An empty phone stays empty.
                    mobUser.setPhone(StringsKt.contains(phone, "+", false) ? "+".concat(URLDecoder.decode(phone, "UTF-8")) : URLDecoder.decode(phone, "UTF-8"));
                    mobUser.setServiceLevel(user.getLabel());
                    Cliente cliente = new Cliente();
                    User.ContactInfo contactInfo = user.getContactInfo();
                    // cfPiva and taxCode both take secondValue, and partyIdCliente takes
                    // firstValue. Without contact info all three fields stay null.
                    cliente.setCfPiva(contactInfo != null ? contactInfo.getSecondValue() : null);
                    User.ContactInfo contactInfo2 = user.getContactInfo();
                    cliente.setPartyIdCliente(contactInfo2 != null ? contactInfo2.getFirstValue() : null);
                    User.ContactInfo contactInfo3 = user.getContactInfo();
                    cliente.setTaxCode(contactInfo3 != null ? contactInfo3.getSecondValue() : null);
                    mobUser.setCliente(cliente);
                    mobUser.setPartyId(user.getVersion());
                    Registry registry = new Registry();
                    registry.setType(user.getProfile().getZipCode());
                    registry.setSesso(user.getProfile().getEmail());
                    registry.setBirthDate(user.getProfile().getLastName());
                    registry.setTaxCodeVAT(user.getProfile().getPhone());
                    // Residence addresses are derived from the profile's policy details by the
                    // shared user mapper.
                    registry.setAddresses(MobUserMapperKt.getUserResidenceAddress(user.getProfile().getPolicyDetails()));
                    registry.setRagioneSociale(user.getProfile().getFiscalCode());
                    registry.setPrivacyCommerciale(user.getProfile().getFirstName());
                    registry.setFlagAutorizzazioneFea(user.getProfile().getVerified());
                    mobUser.setRegistry(registry);
                    return mobUser;
                case 19:
                    Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                    // Any error becomes the empty list, so downstream sees no items instead of a
                    // failure.
                    return EmptyList.INSTANCE;
                case 20:
                    List<TorledorWidgetModel> teleList = (List) obj;
                    Intrinsics.checkNotNullParameter(teleList, "teleList");
                    ArrayList arrayList2 = new ArrayList();
                    // Example: [A active, B suspended, C active, D suspended] gives [B, A, C].
                    // Only the first suspended item is kept; later suspended ones are left out.
                    if (!teleList.isEmpty()) {
                        // the first suspended item goes on top, followed by the non-suspended ones
                        TorledorWidgetModel torledorWidgetModel = null;
                        for (TorledorWidgetModel model : teleList) {
                            if (model.getStatus() == TorledorWidgetStatus.SUSPENDED) {
                                torledorWidgetModel = model;
                                break;
                            }
                        }
                        ArrayList arrayList3 = new ArrayList();
                        for (TorledorWidgetModel model : teleList) {
                            if (model.getStatus() != TorledorWidgetStatus.SUSPENDED) {
                                arrayList3.add(model);
                            }
                        }
                        ArrayList arrayList4 = new ArrayList();
                        if (torledorWidgetModel != null) {
                            arrayList4.add(torledorWidgetModel);
                        }
                        arrayList4.addAll(arrayList3);
                        return arrayList4;
                    }
                    // Reached only for an empty input, so this returns a new empty list.
                    arrayList2.addAll(teleList);
                    return arrayList2;
                case 21:
                    BluLinesExtendParkingResponse resp3 = (BluLinesExtendParkingResponse) obj;
                    Intrinsics.checkNotNullParameter(resp3, "resp");
                    BluLinesExtendParkingDetailResponse activeParking = resp3.getActiveParking();
                    String activeParkingId = activeParking != null ? activeParking.getActiveParkingId() : null;
                    // checkNotNull throws when there is no active parking or no id, so a response
                    // lacking either id fails the mapping instead of producing an item.
                    Intrinsics.checkNotNull(activeParkingId);
                    BluLinesExtendParkingDetailResponse activeParking1 = resp3.getActiveParking();
                    String activeParkingStatus = activeParking1 != null ? activeParking1.getActiveParkingStatus() : null;
                    // A missing status is looked up as the empty string.
                    BluLinesActiveParkingStatus activeParkingStatusFromString = BluLinesModelMappersKt.getActiveParkingStatusFromString(activeParkingStatus == null ? "" : activeParkingStatus);
                    BluLinesExtendParkingDetailResponse activeParking2 = resp3.getActiveParking();
                    String parkingId = activeParking2 != null ? activeParking2.getParkingId() : null;
                    Intrinsics.checkNotNull(parkingId);
                    BluLinesExtendParkingDetailResponse activeParking3 = resp3.getActiveParking();
                    String licensePlate = activeParking3 != null ? activeParking3.getLicensePlate() : null;
                    String str4 = licensePlate == null ? "" : licensePlate;
                    BluLinesExtendParkingDetailResponse activeParking4 = resp3.getActiveParking();
                    String stalloCode = activeParking4 != null ? activeParking4.getStalloCode() : null;
                    String str5 = stalloCode == null ? "" : stalloCode;
                    BluLinesExtendParkingDetailResponse activeParking5 = resp3.getActiveParking();
                    Long startDate = activeParking5 != null ? activeParking5.getStartDate() : null;
                    // Missing start, end and amount default to 0.
                    long longValue = startDate != null ? startDate.longValue() : 0L;
                    BluLinesExtendParkingDetailResponse activeParking6 = resp3.getActiveParking();
                    Long endDate = activeParking6 != null ? activeParking6.getEndDate() : null;
                    long longValue2 = endDate != null ? endDate.longValue() : 0L;
                    BluLinesExtendParkingDetailResponse activeParking7 = resp3.getActiveParking();
                    Integer totalAmount = activeParking7 != null ? activeParking7.getTotalAmount() : null;
                    int intValue = totalAmount != null ? totalAmount.intValue() : 0;
                    BluLinesStartParkingHistoryResponse extension = null;
                    BluLinesExtendParkingDetailResponse activeParking8 = resp3.getActiveParking();
                    if (activeParking8 != null) {
                        Iterable<BluLinesStartParkingHistoryResponse> activeParkingHistory = activeParking8.getActiveParkingHistory();
                        if (activeParkingHistory != null) {
                            // Stops at the first history entry whose type is "ESTENSIONE"; the
                            // item keeps only whether one exists, as its boolean flag.
                            for (BluLinesStartParkingHistoryResponse historyItem : activeParkingHistory) {
                                if (Intrinsics.areEqual(historyItem.getTransactionType(), "ESTENSIONE")) {
                                    extension = historyItem;
                                    break;
                                }
                            }
                        }
                    }
                    // The fields an extend response does not carry are passed as null.
                    return new BluLinesActiveParkingItem(activeParkingId, activeParkingStatusFromString, parkingId, str4, str5, longValue, longValue2, intValue, null, null, null, null, null, extension != null, null, null);
                case 23:
                    List<Debit> debitList = (List) obj;
                    ParkingApiProvider parkingApiProvider = ParkingApiProvider.EMPTY;
                    Intrinsics.checkNotNullParameter(debitList, "debitList");
                    Debit debit2 = (Debit) CollectionsKt.firstOrNull(debitList);
                    if (debit2 != null) {
                        String debitId = debit2.getDebitId();
                        if (debitId != null) {
                            // ParkingApiProvider.api is static state; requireNonNull throws
                            // NullPointerException when it is unset, and apply rethrows it.
                            BookingParkingRepository apiClient = ParkingApiProvider.api;
                            Objects.requireNonNull(apiClient);
                            // The 404 fallback is applied before mapping, and the stream is
                            // converted before the debit is wrapped in Some.
                            Object k = apiClient.api.getDebitDetail(debitId).onErrorResumeNext(ResponseMapper.HTML_EXTRACTOR).map(AddressNormalizer.DEBIT_MAPPER).singleOrError().map(Some::new);
                            if (k != null) {
                                return k;
                            }
                        }
                    }
                    // An empty list, a null first debit or a null debit id all yield None
                    // instead of an error.
                    return Single.just(None.INSTANCE);
                case 25:
                    // Delegates the whole conversion; no null check is done here.
                    return ParcheggiStrutturaModelMappersKt.parkingResponseToParking((ParkingResponse) obj);
                case 28:
                    List<? extends Address> it13 = (List) obj;
                    Intrinsics.checkNotNullParameter(it13, "it");
                    // Returns null for an empty list instead of throwing.
                    return (Address) CollectionsKt.firstOrNull(it13);
                default:
                    // Every mode without its own case lands here and treats the input as a list of
                    // payment methods.
                    List<PaymentMethods> it14 = (List) obj;
                    PaymentMethodsRepository paymentMethodsRepository = PaymentMethodsRepository.INSTANCE;
                    Intrinsics.checkNotNullParameter(it14, "it");
                    if (!it14.isEmpty()) {
                        PaymentMethods paymentMethods = null;
                        for (PaymentMethods method : it14) {
                            // The first favourite wins: [A, B fav, C fav] gives B, while [A, C]
                            // with no favourite falls back to A.
                            if (method.getFavourite()) {
                                paymentMethods = method;
                                break;
                            }
                        }
                        if (paymentMethods == null) {
                            paymentMethods = it14.get(0);
                        }
                        return Single.just(paymentMethods);
                    }
                    // Only an empty list reaches this point; the Single fails with a plain
                    // Throwable.
                    return Single.error(new Throwable("no favourite methods found"));
            }
        } catch (Throwable thrown) {
            // Any throwable from the branches above, checked or not, leaves apply unchanged and
            // unwrapped, so stream error handlers see the original type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 18:
                // Receives the multiple-permission result map. Any value not exactly TRUE,
                // including null, counts as not granted and ends the flow after logging.
                Map<String, Boolean> map = (Map) obj;
                ArrayList<Boolean> notGranted = new ArrayList<>();
                for (Boolean granted : map.values()) {
                    if (!Intrinsics.areEqual(granted, Boolean.TRUE)) {
                        notGranted.add(granted);
                    }
                }
                if (!CollectionsKt.toMutableList(notGranted).isEmpty()) {
                    Timber.d("Permissions not granted", new Object[0]);
                    return;
                }
                // A full grant continues only on API 31 and above. With rationaleEnabled set,
                // background location is requested through the stored launcher; otherwise the
                // stored rationale action runs. A null launcher or action does nothing, and older
                // APIs stop here.
                if (Build.VERSION.SDK_INT >= 31) {
                    if (PermissionLaunchers.rationaleEnabled) {
                        ActivityResultLauncher<String> launcher = PermissionLaunchers.fineLocationLauncherAlt;
                        if (launcher != null) {
                            launcher.launch("android.permission.ACCESS_BACKGROUND_LOCATION", null);
                            return;
                        }
                        return;
                    }
                    Function0<Unit> function0 = PermissionLaunchers.rationaleAction;
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Handles a single-permission result and only logs it; no state changes.
                Boolean isGranted = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
                if (isGranted.booleanValue()) {
                    Timber.d("access background location granted", new Object[0]);
                    return;
                } else {
                    Timber.d("access background location denied", new Object[0]);
                    return;
                }
        }
    }

    @Override
    public final boolean test(Object obj) {
        ScanResult2 it = (ScanResult2) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.found;
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
    }

    @Override
    public void accept(Object value) {
        // Forwards to g, so the same switch can be called directly as well as through the Consumer
        // interface.
        g(value);
    }

    public final void g(Object obj) {
        switch (this.mode) {
            case 10:
                // Mode 10 consumes the value and does nothing.
                return;
            case 16:
                UserRepository userRepository = UserRepository.INSTANCE;
                // Clears the user cache only when the value is false; true leaves it untouched.
                if (!((Boolean) obj).booleanValue()) {
                    UserRepository.clearCache();
                    return;
                }
                return;
            case 17:
                Integer idQuisque = ((UserIdQuisqueResponse) obj).getIdQuisque();
                // Writes into the shared cached MobUser; a missing id is stored as null, not as a
                // string.
                UserRepository.mobUser.setIdQuisque(idQuisque == null ? null : idQuisque.toString());
                return;
            case 24:
                ParkingCache parkingCache = ParkingCache.NO_INSTANCE;
                // Drops the cached user state whatever value arrives.
                ParkingStatusRepository.userStateCache.invalidate();
                return;
            default:
                // The parking status cache expires when the booking ends; the input must be a
                // Booked status or the cast fails.
                ParkingStatusRepository.parkingStatusCache.expiresAt = ((UserParkingStatus.Booked) obj).getBooking().getBookingEndTimeMillis();
                return;
        }
    }

    // Rethrows checked exceptions (e.g. from URLDecoder) unchanged from a method that cannot declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // method never returns, and its RuntimeException return type only lets callers write throw
        // in front of the call.
        throw (T) thrown;
    }
}
