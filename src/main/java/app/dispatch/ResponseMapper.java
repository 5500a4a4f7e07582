/*
 * Turns network responses and errors into app models and side effects for RxJava pipelines, with
 * one class standing in for many small lambdas. Each instance carries an integer kind, and that
 * kind picks the branch run by apply, for mapping values, or by accept, for consuming values or
 * errors. Apply covers parking, refueling, billing, terms, location and toll-contract payloads,
 * and a few branches return a Single instead of a plain value. Accept writes into shared static
 * state in TorledorRepository and LanroTorContractApi, or logs through Timber. onError, from
 * ScanCallback2, logs the stack trace of a failed scan.
 */
package app.dispatch;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.resource.SequenceHolder;

import app.refueling.RefuelingConstants;

import app.assistance.image.BitmapDecodeTask;


import app.torledor.TorledorRepository;

import torledor.postvendita.LanroTorContractApi;

import di.providers.ProviderHolders;

import callbacks.LocationResultCallback;

import timber.log.Timber;

import scanning.ScanCallback2;


import ui.LocationPermissionException;
import ui.LocationResult2;

import formatting.MessageFormatter;

import com.EldaZa.us.mobility.network.model.ParkingListResponse;
import com.EldaZa.us.mobility.network.model.RefuelingActiveServiceResponseV2;
import com.EldaZa.us.mobility.network.model.RefuelingAddressResponse;
import com.EldaZa.us.mobility.network.model.RefuelingDetailResponse;
import com.EldaZa.us.mobility.network.model.RefuelingListDetailResponse;
import com.EldaZa.us.mobility.network.model.RefuelingListResponse;
import com.EldaZa.us.mobility.network.model.UndoBookingParkingResponse;
import com.EldaZa.us.mobility.network.model.UserBillingAddressListResponse;
import com.EldaZa.us.mobility.network.model.UserBillingAddressResponse;
import com.EldaZa.us.mobility.network.model.UserParkingStateDetailResponse;
import com.EldaZa.us.mobility.network.model.UserParkingStateResponse;
import com.EldaZa.us.mobility.network.model.UserStateResponseV2;
import com.EldaZa.us.mobility.network.model.UserTerminiCondizioniMobilityPaymentResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ContrattoDetailResponse;
import com.EldaZa.us.mobility.network.model.tlpd.FatturaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.MandatoEsitoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.MovimentiListResponse;
import com.EldaZa.us.mobility.network.model.tlpd.PosizioneIvaListResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ProcessoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.TelepedaggiContattoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.TorledorProcessoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ValidazioneDispositivoResponse;

import it.nornevel.move.core.parking.model.ActiveStopCost;
import it.nornevel.move.core.parking.model.BluLinesModelMappersKt;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaModelMappersKt;
import it.nornevel.move.core.paymentsManagement.model.PaymentCardsModelMappersKt;
import it.nornevel.move.core.privacy.model.PrivacyModelMappersKt;
import it.nornevel.move.core.refueling.model.RefuelingModel;
import it.nornevel.move.core.torledor.model.TelepedaggiContactModel;
import it.nornevel.move.core.torledor.model.TorledorModelMapperKt;
import it.nornevel.move.core.torledor.model.TorledorProcessoModel;
import it.nornevel.move.core.torledor.model.TorledorWidgetModel;
import it.nornevel.move.core.torledor.model.TorledorWidgetStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovementSummaryModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportObjectModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportParameterModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportTypelModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVValidationDeviceResponseModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * One type serves as an RxJava Function, an RxJava Consumer and a ScanCallback2, and the kind
 * field decides which behaviour a given instance has, so an instance must only be passed where its
 * kind has a matching branch in the method that will be called.
 */
public final class ResponseMapper implements Function, Consumer, ScanCallback2 {

    /**
     * Shared instances, one per kind. Kinds 13 and 14 are meant for accept and the rest for apply;
     * 20, 22 and 24 have no case of their own in apply and fall to its default branch.
     */
    public static final ResponseMapper UNDO_BOOKING_PARKING_MAPPER = new ResponseMapper(0);
    public static final ResponseMapper PARKING_LIST_MAPPER = new ResponseMapper(1);
    public static final ResponseMapper ACTIVE_REFUELING_MAPPER = new ResponseMapper(2);
    public static final ResponseMapper ACTIVE_STOP_COST_MAPPER = new ResponseMapper(3);
    public static final ResponseMapper NULL_ON_ERROR_MAPPER = new ResponseMapper(4);
    public static final ResponseMapper FALSE_ON_ERROR_MAPPER = new ResponseMapper(5);
    public static final ResponseMapper BILLING_ADDRESS_LIST_MAPPER = new ResponseMapper(6);
    public static final ResponseMapper TERMS_CONDITIONS_MAPPER = new ResponseMapper(7);
    public static final ResponseMapper REFUELING_DETAIL_MAPPER = new ResponseMapper(8);
    public static final ResponseMapper STATE_OR_EMPTY_MAPPER = new ResponseMapper(9);
    public static final ResponseMapper REFUELING_LIST_MAPPER = new ResponseMapper(10);
    public static final ResponseMapper TORLEDOR_PROCESS_MAPPER = new ResponseMapper(11);
    public static final ResponseMapper TELEPEDAGGI_CONTACT_MAPPER = new ResponseMapper(12);
    public static final ResponseMapper WIDGET_LIST_CONSUMER = new ResponseMapper(13);
    public static final ResponseMapper ERROR_LOG_CONSUMER = new ResponseMapper(14);
    public static final ResponseMapper CONTRACT_DETAIL_MAPPER = new ResponseMapper(15);
    public static final ResponseMapper MOVEMENT_SUMMARY_MAPPER = new ResponseMapper(16);
    public static final ResponseMapper VALIDATION_DEVICE_MAPPER = new ResponseMapper(17);
    public static final ResponseMapper PROCESS_DETAIL_MAPPER = new ResponseMapper(18);
    public static final ResponseMapper MANDATE_OUTCOME_MAPPER = new ResponseMapper(19);
    public static final ResponseMapper SUPPORT_PARAMETER_MAPPER = new ResponseMapper(20);
    public static final ResponseMapper VAT_POSITION_MAPPER = new ResponseMapper(21);
    public static final ResponseMapper SUPPORT_PARAMETER_MAPPER_22 = new ResponseMapper(22);
    public static final ResponseMapper BYTES_TO_LIST_MAPPER = new ResponseMapper(23);
    public static final ResponseMapper SUPPORT_PARAMETER_MAPPER_24 = new ResponseMapper(24);

    /**
     * Branch selector read by apply and accept; it is fixed at construction and never changes, so
     * each instance always behaves the same way.
     */
    public final int kind;

    /**
     * Any int is accepted; a value with no matching case runs the default branch of whichever
     * method is called.
     */
    public ResponseMapper(int i) {
        kind = i;
    }

    /**
     * Casts obj to the input type that the kind expects, so passing another type throws
     * ClassCastException. Most branches first check obj for null through Intrinsics, which throws
     * before any mapping runs.
     */
    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0:
                UndoBookingParkingResponse resp = (UndoBookingParkingResponse) obj;
                return ParcheggiStrutturaModelMappersKt.mapUndoBookingParkingResponse(resp);
            case 1:
                ParkingListResponse resp2 = (ParkingListResponse) obj;
                return ParcheggiStrutturaModelMappersKt.mapParkingList(resp2);
            case 2:
                UserStateResponseV2 it = (UserStateResponseV2) obj;
                Intrinsics.checkNotNullParameter(it, "userStateResponseV2");
                // A missing refueling list gives null instead of an empty list, so callers must
                // handle null.
                List<RefuelingActiveServiceResponseV2> orElse = it.getRifornimenti();
                if (orElse != null) {
                    List<RefuelingActiveServiceResponseV2> list = orElse;
                    // collectionSizeOrDefault returns the list's size for a collection, so the
                    // result list is sized once, for example 3 for 3 entries, and each entry is
                    // mapped in its original order.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator<RefuelingActiveServiceResponseV2> it2 = list.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        arrayList.add(BluLinesModelMappersKt.mapRefuelingActiveServiceResponseToRefuelingItemV2((RefuelingActiveServiceResponseV2) next));
                    }
                    return arrayList;
                }
                return null;
            case 3:
                UserStateResponseV2 it3 = (UserStateResponseV2) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                // Each missing level, whether the user state, the parking list or its first entry,
                // ends in null; only the first parking entry is used and any later ones are
                // ignored.
                UserParkingStateResponse userState = it3.getUserState();
                if (userState != null) {
                    List<UserParkingStateDetailResponse> parkings = userState.getParkings();
                    if (parkings != null) {
                        List<UserParkingStateDetailResponse> list2 = parkings;
                        UserParkingStateDetailResponse orElse2 = list2.isEmpty() ? null : list2.get(0);
                        if (orElse2 != null) {
                            Long amount = orElse2.getAmount();
                            // A missing amount or seconds-to-next-payment becomes 0, so a response
                            // with neither still yields a cost object.
                            long longValue = amount == null ? 0L : amount.longValue();
                            Long secondsNextPayment = orElse2.getSecondsNextPayment();
                            long longValue2 = secondsNextPayment == null ? 0L : secondsNextPayment.longValue();
                            long j = 0;
                            // Base time is the current wall clock minus SequenceHolder.sequence,
                            // and the seconds until the next payment are added in milliseconds.
                            // For example, 90 seconds gives base + 90000, and a missing value
                            // gives just the base.
                            long currentTimeMillis = System.currentTimeMillis() - SequenceHolder.sequence;
                            Long secondsNextPayment2 = orElse2.getSecondsNextPayment();
                            if (secondsNextPayment2 != null) {
                                j = secondsNextPayment2.longValue();
                            }
                            // Arguments are the amount, the seconds until the next payment, and
                            // the absolute time in milliseconds worked out above.
                            return new ActiveStopCost(longValue, longValue2, currentTimeMillis + (j * 1000));
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            case 4:
                // Any throwable maps to null, letting the stream go on with no value instead of
                // failing; only a null throwable makes the check throw.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return null;
            case 5:
                Throwable it4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                // Turns any error into false, so a failed call reads as a negative result
                // downstream.
                return Boolean.FALSE;
            case 6:
                UserBillingAddressListResponse resp3 = (UserBillingAddressListResponse) obj;
                Intrinsics.checkNotNullParameter(resp3, "resp");
                // Starts from an empty list, so a response with no address list maps to an empty
                // list, never to null.
                ArrayList arrayList2 = new ArrayList();
                List<UserBillingAddressResponse> addressList = resp3.getAddressList();
                if (addressList != null) {
                    for (UserBillingAddressResponse userBillingAddressResponse : addressList) {
                        arrayList2.add(PaymentCardsModelMappersKt.toBillingAddress(userBillingAddressResponse));
                    }
                }
                return arrayList2;
            case 7:
                UserTerminiCondizioniMobilityPaymentResponse resp4 = (UserTerminiCondizioniMobilityPaymentResponse) obj;
                return PrivacyModelMappersKt.mapTerminiCondizioniMobilityPayment(resp4);
            case 8:
                RefuelingDetailResponse resp5 = (RefuelingDetailResponse) obj;
                Intrinsics.checkNotNullParameter(resp5, "it");
                String refuelingId = resp5.getRefuelingId();
                String refuelingName = resp5.getRefuelingName();
                RefuelingAddressResponse refuelingAddressResponse = resp5.getRefuelingAddressResponse();
                // Each address field is read through its own null check, so a missing address
                // object leaves city, province, country and postal code as null rather than
                // throwing.
                String streetName = refuelingAddressResponse == null ? null : refuelingAddressResponse.getStreetName();
                RefuelingAddressResponse refuelingAddressResponse2 = resp5.getRefuelingAddressResponse();
                // The state field gets the street name and the city joined by a comma and a space,
                // for example a street "Via Roma" with a city "Napoli" becomes "Via Roma, Napoli".
                String state = streetName + ", " + (refuelingAddressResponse2 == null ? null : refuelingAddressResponse2.getCity());
                RefuelingAddressResponse refuelingAddressResponse3 = resp5.getRefuelingAddressResponse();
                String city = refuelingAddressResponse3 == null ? null : refuelingAddressResponse3.getCity();
                RefuelingAddressResponse refuelingAddressResponse4 = resp5.getRefuelingAddressResponse();
                String province = refuelingAddressResponse4 == null ? null : refuelingAddressResponse4.getProvince();
                RefuelingAddressResponse refuelingAddressResponse5 = resp5.getRefuelingAddressResponse();
                String country = refuelingAddressResponse5 == null ? null : refuelingAddressResponse5.getCountry();
                RefuelingAddressResponse refuelingAddressResponse6 = resp5.getRefuelingAddressResponse();
                String postalCode = refuelingAddressResponse6 == null ? null : refuelingAddressResponse6.getPostalCode();
                Double refuelingLat = resp5.getRefuelingLat();
                Double refuelingLng = resp5.getRefuelingLng();
                // The raw refueling type is turned into a RefuelingType through the companion
                // lookup on RefuelingModel.
                RefuelingModel.RefuelingType fornitoreById = RefuelingModel.Companion.getFornitoreById(resp5.getRefuelingType());
                return new RefuelingModel(refuelingId, refuelingName, state, city, province, country, postalCode, refuelingLat, refuelingLng, fornitoreById);
            case 9:
                LocationResult2 it5 = (LocationResult2) obj;
                RefuelingConstants it6 = RefuelingConstants.INSTANCE;
                Intrinsics.checkNotNullParameter(it5, "it");
                // When the location result is not permitted, the branch returns a Single that
                // fails with LocationPermissionException; otherwise it wraps the result in a
                // LocationResultCallback. Either way the output is an object, so the caller has to
                // handle both shapes.
                if (!it5.permitted) {
                    return Single.error(new LocationPermissionException());
                }
                return new LocationResultCallback(it5);
            case 10:
                RefuelingListResponse it7 = (RefuelingListResponse) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                RefuelingListDetailResponse poi = it7.getPoi();
                // Both a missing poi block and a missing refuelings list end in the shared Kotlin
                // EmptyList, so callers never get null from this kind.
                List<?> refuelings = poi == null ? null : poi.getRefuelings();
                if (refuelings == null) {
                    return EmptyList.INSTANCE;
                }
                return refuelings;
            case 11:
                TorledorProcessoResponse resp6 = (TorledorProcessoResponse) obj;
                Intrinsics.checkNotNullParameter(resp6, "resp");
                // Built with placeholder constructor values and then filled in through setters;
                // every field set below is overwritten from the response.
                TorledorProcessoModel model = new TorledorProcessoModel(null, null, true, null, null, null, null, null, null, false, null, null, null, null, null);
                model.setCurrentStep(resp6.getStepAttuale());
                Boolean stepSuccessivo = resp6.getStepSuccessivo();
                // A missing next-step flag counts as false, so the model only allows moving on
                // when the response says true.
                model.setCanGoNextStep(stepSuccessivo == null ? false : stepSuccessivo.booleanValue());
                // Nested detail data and navigation are handed to the TorledorModelMapperKt
                // helpers instead of being copied as they are.
                model.setDetailData(TorledorModelMapperKt.mapDettaglioDatiProcessoResponseToTorledorDetailData(resp6.getDettaglioDati()));
                model.setNextStep(resp6.getStepDiDestinazione());
                model.setProcessId(resp6.getIdProcesso());
                model.setLastUpdateDate(resp6.getUltimoAggiornamento());
                model.setMessageDetail(resp6.getDettaglio());
                model.setMessage(resp6.getMessaggio());
                model.setCode(resp6.getCodice());
                model.setNavigation(TorledorModelMapperKt.mapNavigationResponseToModel(resp6.getNavigazione()));
                model.setSegmentoCommerciale(resp6.getSegmentoCommerciale());
                model.setTransactionId(resp6.getTransactionID());
                model.setIdVoucher(resp6.getIdVoucher());
                return model;
            case 12:
                TelepedaggiContattoResponse resp7 = (TelepedaggiContattoResponse) obj;
                Intrinsics.checkNotNullParameter(resp7, "resp");
                TelepedaggiContactModel model2 = new TelepedaggiContactModel(null, null);
                model2.setPhoneNumber(resp7.getNumeroTelefono());
                model2.setAgencyList(TorledorModelMapperKt.mapAgenziaDiRifListResponseToTorledorContactAgencyList(resp7.getAgenziaDiRiferimento()));
                return model2;
            case 15:
                ContrattoDetailResponse resp8 = (ContrattoDetailResponse) obj;
                Intrinsics.checkNotNullParameter(resp8, "resp");
                // Plain values are copied straight across, while bills, devices, IBAN payments and
                // balances to charge go through the LanroTorModelMappersKt converters.
                TelepedaggiContractDetailModel model3 = new TelepedaggiContractDetailModel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                model3.setBalance(resp8.getSaldo());
                model3.setContractId(resp8.getIdContratto());
                model3.setContractList(resp8.getListaContratti());
                model3.setCredit(resp8.getCreditoAmministrativo());
                model3.setCreditPrivate(resp8.getCreditoAmministrativoPrivato());
                model3.setCodeDiscount(resp8.getCodiceSconto());
                // The same bill converter is used for both the private and the standard last bill,
                // and in the same way one converter each is shared by the two IBAN fields and the
                // two charge-balance fields.
                model3.setLastBillPrivate(LanroTorModelMappersKt.mapUltimaFatturaResponseToLastBill(resp8.getUltimaFatturaPrivata()));
                model3.setLastBill(LanroTorModelMappersKt.mapUltimaFatturaResponseToLastBill(resp8.getUltimaFattura()));
                model3.setDeviceList(LanroTorModelMappersKt.mapDispositivoResponseToTelepedaggiDeviceModel(resp8.getDispositivi()));
                model3.setPaymentIban(LanroTorModelMappersKt.mapPagamentoIbanResponseToTelepedaggiPaymentIbanModel(resp8.getPagamentoIban()));
                model3.setPaymentIbanPrivate(LanroTorModelMappersKt.mapPagamentoIbanResponseToTelepedaggiPaymentIbanModel(resp8.getPagamentoIbanSecondario()));
                model3.setChargeBalance(LanroTorModelMappersKt.mapSaldoDaAddebitareDettaglioResponseToTelepedaggiPVChargeBalanceDetailModel(resp8.getSaldoDaAddebitare()));
                model3.setChargeBalancePrivate(LanroTorModelMappersKt.mapSaldoDaAddebitareDettaglioResponseToTelepedaggiPVChargeBalanceDetailModel(resp8.getSaldoDaAddebitarePrivato()));
                model3.setUsoPromiscuoAttivo(resp8.getUsoPromiscuoAttivo());
                List<FatturaResponse> ultimeFatture = resp8.getUltimeFatture();
                ArrayList lastBills;
                // A missing recent-bills list stays null in the model rather than becoming empty,
                // so null and empty mean different things to consumers.
                if (ultimeFatture == null) {
                    lastBills = null;
                } else {
                    // Capacity is set from the list's size, and each bill is converted in the
                    // order the response gives.
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(ultimeFatture, 10));
                    Iterator<FatturaResponse> it9 = ultimeFatture.iterator();
                    while (it9.hasNext()) {
                        arrayList3.add(LanroTorModelMappersKt.mapUltimaFatturaResponseToLastBill(it9.next()));
                    }
                    lastBills = arrayList3;
                }
                model3.setLastBills(lastBills);
                model3.setUsoPromiscuoAcquistato(resp8.getUsoPromiscuoAcquistato());
                model3.setDataCessazione(resp8.getDataCessazione());
                model3.setBloccoValidaIban(resp8.getBloccoValidaIban());
                return model3;
            case 16:
                MovimentiListResponse resp9 = (MovimentiListResponse) obj;
                Intrinsics.checkNotNullParameter(resp9, "resp");
                // Both movement lists go through the same list converter; the device and type
                // lists are copied without conversion.
                TelepedaggiPVMovementSummaryModel movementSummaryModel = new TelepedaggiPVMovementSummaryModel(null, null, null, null);
                movementSummaryModel.setDeviceList(resp9.getDispositivi());
                movementSummaryModel.setMovementList(LanroTorModelMappersKt.mapListMovimentoResponseToListTelepedaggiPVMovimentModel(resp9.getListaMovimenti()));
                movementSummaryModel.setTipologyList(resp9.getTipologia());
                movementSummaryModel.setMovementListNoCasello(LanroTorModelMappersKt.mapListMovimentoResponseToListTelepedaggiPVMovimentModel(resp9.getListaNoEntrataMovimenti()));
                return movementSummaryModel;
            case 17:
                ValidazioneDispositivoResponse resp10 = (ValidazioneDispositivoResponse) obj;
                Intrinsics.checkNotNullParameter(resp10, "resp");
                // Copies detail, message and the remaining attempt count from the validation
                // response.
                TelepedaggiPVValidationDeviceResponseModel mode = new TelepedaggiPVValidationDeviceResponseModel(null, null, null);
                mode.setDetail(resp10.getDettaglio());
                mode.setMessage(resp10.getMessaggio());
                mode.setNumTentativi(resp10.getNumTentativiRimasti());
                return mode;
            case 18:
                ProcessoResponse processoResponse = (ProcessoResponse) obj;
                Intrinsics.checkNotNullParameter(processoResponse, "resp");
                // Only the process id gets a default value; the other fields, steps included, are
                // copied as they are and may be null.
                TelepedaggiPVProcessModel mode2 = new TelepedaggiPVProcessModel(null, null, null, null, null, null, null, null, null);
                mode2.setCodice(processoResponse.getCodice());
                mode2.setCodiceVoucher(processoResponse.getCodiceVoucher());
                mode2.setDettaglio(processoResponse.getDettaglio());
                mode2.setDataDetail(LanroTorModelMappersKt.mapDettaglioDatiToDataDetail(processoResponse.getDettaglioDati()));
                mode2.setMessaggio(processoResponse.getMessaggio());
                String idProcesso = processoResponse.getIdProcesso();
                // A missing process id becomes the empty string, so this model never holds a null
                // process id.
                mode2.setProcessId(idProcesso != null ? idProcesso : "");
                mode2.setCurrentStep(processoResponse.getStepAttuale());
                mode2.setDestinationStep(processoResponse.getStepDiDestinazione());
                mode2.setNextStep(processoResponse.getStepSuccessivo());
                return mode2;
            case 19:
                MandatoEsitoResponse resp11 = (MandatoEsitoResponse) obj;
                LanroTorContractApi it10 = LanroTorContractApi.INSTANCE;
                Intrinsics.checkNotNullParameter(resp11, "it");
                // Unwraps the mandate outcome field; the LanroTorContractApi.INSTANCE local above
                // is not used.
                return resp11.getEsitoMandato();
            case 21:
                PosizioneIvaListResponse it17 = (PosizioneIvaListResponse) obj;
                LanroTorContractApi it18 = LanroTorContractApi.INSTANCE;
                Intrinsics.checkNotNullParameter(it17, "it");
                // Unwraps the list of VAT types from the response and returns it as it is, so it
                // may be null.
                return it17.getListaTipologieIva();
            case 23:
                byte[] byteArray = (byte[]) obj;
                Intrinsics.checkNotNullParameter(byteArray, "it");
                // The byte array is wrapped in a BitmapDecodeTask together with the two fixed
                // numbers given, and that task becomes the source of a Single.
                BitmapDecodeTask bitmapDecodeTask = new BitmapDecodeTask(byteArray, 300, 500);
                // Returns a Single, not a decoded value, so it suits flatMap; subscribeOn makes
                // the decoding run on the scheduler held in ProviderHolders.d2Provider.
                return Single.create(bitmapDecodeTask).subscribeOn(ProviderHolders.d2Provider);
            // Reached by every kind without its own case, 20, 22 and 24 among them. It edits the
            // given support-parameter model in place and returns that same instance, so its nested
            // lists must be mutable.
            default:
                // Removes object "060" from detail "011" of request "007",
                // then object "008" from detail "028" of request "016".
                TelepedaggiPVSupportParameterModel response = (TelepedaggiPVSupportParameterModel) obj;
                Intrinsics.checkNotNullParameter(response, "it");
                // obj is reused as the search cursor in every loop below, and each search ends
                // holding the first match or null.
                List<TelepedaggiPVSupportTypelModel> tipoRichiesta = response.getTipoRichiesta();
                if (tipoRichiesta != null) {
                    Iterator<TelepedaggiPVSupportTypelModel> it11 = tipoRichiesta.iterator();
                    while (true) {
                        obj = null;
                        if (!it11.hasNext()) {
                            break;
                        }
                        Object next3 = it11.next();
                        // Only the first request type with an equal id is used; ids are compared
                        // with Intrinsics.areEqual, which also copes with a null id.
                        if (Intrinsics.areEqual(((TelepedaggiPVSupportTypelModel) next3).getIdRichiesta(), "007")) {
                            obj = next3;
                            break;
                        }
                    }
                    // When no request type or no matching detail is found, that removal is skipped
                    // and the second removal still runs.
                    TelepedaggiPVSupportTypelModel requestType = (TelepedaggiPVSupportTypelModel) obj;
                    if (requestType != null) {
                        List<TelepedaggiPVSupportDetailModel> dettaglioRichiesta = requestType.getDettaglioRichiesta();
                        if (dettaglioRichiesta != null) {
                            Iterator<TelepedaggiPVSupportDetailModel> it12 = dettaglioRichiesta.iterator();
                            while (true) {
                                obj = null;
                                if (!it12.hasNext()) {
                                    break;
                                }
                                Object next4 = it12.next();
                                if (Intrinsics.areEqual(((TelepedaggiPVSupportDetailModel) next4).getIdDettaglio(), "011")) {
                                    obj = next4;
                                    break;
                                }
                            }
                            TelepedaggiPVSupportDetailModel detailRequest = (TelepedaggiPVSupportDetailModel) obj;
                            if (detailRequest != null) {
                                List<TelepedaggiPVSupportObjectModel> oggettoRichiesta = detailRequest.getOggettoRichiesta();
                                if (oggettoRichiesta != null) {
                                    Iterator<TelepedaggiPVSupportObjectModel> it13 = oggettoRichiesta.iterator();
                                    while (true) {
                                        // Here obj is set before the id test, so on a match it
                                        // holds that object and when the list runs out it is reset
                                        // to null.
                                        if (it13.hasNext()) {
                                            Object next5 = it13.next();
                                            obj = next5;
                                            if (Intrinsics.areEqual(((TelepedaggiPVSupportObjectModel) obj).getIdOggetto(), "060")) {
                                                break;
                                            }
                                        } else {
                                            obj = null;
                                            break;
                                        }
                                    }
                                } else {
                                    obj = null;
                                }
                                TelepedaggiPVSupportObjectModel telepedaggiPVSupportObjectModel = (TelepedaggiPVSupportObjectModel) obj;
                                // The list is fetched again from the detail model, and the removal
                                // only takes place when that list exists.
                                List<TelepedaggiPVSupportObjectModel> oggettoRichiesta2 = detailRequest.getOggettoRichiesta();
                                if (oggettoRichiesta2 != null) {
                                    // List.remove by object takes away only the first element
                                    // equal to the match, so a duplicate entry with the same id
                                    // stays in the list.
                                    oggettoRichiesta2.remove(telepedaggiPVSupportObjectModel);
                                }
                            }
                        }
                    }
                }
                // The second pass runs on the model that the first pass has already changed, using
                // the same nested search with other ids.
                List<TelepedaggiPVSupportTypelModel> tipoRichiesta2 = response.getTipoRichiesta();
                if (tipoRichiesta2 != null) {
                    Iterator<TelepedaggiPVSupportTypelModel> it14 = tipoRichiesta2.iterator();
                    while (true) {
                        obj = null;
                        if (!it14.hasNext()) {
                            break;
                        }
                        Object next6 = it14.next();
                        // As in the first pass, the first request type whose id matches is used.
                        if (Intrinsics.areEqual(((TelepedaggiPVSupportTypelModel) next6).getIdRichiesta(), "016")) {
                            obj = next6;
                            break;
                        }
                    }
                    TelepedaggiPVSupportTypelModel requestType2 = (TelepedaggiPVSupportTypelModel) obj;
                    if (requestType2 != null) {
                        List<TelepedaggiPVSupportDetailModel> dettaglioRichiesta2 = requestType2.getDettaglioRichiesta();
                        if (dettaglioRichiesta2 != null) {
                            Iterator<TelepedaggiPVSupportDetailModel> it15 = dettaglioRichiesta2.iterator();
                            while (true) {
                                obj = null;
                                if (!it15.hasNext()) {
                                    break;
                                }
                                Object next7 = it15.next();
                                if (Intrinsics.areEqual(((TelepedaggiPVSupportDetailModel) next7).getIdDettaglio(), "028")) {
                                    obj = next7;
                                    break;
                                }
                            }
                            TelepedaggiPVSupportDetailModel detailRequest2 = (TelepedaggiPVSupportDetailModel) obj;
                            if (detailRequest2 != null) {
                                List<TelepedaggiPVSupportObjectModel> oggettoRichiesta3 = detailRequest2.getOggettoRichiesta();
                                if (oggettoRichiesta3 != null) {
                                    Iterator<TelepedaggiPVSupportObjectModel> it16 = oggettoRichiesta3.iterator();
                                    while (true) {
                                        if (it16.hasNext()) {
                                            Object next8 = it16.next();
                                            obj = next8;
                                            if (Intrinsics.areEqual(((TelepedaggiPVSupportObjectModel) obj).getIdOggetto(), "008")) {
                                                break;
                                            }
                                        } else {
                                            obj = null;
                                            break;
                                        }
                                    }
                                } else {
                                    obj = null;
                                }
                                // Holds the matched object, or null when the list was missing or
                                // had no match.
                                TelepedaggiPVSupportObjectModel telepedaggiPVSupportObjectModel2 = (TelepedaggiPVSupportObjectModel) obj;
                                List<TelepedaggiPVSupportObjectModel> oggettoRichiesta4 = detailRequest2.getOggettoRichiesta();
                                if (oggettoRichiesta4 != null) {
                                    // Removes only one element and works on the live list inside
                                    // the model.
                                    oggettoRichiesta4.remove(telepedaggiPVSupportObjectModel2);
                                }
                            }
                        }
                    }
                }
                // Returns the same object that came in, now holding at most one object fewer in
                // each of the two details targeted.
                return response;
        }
    }

    /**
     * Consumer side: kind 13 stores widgets, kind 14 logs an error, and every other kind clears
     * the cached contracts response.
     */
    @Override
    public void accept(Object obj) {
        // Stays null unless a widget with BOUGHT status is found, and that outcome drives the flag
        // update below.
        Object obj2 = null;
        switch (this.kind) {
            case 13:
                List<TorledorWidgetModel> widgetList = (List) obj;
                // The list goes into the shared static cache before the null check, so a null list
                // is stored and only then makes the check throw.
                TorledorRepository.cachedWidgets = widgetList;
                // Throws NullPointerException when the list is null, so a null emission ends the
                // subscriber.
                Intrinsics.checkNotNullExpressionValue(widgetList, "it");
                Iterator<TorledorWidgetModel> it = widgetList.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Stops at the first widget with BOUGHT status; the rest of the list is not
                    // checked.
                    if (((TorledorWidgetModel) next).getStatus() == TorledorWidgetStatus.BOUGHT) {
                        obj2 = next;
                        break;
                    }
                }
                // A bought widget sets both loaded and cachedStamp to true; otherwise only
                // cachedStamp becomes false and loaded keeps whatever value it had.
                if (((TorledorWidgetModel) obj2) != null) {
                    TorledorRepository.loaded = true;
                    TorledorRepository.cachedStamp = Boolean.TRUE;
                    return;
                } else {
                    // The loaded flag is left alone here, so an earlier true value stays in place
                    // after a later list that has no bought widget.
                    TorledorRepository.cachedStamp = Boolean.FALSE;
                    return;
                }
            case 14:
                // Builds the log text from a fixed prefix and the throwable, then writes it at
                // debug level with no format arguments.
                String format = MessageFormatter.format("TelepedaggiActivityViewModel, ", (Throwable) obj);
                Object[] objArr = new Object[0];
                Timber.d(format, objArr);
                return;
            // Every kind other than 13 or 14 ends here; the value is cast to Throwable and
            // otherwise ignored, and the shared contracts response is set to null so that later
            // reads find no cached value.
            default:
                Throwable error = (Throwable) obj;
                LanroTorContractApi.contractsResponse = null;
                return;
        }
    }

    /**
     * Called when a scan fails; it only logs and does not retry or rethrow.
     */
    @Override
    public void onError(Exception exc) {
        // Turns the whole stack trace into one string and logs it at debug level with no format
        // arguments.
        String stackTraceString = Log.getStackTraceString(exc);
        Object[] objArr = new Object[0];
        Timber.d(stackTraceString, objArr);
    }
}
