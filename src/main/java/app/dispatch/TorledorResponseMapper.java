/*
 * Turns network responses into app models and runs small side effects, all through one class whose
 * shared constant instances each carry a fixed kind number. The class is both an RxJava Function
 * and an RxJava Consumer. Passing an instance to an operator that maps values calls apply, which
 * switches on the kind to pick a conversion. Passing it where a value is consumed calls accept,
 * which switches on the same kind to write static state or start a request. The side effects touch
 * static fields of ParkingStatusRepository, TorledorInitializer and LanroTorContractApi, so any
 * chain that uses these constants shares that state.
 */
package app.dispatch;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.Charsets;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import android.graphics.Bitmap;
import android.util.Base64;


import apis.ServicesApi;


import com.EldaZa.us.core.network.model.PushRegisterGuestRequest;
import com.EldaZa.us.core.network.model.PushRegisterRequest;
import com.EldaZa.us.mobility.network.model.BluLinesActiveParkingDetailResponseV2;
import com.EldaZa.us.mobility.network.model.CheckinRefuelingPumpResponse;
import com.EldaZa.us.mobility.network.model.CheckinRefuelingResponse;
import com.EldaZa.us.mobility.network.model.RicevutaReponse;
import com.EldaZa.us.mobility.network.model.UserStateResponseV2;
import com.EldaZa.us.mobility.network.model.tlpd.DettaglioDocumentoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.DocumentiResponse;
import com.EldaZa.us.mobility.network.model.tlpd.OtpPVVerificaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.SegnalazioniParametriResponse;
import com.EldaZa.us.mobility.network.model.tlpd.SospendiProcessoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.TargaListResponse;
import com.EldaZa.us.mobility.network.model.tlpd.TargaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.TorledorPaginaProdottoOffertaPromoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.TorledorPaginaProdottoOffertaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.TorledorPaginaProdottoStepResponse;
import com.EldaZa.us.mobility.network.model.tlpd.TorledorPaginaProdottoVantaggiResponse;
import com.EldaZa.us.mobility.network.model.tlpd.TitoliPromoResponse;


import torledor.postvendita.LanroTorContractApi;


import app.network.NetworkException;


import okhttp3.Headers;
import okhttp3.ResponseBody;

import it.nornevel.move.core.authentication.model.NormalizedResidentialAddress;
import it.nornevel.move.core.common.places.model.NormalizedAddress;
import it.nornevel.move.core.parking.model.BluLinesModelMappersKt;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaUserViabilityState;
import it.nornevel.move.core.parking.model.UserParkingStatus;
import it.nornevel.move.core.paymentsManagement.model.ReceiptDocument;
import it.nornevel.move.core.refueling.model.RefuelingMapperKt;
import it.nornevel.move.core.refueling.model.RefuelingPumpModel;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoOffertaModel;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoOffertaPromoModel;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoStepModel;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoVantaggiModel;
import it.nornevel.move.core.torledor.model.TorledorPlatesModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoModel;
import it.nornevel.move.core.torledor.model.TorledorSospendiResponseModel;
import it.nornevel.move.core.torledor.model.TorledorUrlLinkFeaModel;
import it.nornevel.move.core.torledor.model.TitoloPromoModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDocumentListModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportParameterModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserBusinessDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpResponseModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;

import java.util.ArrayList;
import java.util.List;

import com.squareup.moshi.Moshi;

import timber.log.Timber;

import app.mapping.ApiServices;
import app.mapping.MultiTypeMapper;
import app.mapping.MultiPurposeFunction;

import retrofit2.HttpException;
import retrofit2.Response;

import io.reactivex.disposables.CompositeDisposable;

import torledor.init.TorledorInitializer;


import di.providers.ProviderHolders;

import app.signing.HmacSigner;



import app.torledor.TorledorRepository;


import app.user.UserRepository;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Each instance handles one kind. apply covers the mapping kinds, and accept covers the kinds that
 * store, log or register. A kind with no case of its own falls to the default branch of whichever
 * method the operator calls.
 */
public final class TorledorResponseMapper implements Function, Consumer {

    /**
     * The 22 constants below take kinds 0 to 21, one each. The number a constant passes must match
     * the case label in apply or accept that does its work, so renumbering one means changing its
     * case label too.
     */
    public static final TorledorResponseMapper ACTIVE_BLU_LINES_PARKING = new TorledorResponseMapper(0);
    public static final TorledorResponseMapper ACTIVE_COST = new TorledorResponseMapper(1);
    public static final TorledorResponseMapper STORE_EXIT_EXPIRE_TIME = new TorledorResponseMapper(2);
    public static final TorledorResponseMapper VIABILITY_STATE = new TorledorResponseMapper(3);
    public static final TorledorResponseMapper LOG_ERROR = new TorledorResponseMapper(4);
    public static final TorledorResponseMapper RECEIPT_DOCUMENT = new TorledorResponseMapper(5);
    public static final TorledorResponseMapper REGISTER_PUSH_TOKEN = new TorledorResponseMapper(6);
    public static final TorledorResponseMapper REFUELING_PUMP_MODELS = new TorledorResponseMapper(7);
    public static final TorledorResponseMapper REFUELING_PUMPS = new TorledorResponseMapper(8);
    public static final TorledorResponseMapper SOSPENDI_RESPONSE = new TorledorResponseMapper(9);
    public static final TorledorResponseMapper PAGINA_PRODOTTO_OFFERTA = new TorledorResponseMapper(10);
    public static final TorledorResponseMapper PLATES = new TorledorResponseMapper(11);
    public static final TorledorResponseMapper URL_LINK_FEA = new TorledorResponseMapper(12);
    public static final TorledorResponseMapper BASE64_BODY = new TorledorResponseMapper(13);
    public static final TorledorResponseMapper DOCUMENT_LIST = new TorledorResponseMapper(14);
    public static final TorledorResponseMapper VERIFY_OTP_RESPONSE = new TorledorResponseMapper(15);
    public static final TorledorResponseMapper SUPPORT_PARAMETERS = new TorledorResponseMapper(16);
    public static final TorledorResponseMapper CACHE_PRODUCT = new TorledorResponseMapper(17);
    public static final TorledorResponseMapper STORE_BUSINESS_FLAG = new TorledorResponseMapper(18);
    public static final TorledorResponseMapper RESIDENTIAL_ADDRESS = new TorledorResponseMapper(19);
    public static final TorledorResponseMapper PNG_BITMAP = new TorledorResponseMapper(20);
    public static final TorledorResponseMapper IGNORE_ERROR = new TorledorResponseMapper(21);
    /**
     * Chooses the branch in both apply and accept. It is final, so an instance never changes
     * behaviour after it is built.
     */
    public final int kind;

    /**
     * A new instance with a kind that has no case behaves like the default branches: apply casts
     * its input to Bitmap, and accept does nothing.
     */
    public TorledorResponseMapper(int kind) {
                this.kind = kind;
            }

    /**
     * Returns either a plain mapped value or a Single, depending on the kind. Kinds 1, 3, 12, 19
     * and the default return a Single, so they belong in flatMap-style operators. The others
     * return the model itself, so they belong in map.
     */
    @Override
    public Object apply(Object p) throws Exception {
                // Every branch casts its input to the type it expects, so an input of another type
                // throws ClassCastException out of apply.
                switch (this.kind) {
                    case 0: {
                        UserStateResponseV2 it = (UserStateResponseV2) p;
                        BluLinesRepository repository = BluLinesRepository.INSTANCE;
                        // Only the first active parking is mapped. Any later entries in the list
                        // are ignored.
                        List<BluLinesActiveParkingDetailResponseV2> bluLinesParking = it.getBluLinesParking();
                        if (bluLinesParking != null) {
                            BluLinesActiveParkingDetailResponseV2 first = CollectionsKt.firstOrNull(bluLinesParking);
                            if (first != null) {
                                return BluLinesModelMappersKt.mapBluLinesActiveParkingResponseToBluLinesActiveParkingItemV2(first);
                            }
                        }
                        // Null is returned both when the list is null and when it is empty, so
                        // callers must handle a null result.
                        return null;
                    }
                    case 1: {
                        Single activeCostCall = (Single) p;
                        ParkingStatusRepository repository = ParkingStatusRepository.INSTANCE;
                        // Rather than mapping a value, this wraps the given Single, attaching the
                        // cost mapper so that it runs when that Single emits.
                        return activeCostCall.map(ResponseMapper.ACTIVE_STOP_COST_MAPPER);
                    }
                    case 3: {
                        List missingSteps = (List) p;
                        // Missing steps win: if at least one step is missing, the result is
                        // MISSING_DATA with that list, and the user state is not fetched at all.
                        if (!missingSteps.isEmpty()) {
                            return Single.just(new ParcheggiStrutturaUserViabilityState.MISSING_DATA(missingSteps));
                        }
                        // The user state is mapped to its debts first, and the debts then to
                        // UNPAID_DEBT or READY. Both stages run inside the returned single.
                        return ParkingStatusRepository.INSTANCE.getUserState()
                                .map(MultiTypeMapper.userStateDebtsMapper)
                                .flatMap(MultiPurposeFunction.UNPAID_DEBT_MAPPER);
                    }
                    case 5: {
                        RicevutaReponse it = (RicevutaReponse) p;
                        // Only the type and the document are copied. Every other field of the
                        // receipt keeps whatever its no-argument constructor gives it.
                        ReceiptDocument receiptResponse = new ReceiptDocument();
                        receiptResponse.setType(it.getType());
                        receiptResponse.setDocument(it.getDocument());
                        return receiptResponse;
                    }
                    case 7: {
                        // Entries whose mapper returns null are dropped, so the output can be
                        // shorter than the input. For example, three pump responses where one maps
                        // to null yield a list of two models, in input order.
                        List<CheckinRefuelingPumpResponse> list = (List<CheckinRefuelingPumpResponse>) p;
                        ArrayList<RefuelingPumpModel> listModel = new ArrayList<>();
                        for (CheckinRefuelingPumpResponse item : list) {
                            RefuelingPumpModel value = (RefuelingPumpModel) RefuelingMapperKt.mapRefuelingPumpModel().apply((CheckinRefuelingPumpResponse) item);
                            if (value != null) {
                                listModel.add(value);
                            }
                        }
                        return listModel;
                    }
                    case 8: {
                        CheckinRefuelingResponse it = (CheckinRefuelingResponse) p;
                        List pumps = it.getPumps();
                        // A null pump list becomes Kotlin's shared empty list, so callers never
                        // get null here.
                        return pumps == null ? EmptyList.INSTANCE : pumps;
                    }
                    case 9: {
                        SospendiProcessoResponse resp = (SospendiProcessoResponse) p;
                        // The model starts with null and 0, and only the current step is copied
                        // from the response.
                        TorledorSospendiResponseModel model = new TorledorSospendiResponseModel(null, 0);
                        model.setCurrentStep(resp.getStepAttuale());
                        return model;
                    }
                    case 10: {
                        TorledorPaginaProdottoOffertaResponse resp = (TorledorPaginaProdottoOffertaResponse) p;
                        // The page model starts with every field null and is filled one field at a
                        // time. The step and vantaggi lists are always set to a new list, left
                        // empty when the response has none.
                        TorledorPaginaProdottoOffertaModel pagina = new TorledorPaginaProdottoOffertaModel(null, null, null, null, null, null, null, null, null, null, null);
                        pagina.setTitolo(resp.getTitolo());
                        ArrayList step = new ArrayList();
                        Iterable iterable = resp.getStep();
                        if (iterable != null) {
                            for (Object element : iterable) {
                                TorledorPaginaProdottoStepResponse item = (TorledorPaginaProdottoStepResponse) element;

                                TorledorPaginaProdottoStepModel stepModel = new TorledorPaginaProdottoStepModel(null, null, null, null);
                                stepModel.setDescrizione(item.getDescrizione());
                                // A box model is created only when the response step has a box, so
                                // a step without one keeps a null box.
                                if (item.getBox() != null) {
                                    stepModel.setBox(new it.nornevel.move.core.torledor.model.Box(item.getBox() == null ? null : item.getBox().getTesto(), item.getBox() == null ? null : item.getBox().getIdImmagine()));
                                }
                                stepModel.setDescrizione2(item.getDescrizione2());
                                stepModel.setDescrizione3(item.getDescrizione3());
                                step.add(stepModel);
                            }
                        }
                        pagina.setStep(step);
                        pagina.setTestoButton1(resp.getTestoButton1());
                        pagina.setDescrizioneButton1(resp.getDescrizioneButton1());
                        ArrayList vantaggi = new ArrayList();
                        Iterable iterable2 = resp.getVantaggi();
                        if (iterable2 != null) {
                            for (Object element2 : iterable2) {
                                TorledorPaginaProdottoVantaggiResponse item2 = (TorledorPaginaProdottoVantaggiResponse) element2;

                                TorledorPaginaProdottoVantaggiModel vantaggiModel = new TorledorPaginaProdottoVantaggiModel(null, null, null);
                                vantaggiModel.setTitolo(item2.getTitolo());
                                vantaggiModel.setDescrizione(item2.getDescrizione());
                                vantaggiModel.setIdImmagine(item2.getIdImmagine());
                                vantaggi.add(vantaggiModel);
                            }
                        }
                        pagina.setVantaggi(vantaggi);
                        pagina.setTestoButton2(resp.getTestoButton2());
                        pagina.setSottotitolo1(resp.getSottotitolo1());
                        pagina.setSottotitolo2(resp.getSottotitolo2());
                        pagina.setDescrizioneContatto(resp.getDescrizioneContatto());
                        pagina.setNoteLegali(resp.getNoteLegali());
                        // The promo model is always created and attached to the page. When the
                        // response has no promo, it stays with all fields null rather than being
                        // null itself.
                        TorledorPaginaProdottoOffertaPromoModel promo = new TorledorPaginaProdottoOffertaPromoModel(null, null, null, null, null, null, null, null, null, null, null);

                        TorledorPaginaProdottoOffertaPromoResponse promoResp = resp.getPromo();
                        if (promoResp != null) {
                            promo.setTitolo(promoResp.getTitolo());
                            // Promo steps go through the same field-by-field mapping as the page
                            // steps above. A change to one copy of that mapping needs the same
                            // change in the other.
                            ArrayList promoStep = new ArrayList();
                            Iterable iterable3 = promoResp.getStep();
                            if (iterable3 != null) {
                                for (Object element3 : iterable3) {
                                    TorledorPaginaProdottoStepResponse item3 = (TorledorPaginaProdottoStepResponse) element3;

                                    TorledorPaginaProdottoStepModel stepModel = new TorledorPaginaProdottoStepModel(null, null, null, null);
                                    stepModel.setDescrizione(item3.getDescrizione());
                                    if (item3.getBox() != null) {
                                        stepModel.setBox(new it.nornevel.move.core.torledor.model.Box(item3.getBox() == null ? null : item3.getBox().getTesto(), item3.getBox() == null ? null : item3.getBox().getIdImmagine()));
                                    }
                                    stepModel.setDescrizione2(item3.getDescrizione2());
                                    stepModel.setDescrizione3(item3.getDescrizione3());
                                    promoStep.add(stepModel);
                                }
                            }
                            promo.setStep(promoStep);
                            promo.setTestoButton1(promoResp.getTestoButton1());
                            promo.setDescrizioneButton1(promoResp.getDescrizioneButton1());
                            ArrayList promoVantaggi = new ArrayList();
                            Iterable iterable4 = promoResp.getVantaggi();
                            if (iterable4 != null) {
                                for (Object element4 : iterable4) {
                                    TorledorPaginaProdottoVantaggiResponse item4 = (TorledorPaginaProdottoVantaggiResponse) element4;

                                    TorledorPaginaProdottoVantaggiModel vantaggiModel = new TorledorPaginaProdottoVantaggiModel(null, null, null);
                                    vantaggiModel.setTitolo(item4.getTitolo());
                                    vantaggiModel.setDescrizione(item4.getDescrizione());
                                    vantaggiModel.setIdImmagine(item4.getIdImmagine());
                                    promoVantaggi.add(vantaggiModel);
                                }
                            }
                            promo.setVantaggi(promoVantaggi);
                            promo.setTestoButton2(promoResp.getTestoButton2());
                            promo.setSottotitolo1(promoResp.getSottotitolo1());
                            promo.setSottotitolo2(promoResp.getSottotitolo2());
                            promo.setDescrizioneContatto(promoResp.getDescrizioneContatto());
                            promo.setNoteLegali(promoResp.getNoteLegali());
                            // Each promo title carries text, font family, size and colour. The
                            // list keeps response order and is empty when the response has none.
                            ArrayList titoli = new ArrayList();
                            Iterable iterable5 = promoResp.getTitoliPromo();
                            if (iterable5 != null) {
                                for (Object element5 : iterable5) {
                                    TitoliPromoResponse item5 = (TitoliPromoResponse) element5;

                                    TitoloPromoModel titoloModel = new TitoloPromoModel(null, null, null, null);
                                    titoloModel.setText(item5.getText());
                                    titoloModel.setFontFamily(item5.getFontFamily());
                                    titoloModel.setSize(item5.getSize());
                                    titoloModel.setColor(item5.getColor());
                                    titoli.add(titoloModel);
                                }
                            }
                            promo.setTitoliPromo(titoli);
                        }
                        pagina.setPromo(promo);

                        return pagina;
                    }


                    case 11: {
                        TargaListResponse resp = (TargaListResponse) p;
                        // Each plate maps numeroTarga to numberVehicle and aliasTarga to vehicle.
                        // A null plate list gives an empty result, not null.
                        ArrayList platesList = new ArrayList();
                        Iterable iterable = resp.getTarghe();
                        if (iterable != null) {
                            for (Object element : iterable) {
                                TargaResponse item = (TargaResponse) element;
                                TorledorPlatesModel plates = new TorledorPlatesModel(null, null);
                                plates.setNumberVehicle(item.getNumeroTarga());
                                plates.setVehicle(item.getAliasTarga());
                                platesList.add(plates);
                            }
                        }
                        return platesList;
                    }
                    case 12: {
                        // This branch handles errors, so it is meant for an error-resume operator.
                        // It turns a 307 redirect into a successful value and passes any other
                        // error on unchanged.
                        Throwable it = (Throwable) p;
                        TorledorRepository repository = TorledorRepository.INSTANCE;
                        // A 307 redirect carries the link in "Location" and the session in "Set-Cookie".
                        if (it instanceof NetworkException && ((NetworkException) it).statusCode == 307) {
                            NetworkException networkException = (NetworkException) it;
                            Headers headers;
                            List<String> list;
                            // On the 307 path the exception's cause must be a retrofit
                            // HttpException, or this cast throws. A null retrofit response leaves
                            // the location or the cookie list null instead of failing.
                            Response rawResponse = ((HttpException) networkException.getCause()).response();
                            // OkHttp's Headers.get returns the last value of the header when it
                            // occurs more than once.
                            String location = (rawResponse != null && (headers = rawResponse.raw().headers()) != null) ? headers.get("Location") : null;
                            Response rawResponse2 = ((HttpException) networkException.getCause()).response();
                            if (rawResponse2 == null) {
                                list = null;
                            } else {
                                Headers cookieHeaders = rawResponse2.raw().headers();
                                if (cookieHeaders == null) {
                                    list = null;
                                } else {
                                    // values returns every Set-Cookie header in order, and an
                                    // empty list when there are none.
                                    list = cookieHeaders.values("Set-Cookie");
                                }
                            }
                            // Either field of the model can be null, for example when the redirect
                            // response is missing.
                            return Single.just(new TorledorUrlLinkFeaModel(location, list));
                        }
                        // Any error that is not a 307 NetworkException is re-emitted as it is, so
                        // downstream error handling still sees it.
                        return Single.error(it);
                    }
                    case 13: {
                        Response response = (Response) p;
                        // The response must have a body, or the cast and the bytes call below
                        // fail. bytes reads the whole body into memory and consumes it, so it
                        // cannot be read a second time.
                        Object companion = response.body();
                        // NO_WRAP keeps line breaks out of the output. For example, the 3 bytes of
                        // "abc" encode to the 4 characters "YWJj". Base64 output is pure ASCII, so
                        // decoding it as UTF-8 is exact.
                        byte[] encode = Base64.encode(((ResponseBody) companion).bytes(), Base64.NO_WRAP);
                        return new String(encode, Charsets.UTF_8);
                    }
                    case 14: {
                        DocumentiResponse resp = (DocumentiResponse) p;
                        // The updated and historic documents go through the same four-field
                        // mapping: update date, document id, title and type, in that constructor
                        // order. Either list is empty when the response has none.
                        ArrayList updated = new ArrayList();
                        Iterable iterable = resp.getDocumentiAggiornati();
                        if (iterable != null) {
                            for (Object element : iterable) {
                                DettaglioDocumentoResponse item = (DettaglioDocumentoResponse) element;

                                updated.add(new TelepedaggiContractDocumentModel(item.getDataAggiornamento(), item.getIdDocumento(), item.getTitolo(), item.getTipologia()));
                            }
                        }
                        ArrayList storic = new ArrayList();
                        iterable = resp.getStorico();
                        if (iterable != null) {
                            for (Object element2 : iterable) {
                                DettaglioDocumentoResponse item2 = (DettaglioDocumentoResponse) element2;

                                storic.add(new TelepedaggiContractDocumentModel(item2.getDataAggiornamento(), item2.getIdDocumento(), item2.getTitolo(), item2.getTipologia()));
                            }
                        }
                        TelepedaggiDocumentListModel modelResp = new TelepedaggiDocumentListModel(null, null, null, null, null);
                        modelResp.setUpdatedDocuments(updated);
                        modelResp.setStoricDocuments(storic);
                        // The paging values limit, offset and total count are copied as they are,
                        // so a caller can ask for the next page from them.
                        modelResp.setLimit(resp.getLimite());
                        modelResp.setOffset(resp.getOffset());
                        modelResp.setTotalElements(resp.getTotaleElementi());
                        return modelResp;
                    }
                    case 15: {
                        OtpPVVerificaResponse resp = (OtpPVVerificaResponse) p;
                        // Starts from null, null and 0, then copies the attempts left, the message
                        // and the block timer.
                        TelepedaggiPVVerifyOtpResponseModel modelResp = new TelepedaggiPVVerifyOtpResponseModel(null, null, 0);
                        modelResp.setAttemptNumber(resp.getNumTentativiRimasti());
                        modelResp.setMessage(resp.getMessaggio());
                        modelResp.setTimerBlocker(resp.getTimerBlocked());
                        return modelResp;
                    }
                    case 16: {
                        SegnalazioniParametriResponse resp = (SegnalazioniParametriResponse) p;
                        TelepedaggiPVSupportParameterModel model = new TelepedaggiPVSupportParameterModel();
                        // Only the request type is mapped, through the shared mapper. Other
                        // response fields are not copied into the model.
                        model.setTipoRichiesta(LanroTorModelMappersKt.mapSegnalazioniTipoRichiestaResponseToTelepedaggiPVSupportTypelModel(resp.getTipoRichiesta()));
                        return model;
                    }
                    case 19: {
                        NormalizedAddress normalizedAddress = (NormalizedAddress) p;
                        // The third, eighth and ninth fields stay null because a normalized
                        // address has nothing to fill them with. The other fields are copied one
                        // by one.
                        NormalizedResidentialAddress residenceAddress = new NormalizedResidentialAddress(
                                normalizedAddress.getStreetName(),
                                normalizedAddress.getCivicNumber(), null,
                                normalizedAddress.getMunicipality(),
                                normalizedAddress.getProvince(),
                                normalizedAddress.getPostalCode(),
                                normalizedAddress.getState(), null, null);
                        // Wrapped in a Single so that this branch can sit inside a flatMap like
                        // the other Single-returning kinds.
                        return Single.just(residenceAddress);
                    }
                    default: {
                        // Reached by PNG_BITMAP and by any kind without a case of its own. The
                        // input must be a Bitmap, or the cast throws.
                        Bitmap it = (Bitmap) p;
                        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                        // Compression is deferred until subscription and runs on the computation
                        // scheduler. PNG is lossless, so Android ignores the quality value of 100.
                        // The result is the full PNG byte array.
                        return Single.create((io.reactivex.SingleOnSubscribe<byte[]>) emitter -> { java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream(); it.compress(compressFormat, 100, stream); emitter.onSuccess(stream.toByteArray()); })
                                .subscribeOn(ProviderHolders.computationScheduler);
                    }
                }
            }

    @Override
    public void accept(Object p) {
                switch (this.kind) {
                    case 2: {
                        UserParkingStatus.Paid it = (UserParkingStatus.Paid) p;
                        // Writes into a shared static cache, so the exit expire time of the last
                        // Paid status seen replaces any earlier value for every reader of that
                        // cache.
                        ParkingStatusRepository.userStateCache.expiresAt = it.getExit().getExpireTime();
                        return;
                    }
                    case 4: {
                        // Logs the error with its stack trace. Whether the stream goes on is up to
                        // the operator that calls this.
                        Timber.e((Throwable) p);
                        return;
                    }
                    case 6: {
                        String token = (String) p;
                        TorledorInitializer initializer = TorledorInitializer.INSTANCE;
                        UserRepository userRepository = UserRepository.INSTANCE;
                        // The isLoaded and isRunning flags keep the token from being registered
                        // over and over. The logged-in path sets isLoaded and clears isRunning,
                        // and the guest path does the reverse. So each path runs once, or again
                        // after a failed request, until the user's login state flips, and then
                        // the other path may run once.
                        if (UserRepository.mobUser.isLogged()) {
                            // Both flags are changed before the request starts, so a second token
                            // that arrives while the request is in flight does not start another
                            // registration.
                            if (!TorledorInitializer.isLoaded) {
                                TorledorInitializer.isLoaded = true;
                                TorledorInitializer.isRunning = false;
                                ApiServices apiServices = TorledorInitializer.apiServices;
                                Completable registration = ((ServicesApi) apiServices.api).registerPush(new PushRegisterRequest(token))
                                        .subscribeOn(ProviderHolders.ioScheduler);
                                // The request runs on the io scheduler and completes on the main
                                // thread. Success is ignored. A failure is logged and clears
                                // isLoaded so that a later call can register again.
                                Disposable disposable = registration.observeOn(AndroidSchedulers.mainThread()).subscribe(() -> { }, error -> { Timber.e(error); TorledorInitializer.isLoaded = false; });
                                new CompositeDisposable().add(disposable);
                            }
                        } else if (!TorledorInitializer.isRunning) {
                            // Clearing isLoaded here means that a later login registers the token
                            // again on the logged-in path.
                            TorledorInitializer.isLoaded = false;
                            TorledorInitializer.isRunning = true;
                            ApiServices apiServices = TorledorInitializer.apiServices;
                            long currentTimeMillis = System.currentTimeMillis();
                            // The timestamp is read once and reused in both the request body and
                            // the signature below, so the two always agree.
                            PushRegisterGuestRequest request = new PushRegisterGuestRequest(currentTimeMillis, 1, token);
                            // Moshi needs the Kotlin adapter factory here to serialize the Kotlin
                            // request class by reflection. A new Moshi instance is built on each
                            // guest registration.
                            Moshi.Builder builder = new Moshi.Builder();
                            KotlinJsonAdapterFactory adapterFactory = new KotlinJsonAdapterFactory();
                            builder.add(adapterFactory);
                            String body = builder.build().adapter(PushRegisterGuestRequest.class).toJson(request);
                            // Guest registration is signed over the JSON body and its timestamp.
                            String signature = HmacSigner.INSTANCE.signWithLong(body, 1, currentTimeMillis, "YOUR_SIGNING_SECRET");
                            Completable registration = ((ServicesApi) apiServices.api).registerGuestPush(signature, body)
                                    .subscribeOn(ProviderHolders.ioScheduler);
                            // As on the logged-in path, success is ignored. On failure the error
                            // is logged and isRunning is cleared, so a later guest call can try
                            // again.
                            Disposable disposable = registration.observeOn(AndroidSchedulers.mainThread()).subscribe(() -> { }, error -> { Timber.e(error); TorledorInitializer.isRunning = false; });
                            new CompositeDisposable().add(disposable);
                        }
                        return;
                    }
                    case 17: {
                        // Replaces the one shared cached product, so the last product passed in is
                        // what later readers of that static field see.
                        LanroTorContractApi.cachedProduct = (TorledorProdottoModel) p;
                        return;
                    }
                    case 18: {
                        TelepedaggiProfileModel it = (TelepedaggiProfileModel) p;
                        LanroTorContractApi contractApi = LanroTorContractApi.INSTANCE;
                        TelepedaggiPVUserBusinessDataModel userBusinessData;
                        // The flag is true only when the profile, its business data and
                        // getPartitaIva are all non-null. For example, a profile whose business
                        // data has a null getPartitaIva sets it to false, and so does a null
                        // profile.
                        LanroTorContractApi.isDeviceLoaded = ((it == null || (userBusinessData = it.getUserBusinessData()) == null) ? null : userBusinessData.getPartitaIva()) != null;
                        return;
                    }
                    default: {
                        // Kinds with no side effect end here, including IGNORE_ERROR, which makes
                        // this the no-op consumer for errors that should be swallowed.
                        return;
                    }
                }
            }
}
