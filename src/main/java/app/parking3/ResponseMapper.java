/*
 * Small Rx callbacks packed into one class. Each shared static instance fixes a type number, and
 * that number picks a branch in accept when the instance is used as a Consumer, or in apply when
 * it is used as a Function. accept ignores or logs errors, caches a product offer page and stores
 * movement-summary id lists. apply turns network responses into app models, swaps an error for a
 * Completable error, wraps results in Singles and Base64-encodes a response body. Types not named
 * in a switch fall to that switch's default branch, so each instance must only be used in the role
 * its type belongs to.
 */
package app.parking3;

import android.util.Base64;

import com.EldaZa.us.mobility.network.model.PaymentDetailResponse;
import com.EldaZa.us.mobility.network.model.PaymentMethodBodyResponse;
import com.EldaZa.us.mobility.network.model.PaymentMethodResponse;
import com.EldaZa.us.mobility.network.model.RefuelingDetailResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ContrattiListResponse;
import com.EldaZa.us.mobility.network.model.tlpd.DatiOffertaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.DocumentConvezioneResponse;
import com.EldaZa.us.mobility.network.model.tlpd.FAQListResponse;
import com.EldaZa.us.mobility.network.model.tlpd.FAQResponse;
import com.EldaZa.us.mobility.network.model.tlpd.FatturaListResponse;
import com.EldaZa.us.mobility.network.model.tlpd.FatturaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.MandatoAttivaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.OfferteResponse;
import com.EldaZa.us.mobility.network.model.tlpd.PacchettoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.WidgetListResponse;
import com.EldaZa.us.mobility.network.model.tlpd.WidgetResponse;
import com.EldaZa.us.mobility.network.model.tlpd.WidgetTypeResponse;

import it.nornevel.move.core.authentication.model.NormalizedResidentialAddress;
import it.nornevel.move.core.common.places.model.NormalizedAddress;
import it.nornevel.move.core.common.user.model.PaymentMethods;
import it.nornevel.move.core.refueling.model.RefuelingMapperKt;
import it.nornevel.move.core.refueling.model.RefuelingModel;
import it.nornevel.move.core.refueling.model.RefuelingTooFarException;
import it.nornevel.move.core.torledor.model.TelepedaggiDetailPocketModel;
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoResponseModel;
import it.nornevel.move.core.torledor.model.TorledorDatiProdottoModel;
import it.nornevel.move.core.torledor.model.TorledorModelMapperKt;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoOffertaModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;
import it.nornevel.move.core.torledor.model.TorledorWidgetModel;
import it.nornevel.move.core.torledor.model.TorledorWidgetStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractListModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVFAQModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVInvoceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVInvoiceStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovementSummaryModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;
import it.nornevel.move.core.torledorPostVendita.model.TorledorParkingsPVModelMappersKt;

import app.payment.cache.FavouriteComparator;
import app.payment.cache.PaymentMethodsRepository;
import app.assistance.image.BitmapDecodeTask;
import app.torledor.TorledorRepository;
import io.reactivex.internal.operators.completable.CompletableError;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import timber.log.Timber;
import app.network.NetworkException;
import okhttp3.ResponseBody;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleJust;
import retrofit2.Response;
import torledor.init.TorledorInitializer;
import torledor.postvendita.LanroTorContractApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ResponseMapper implements Consumer, Function {
    /**
     * Type 0: as a Consumer it drops whatever it receives, so it works as an error handler that
     * swallows every error.
     */
    public static final ResponseMapper noOpErrorHandler = new ResponseMapper(0);
    public static final ResponseMapper expiredCardsChecker = new ResponseMapper(1);
    public static final ResponseMapper paymentMethodsMapper = new ResponseMapper(2);
    /**
     * Type 3 logs a received throwable at debug level through Timber and does nothing else.
     */
    public static final ResponseMapper errorLogger = new ResponseMapper(3);
    public static final ResponseMapper refuelingListMapper = new ResponseMapper(4);
    public static final ResponseMapper tooFarErrorWrapper = new ResponseMapper(5);
    public static final ResponseMapper widgetListMapper = new ResponseMapper(6);
    public static final ResponseMapper productOfferMapper = new ResponseMapper(7);
    public static final ResponseMapper mandateMapper = new ResponseMapper(8);
    /**
     * Type 9 keeps the received product offer page in TorledorRepository.cachedProductOffer,
     * replacing any earlier one.
     */
    public static final ResponseMapper parkingPageSetter = new ResponseMapper(9);
    public static final ResponseMapper faqListMapper = new ResponseMapper(10);
    public static final ResponseMapper contractListMapper = new ResponseMapper(11);
    public static final ResponseMapper invoiceListMapper = new ResponseMapper(12);
    /**
     * Type 13 behaves exactly like type 0.
     */
    public static final ResponseMapper errorIgnorer = new ResponseMapper(13);
    /**
     * Type 14 has no case of its own in accept and is served by its default branch.
     */
    public static final ResponseMapper movementSummaryStorer = new ResponseMapper(14);
    public static final ResponseMapper documentExtractor = new ResponseMapper(15);
    public static final ResponseMapper affiliatedParkingsMapper = new ResponseMapper(16);
    public static final ResponseMapper residentialAddressMapper = new ResponseMapper(17);
    public static final ResponseMapper bytesDecoder = new ResponseMapper(18);
    /**
     * Type 19 has no case of its own in apply and is served by its default branch.
     */
    public static final ResponseMapper base64BodyMapper = new ResponseMapper(19);
    /**
     * Fixed at construction and read on every call to pick the branch. The class keeps no other
     * state of its own, though several branches write static fields of other classes.
     */
    public final int type;

    public ResponseMapper(int i) {
        this.type = i;
    }

    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 0:
                // errors are ignored
                break;
            case 3: {
                Throwable it = (Throwable) obj;
                TorledorInitializer torledorInitializer = TorledorInitializer.INSTANCE;
                Timber.d(it);
                break;
            }
            case 9:
                // The cast throws ClassCastException on anything other than a
                // TorledorPaginaProdottoOffertaModel. Each call overwrites the cached page, so the
                // last value emitted wins.
                TorledorRepository.cachedProductOffer = (TorledorPaginaProdottoOffertaModel) obj;
                break;
            case 13:
                // errors are ignored
                break;
            // Reached by type 14 and by every other type without a case here. Both static lists
            // are replaced with fresh ones rather than cleared, so code still holding an old list
            // keeps the old ids. For example, tipologies A and B with a null device list give
            // processedIds [A, B] and an empty pendingIds.
            default: {
                TelepedaggiPVMovementSummaryModel response = (TelepedaggiPVMovementSummaryModel) obj;
                LanroTorContractApi lanroTorContractApi = LanroTorContractApi.INSTANCE;
                LanroTorContractApi.processedIds = new ArrayList<>();
                List<String> tipologyList = response.getTipologyList();
                if (tipologyList != null) {
                    for (String tipology : tipologyList) {
                        LanroTorContractApi.processedIds.add(tipology);
                    }
                }
                LanroTorContractApi.pendingIds = new ArrayList<>();
                List<String> deviceList = response.getDeviceList();
                if (deviceList != null) {
                    for (String device : deviceList) {
                        LanroTorContractApi.pendingIds.add(device);
                    }
                }
                break;
            }
        }
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Types handled only in accept (0, 3, 9, 13, 14) would reach the default branch here and
        // treat their input as a retrofit Response.
        switch (this.type) {
            // Type 1 answers whether no card is usable. An empty list gives true; otherwise the
            // result is true only when every card's expiry parses and lies before the current
            // time. A card whose date cannot be parsed, including a null date, counts as not
            // expired, so one such card makes the answer false. For example, one card with a past
            // expiry and one with an unparsable string give false.
            case 1: {
                List list = (List) obj;
                PaymentMethodsRepository paymentMethodsRepository = PaymentMethodsRepository.INSTANCE;
                // true when the list is empty or every card has expired
                if (!list.isEmpty()) {
                    boolean allExpired = true;
                    for (PaymentMethods paymentMethods : (List<PaymentMethods>) list) {
                        String expiredDate = paymentMethods.getExpiredDate();
                        // A new formatter per card keeps the non-thread-safe SimpleDateFormat out
                        // of shared state. It uses the default time zone and needs the full
                        // pattern, so a date without its time part fails to parse.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        boolean expired = false;
                        try {
                            Date date = format.parse(expiredDate);
                            // A negative difference means the expiry instant has passed; an expiry
                            // exactly equal to now still counts as valid.
                            if (date.getTime() - Calendar.getInstance().getTime().getTime() < 0) {
                                expired = true;
                            }
                        } catch (Exception e) {
                            // Catching Exception also covers the NullPointerException that parse
                            // throws for a null date string.
                            expired = false;
                        }
                        if (!expired) {
                            allExpired = false;
                        }
                    }
                    return Boolean.valueOf(allExpired);
                } else {
                    return Boolean.TRUE;
                }
            }
            // Type 2 reads only the first payment-method body. Any further bodies are ignored, and
            // a null at any level yields an empty list.
            case 2: {
                PaymentMethodResponse resp = (PaymentMethodResponse) obj;
                ArrayList methodList = new ArrayList();
                List<PaymentMethodBodyResponse> paymentMethodBodies = resp.getPaymentMethods();
                if (paymentMethodBodies != null) {
                    PaymentMethodBodyResponse paymentMethodBodyResponse = CollectionsKt.firstOrNull(paymentMethodBodies);
                    if (paymentMethodBodyResponse != null) {
                        List<PaymentDetailResponse> data = paymentMethodBodyResponse.getData();
                        if (data != null) {
                            for (PaymentDetailResponse paymentDetailResponse : data) {
                                // Starts from an all-default instance.
                                PaymentMethods paymentMethod = new PaymentMethods();
                                paymentMethod.setPan(paymentDetailResponse.getPan());
                                paymentMethod.setToken(paymentDetailResponse.getToken());
                                paymentMethod.setBrand(paymentDetailResponse.getBrand());
                                paymentMethod.setChannel(paymentDetailResponse.getChannel());
                                paymentMethod.setExpiredDate(paymentDetailResponse.getExpiredDate());
                                Boolean favourite = paymentDetailResponse.getFavourite();
                                // A missing favourite flag becomes false.
                                paymentMethod.setFavourite(favourite == null ? false : favourite.booleanValue());
                                paymentMethod.setHolderName("todo mapper");
                                paymentMethod.setHolderSurname("todo mapper");
                                paymentMethod.setAlias(paymentDetailResponse.getAlias());
                                methodList.add(paymentMethod);
                            }
                        }
                    }
                }
                // sortedWith returns a new list ordered by FavouriteComparator. Kotlin's sort is
                // stable, so cards the comparator treats as equal keep their response order.
                return CollectionsKt.sortedWith(methodList, new FavouriteComparator<>());
            }
            // Type 4 maps every refueling detail to a RefuelingModel in list order;
            // collectionSizeOrDefault only presizes the result to the list's size.
            case 4: {
                List list = (List) obj;
                ArrayList refuelingList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (RefuelingDetailResponse refuelingDetailResponse : (List<RefuelingDetailResponse>) list) {
                    refuelingList.add((RefuelingModel) RefuelingMapperKt.mapRefuelingModel().apply(refuelingDetailResponse));
                }
                return refuelingList;
            }
            // Type 5 replaces a NetworkException with a RefuelingTooFarException only when its
            // errorCode is exactly that string. Any other throwable, including a NetworkException
            // with code 409110, comes back unchanged inside the CompletableError.
            case 5: {
                Throwable it = (Throwable) obj;
                // 409109 is the error code for a station that is too far away
                if ((it instanceof NetworkException) && Intrinsics.areEqual(((NetworkException) it).errorCode, "409109")) {
                    RefuelingTooFarException refuelingTooFarException = new RefuelingTooFarException();
                    return new CompletableError(refuelingTooFarException);
                } else {
                    return new CompletableError(it);
                }
            }
            // Type 6 builds one TorledorWidgetModel per widget; a null or empty widget list gives
            // an empty result.
            case 6: {
                WidgetListResponse resp = (WidgetListResponse) obj;
                ArrayList widgetList = new ArrayList();
                List<WidgetResponse> widgetResponse = resp.getWidgetResponse();
                if (widgetResponse != null && !widgetResponse.isEmpty()) {
                    ArrayList addResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(widgetResponse, 10));
                    for (WidgetResponse widget : widgetResponse) {
                        TorledorWidgetModel torledorWidgetModel = new TorledorWidgetModel();
                        WidgetTypeResponse stato = widget.getStato();
                        // The status follows the declared order of WidgetTypeResponse. Ordinals 0
                        // to 3 become indexes 1 to 4, and thus SUSPENDED, PROPOSED, BOUGHT and
                        // CEASED. A null stato gives -1 and any later constant gives index 5 or
                        // more; both end as a null status. For example, ordinal 2 gives index 3,
                        // which is BOUGHT. Reordering that enum changes the mapping.
                        int statusIndex = stato == null ? -1 : stato.ordinal() + 1;
                        TorledorWidgetStatus status;
                        if (statusIndex == 1) {
                            status = TorledorWidgetStatus.SUSPENDED;
                        } else if (statusIndex == 2) {
                            status = TorledorWidgetStatus.PROPOSED;
                        } else if (statusIndex == 3) {
                            status = TorledorWidgetStatus.BOUGHT;
                        } else {
                            status = statusIndex == 4 ? TorledorWidgetStatus.CEASED : null;
                        }
                        torledorWidgetModel.setStatus(status);
                        torledorWidgetModel.setPrice(widget.getPrezzo());
                        torledorWidgetModel.setRecurrence(widget.getRicorrenza());
                        torledorWidgetModel.setTitle(widget.getTitolo());
                        torledorWidgetModel.setProcessId(widget.getId());
                        torledorWidgetModel.setOfferType(widget.getTipoOfferta());
                        torledorWidgetModel.setDate(widget.getData());
                        torledorWidgetModel.setOffersName(widget.getNomeOfferta());
                        torledorWidgetModel.setContractId(widget.getNumeroContratto());
                        torledorWidgetModel.setDataCessazione(widget.getDataCessazione());
                        // Without device identifiers, the model's device list keeps whatever its
                        // constructor set.
                        if (widget.getIdentificativiDispositivi() != null) {
                            torledorWidgetModel.setDeviceList(TorledorModelMapperKt.mapIdentificativiDispositiviResponseToTorledorIdentifyDevice(widget.getIdentificativiDispositivi()));
                        }
                        addResults.add(Boolean.valueOf(widgetList.add(torledorWidgetModel)));
                    }
                }
                return widgetList;
            }
            // Type 7 returns one product model whose pocket list flattens all packages of all
            // offers, in order. An offer with a null package list adds none. For example, one
            // offer with three packages and one with none give three pockets.
            case 7: {
                OfferteResponse resp = (OfferteResponse) obj;
                ArrayList<TorledorProdottoPocketModel> pocketList = new ArrayList<>();
                TorledorDatiProdottoModel torledorDatiProdottoModel = new TorledorDatiProdottoModel();
                torledorDatiProdottoModel.setTitle(resp.getTitolo());
                torledorDatiProdottoModel.setUrlImage(resp.getUrlImmagine());
                torledorDatiProdottoModel.setDescription(resp.getDescrizione());
                torledorDatiProdottoModel.setSubTitle(resp.getSottotitolo());
                torledorDatiProdottoModel.setLegalNotices(resp.getNoteLegali());
                List<DatiOffertaResponse> offerteResponse = resp.getOfferteResponse();
                if (offerteResponse != null) {
                    ArrayList offerResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(offerteResponse, 10));
                    Unit unit = null;
                    for (DatiOffertaResponse datiOffertaResponse : offerteResponse) {
                        List<PacchettoResponse> pacchetti = datiOffertaResponse.getPacchetti();
                        if (pacchetti != null) {
                            for (PacchettoResponse pacchettoResponse : pacchetti) {
                                TorledorProdottoPocketModel torledorProdottoPocketModel = new TorledorProdottoPocketModel();
                                String titolo = pacchettoResponse.getTitolo();
                                // A missing title or type becomes an empty string; the other
                                // package fields are copied as they are, nulls included.
                                if (titolo == null) {
                                    titolo = "";
                                }
                                torledorProdottoPocketModel.setTitle(titolo);
                                String tipo = pacchettoResponse.getTipo();
                                torledorProdottoPocketModel.setSubTitle(tipo != null ? tipo : "");
                                torledorProdottoPocketModel.setFirstTitleDescription(pacchettoResponse.getSottotitolo1());
                                torledorProdottoPocketModel.setSecondTitleDescription(pacchettoResponse.getSottotitolo2());
                                torledorProdottoPocketModel.setPrice(pacchettoResponse.getPrezzo());
                                torledorProdottoPocketModel.setPriceBusiness(pacchettoResponse.getPrezzoBusiness());
                                torledorProdottoPocketModel.setPricePeriod(pacchettoResponse.getRicorrenza());
                                torledorProdottoPocketModel.setBodyDescription(pacchettoResponse.getDescrizione());
                                torledorProdottoPocketModel.setTipology(datiOffertaResponse.getTipologiaOfferta());
                                torledorProdottoPocketModel.setId(pacchettoResponse.getId());
                                torledorProdottoPocketModel.setAdditionalSeriviceList(TorledorModelMapperKt.mapServiziAggiuntiviResponseToServiziAggiuntiviModel(pacchettoResponse.getServiziAggiuntivi()));
                                torledorProdottoPocketModel.setPoliciesList(TorledorModelMapperKt.mapPoliciesResponseToTorledorPolizzaModel(pacchettoResponse.getPolizze()));
                                // Every pocket gets its own detail object built from its parent
                                // offer, so pockets of one offer hold equal values but not the
                                // same instance.
                                TelepedaggiDetailPocketModel telepedaggiDetailPocketModel = new TelepedaggiDetailPocketModel();
                                telepedaggiDetailPocketModel.setTitleProduct(datiOffertaResponse.getTitolo());
                                telepedaggiDetailPocketModel.setSubTitle(datiOffertaResponse.getSottotitolo());
                                telepedaggiDetailPocketModel.setAdvategesSelected(datiOffertaResponse.getVantaggi());
                                telepedaggiDetailPocketModel.setIdProduct(datiOffertaResponse.getId());
                                torledorProdottoPocketModel.setDetailPocket(telepedaggiDetailPocketModel);
                                torledorProdottoPocketModel.setScontiModel(TorledorModelMapperKt.mapScontiResponseToScontiModel(pacchettoResponse.getScontiResponse()));
                                torledorProdottoPocketModel.setContributoAttivazione(pacchettoResponse.getContributoAttivazione());
                                pocketList.add(torledorProdottoPocketModel);
                            }
                            unit = Unit.INSTANCE;
                        }
                        offerResults.add(unit);
                        unit = null;
                    }
                }
                // The product data is filled even when no offer or package exists, so the returned
                // model always carries it.
                return new TorledorProdottoModel(pocketList, torledorDatiProdottoModel);
            }
            // Type 8 copies just the link and the order reference.
            case 8: {
                MandatoAttivaResponse resp = (MandatoAttivaResponse) obj;
                TelepedaggiMandatoResponseModel telepedaggiMandatoResponseModel = new TelepedaggiMandatoResponseModel();
                telepedaggiMandatoResponseModel.setLink(resp.getLink());
                telepedaggiMandatoResponseModel.setOrderReference(resp.getOrderReference());
                return telepedaggiMandatoResponseModel;
            }
            // Type 10 turns each question-and-answer pair into a TelepedaggiPVFAQModel, keeping
            // their order; a null FAQ list gives an empty list.
            case 10: {
                FAQListResponse resp = (FAQListResponse) obj;
                ArrayList faqList = new ArrayList();
                List<FAQResponse> listaFaq = resp.getListaFaq();
                if (listaFaq != null) {
                    ArrayList addResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(listaFaq, 10));
                    for (FAQResponse faqResponse : listaFaq) {
                        addResults.add(Boolean.valueOf(faqList.add(new TelepedaggiPVFAQModel(faqResponse.getDomanda(), faqResponse.getRisposta()))));
                    }
                }
                return faqList;
            }
            // Type 11 wraps the contract list produced by the LanroTor contract mapper in a new
            // TelepedaggiContractListModel.
            case 11: {
                ContrattiListResponse resp = (ContrattiListResponse) obj;
                TelepedaggiContractListModel telepedaggiContractListModel = new TelepedaggiContractListModel();
                telepedaggiContractListModel.setContractList(LanroTorModelMappersKt.mapContractResponseToTelepedaggiContractModel(resp.getContratti()));
                return telepedaggiContractListModel;
            }
            // Type 12 keeps every invoice, even one with an unknown status, which then carries a
            // null status.
            case 12: {
                FatturaListResponse resp = (FatturaListResponse) obj;
                ArrayList invoices = new ArrayList();
                List<FatturaResponse> invoiceList = resp.getInvoiceList();
                if (invoiceList != null) {
                    for (FatturaResponse fatturaResponse : invoiceList) {
                        String stato = fatturaResponse.getStato();
                        TelepedaggiPVInvoiceStatus telepedaggiPVInvoiceStatus = null;
                        if (stato != null) {
                            // Each branch compares the hash first and then confirms with equals.
                            // Only the exact, case-sensitive names DA_ADDEBITARE, ERRORE_PAGAMENTO
                            // and PAGATA get a status, so a lower-case "pagata" fails the check
                            // and ends as null.
                            int hashCode = stato.hashCode();
                            if (hashCode != -1942426056) {
                                if (hashCode != -1668239196) {
                                    if (hashCode == 1195630605 && stato.equals("DA_ADDEBITARE")) {
                                        telepedaggiPVInvoiceStatus = TelepedaggiPVInvoiceStatus.DA_ADDEBITARE;
                                    }
                                } else if (stato.equals("ERRORE_PAGAMENTO")) {
                                    telepedaggiPVInvoiceStatus = TelepedaggiPVInvoiceStatus.ERRORE_PAGAMENTO;
                                }
                            } else if (stato.equals("PAGATA")) {
                                telepedaggiPVInvoiceStatus = TelepedaggiPVInvoiceStatus.PAGATA;
                            }
                        }
                        invoices.add(new TelepedaggiPVInvoceModel(fatturaResponse.getDataFattura(), fatturaResponse.getIdDocumento(), fatturaResponse.getImporto(), fatturaResponse.getNumeroFattura(), telepedaggiPVInvoiceStatus, fatturaResponse.getTipologia(), fatturaResponse.getTipologiaIban()));
                    }
                }
                return invoices;
            }
            // Type 15 returns only the document field of the response.
            case 15: {
                DocumentConvezioneResponse it = (DocumentConvezioneResponse) obj;
                LanroTorContractApi lanroTorContractApi = LanroTorContractApi.INSTANCE;
                return it.getDocument();
            }
            // Type 16 passes the whole list to the affiliated-parkings mapper.
            case 16:
                return TorledorParkingsPVModelMappersKt.mapAffiliatedParkingsList((List) obj);
            // Type 17 copies street, civic number, municipality, province, postal code and state
            // into a residential address whose third argument is always null. It wraps that
            // address in a Single that emits it once to each subscriber.
            case 17: {
                NormalizedAddress normalizedAddress = (NormalizedAddress) obj;
                String streetName = normalizedAddress.getStreetName();
                String civicNumber = normalizedAddress.getCivicNumber();
                String str = null;
                String municipality = normalizedAddress.getMunicipality();
                String province = normalizedAddress.getProvince();
                String postalCode = normalizedAddress.getPostalCode();
                String state = normalizedAddress.getState();
                // The omitted parameters take their null defaults.
                NormalizedResidentialAddress normalizedResidentialAddress = new NormalizedResidentialAddress(streetName, civicNumber, str, municipality, province, postalCode, state, null, null);
                return new SingleJust<>(normalizedResidentialAddress);
            }
            // Type 18 returns a Single whose source is a BitmapDecodeTask over the bytes. Nothing
            // is decoded until subscription, and subscribeOn makes the decoding run on an io
            // thread.
            case 18: {
                byte[] bytes = (byte[]) obj;
                BitmapDecodeTask bitmapDecodeTask = new BitmapDecodeTask(bytes, 300, 500);
                return new SingleCreate<>(bitmapDecodeTask).subscribeOn(Schedulers.io());
            }
            // Reached by type 19 and by any other type without a case here. body() is null for an
            // unsuccessful retrofit response, and checkNotNull then throws NullPointerException.
            // bytes() reads the whole body into memory and closes it, so a body can be encoded
            // only once.
            default: {
                Response response = (Response) obj;
                Object body = response.body();
                Intrinsics.checkNotNull(body);
                // Flag 2 is NO_WRAP, so the text has no line breaks. Base64 output is ASCII, so
                // decoding it as UTF-8 leaves it unchanged. For example, bytes 0, 1 and 2 give
                // "AAEC".
                byte[] encoded = Base64.encode(((ResponseBody) body).bytes(), 2);
                return new String(encoded, Charsets.UTF_8);
            }
        }
    }
}
