/*
 * Packs many small RxJava callbacks into one class, with the final kind field choosing what
 * apply(Object) and accept do for each shared static instance. apply(Object) maps network
 * responses into app models, filters lists, or returns follow-up Singles; accept carries out side
 * effects on repositories and caches. subscribe and the three-argument apply ignore kind: the
 * first emits the Firebase messaging token, and the second bundles three strings into
 * PayTipperParams. Some kinds call on others: kind 10 chains kind 6 and kind 5. Every kind not
 * listed in a switch falls into that switch's default branch.
 */
package app.dispatch;

import kotlin.collections.CollectionsKt;
import android.graphics.Bitmap;


import com.EldaZa.us.mobility.network.model.UserLicense;
import com.EldaZa.us.mobility.network.model.UserLicenseResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ConsensiPrivacyAnagraficaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.DatiStatisticiResponse;
import com.EldaZa.us.mobility.network.model.tlpd.InvioSegnalazioneResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ListaConsensiPrivacyAnagraficaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.MandatoEsitoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.PercorsoFrequenteResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ProfiloResponse;
import com.EldaZa.us.mobility.network.model.tlpd.SaldoDaAddebbitareResponse;
import com.EldaZa.us.mobility.network.model.tlpd.TelepedaggiFirmResponse;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import torledor.init.BackgroundFetcher;


import it.nornevel.move.core.parking.model.ParkingPrice;
import it.nornevel.move.core.parking.model.UserParkingStatus;
import it.nornevel.move.core.payments.model.PayTipperParams;
import it.nornevel.move.core.refueling.model.LocationDisabledException;
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoEsitoModel;
import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel;
import it.nornevel.move.core.torledor.model.TorledorFirmModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractListModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVChargeBalanceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVFrequentRoute;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVStatisticData;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;
import it.nornevel.move.core.vehicle.model.VehicleMappersKt;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.core.vehicle.model.VehicleType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import app.refueling3.NearbyRefuelingsViewModel;

import app.mapper.ModelMapper;

import app.payment.cache.PaymentMethodsRepository;

import app.places.PlaceResultListener;

import di.providers.ProviderHolders;


import app.refueling.RefuelingConstants;



import torledor.postvendita.LanroTorContractApi;

import ui.LocationHolder;
import ui.LocationResult2;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.SingleOnSubscribe;

public final class ResultMapper implements Consumer, Function, Function3, SingleOnSubscribe {
    /**
     * Shared instances are safe to reuse across streams because the only field is the final kind;
     * each one is meant for the interface whose switch handles its number.
     */
    public static final ResultMapper INSTANCE_0 = new ResultMapper(0);
    public static final ResultMapper INSTANCE_1 = new ResultMapper(1);
    public static final ResultMapper INSTANCE_2 = new ResultMapper(2);
    public static final ResultMapper INSTANCE_3 = new ResultMapper(3);
    public static final ResultMapper INSTANCE_4 = new ResultMapper(4);
    public static final ResultMapper INSTANCE_5 = new ResultMapper(5);
    public static final ResultMapper INSTANCE_6 = new ResultMapper(6);
    public static final ResultMapper INSTANCE_7 = new ResultMapper(7);
    public static final ResultMapper INSTANCE_8 = new ResultMapper(8);
    public static final ResultMapper INSTANCE_9 = new ResultMapper(9);
    public static final ResultMapper INSTANCE_10 = new ResultMapper(10);
    public static final ResultMapper INSTANCE_11 = new ResultMapper(11);
    public static final ResultMapper INSTANCE_12 = new ResultMapper(12);
    public static final ResultMapper INSTANCE_13 = new ResultMapper(13);
    public static final ResultMapper INSTANCE_14 = new ResultMapper(14);
    public static final ResultMapper INSTANCE_15 = new ResultMapper(15);
    public static final ResultMapper INSTANCE_16 = new ResultMapper(16);
    public static final ResultMapper INSTANCE_17 = new ResultMapper(17);
    public static final ResultMapper INSTANCE_18 = new ResultMapper(18);
    public static final ResultMapper INSTANCE_19 = new ResultMapper(19);
    public static final ResultMapper INSTANCE_20 = new ResultMapper(20);
    public static final ResultMapper INSTANCE_21 = new ResultMapper(21);
    /** A failed price request becomes an empty price (PlatePriceMapper), which the pins leave out. */
    public static final ResultMapper NULL_ON_ERROR_MAPPER = new ResultMapper(22);
    // Selects which of the bundled callbacks this instance runs.
    public final int kind;

    /**
     * The number is not range-checked; any value missing from a switch runs that switch's default
     * branch.
     */
    public ResultMapper(int n) {
        this.kind = n;
    }

    /**
     * Wraps the token lookup in a Single; the Single only finishes once the Task calls one of the
     * two listeners, which run on BackgroundFetcher.executor.
     */
    @Override
    public void subscribe(SingleEmitter emitter) {
        BackgroundFetcher appExecutors = BackgroundFetcher.INSTANCE;
        Task<String> task = FirebaseMessaging.getInstance().getToken();
        ExecutorService executor = BackgroundFetcher.executor;
        // Listener mode 1 forwards the token, mode 2 forwards the failure.
        task.addOnSuccessListener(executor, new PlaceResultListener(emitter, 1))
                .addOnFailureListener(executor, new PlaceResultListener(emitter, 2));
    }

    @Override
    public Object apply(Object object) {
        // Numbers absent from the cases below (for example 0, 1, 2, 5, 7, 8, 18 and 21) all end in
        // the license-response default.
        int n = this.kind;
        switch (n) {
            case 22:
                // Ignores the input and always yields a price whose two fields are both null.
                return new ParkingPrice(null, null);
            case 3:
                {
                    // Kind 3 takes an array such as the results of a zip. Only ParkingPrice
                    // entries are kept, and a null entry fails instanceof. For example, [A, "x",
                    // null, B] gives [A, B] in the original order.
                    Object[] values = (Object[]) object;
                    ArrayList collection = new ArrayList<>();
                    int length = values.length;
                    int index = 0;
                    while (index < length) {
                        Object nextItem = values[index];
                        index++;
                        ParkingPrice price;
                        if (nextItem instanceof ParkingPrice) {
                            price = (ParkingPrice) nextItem;
                        } else {
                            price = null;
                        }
                        if (price == null) {
                            continue;
                        }
                        collection.add(price);
                    }
                    return CollectionsKt.toList(collection);
                }
            case 4:
                {
                    // Kind 4 keeps only plates whose type is CAR, in their original order; a plate
                    // with a null type is dropped.
                    Iterable plates = (List) object;
                    ArrayList collection = new ArrayList<>();
                    for (Object byType : plates) {
                        VehiclePlate vehiclePlate = (VehiclePlate) byType;
                        boolean isCar = vehiclePlate.getType() == VehicleType.CAR;
                        if (isCar) {
                            collection.add(byType);
                        }
                    }
                    return collection;
                }
            case 6:
                {
                    // Kind 6 turns the payment-method list into true when it has at least one
                    // entry and false when it is empty.
                    Collection collection = (List) object;
                    PaymentMethodsRepository paymentMethodsRepository = PaymentMethodsRepository.INSTANCE;
                    return !collection.isEmpty();
                }
            case 9:
                {
                    // Kind 9: a disabled location setting fails at once with
                    // LocationDisabledException. Otherwise it waits for the location flow, and
                    // after 30 seconds without a result the Single fails with a TimeoutException.
                    Boolean enabled = (Boolean) object;
                    RefuelingConstants refuelingConstants = RefuelingConstants.INSTANCE;
                    Single<LocationResult2> single;
                    if (!enabled) {
                        single = Single.error(new LocationDisabledException());
                    } else {
                        LocationHolder.LocationRepository companion = LocationHolder.Companion;
                        // The timeout applies to the whole wait for the first location, not to
                        // each update.
                        single = LocationHolder.Companion.getLocationFlow().timeout(30L, TimeUnit.SECONDS);
                    }
                    return single;
                }
            case 10:
                {
                    // Kind 10: a logged-out user gets NOT_LOGGED right away. A logged-in user's
                    // payment methods are fetched and reduced to a has-methods boolean through
                    // kind 6.
                    Boolean logged = (Boolean) object;
                    Single single;
                    if (logged) {
                        Single paymentMethods = PaymentMethodsRepository.INSTANCE.fetchContent2().map(INSTANCE_6);
                        // This separate subscription only logs failures through kind 5. The caller
                        // gets the Single below and must subscribe to it itself.
                        paymentMethods.subscribe(result -> { }, INSTANCE_5);
                        single = paymentMethods.map(ModelMapper.MAPPER_3);
                    } else {
                        NearbyRefuelingsViewModel.LoginStatus loginStatus = NearbyRefuelingsViewModel.LoginStatus.NOT_LOGGED;
                        single = Single.just(loginStatus);
                    }
                    return single;
                }
            case 11:
                {
                    // Kind 11 copies only the mandate outcome; the model's other state comes from
                    // its constructor.
                    MandatoEsitoResponse mandatoEsitoResponse = (MandatoEsitoResponse) object;
                    TelepedaggiMandatoEsitoModel model = new TelepedaggiMandatoEsitoModel(null);
                    model.setEsitoMandato(mandatoEsitoResponse.getEsitoMandato());
                    return model;
                }
            case 12:
                {
                    // Kind 12: a null consent list yields an empty list. Each consent is mapped
                    // with its description, id, order and value, in that argument order.
                    ListaConsensiPrivacyAnagraficaResponse listaConsensiPrivacyAnagraficaResponse = (ListaConsensiPrivacyAnagraficaResponse) object;
                    ArrayList result = new ArrayList<>();
                    Iterable listaConsensiPrivacy = listaConsensiPrivacyAnagraficaResponse.getListaConsensiPrivacy();
                    if (listaConsensiPrivacy != null) {
                        for (ConsensiPrivacyAnagraficaResponse consensiPrivacyAnagraficaResponse : (Iterable<ConsensiPrivacyAnagraficaResponse>) listaConsensiPrivacy) {
                            TelepedaggiPVPrivacyModel telepedaggiPVPrivacyModel = new TelepedaggiPVPrivacyModel(consensiPrivacyAnagraficaResponse.getDescrizione(), consensiPrivacyAnagraficaResponse.getIdConsenso(), consensiPrivacyAnagraficaResponse.getOrdinamento(), consensiPrivacyAnagraficaResponse.getValore());
                            result.add(telepedaggiPVPrivacyModel);
                        }
                    }
                    return result;
                }
            case 13:
                {
                    // Kind 13 copies each field by hand, so a field added to the response is
                    // ignored until a matching setter call is added here.
                    TelepedaggiFirmResponse telepedaggiFirmResponse = (TelepedaggiFirmResponse) object;
                    TorledorFirmModel model = new TorledorFirmModel();
                    model.setAgen(telepedaggiFirmResponse.getAgen());
                    model.setApp(telepedaggiFirmResponse.getApp());
                    model.setCanale(telepedaggiFirmResponse.getCanale());
                    model.setCell(telepedaggiFirmResponse.getCell());
                    model.setCmp(telepedaggiFirmResponse.getCmp());
                    model.setCodFis(telepedaggiFirmResponse.getCodFis());
                    model.setDataRif(telepedaggiFirmResponse.getDataRif());
                    model.setEmail(telepedaggiFirmResponse.getEmail());
                    model.setIdProc(telepedaggiFirmResponse.getIdProc());
                    model.setIdProdotto(telepedaggiFirmResponse.getIdProdotto());
                    model.setNctr(telepedaggiFirmResponse.getNctr());
                    model.setNominativo(telepedaggiFirmResponse.getNominativo());
                    model.setNtrg(telepedaggiFirmResponse.getNtrg());
                    model.setPiva(telepedaggiFirmResponse.getPiva());
                    model.setPrj(telepedaggiFirmResponse.getPrj());
                    model.setProdotto(telepedaggiFirmResponse.getProdotto());
                    model.setSoc(telepedaggiFirmResponse.getSoc());
                    model.setTipoCli(telepedaggiFirmResponse.getTipoCli());
                    model.setTipoDoc(telepedaggiFirmResponse.getTipoDoc());
                    model.setTipoPersona(telepedaggiFirmResponse.getTipoPersona());
                    model.setTipop(telepedaggiFirmResponse.getTipop());
                    model.setUpldMode(telepedaggiFirmResponse.getUpldMode());
                    model.setUpldSys(telepedaggiFirmResponse.getUpldSys());
                    model.setUrl(telepedaggiFirmResponse.getUrl());
                    // The response getter and the model setter spell this field with different
                    // casing.
                    model.setSmsSndKey(telepedaggiFirmResponse.getSmssndkey());
                    return model;
                }
            case 14:
                {
                    // Kind 14: distance, speed and total time are always copied. The route list is
                    // set only when the response has at least one route, so a null or empty list
                    // leaves the value the constructor gave.
                    DatiStatisticiResponse response = (DatiStatisticiResponse) object;
                    TelepedaggiPVStatisticData data = new TelepedaggiPVStatisticData(null, null, null, null);
                    Collection percorsiFrequenti = response.getPercorsiFrequenti();
                    if (percorsiFrequenti != null && !percorsiFrequenti.isEmpty()) {
                        ArrayList<TelepedaggiPVFrequentRoute> list = null;
                        Iterable frequentRoutes = response.getPercorsiFrequenti();
                        if (frequentRoutes != null) {
                            // collectionSizeOrDefault sizes the list from the collection's size
                            // and uses 10 only for a non-Collection iterable.
                            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(frequentRoutes, 10));
                            for (PercorsoFrequenteResponse route : (Iterable<PercorsoFrequenteResponse>) frequentRoutes) {
                                list.add(new TelepedaggiPVFrequentRoute(route.getNumFrequenza(), route.getTrattaIngresso(), route.getTrattaUscita()));
                            }
                        }
                        data.setFrequentRouteList(list);
                    }
                    data.setKmTotal(response.getKmTotale());
                    data.setSpeed(response.getVelocitaMedia());
                    data.setTotalTime(response.getTempoTotale());
                    return data;
                }
            case 15:
                {
                    // Kind 15 hands each profile section to its LanroTorModelMappersKt mapper; the
                    // contract status and end date are copied directly.
                    ProfiloResponse profiloResponse = (ProfiloResponse) object;
                    TelepedaggiProfileModel model = new TelepedaggiProfileModel(null, null, null, null, null, null, null);
                    model.setUserData(LanroTorModelMappersKt.mapDatiClienteResponseToTelepedaggiPVUserDataModel(profiloResponse.getDatiCliente()));
                    model.setDeviceList(LanroTorModelMappersKt.mapDispositivoResponseToTelepedaggiDeviceModel(profiloResponse.getDispositivi()));
                    model.setContractDocument(LanroTorModelMappersKt.mapDocumentoContrattoRespToTelepedaggiContractDocumentModel(profiloResponse.getDocumentoContratto()));
                    model.setOfferSelected(LanroTorModelMappersKt.mapOffertaAttualeResponseToTelepedaggiPVActualOffersModel(profiloResponse.getOffertaSelezionata()));
                    model.setUserBusinessData(LanroTorModelMappersKt.mapDatiClienteBusinessResponseToTelepedaggiPVUserBusinessDataModel(profiloResponse.getDatiClienteBusiness()));
                    model.setStatoContratto(profiloResponse.getStatoContratto());
                    model.setDataCessazione(profiloResponse.getDataCessazione());
                    return model;
                }
            case 16:
                {
                    // Kind 16 maps the balance to be charged and its list of movements through the
                    // matching LanroTorModelMappersKt mappers.
                    SaldoDaAddebbitareResponse saldoResponse = (SaldoDaAddebbitareResponse) object;
                    TelepedaggiPVChargeBalanceModel model = new TelepedaggiPVChargeBalanceModel(null, null);
                    model.setChargeBalance(LanroTorModelMappersKt.mapSaldoDaAddebitareDettaglioResponseToTelepedaggiPVChargeBalanceDetailModel(saldoResponse.getSaldoDaAddebitare()));
                    model.setListChargeMovement(LanroTorModelMappersKt.mapListMovimentoResponseToListTelepedaggiPVMovimentModel(saldoResponse.getListaMovimenti()));
                    return model;
                }
            case 17:
                // Kind 17 ignores its input and returns a Single that emits true.
                return Single.just(Boolean.TRUE);
            case 19:
                {
                    // Kind 19 keeps only the ticket number from the report response.
                    InvioSegnalazioneResponse invioSegnalazioneResponse = (InvioSegnalazioneResponse) object;
                    LanroTorContractApi contractApi = LanroTorContractApi.INSTANCE;
                    return invioSegnalazioneResponse.getNumTicket();
                }
            case 20:
                {
                    // Kind 20 returns a Single instead of bytes. The PNG compression runs on
                    // backgroundScheduler only once someone subscribes, and an exception thrown
                    // during it reaches the subscriber as an error.
                    Bitmap bitmap = (Bitmap) object;
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    io.reactivex.SingleOnSubscribe<byte[]> task = emitter -> { java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream(); bitmap.compress(format, 100, stream); emitter.onSuccess(stream.toByteArray()); };
                    return Single.create(task).subscribeOn(ProviderHolders.backgroundScheduler);
                }
            default:
                {
                    // Default branch: maps each license plate to a vehicle with licenseToVehicle,
                    // and a null plate list yields an empty list.
                    UserLicenseResponse userLicenseResponse = (UserLicenseResponse) object;
                    ArrayList vehicles = new ArrayList<>();
                    Iterable targhe = userLicenseResponse.getTarghe();
                    if (targhe != null) {
                        for (UserLicense license : (Iterable<UserLicense>) targhe) {
                            vehicles.add(VehicleMappersKt.licenseToVehicle(license));
                        }
                    }
                    return vehicles;
                }
        }
    }

    /**
     * Ignores kind; the zipped sources must supply url, secret and id in that order, because all
     * three are plain strings and a swap would not be caught.
     */
    @Override
    public Object apply(Object first, Object second, Object third) {
        String url = (String) first;
        String secret = (String) second;
        String id = (String) third;
        return new PayTipperParams(url, secret, id);
    }

    @Override
    public void accept(Object object) {
        // Numbers other than 0, 1, 2 and 5 store the value as the contract list in the default
        // branch.
        switch (kind) {
            case 0:
                {
                    // Kind 0 ignores its value and clears the parking status caches.
                    ParkingStatusRepository.INSTANCE.clearCaches();
                    return;
                }
            case 1:
                {
                    UserParkingStatus.Parked parked = (UserParkingStatus.Parked) object;
                    // Kind 1 copies the parked session's cost expiry time into the user state
                    // cache, which assumes the stop and its cost are present.
                    ParkingStatusRepository.userStateCache.expiresAt = parked.getStop().getCost().getExpireTime();
                    return;
                }
            case 2:
                {
                    // Kind 2 ignores its value and invalidates the vehicle repository.
                    VehicleRepository.instance.invalidate();
                    return;
                }
            case 5:
                {
                    // Kind 5 is the error consumer used by kind 10 and logs the throwable at debug
                    // level.
                    String message = "BluLinesViewModel, getActiveParking return " + (Throwable) object;
                    Object[] args = new Object[0];
                    Timber.d(message, args);
                    return;
                }
            default:
                // A value of another type fails the cast here, while a null value clears the
                // stored contract list.
                LanroTorContractApi.contractList = (TelepedaggiContractListModel) object;
                return;
        }
    }
}
