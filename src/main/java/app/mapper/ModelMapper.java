/*
 * Converts network responses into app models and runs a few related reactive steps, with one class
 * serving as many small RxJava callbacks. Each instance carries an integer selector, and apply and
 * accept branch on it, while subscribe ignores it. apply converts one input per selector: a
 * payment list into PaymentHistory entries, toll and report responses into their models, a Bitmap
 * into a Single of JPEG bytes, or an error into a fallback Single. accept with selector 10
 * replaces the two static id lists held on LanroTorContractApi, the only static state this class
 * writes directly. subscribe checks the fine location permission and either starts a last-location
 * request or emits a negative result.
 */
package app.mapper;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.location.Location;

import com.EldaZa.us.mobility.network.model.CheckinRefuelingPumpResponse;
import com.EldaZa.us.mobility.network.model.ParkingServiceData;
import com.EldaZa.us.mobility.network.model.ParkingStructure;
import com.EldaZa.us.mobility.network.model.PaymentData;
import com.EldaZa.us.mobility.network.model.PaymentDataId;
import com.EldaZa.us.mobility.network.model.PaymentOrderRequest;
import com.EldaZa.us.mobility.network.model.PaymentOrderSummary;
import com.EldaZa.us.mobility.network.model.PaymentResponse;
import com.EldaZa.us.mobility.network.model.PaymentsListResponse;
import com.EldaZa.us.mobility.network.model.ProductAdditionalData;
import com.EldaZa.us.mobility.network.model.ProductStructure;
import com.EldaZa.us.mobility.network.model.RefuelingStructure;
import com.EldaZa.us.mobility.network.model.UserPrivacyResponse;
import com.EldaZa.us.mobility.network.model.tlpd.CaselloEntrataResponse;
import com.EldaZa.us.mobility.network.model.tlpd.DocumentiAggiornatiResponse;
import com.EldaZa.us.mobility.network.model.tlpd.InvioSegnalazioneRequest;
import com.EldaZa.us.mobility.network.model.tlpd.ListCaselloEntrataResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ListDocsResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ModificaContattiRequest;
import com.EldaZa.us.mobility.network.model.tlpd.OtpPVInviaResponse;

import app.network.NetworkException;


import torledor.postvendita.LanroTorContractApi;
import torledor.postvendita.TorledorParkingsPVApi;

import it.nornevel.move.core.MobApplication;
import it.nornevel.move.core.paymentsManagement.model.PaymentHistory;
import it.nornevel.move.core.paymentsManagement.model.PaymentType;
import it.nornevel.move.core.privacy.model.PrivacyModelMappersKt;
import it.nornevel.move.core.refueling.model.RefuelingMapperKt;
import it.nornevel.move.core.refueling.model.RefuelingPumpModel;
import it.nornevel.move.core.torledor.model.TelepedaggiDIPModel;
import it.nornevel.move.core.torledor.model.TelepedaggiDocumentInformativiModel;
import it.nornevel.move.core.torledor.model.TorledorModelMapperKt;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAttemptOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVCaselloModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovementSummaryModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingListModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationRequestModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportParameterModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;

import app.location3.LocationClientHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import torledor.offers.SupportParameterProfile;

import app.refueling3.NearbyRefuelingsViewModel;


import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;



import ui.LocationHolder;
import ui.LocationResult2;
import ui.LocationResultAdapter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import androidx.core.content.PermissionChecker;

public final class ModelMapper implements Function, Consumer, SingleOnSubscribe {

    /**
     * Shared instances, one per selector value from 0 to 15. The only field is the final selector,
     * so each instance holds no per-call state and can be passed to any number of streams or
     * threads at once.
     */
    public static final ModelMapper MAPPER_0 = new ModelMapper(0);
    public static final ModelMapper MAPPER_1 = new ModelMapper(1);
    public static final ModelMapper MAPPER_2 = new ModelMapper(2);
    public static final ModelMapper MAPPER_3 = new ModelMapper(3);
    public static final ModelMapper MAPPER_4 = new ModelMapper(4);
    public static final ModelMapper MAPPER_5 = new ModelMapper(5);
    public static final ModelMapper MAPPER_6 = new ModelMapper(6);
    public static final ModelMapper MAPPER_7 = new ModelMapper(7);
    public static final ModelMapper MAPPER_8 = new ModelMapper(8);
    public static final ModelMapper MAPPER_9 = new ModelMapper(9);
    public static final ModelMapper MAPPER_10 = new ModelMapper(10);
    public static final ModelMapper MAPPER_11 = new ModelMapper(11);
    public static final ModelMapper MAPPER_12 = new ModelMapper(12);
    public static final ModelMapper MAPPER_13 = new ModelMapper(13);
    public static final ModelMapper MAPPER_14 = new ModelMapper(14);
    /**
     * Selectors 11, 14 and 15 have no case of their own in apply, so they take apply's default
     * branch. The same holds for 10, which accept handles but apply does not.
     */
    public static final ModelMapper MAPPER_15 = new ModelMapper(15);
    // Chooses which mapping or action this instance performs
    public final int selector;

    /**
     * Any int is accepted. A value with no matching case goes to the default branch of apply and
     * of accept, which is why the cast there can fail for an unexpected input type.
     */
    public ModelMapper(int selector) {
        this.selector = selector;
    }

    @Override
    public void accept(Object obj) {
        switch (selector) {
            case 10: {
                // A null summary passes the cast but then throws NullPointerException at the first
                // getter call, before either static list is replaced.
                TelepedaggiPVMovementSummaryModel summary = (TelepedaggiPVMovementSummaryModel) obj;
                LanroTorContractApi instance = LanroTorContractApi.INSTANCE;
                // A fresh list replaces the previous one before copying, so ids from an earlier
                // summary never remain. A null tipology list leaves processedIds empty rather than
                // stale. The copy is filled from getTipologyList, whatever the field names
                // suggest.
                LanroTorContractApi.processedIds = new ArrayList<>();
                Iterable processedIterable = summary.getTipologyList();
                if (processedIterable != null) {
                    for (String id : (Iterable<String>) processedIterable) {
                        LanroTorContractApi.processedIds.add(id);
                    }
                }
                // Same replace-then-copy step for pendingIds, fed from the summary's device list.
                // If the first loop throws, processedIds is already replaced while pendingIds
                // still holds the old values.
                LanroTorContractApi.pendingIds = new ArrayList<>();
                Iterable pendingIterate = summary.getDeviceList();
                if (pendingIterate != null) {
                    for (String id : (Iterable<String>) pendingIterate) {
                        LanroTorContractApi.pendingIds.add(id);
                    }
                }
                return;
            }
            default: {
                TelepedaggiPVReportingListModel reporting = (TelepedaggiPVReportingListModel) obj;
                LanroTorContractApi instance = LanroTorContractApi.INSTANCE;
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (selector) {
            case 0: {
                // Builds one PaymentHistory per payment, in response order, and returns them as a
                // new list. A null payments list gives an empty list, never null.
                PaymentsListResponse resp = (PaymentsListResponse) obj;
                Intrinsics.checkNotNullParameter(resp, "resp");
                ArrayList localPayments = new ArrayList();
                Iterable remotePayments = resp.getPayments();
                if (remotePayments != null) {
                    for (PaymentResponse paymentResponse : (Iterable<PaymentResponse>) remotePayments) {
                        PaymentHistory paymentHistory = new PaymentHistory();
                        String orderId = paymentResponse.getOrderId();
                        // A missing order id is stored as an empty string. Most other missing text
                        // fields below use "--" instead, so the two placeholders must not be
                        // confused when checking for absent values.
                        if (orderId == null) {
                            orderId = "";
                        }

                        paymentHistory.setIdOrdine(orderId);
                        String orderType = paymentResponse.getOrderType();
                        PaymentType paymentType = null;
                        // Maps thirteen order-type strings onto six PaymentType values: two refuel
                        // strings, two parking strings and three fee strings collapse together,
                        // four strings become POLIZZE, and one each becomes BLULINES and
                        // SYMPTOM_CHECKER. A null or unlisted type leaves the type null, which
                        // later logic treats as matching nothing.
                        if (orderType != null) {
                            switch (orderType) {
                                case "refuel":
                                    paymentType = PaymentType.REFUELING;
                                    break;
                                case "park-booking":
                                    paymentType = PaymentType.PARKING;
                                    break;
                                case "refuel-tamoil":
                                    paymentType = PaymentType.REFUELING;
                                    break;
                                case "parking-use-only":
                                    paymentType = PaymentType.PARKING;
                                    break;
                                case "strisce-blu":
                                    paymentType = PaymentType.BLULINES;
                                    break;
                                case "symptom-checker":
                                    paymentType = PaymentType.SYMPTOM_CHECKER;
                                    break;
                                case "nornevel-go":
                                    paymentType = PaymentType.POLIZZE;
                                    break;
                                case "polizza-unisalute":
                                    paymentType = PaymentType.POLIZZE;
                                    break;
                                case "pay-tipper-bollo":
                                    paymentType = PaymentType.FEE_PA;
                                    break;
                                case "pay-tipper-ccp":
                                    paymentType = PaymentType.FEE_PA;
                                    break;
                                case "pay-tipper-pa":
                                    paymentType = PaymentType.FEE_PA;
                                    break;
                                case "pay-rinnovo-polizza":
                                    paymentType = PaymentType.POLIZZE;
                                    break;
                                case "pay-preventivo-polizza":
                                    paymentType = PaymentType.POLIZZE;
                                    break;
                            }
                        }
                        paymentHistory.setTipoOrdine(paymentType);
                        String tipoOrdine = paymentResponse.getOrderType();
                        String descrizione = null;
                        // Only the four strings that map to POLIZZE get a description; every other
                        // type, including unknown ones, stores null. Adding a new policy string to
                        // the switch above therefore also needs an entry here to get a
                        // description.
                        if (tipoOrdine != null) {
                            switch (tipoOrdine) {
                                case "nornevel-go":
                                    descrizione = "Pagamento Polizza Istantanea Viaggi";
                                    break;
                                case "polizza-unisalute":
                                    descrizione = "Pagamento polizza UniSalute";
                                    break;
                                case "pay-rinnovo-polizza":
                                    descrizione = "Pagamento Rinnovo Polizza";
                                    break;
                                case "pay-preventivo-polizza":
                                    descrizione = "Pagamento Preventivo";
                                    break;
                            }
                        }
                        paymentHistory.setDescrizionePolizza(descrizione);
                        String dataCreazione = paymentResponse.getCreationDate();
                        // A missing creation date becomes "--" and is stored as text, not parsed.
                        if (dataCreazione == null) {
                            dataCreazione = "--";
                        }
                        paymentHistory.setDataCreazione(dataCreazione);
                        PaymentOrderSummary orderSummary = paymentResponse.getOrderSummary();
                        // A missing summary or missing total both become 0L, so a stored zero
                        // cannot tell an absent amount from a real zero total.
                        Long valueOf = orderSummary == null ? null : orderSummary.getTotalAmount();
                        if (valueOf == null) {
                            valueOf = 0L;
                        }
                        paymentHistory.setImportoTotale(valueOf);
                        Iterable parkingRequests = paymentResponse.getRequests();
                        List parkRequests = null;
                        // Keeps, in order, only the requests whose type is one of the four parking
                        // plan types. parkRequests stays null when the response has no request
                        // list, but is an empty list when a request list exists and none of its
                        // entries match.
                        if (parkingRequests != null) {
                            parkRequests = new ArrayList();
                            for (Object resps : parkingRequests) {
                                PaymentOrderRequest it = (PaymentOrderRequest) resps;
                                boolean answer = it.getRequestType() != null && (Intrinsics.areEqual("parkOvertimePlan", it.getRequestType()) || Intrinsics.areEqual(it.getRequestType(), "parkEnterPlan") || Intrinsics.areEqual(it.getRequestType(), "parkExitPlan") || Intrinsics.areEqual(it.getRequestType(), "parkingUsePlan"));
                                if (answer) {
                                    parkRequests.add(resps);
                                }
                            }
                        }
                        // Defaults are set first so that both dates read "--" when there is no
                        // request list at all, and also when the filtered list is empty, because
                        // firstOrNull and lastOrNull then return null.
                        paymentHistory.setDataInizio("--");
                        paymentHistory.setDataFine("--");
                        if (parkRequests != null) {
                            // The start date comes from the first parking request and the end date
                            // from the last. For a filtered list of an enter plan followed by an
                            // exit plan, the start is the enter plan's start date and the end is
                            // the exit plan's end date. With a single request, both come from the
                            // same structure.
                            PaymentOrderRequest paymentOrderRequest = (PaymentOrderRequest) CollectionsKt.firstOrNull(parkRequests);
                            ParkingStructure parkingStructure = paymentOrderRequest == null ? null : paymentOrderRequest.getParkingServiceData() == null ? null : paymentOrderRequest.getParkingServiceData().getParkingStructure();
                            String dataInizio = parkingStructure == null ? null : parkingStructure.getParkingStartDate();
                            if (dataInizio == null) {
                                dataInizio = "--";
                            }
                            paymentHistory.setDataInizio(dataInizio);
                            PaymentOrderRequest paymentOrderRequest2 = (PaymentOrderRequest) CollectionsKt.lastOrNull(parkRequests);
                            ParkingStructure parkingStructure2 = paymentOrderRequest2 == null ? null : paymentOrderRequest2.getParkingServiceData() == null ? null : paymentOrderRequest2.getParkingServiceData().getParkingStructure();
                            String dataFine = parkingStructure2 == null ? null : parkingStructure2.getParkingEndDate();
                            if (dataFine == null) {
                                dataFine = "--";
                            }
                            paymentHistory.setDataFine(dataFine);
                            // Finds the first parking request that has a non-empty license plate.
                            // If none has one, licensedRequest ends as null and the plate below
                            // becomes an empty string.
                            Iterator iterator = parkRequests.iterator();
                            Object licensedRequest;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    licensedRequest = null;
                                    break;
                                }
                                licensedRequest = iterator.next();
                                PaymentOrderRequest request = (PaymentOrderRequest) licensedRequest;
                                ParkingServiceData parkingServiceData2 = request.getParkingServiceData();
                                String targa = parkingServiceData2 == null ? null : parkingServiceData2.getParkingStructure() == null ? null : parkingServiceData2.getParkingStructure().getParkingLicense();
                                if (!(targa == null || targa.length() == 0)) {
                                    break;
                                }
                            }
                            PaymentOrderRequest paymentOrderRequest3 = (PaymentOrderRequest) licensedRequest;
                            // Reads the plate again from the request found above, so an absent
                            // plate becomes "" here. This plate can still be overwritten by the
                            // blue-lines branch further down.
                            String targa = paymentOrderRequest3 == null ? null : paymentOrderRequest3.getParkingServiceData() == null ? null : paymentOrderRequest3.getParkingServiceData().getParkingStructure() == null ? null : paymentOrderRequest3.getParkingServiceData().getParkingStructure().getParkingLicense();
                            if (targa == null) {
                                targa = "";
                            }
                            paymentHistory.setTarga(targa);
                        }
                        PaymentOrderSummary orderSummary2 = paymentResponse.getOrderSummary();
                        // The summary's end date is the default payment date. It may be replaced
                        // just below for some order types.
                        paymentHistory.setDataPagamento(orderSummary2 == null ? null : orderSummary2.getEndDate());
                        List<PaymentOrderRequest> paymentOrderRequest6 = paymentResponse.getRequests();
                        // Payment data comes from the first request of the full, unfiltered
                        // request list and from that request's first PaymentData entry. Nothing
                        // changes when either list is missing or empty.
                        PaymentOrderRequest paymentOrderRequest7 = paymentOrderRequest6 == null ? null : CollectionsKt.firstOrNull(paymentOrderRequest6);
                        List<PaymentData> paymentDataReq = paymentOrderRequest7 == null ? null : paymentOrderRequest7.getPaymentData();
                        PaymentData paymentData = paymentDataReq == null ? null : CollectionsKt.firstOrNull(paymentDataReq);
                        if (paymentData != null) {
                            PaymentType tipoOrdine2 = paymentHistory.getTipoOrdine();
                            // A null order type maps to -1, which matches neither branch, so the
                            // summary end date stays. For results 1 and 2 (pagoPA fees and blue lines, the
                            // types paid with a receipt) the receipt's transaction date replaces it, even when that date is null.
                            int result = tipoOrdine2 == null ? -1 : switch (tipoOrdine2) { case FEE_PA -> 1; case BLULINES -> 2; default -> 0; };
                            if (result != 1) {
                                if (result == 2) {
                                    PaymentDataId paymentDataId = paymentData.getReceiptPaymentId();
                                    paymentHistory.setDataPagamento(paymentDataId == null ? null : paymentDataId.getTransactionDate());
                                }
                            } else {
                                PaymentDataId paymentDataId2 = paymentData.getReceiptPaymentId();
                                paymentHistory.setDataPagamento(paymentDataId2 == null ? null : paymentDataId2.getTransactionDate());
                            }
                        }
                        String parkingName = null;
                        // The parking name is read from the first filtered parking request.
                        // Payments with no parking request, such as refuels, still get "--" here.
                        PaymentOrderRequest parkingOrderRequest0 = parkRequests == null ? null : (PaymentOrderRequest) CollectionsKt.firstOrNull(parkRequests);
                        ParkingStructure parkingStructure0 = parkingOrderRequest0 == null ? null : parkingOrderRequest0.getParkingServiceData() == null ? null : parkingOrderRequest0.getParkingServiceData().getParkingStructure();
                        if (parkingStructure0 != null) {
                            parkingName = parkingStructure0.getParkingName();
                        }
                        paymentHistory.setNomeParcheggio(parkingName != null ? parkingName : "--");
                        // matchingRequest is reused by three searches in a row: refuel, blue lines
                        // and policy renewal. Each loop assigns it before reading it, so a value
                        // left by an earlier search never leaks into a later one.
                        PaymentOrderRequest matchingRequest = null;
                        Iterable requestsRefueling = paymentResponse.getRequests();
                        PaymentOrderRequest paymentOrderRequest5 = null;
                        if (requestsRefueling != null) {
                            // Stops at the first request whose type is one of the two refuel plan
                            // types. Reaching the end of the list resets matchingRequest to null,
                            // so no refuel details are set.
                            Iterator iterator2 = requestsRefueling.iterator();
                            while (true) {
                                if (!iterator2.hasNext()) {
                                    matchingRequest = null;
                                    break;
                                }
                                matchingRequest = (PaymentOrderRequest) iterator2.next();
                                String unitType = matchingRequest.getRequestType();
                                boolean answer2 = unitType == null ? false : Intrinsics.areEqual(matchingRequest.getRequestType(), "refuelPayPlan") || Intrinsics.areEqual(matchingRequest.getRequestType(), "refuelTamoilPayPlan");
                                if (answer2) {
                                    break;
                                }
                            }
                            paymentOrderRequest5 = matchingRequest;
                        } else {
                            paymentOrderRequest5 = null;
                        }

                        // The refuel fields are written only when a refuel request was found.
                        // Otherwise their setters are not called here, and the PaymentHistory
                        // keeps whatever values its own constructor gives them.
                        if (paymentOrderRequest5 != null) {
                            ParkingServiceData parkingServiceData4 = paymentOrderRequest5.getParkingServiceData();
                            // Each refuel detail is read from the refueling structure inside the
                            // request's service data, and any missing link in that chain gives
                            // "--".
                            String indirizzoRifornitore = parkingServiceData4 == null?null:parkingServiceData4.getRefuelingStructure() == null?null:parkingServiceData4.getRefuelingStructure().getRefuelingAddress();
                            if(indirizzoRifornitore == null) {
                                indirizzoRifornitore = "--";
                            }
                            paymentHistory.setIndirizzoRifornitore(indirizzoRifornitore);

                            ParkingServiceData parkingServiceData5 = paymentOrderRequest5.getParkingServiceData();
                            String numeroErogatore = parkingServiceData5 == null?null:parkingServiceData5.getRefuelingStructure() == null?null:parkingServiceData5.getRefuelingStructure().getPumpNumber();
                            if(numeroErogatore == null) {
                                numeroErogatore = "--";
                            }
                            paymentHistory.setNumeroErogatore(numeroErogatore);

                            ParkingServiceData parkingServiceData6 = paymentOrderRequest5.getParkingServiceData();
                            String quantitaErogata = parkingServiceData6 == null?null:parkingServiceData6.getRefuelingStructure() == null?null:parkingServiceData6.getRefuelingStructure().getRefuelQuantity();
                            if(quantitaErogata == null) {
                                quantitaErogata = "--";
                            }
                            paymentHistory.setQuantitaErogata(quantitaErogata);

                            ParkingServiceData parkingServiceData7 = paymentOrderRequest5.getParkingServiceData();
                            String tipoCarburante = parkingServiceData7 == null?null:parkingServiceData7.getRefuelingStructure() == null?null:parkingServiceData7.getRefuelingStructure().getRefuelType();
                            if(tipoCarburante == null) {
                                tipoCarburante = "--";
                            }
                            paymentHistory.setTipoCarburante(tipoCarburante);

                            ParkingServiceData parkingServiceData8 = paymentOrderRequest5.getParkingServiceData();
                            RefuelingStructure parkingStructure8 = parkingServiceData8 == null?null:parkingServiceData8.getRefuelingStructure();
                            // The unit price is a decimal string in the response. It is parsed
                            // with Double.parseDouble, which throws NumberFormatException on a
                            // non-numeric value and aborts the mapping of the whole list.
                            String amount = parkingStructure8 == null?null:parkingStructure8.getRefuelingUnitPrice() == null?null:parkingStructure8.getRefuelingUnitPrice().getAmount();
                            String prezzoPerUnita = null;
                            if(amount != null) {
                                // The pattern "#0.000" gives at least one integer digit and
                                // exactly three decimals, rounding half-even. For example, "1.8"
                                // becomes "1.800" and "1.23456" becomes "1.235". DecimalFormat
                                // uses the default locale, so the separator may be a comma, as in
                                // "1,800".
                                String prezzo = new DecimalFormat("#0.000").format(Double.parseDouble(amount));
                                ParkingServiceData parkingServiceData9 = paymentOrderRequest5.getParkingServiceData();
                                RefuelingStructure parkingStructure9 = parkingServiceData9 == null?null:parkingServiceData9.getRefuelingStructure();
                                String currency = parkingStructure9 == null?null: parkingStructure9.getRefuelingUnitPrice() == null?null:parkingStructure9.getRefuelingUnitPrice().getCurrency();
                                // Joins the formatted price, a space, the currency and "/LTR". An
                                // amount "1.8" with currency "EUR" gives "1.800 EUR/LTR".
                                prezzoPerUnita = prezzo + " " + currency + "/LTR";
                                paymentHistory.setPrezzoPerUnita(prezzoPerUnita);
                            }
                            // prezzoPerUnita is still null only when no amount was present, so
                            // this sets the "--" fallback without overwriting a formatted price.
                            if(prezzoPerUnita == null) {
                                paymentHistory.setPrezzoPerUnita("--");
                            }

                            ParkingServiceData parkingServiceData10 = paymentOrderRequest5.getParkingServiceData();
                            String codiceAutorizzazione = parkingServiceData10 == null?null:parkingServiceData10.getRefuelingStructure() == null?null:parkingServiceData10.getRefuelingStructure().getAuthorizationCode();
                            if(codiceAutorizzazione == null) {
                                codiceAutorizzazione = "--";
                            }
                            paymentHistory.setCodiceAutorizzazione(codiceAutorizzazione);
                        }

                        Iterable requestsBluLines = paymentResponse.getRequests();
                        PaymentOrderRequest paymentOrderRequest10 = null;
                        if (requestsBluLines != null) {
                            // Same first-match search as the refuel one, over the two blue-lines
                            // plan types. When the request list is null, paymentOrderRequest10
                            // stays null and the block below is skipped.
                            Iterator iterator2 = requestsBluLines.iterator();
                            while (true) {
                                if (!iterator2.hasNext()) {
                                    matchingRequest = null;
                                    break;
                                }
                                matchingRequest = (PaymentOrderRequest) iterator2.next();
                                String unitType = matchingRequest.getRequestType();
                                boolean answer2 = unitType == null ? false : Intrinsics.areEqual(matchingRequest.getRequestType(), "strisceBluPartialPayPlan") || Intrinsics.areEqual(matchingRequest.getRequestType(), "strisceBluPayPlan");
                                if (answer2) {
                                    break;
                                }
                            }
                            paymentOrderRequest10 = matchingRequest;
                        }

                        // Every blue-lines field falls back to "--". They are set only when a
                        // blue-lines request exists.
                        if (paymentOrderRequest10 != null) {
                            ParkingServiceData parkingServiceData11 = paymentOrderRequest10.getParkingServiceData();
                            String bluLinesStartDate = parkingServiceData11 == null?null:parkingServiceData11.getBluLinesStructure() == null?null:parkingServiceData11.getBluLinesStructure().getStartDate();
                            if(bluLinesStartDate == null) {
                                bluLinesStartDate = "--";
                            }
                            paymentHistory.setBluLinesStartDate(bluLinesStartDate);

                            ParkingServiceData parkingServiceData12 = paymentOrderRequest10.getParkingServiceData();
                            String bluLinesEndDate = parkingServiceData12 == null?null:parkingServiceData12.getBluLinesStructure() == null?null:parkingServiceData12.getBluLinesStructure().getEndDate();
                            if(bluLinesEndDate == null) {
                                bluLinesEndDate = "--";
                            }
                            paymentHistory.setBluLinesEndDate(bluLinesEndDate);

                            ParkingServiceData parkingServiceData13 = paymentOrderRequest10.getParkingServiceData();
                            String bluLinesParkingName = parkingServiceData13 == null?null:parkingServiceData13.getBluLinesStructure() == null?null:parkingServiceData13.getBluLinesStructure().getParkingName();
                            if(bluLinesParkingName == null) {
                                bluLinesParkingName = "--";
                            }
                            paymentHistory.setBluLinesName(bluLinesParkingName);

                            ParkingServiceData parkingServiceData14 = paymentOrderRequest10.getParkingServiceData();
                            String bluLinesParkingDescription = parkingServiceData14 == null?null:parkingServiceData14.getBluLinesStructure() == null?null:parkingServiceData14.getBluLinesStructure().getParkingDescription();
                            if(bluLinesParkingDescription == null) {
                                bluLinesParkingDescription = "--";
                            }
                            paymentHistory.setBluLinesDescription(bluLinesParkingDescription);

                            ParkingServiceData parkingServiceData15 = paymentOrderRequest10.getParkingServiceData();
                            String bluLinesTarga = parkingServiceData15 == null?null:parkingServiceData15.getBluLinesStructure() == null?null:parkingServiceData15.getBluLinesStructure().getLicensePlate();
                            if(bluLinesTarga == null) {
                                bluLinesTarga = "--";
                            }
                            // Runs after the parking branch, so for a payment that has both
                            // parking and blue-lines requests the blue-lines plate replaces the
                            // parking one. Here a missing plate becomes "--", not the "" used
                            // above.
                            paymentHistory.setTarga(bluLinesTarga);
                        }

                        Iterable requestPolizza = paymentResponse.getRequests();
                        PaymentOrderRequest paymentOrderRequest20 = null;
                        if (requestPolizza != null) {
                            // Looks for the first request of the policy renewal plan type. Only
                            // that type leads to a policy number lookup.
                            Iterator iterator2 = requestPolizza.iterator();
                            while (true) {
                                if (!iterator2.hasNext()) {
                                    matchingRequest = null;
                                    break;
                                }
                                matchingRequest = (PaymentOrderRequest) iterator2.next();
                                String unitType = matchingRequest.getRequestType();
                                boolean answer2 = unitType == null ? false : Intrinsics.areEqual(matchingRequest.getRequestType(), "payRinnovoPolizzaPlan");
                                if (answer2) {
                                    break;
                                }
                            }
                            paymentOrderRequest20 = matchingRequest;
                        }
                        if (paymentOrderRequest20 != null) {
                            ParkingServiceData parkingServiceData16 = paymentOrderRequest20.getParkingServiceData();
                            String numeroPolizza = null;
                            if(parkingServiceData16 != null) {
                                ProductStructure parkingStructure16 = parkingServiceData16.getProductStructure();
                                // Scans the product's additional data for the first entry named
                                // "numPolizza" and takes its value. A missing product structure, a
                                // missing list or no matching name all leave the number null.
                                if((parkingStructure16 == null?null:parkingStructure16.getAdditionalData()) != null) {
                                    Iterator iterator9 = parkingStructure16.getAdditionalData().iterator();
                                    Object additionalData;
                                    while(true) {
                                        if (!iterator9.hasNext()) {
                                            additionalData = null;
                                            break;
                                        }
                                        additionalData = iterator9.next();
                                        if (Intrinsics.areEqual(((ProductAdditionalData)additionalData).getName(), "numPolizza")) {
                                            break;
                                        }
                                    }
                                    ProductAdditionalData productAdditionalData = (ProductAdditionalData)additionalData;
                                    if(productAdditionalData != null) {
                                        numeroPolizza = productAdditionalData.getValue();
                                    }
                                }
                            }

                            // The setter is called even with null whenever a renewal request
                            // exists, so a renewal without a policy number stores null explicitly.
                            paymentHistory.setNumeroPolizza(numeroPolizza);
                        }
                        localPayments.add(paymentHistory);
                    }
                }
                return localPayments;
            }
            case 1:
                // Delegates the whole privacy response conversion to the shared privacy mapper
                // function.
                return PrivacyModelMappersKt.mapUtentePrivacy((UserPrivacyResponse)obj);
            case 2: {
                CheckinRefuelingPumpResponse it = (CheckinRefuelingPumpResponse)obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The pump id fills both of the model's first two constructor arguments, and the
                // raw state goes through the refueling state mapper. Without a pump id the result
                // is null rather than a model.
                String pumpId = it.getPumpId();
                return pumpId == null ? null : new RefuelingPumpModel(pumpId, pumpId, RefuelingMapperKt.mapPumpState(it.getState()), false);
            }
            case 3: {
                Boolean login = (Boolean)obj;
                Intrinsics.checkNotNullParameter(login, "it");
                // true maps to LOGGED_NO_MISSING_DATA and false to LOGGED_WITH_MISSING_DATA, so
                // the boolean reads as whether the user's data is complete.
                return login.booleanValue() ? NearbyRefuelingsViewModel.LoginStatus.LOGGED_NO_MISSING_DATA : NearbyRefuelingsViewModel.LoginStatus.LOGGED_WITH_MISSING_DATA;
            }
            case 4: {
                ListDocsResponse resp = (ListDocsResponse)obj;
                Intrinsics.checkNotNullParameter(resp, "resp");
                TelepedaggiDIPModel dip = new TelepedaggiDIPModel();
                // The document list starts empty, so the returned model always has a non-null
                // list, even when the response carries no documents.
                dip.setDocumentInformativi(new ArrayList<TelepedaggiDocumentInformativiModel>());
                Iterable documents = resp.getDocumentiAggiornati();
                if(documents != null) {
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(documents, 10));
                    // Each document is converted by the shared document mapper and appended in
                    // response order. The results list only holds the booleans returned by each
                    // add call, and nothing reads it after the loop.
                    for (DocumentiAggiornatiResponse it : (Iterable<DocumentiAggiornatiResponse>) documents) {
                        ArrayList<TelepedaggiDocumentInformativiModel> documentInformativi = dip.getDocumentInformativi();
                        results.add(documentInformativi == null ? null : Boolean.valueOf(documentInformativi.add(TorledorModelMapperKt.mapDocumentoResponseToModel(it))));
                    }
                }
                return dip;
            }
            case 5: {
                ListCaselloEntrataResponse caselloList = (ListCaselloEntrataResponse)obj;
                Intrinsics.checkNotNullParameter(caselloList, "resp");
                // Copies the four fields of each toll-entry record into a new model, in response
                // order. A null source list gives an empty result list. The response's description
                // field is stored as descrizione.
                ArrayList tempList = new ArrayList();
                Iterable caselloIterate = caselloList.getListaCaselliEntrata();
                if(caselloIterate != null) {
                    Iterator caselloIterator = caselloIterate.iterator();
                    while(caselloIterator.hasNext()) {
                        Object next = caselloIterator.next();
                        CaselloEntrataResponse resp1 = (CaselloEntrataResponse)next;
                        TelepedaggiPVCaselloModel telepedaggiPVCaselloModel = new TelepedaggiPVCaselloModel();
                        telepedaggiPVCaselloModel.setCodice(resp1.getCodice());
                        telepedaggiPVCaselloModel.setCodiceStazione(resp1.getCodiceStazione());
                        telepedaggiPVCaselloModel.setCodiceStrada(resp1.getCodiceStrada());
                        telepedaggiPVCaselloModel.setDescrizione(resp1.getDescription());
                        tempList.add(telepedaggiPVCaselloModel);
                    }
                }
                return tempList;
            }
            case 6: {
                InvioSegnalazioneRequest resp2 = (InvioSegnalazioneRequest)obj;
                Intrinsics.checkNotNullParameter(resp2, "resp");
                // Copies the report request field by field into the model, with no defaults, so
                // null values pass straight through. The attachments, devices to return and
                // movements lists are converted by dedicated mapper functions rather than copied.
                TelepedaggiPVSegnalationRequestModel model = new TelepedaggiPVSegnalationRequestModel();
                model.setAllegati(LanroTorModelMappersKt.mapAllegatoSegnalazioneRequestToListTelepedaggiPVSegnalationFileModel(resp2.getAllegati()));
                model.setCellulare(resp2.getCellulare());
                model.setCodiceFiscale(resp2.getCodiceFiscale());
                model.setCognome(resp2.getCognome());
                model.setDataSegnalazione(resp2.getDataSegnalazione());
                model.setDettaglioRichiesta(resp2.getDettaglioRichiesta());
                model.setDispositivo(resp2.getDispositivo());
                model.setDispositivoRitrovato(resp2.getDispositivoRitrovato());
                model.setDispositiviDaRestituire(LanroTorModelMappersKt.mapDispositivoResponseToTelepedaggiDeviceModel(resp2.getDispositiviDaRestituire()));
                model.setEmail(resp2.getEmail());
                model.setIdDettaglioRichiesta(resp2.getIdDettaglioRichiesta());
                model.setIdOggettoRichiesta(resp2.getIdOggettoRichiesta());
                model.setIdTipologiaRichiesta(resp2.getIdTipologiaRichiesta());
                model.setMovementList(LanroTorModelMappersKt.mapListMovimentoResponseToListTelepedaggiPVMovimentModel(resp2.getListaMovimenti()));
                model.setNome(resp2.getNome());
                model.setNumContratto(resp2.getNumContratto());
                model.setNumeroRichiesta(resp2.getNumeroRichiesta());
                model.setOggettoRichiesta(resp2.getOggettoRichiesta());
                model.setOsservazioni(resp2.getOsservazioni());
                model.setPartitaIva(resp2.getPartitaIva());
                model.setSpecificheRichiesta(resp2.getSpecificheRichiesta());
                model.setStato(resp2.getStato());
                model.setTarga(resp2.getTarga());
                model.setTipologiaRichiesta(resp2.getTipologiaRichiesta());
                model.setCaselloDiEntrata(resp2.getCaselloDiEntrata());
                return model;
            }
            case 7: {
                ModificaContattiRequest resp3 = (ModificaContattiRequest)obj;
                Intrinsics.checkNotNullParameter(resp3, "resp");
                // Fields are renamed on the way: mail becomes email, numTelefono becomes phone,
                // cambioNumero becomes changeNumber and ricontatto becomes recontact. The consent
                // list and the mixed-use data go through their own mappers.
                TelepedaggiPVContattiModel item = new TelepedaggiPVContattiModel();
                item.setEmail(resp3.getMail());
                item.setPhone(resp3.getNumTelefono());
                item.setIban(resp3.getIban());
                item.setChangeNumber(resp3.getCambioNumero());
                item.setRecontact(resp3.getRicontatto());
                item.setListPrivacy(LanroTorModelMappersKt.mapConsensiPrivacyAnagraficaRequestToTelepedaggiPVPrivacyModel(resp3.getListaConsensiAnagrafica()));
                item.setFiscalCode(resp3.getCodiceFiscale());
                item.setDatiPromiscuo(LanroTorModelMappersKt.mapDatiUsoPromiscuoResponseToModel(resp3.getDatiUsoPromiscuo()));
                return item;
            }
            case 8: {
                ListCaselloEntrataResponse listCasello = (ListCaselloEntrataResponse)obj;
                Intrinsics.checkNotNullParameter(listCasello, "resp");
                // Produces the same toll-entry mapping as selector 5 from the same response type,
                // so any change to one copy must be made in the other to keep the two selectors
                // consistent.
                ArrayList list = new ArrayList();
                Iterable iterable = listCasello.getListaCaselliEntrata();
                if(iterable != null) {
                    Iterator itera = iterable.iterator();
                    while(itera.hasNext()) {
                        Object next = itera.next();
                        CaselloEntrataResponse response = (CaselloEntrataResponse)next;
                        TelepedaggiPVCaselloModel caselloModel = new TelepedaggiPVCaselloModel();
                        caselloModel.setCodice(response.getCodice());
                        caselloModel.setCodiceStazione(response.getCodiceStazione());
                        caselloModel.setCodiceStrada(response.getCodiceStrada());
                        caselloModel.setDescrizione(response.getDescription());
                        list.add(caselloModel);
                    }
                }
                return list;
            }
            case 9: {
                OtpPVInviaResponse otpResp = (OtpPVInviaResponse)obj;
                Intrinsics.checkNotNullParameter(otpResp, "resp");
                // Copies the OTP send response into the attempt model: the timer seconds, a
                // description, the attempts left and the maximum attempts, all as received.
                TelepedaggiPVAttemptOtpModel model5 = new TelepedaggiPVAttemptOtpModel();
                model5.setTimer(otpResp.getTimerSecondi());
                model5.setDescription(otpResp.getDescrizione());
                model5.setAttemptsnumber(otpResp.getNumTentativiRimasti());
                model5.setMaxAttempt(otpResp.getMaxNumTentativi());
                return model5;
            }
            case 12: {
                // The input is an error and the output is a Single, so this can act as a recovery
                // function in a stream. Every other error type is emitted again unchanged through
                // Single.error.
                Throwable error = (Throwable)obj;
                TorledorParkingsPVApi parkingsApi = TorledorParkingsPVApi.INSTANCE;
                Intrinsics.checkNotNullParameter(error, "it");
                Single single;
                if (error instanceof NetworkException) {
                    // This error type yields an empty list instead of failing
                    ArrayList emptyList = new ArrayList();
                    // A NetworkException becomes a successful Single holding an empty list, so
                    // subscribers see an empty result rather than an error.
                    single = Single.just(emptyList);
                } else {
                    single = Single.error(error);
                }
                return single;
            }
            case 13: {
                Bitmap bm = (Bitmap)obj;
                // A null bitmap is rejected before the Single is built, so the failure happens
                // when apply is called, not later on subscription.
                Intrinsics.checkNotNullParameter(bm, "it");
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                Intrinsics.checkNotNullParameter(format, "format");
                // The bitmap is compressed as JPEG at quality 70 (CallbackTask's kind 1 work).
                io.reactivex.SingleOnSubscribe<byte[]> task = emitter -> { java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream(); bm.compress(format, 70, stream); emitter.onSuccess(stream.toByteArray()); };
                // Single.create defers the work until subscription, and subscribeOn moves it to
                // RxJava's computation pool. Each new subscription compresses the bitmap again
                // into a new byte array.
                return Single.create(task).subscribeOn(Schedulers.computation());
            }
            default: {
                // Selectors 10, 11, 14 and 15, and any value outside 0 to 15, reach this branch
                // and must receive support parameters as input.
                TelepedaggiPVSupportParameterModel item1 = (TelepedaggiPVSupportParameterModel)obj;
                Intrinsics.checkNotNullParameter(item1, "parameters");
                LanroTorContractApi instance = LanroTorContractApi.INSTANCE;
                // The profile is loaded and then paired with the given support parameters
                // (ProfileMapper's work; SupportParameterProfile is its pair of the two).
                return LanroTorContractApi.loadProfile().map(profile -> new SupportParameterProfile(item1, profile));
            }
        }
    }

    @Override
    public void subscribe(SingleEmitter callback) {
        int permission = PermissionChecker.checkSelfPermission(MobApplication.Companion.getContext(), "android.permission.ACCESS_FINE_LOCATION");
        // In PermissionChecker, -1 means denied and -2 means denied through app ops, and both go
        // to the else branch. 0 is PERMISSION_GRANTED, the only value that starts a location
        // request.
        if (permission != -2 && permission != -1) {
            if (permission == 0) {
                LocationClientHolder client = LocationHolder.fusedClient;
                LocationResultAdapter responseHandler = new LocationResultAdapter(callback);
                // The last-location request runs on the client held by LocationHolder. The adapter
                // built above receives its successful result and passes it on to the emitter.
                Task<Location> task = client.client.getLastLocation();
                // The result of the fused client's task reaches the callback through the adapter.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, responseHandler);
                // Both listeners run on the main thread. Failures use tryOnError, so an exception
                // that arrives after the subscriber has disposed is dropped instead of being sent
                // to RxJava's global error handler.
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> callback.tryOnError(e));
            }

        } else {
            // A denied permission ends the Single successfully with a false flag and no location,
            // so subscribers check the flag rather than handle an error for this case.
            LocationResult2 result = new LocationResult2(false, (Location)null);
            callback.onSuccess(result);
        }
    }
}
