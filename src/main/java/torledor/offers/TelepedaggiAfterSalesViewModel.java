/*
 * Backs the contract after-sale screens. It asks TelepedaggiPVContractApi and the repository's API
 * for the contract list, a contract's detail, the profile, documents, invoices and signature data.
 * Each result and error goes to a callback object, mostly a TelepedaggiViewModelCallback picked by
 * an integer kind, that also receives this model and the ResourceManager. An offer change starts
 * with submitModifyOffers and then moves through steps with goToNextStep and goToStep, which send
 * the shared dataProcessModel to the server through loadProcessModel. The price, period and
 * analytics texts read that model's offer pocket and the profile, so they fall back to empty or
 * placeholder text until both are loaded. Every request joins compositeDisposable, which onCleared
 * clears.
 */
package torledor.offers;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.EldaZa.us.core.analytics.model.USAnalyticsModule;

import app.core2.SingleEvent;
import app.util.ListUtils;
import format.AmountFormatter;
import app.parking3.LiveDataCallback;
import app.parking3.TorledorModelMapper;
import resource.Validator;
import app.mobility.api.TorledorApi2;
import app.network.NetworkException;
import app.repository.ContractRepository;
import app.resource.DateUtils;
import app.resource.ResourceManager;
import it.nornevel.move.core.common.user.model.MediaDocument;
import it.nornevel.move.core.torledor.model.NavigationModifyOffersView;
import it.nornevel.move.core.torledor.model.ScontiModel;
import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel;
import it.nornevel.move.core.torledor.model.TorledorPolizzaModel;
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel;
import it.nornevel.move.core.torledor.model.TorledorUrlDataFirmModel;
import it.nornevel.move.core.torledor.model.TorledorFeaModelMapperKt;
import it.nornevel.move.core.torledor.model.TorledorFirmDataModel;
import it.nornevel.move.core.torledor.model.TorledorModelMapperKt;
import it.nornevel.move.core.torledorPostVendita.model.ScontiModelPV;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractListModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiFilterMovementSelectionModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVActualOffersProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDataProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceDataProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVInvoceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVOffersDataProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVOffersProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVPocketProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReferenceAgencyModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReferenteModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVStickyModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserBusinessDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPaymentIbanModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;
import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdVehicleServiceModel;
import torledor.postvendita.TelepedaggiPVContractApi;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * Extends AndroidViewModel, so one instance outlives configuration changes of the screens that
 * share it and holds the Application for resources and document export. Its fields are public and
 * can be read and written from outside.
 */
public final class TelepedaggiAfterSalesViewModel extends AndroidViewModel {

    public final
    Application application;

    /**
     * Holds every request subscription made here. onCleared clears it, which disposes any request
     * still running when the screens go away.
     */
    public
    CompositeDisposable compositeDisposable;

    /**
     * The support form's device list takes this as its multi-choice flag (ObjectSelectionListener).
     * Nothing sets it, so the list stays single-choice, as SupportDeviceItemListener expects.
     */
    public boolean singleSelect;

    public MutableLiveData<SingleEvent<TelepedaggiContractListModel>> contractListLiveData;


    /**
     * Starts at FALSE. Besides setLoading, updateStickyMessages posts to it: true when it built at
     * least one sticky message and false otherwise.
     */
    public MutableLiveData<Boolean> loadingLiveData;

    /**
     * Null until loadContractDetail or getDevices first runs. On refresh, loadContractDetail swaps
     * in a new instance, so an observer still attached to the old one sees no later results.
     * getDevices keeps the current instance.
     */
    public
    MutableLiveData<TelepedaggiContractDetailModel> contractDetailLiveData;

    public
    boolean isServicesChanged;
    public TelepedaggiContractDetailModel contractDetail;



    public MutableLiveData<SingleEvent<List<TelepedaggiPVStickyModel>>> stickyLiveData;

    public
    MutableLiveData<SingleEvent<NetworkException>> addressLiveData;

    public
    MutableLiveData<SingleEvent<NetworkException>> offersLiveData;

    public
    MutableLiveData<SingleEvent<NetworkException>> invoiceLiveData;

    public
    MutableLiveData<SingleEvent<NetworkException>> deviceLiveData;

    public MutableLiveData<SingleEvent<MediaDocument>> documentLiveData;

    public
    MutableLiveData<SingleEvent<NetworkException>> paymentLiveData;

    public MutableLiveData<String> stringLiveData;

    public MutableLiveData<SingleEvent<Boolean>> ibanValidLiveData;

    public MutableLiveData<SingleEvent<NetworkException>> dataLiveData;


    public MutableLiveData<SingleEvent<NavigationModifyOffersView>> navigationLiveData;

    public
    boolean isPolicyChanged;

    public MutableLiveData<TorledorUrlDataFirmModel> urlLiveData;

    public
    boolean isPaymentChanged;

    public
    ArrayList<TorledorIdentifyDeviceModel> identifyDeviceList;

    public
    MutableLiveData<List<TlpdObnoviaModel>> obnoviaLiveData;


    /**
     * The offer-change process that loadProcessModel sends to the server. It starts with all nine
     * constructor arguments null, so every reader here walks getDataDetail, getDatiOfferta,
     * getOfferta and getPocket with a null check at each link and falls back when any link is
     * missing.
     */
    public
    TelepedaggiPVProcessModel dataProcessModel;

    public MutableLiveData<TelepedaggiContractDetailModel> contractDetailRefreshLiveData;

    /**
     * Set through setOfferModified.
     */
    public boolean isOfferChanged;



    public boolean isFirstLoad;



    /**
     * Starts as TelepedaggiPVContractApi.contractId and changes through loadContract and
     * setActiveContract. getDevices, requestSignatureLink, getContractId and the analytics maps
     * read this field. downloadDocument, downloadInvoice and submitModifyOffers read the static
     * TelepedaggiPVContractApi.contractId instead, so after a contract switch the two ids can
     * differ.
     */
    public
    String activeContract;

    /**
     * Copied once from TelepedaggiPVContractApi in the constructor, so a later change to the
     * static flag does not reach an existing model. For business accounts it picks the promiscuo
     * analytics label, and it opens the private-IBAN case of updateStickyMessages.
     */
    public
    boolean isPromiscuo;

    public
    boolean isPrivateAccount;

    public
    boolean isFlagEnabled;
    /**
     * Starts false, and this class only reads it. It chooses the account-type label and the agency
     * source in the analytics maps, and it goes into the signature data.
     */
    public
    boolean isBusinessAccount;

    public
    TelepedaggiPVReferenteModel referente;

    public
    boolean isInitialized;



    /**
     * Null until the first loadProfile, which creates it and starts a profile request. Later calls
     * hand back the same instance and start no new request.
     */
    public
    MutableLiveData<TelepedaggiProfileModel> profileLiveData;

    /**
     * Every reader here checks it for null. Until it is set, the period texts skip their end-date
     * case, the analytics agency and initial plan fields are empty, and buildObnovia posts an
     * empty list.
     */
    public TelepedaggiProfileModel profile;

    /** The profile and its business flag as the area C modal reads them. */
    public TelepedaggiProfileModel getProfile() { return profile; }
    public boolean isBusinessAccount() { return isBusinessAccount; }

    public
    boolean isProfileLoaded;

    /**
     * Goes into the signature data in requestSignatureLink and is reported as
     * aftersalestoll_initial_price, as an empty string when null.
     */
    public
    String initialPrice;

    public
    MutableLiveData<SingleEvent<Boolean>> voucherSentLiveData;

    public
    MutableLiveData<SingleEvent<Boolean>> handledErrorLiveData;



    public
    MutableLiveData<TelepedaggiFilterMovementSelectionModel> movementFilterLiveData;

    public
    boolean hasPendingChange;


    public
    NavigationModifyOffersView navigationView;

    /**
     * When non-null, getValidityPeriodText and getNextMonthsText take their first case. When it is
     * also non-empty, the analytics campaign becomes the pocket's title.
     */
    public
    String selectedDestination;

    /**
     * Whether the summary already shows the applied voucher (TelepedaggiPvSummaryFragment.showVoucherApplied sets it),
     * so the voucher-sent event (FirmFeaObserver kind 1) runs that display at most once.
     */
    public boolean voucherApplied;




    /**
     * Creates every LiveData except contractDetailLiveData and profileLiveData. Those two stay
     * null until their load methods run, and those methods rely on the null to know that no
     * request has been made yet.
     */
    public
    TelepedaggiAfterSalesViewModel(Application app) {
        super(app);

        this.application = app;

        this.compositeDisposable = new CompositeDisposable();

        this.contractListLiveData = new MutableLiveData<>();

        this.loadingLiveData = new MutableLiveData<>(Boolean.FALSE);

        this.stickyLiveData = new MutableLiveData<>();

        this.addressLiveData = new MutableLiveData<>();

        this.offersLiveData = new MutableLiveData<>();

        this.invoiceLiveData = new MutableLiveData<>();

        this.deviceLiveData = new MutableLiveData<>();

        this.documentLiveData = new MutableLiveData<>();

        this.paymentLiveData = new MutableLiveData<>();

        this.stringLiveData = new MutableLiveData<>();

        this.ibanValidLiveData = new MutableLiveData<>();

        this.dataLiveData = new MutableLiveData<>();

        this.navigationLiveData = new MutableLiveData<>();

        this.urlLiveData = new MutableLiveData<>();

        this.identifyDeviceList = new ArrayList<>();

        this.obnoviaLiveData = new MutableLiveData<>();

        this.contractDetailRefreshLiveData = new MutableLiveData<>();

        // All nine parts start null, which is why each getter chain below checks every link.
        this.dataProcessModel = new TelepedaggiPVProcessModel(null, null, null, null, null, null, null, null, null);

        this.isFirstLoad = true;

        // A snapshot of the static contract id and account flags as they are when the model is
        // built.
        this.activeContract = TelepedaggiPVContractApi.contractId;
        new String();
        this.isPromiscuo = TelepedaggiPVContractApi.isPromiscuo;
        this.isPrivateAccount = TelepedaggiPVContractApi.isPrivateAccount;
        this.isFlagEnabled = TelepedaggiPVContractApi.isFlagEnabled;
        // Marks the model as built.
        this.isInitialized = true;
        new String();
        this.movementFilterLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        this.voucherSentLiveData = new MutableLiveData<>();
        this.handledErrorLiveData = new MutableLiveData<>();

    }

    // Sums the prices of the additional services that are neither automatic nor being removed
    public final BigDecimal calculateAdditionalServicesTotal(Boolean useQuantity) {

        // Any missing link in the chain leaves additionalServices null, and the method then
        // returns zero.
        TelepedaggiPVDataProcessModel dataDetail = this.dataProcessModel.getDataDetail();
        Iterable<TorledorServiziAggiuntiviModel> additionalServices = null;
        if (dataDetail != null) {
            TelepedaggiPVOffersDataProcessModel datiOfferta = dataDetail.getDatiOfferta();
            if (datiOfferta != null) {
                TelepedaggiPVOffersProcessModel offerta = datiOfferta.getOfferta();
                if (offerta != null) {
                    TelepedaggiPVPocketProcessModel pocket = offerta.getPocket();
                    if (pocket != null) {
                        additionalServices = pocket.getAdditionalServiceList();
                    }
                }
            }
        }
        // The sum starts at zero, so an empty or fully filtered list gives 0.
        BigDecimal total = new BigDecimal(0);
        if (additionalServices != null) {
            ArrayList<TorledorServiziAggiuntiviModel> activeAdditionalServices = new ArrayList<>();
            for (TorledorServiziAggiuntiviModel element : additionalServices) {
                // Objects.equals treats a null automatico or a null modifica as "not automatic"
                // and "not being removed", so such services are counted.
                if (!Objects.equals(element.getAutomatico(), Boolean.TRUE) && !Objects.equals(element.getModifica(), "DEL")) {
                    activeAdditionalServices.add(element);
                }
            }
            for (TorledorServiziAggiuntiviModel service : activeAdditionalServices) {
                // A service with no price adds nothing.
                if (service.getPrice() != null) {
                    // A price that cannot be parsed throws here. The catch leaves total as it was
                    // for that service, and the loop goes on with the next one.
                    try {
                        BigDecimal newTotal;
                        // With useQuantity TRUE, a null quantity counts as 1, a quantity of 0
                        // contributes nothing, and the first discount percentage (0 when absent)
                        // is applied before multiplying.
                        if (Objects.equals(useQuantity, Boolean.TRUE)) {
                            Integer quantitaSelezionata = service.getQuantitaSelezionata();
                            // Example: a quantity of 3 gives BigDecimal 3, and a null quantity
                            // gives 1.
                            BigDecimal quantity = BigDecimal.valueOf(quantitaSelezionata == null ? 1
                                    : quantitaSelezionata.intValue());
                            // Prices arrive with a decimal comma. "2,50" becomes "2.50", which the
                            // BigDecimal parsing further on accepts.
                            String price = StringsKt.replace(service.getPrice(), ",", ".", false);
                            List<ScontiModel> scontiModel = service.getScontiModel();
                            int discount;
                            ScontiModel firstSconto;
                            Integer percentualeSconto;
                            // Only the first discount of the list is used. A missing list, an
                            // empty list or a null percentage all mean a discount of 0.
                            if (scontiModel != null && (firstSconto = CollectionsKt.getOrNull(scontiModel, 0)) != null
                                    && (percentualeSconto = firstSconto.getPercentualeSconto()) != null) {
                                discount = percentualeSconto;
                            } else {
                                discount = 0;
                            }
                            newTotal = total.add(AmountFormatter.applyDiscount(price, discount).multiply(quantity));
                        } else {
                            Integer quantitaSelezionata = service.getQuantitaSelezionata();
                            // With useQuantity FALSE, no discount is applied. A quantity above 1
                            // multiplies the price, and a null, 0 or 1 quantity adds the price
                            // once. Example: "3,00" with quantity 2 adds 6.00, and with quantity 0
                            // it adds 3.00.
                            if ((quantitaSelezionata == null ? 0 : quantitaSelezionata.intValue()) > 1) {
                                Integer quantitaSelezionata2 = service.getQuantitaSelezionata();
                                BigDecimal quantity2 = BigDecimal.valueOf(quantitaSelezionata2 == null ? 1
                                        : quantitaSelezionata2.intValue());
                                String price = StringsKt.replace(service.getPrice(), ",", ".", false);
                                newTotal = total.add(new BigDecimal(price).multiply(quantity2));
                            } else {
                                String price = StringsKt.replace(service.getPrice(), ",", ".", false);
                                newTotal = total.add(new BigDecimal(price));
                            }
                        }
                        // total only moves forward after the whole addition succeeded, so a
                        // failing service leaves earlier sums intact.
                        total = newTotal;
                    } catch (Exception e) {
                    }
                }
            }
        }
        return total;
    }


    /**
     * Returns the cached detail LiveData unless none exists yet or refresh is true. In that case
     * it shows loading when a ResourceManager is given, creates a fresh LiveData and requests the
     * detail, with success going to callback kind 8 and errors to kind 9. Callers that keep the
     * returned instance must observe the new one after a refresh.
     */
    public final MutableLiveData<TelepedaggiContractDetailModel> loadContractDetail(ResourceManager resourceManager, String idContract, boolean refresh) {

        if (this.contractDetailLiveData == null || refresh) {
            if (resourceManager != null) {
                ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
            }
            this.contractDetailLiveData = new MutableLiveData<>();
            // The request runs on the io scheduler, and both callbacks run on the main thread.
            this.compositeDisposable.add(TelepedaggiPVContractApi.loadContractDetail(idContract).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TelepedaggiViewModelCallback(this, resourceManager, 8), new TelepedaggiViewModelCallback(resourceManager, this, 9)));
        }
        return this.contractDetailLiveData;
    }

    /**
     * The monitoring screen's contract picker (ContractSelectionListener): the chosen contract becomes
     * the active one, and its detail is asked again.
     */
    public final MutableLiveData<TelepedaggiContractDetailModel> loadContract(ResourceManager resourceManager, String idContract, boolean refresh) {
        this.activeContract = idContract;
        return loadContractDetail(resourceManager, idContract, refresh);
    }

    /**
     * The monitoring screen's contract picker: the customer's contracts, which TelepedaggiViewModelCallback
     * kind 3 hands to contractListLiveData (ContractObserver kind 0 then loads the active one's detail).
     */
    public final void loadContractList(ResourceManager resourceManager) {
        // Unlike loadContractDetail, this requires a non-null ResourceManager, because showLoading
        // is called on it without a check.
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        this.compositeDisposable.add(TelepedaggiPVContractApi.loadContracts().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TelepedaggiViewModelCallback(this, resourceManager, 3), new TelepedaggiViewModelCallback(resourceManager, this, 9)));
    }

    /**
     * After a device of the contract was validated (ValidationFragment): asks the contract detail
     * again, whose device list holds the devices' new states, into the LiveData already observed.
     */
    public final void getDevices(String deviceCode) {
        // Creates the LiveData only when missing, so existing observers keep receiving. The
        // request shows no loading itself, and both callbacks get a null ResourceManager.
        if (this.contractDetailLiveData == null) {
            this.contractDetailLiveData = new MutableLiveData<>();
        }
        // Uses activeContract, so the contract loaded here follows the last loadContract or
        // setActiveContract.
        this.compositeDisposable.add(TelepedaggiPVContractApi.loadContractDetail(this.activeContract).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TelepedaggiViewModelCallback(this, null, 8), new TelepedaggiViewModelCallback(null, this, 9)));
    }


    /**
     * Returns null when the pocket or its activation contribution is missing or empty. Otherwise
     * it returns the value as stored followed by " € costo di attivazione", so "10,00" becomes
     * "10,00 € costo di attivazione".
     */
    public final String getActivationFeeText() {
        TelepedaggiPVDataProcessModel dataDetail = this.dataProcessModel.getDataDetail();
        String str = null;
        TelepedaggiPVOffersDataProcessModel datiOfferta;
        TelepedaggiPVOffersProcessModel offerta;
        TelepedaggiPVPocketProcessModel pocket;
        String contributoAttivazione;
        if (dataDetail != null && (datiOfferta = dataDetail.getDatiOfferta()) != null
                && (offerta = datiOfferta.getOfferta()) != null && (pocket = offerta.getPocket()) != null) {
            contributoAttivazione = pocket.getContributoAttivazione();
        } else {
            contributoAttivazione = null;
        }
        // The non-empty check is what separates a null result from a text result.
        if (contributoAttivazione != null && contributoAttivazione.length() != 0) {
            TelepedaggiPVDataProcessModel dataDetail2 = this.dataProcessModel.getDataDetail();
            if (dataDetail2 != null) {
                TelepedaggiPVOffersDataProcessModel datiOfferta2 = dataDetail2.getDatiOfferta();
                if (datiOfferta2 != null) {
                    TelepedaggiPVOffersProcessModel offerta3 = datiOfferta2.getOfferta();
                    if (offerta3 != null) {
                        TelepedaggiPVPocketProcessModel pocket2 = offerta3.getPocket();
                        if (pocket2 != null) {
                            str = pocket2.getContributoAttivazione();
                        }
                    }
                }
            }
            if (str == null) {
                str = "";
            }
            str = str + " € costo di attivazione";
        }
        return str;
    }


    /**
     * Downloads a contract document for the static contract id, passing a new random UUID and
     * "APP" on each call. The response body goes through BODY_BASE64_ENCODER and then through
     * DocumentExporter with the file name and the Application. Success goes to kind 12 and errors
     * to kind 13. The returned documentLiveData is the shared field, so consecutive downloads
     * report on the same instance.
     */
    public final MutableLiveData<SingleEvent<MediaDocument>> downloadDocument(ResourceManager resourceManager, String documentType,
            String idDocument, String fileName) {
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        ContractRepository contractRepository = TelepedaggiPVContractApi.contractRepository;
        String idContratto = TelepedaggiPVContractApi.contractId;
        TorledorApi2 apiService = contractRepository.api;
        String uuid = UUID.randomUUID().toString();
        // In RxJava the subscribeOn nearest the source decides where the request is subscribed,
        // which here is io. The map and flatMap then run on the thread that delivers the response,
        // and observeOn moves the outcome to the main thread.
        this.compositeDisposable.add(apiService.getServiceDocument(idDocument, idContratto, documentType, uuid, "APP").subscribeOn(Schedulers.io())
                .map(TorledorModelMapper.BODY_BASE64_ENCODER).flatMap(new DocumentExporter(new app.model.ValueHolder(fileName), getApplication(), 1)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TelepedaggiViewModelCallback(resourceManager, this, 12), new TelepedaggiViewModelCallback(resourceManager, this, 13)));
        return this.documentLiveData;
    }


    /**
     * Unlike downloadDocument, this returns a new LiveData for each call, which the success
     * callback LiveDataCallback kind 16 receives. Errors go to TelepedaggiViewModelCallback kind
     * 14. The export step is a TaskCallback built from the invoice item, the file name and the
     * given Context.
     */
    public final MutableLiveData<SingleEvent<MediaDocument>> downloadInvoice(ResourceManager resourceManager, String idDocument, String fileName,
            Context context, TelepedaggiPVInvoceModel item) {
        MutableLiveData<SingleEvent<MediaDocument>> result = new MutableLiveData<>();
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        ContractRepository contractRepository = TelepedaggiPVContractApi.contractRepository;
        String idContratto = TelepedaggiPVContractApi.contractId;
        TorledorApi2 apiService = contractRepository.api;
        String uuid = UUID.randomUUID().toString();
        this.compositeDisposable.add(apiService.getInvoice(idContratto, idDocument, uuid, "APP").subscribeOn(Schedulers.io())
                .map(TorledorModelMapper.BODY_BASE64_ENCODER).flatMap(new TaskCallback(item, fileName, context)).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveDataCallback(resourceManager, result, 16), new TelepedaggiViewModelCallback(resourceManager, this, 14)));
        return result;
    }


    /**
     * Picks the first matching case in order. A set selectedDestination gives "primi N mesi", with
     * N the period of the pocket's first discount. An end date on the profile's selected offer's
     * first discount gives "fino al " plus the formatted date. A period on the pocket's first
     * discount gives "primi N mesi". Anything else gives "". Example: no destination, no end date
     * and period 6 give "primi 6 mesi".
     */
    public final String getValidityPeriodText() {
        String selectedDestination = this.selectedDestination;
        String dataFineValidita = null;
        Object periodo = null;
        if (selectedDestination != null) {
            TelepedaggiPVDataProcessModel dataDetail = this.dataProcessModel.getDataDetail();
            if (dataDetail != null) {
                TelepedaggiPVOffersDataProcessModel datiOfferta = dataDetail.getDatiOfferta();
                if (datiOfferta != null) {
                    TelepedaggiPVOffersProcessModel offerta = datiOfferta.getOfferta();
                    if (offerta != null) {
                        TelepedaggiPVPocketProcessModel pocket = offerta.getPocket();
                        if (pocket != null) {
                            List<ScontiModelPV> sconti = pocket.getSconti();
                            if (sconti != null) {
                                ScontiModelPV firstSconto = CollectionsKt.getOrNull(sconti, 0);
                                if (firstSconto != null) {
                                    periodo = firstSconto.getPeriodo();
                                }
                            }
                        }
                    }
                }
            }
            return "primi " + periodo + " mesi";
        }
        // The profile's end date outranks the pocket's period, so with both present the text names
        // a date.
        TelepedaggiProfileModel telepedaggiProfileModel = this.profile;
        TelepedaggiPVActualOffersProcessModel offerSelected;
        List<ScontiModelPV> scontiModelPV;
        ScontiModelPV firstScontoPV;
        String currentDataFineValidita;
        if (telepedaggiProfileModel != null && (offerSelected = telepedaggiProfileModel.getOfferSelected()) != null
                && (scontiModelPV = offerSelected.getScontiModelPV()) != null
                && (firstScontoPV = CollectionsKt.getOrNull(scontiModelPV, 0)) != null) {
            currentDataFineValidita = firstScontoPV.getDataFineValidita();
        } else {
            currentDataFineValidita = null;
        }
        if (currentDataFineValidita != null) {
            TelepedaggiProfileModel telepedaggiProfileModel2 = this.profile;
            if (telepedaggiProfileModel2 != null) {
                TelepedaggiPVActualOffersProcessModel offerSelected2 = telepedaggiProfileModel2.getOfferSelected();
                if (offerSelected2 != null) {
                    List<ScontiModelPV> scontiModelPV2 = offerSelected2.getScontiModelPV();
                    if (scontiModelPV2 != null) {
                        ScontiModelPV firstScontoPV2 = CollectionsKt.getOrNull(scontiModelPV2, 0);
                        if (firstScontoPV2 != null) {
                            dataFineValidita = firstScontoPV2.getDataFineValidita();
                        }
                    }
                }
            }
            // DateUtils.formatDate decides the date's shape, and only the prefix is set here.
            return "fino al " + DateUtils.formatDate(dataFineValidita);
        }
        TelepedaggiPVDataProcessModel dataDetail2 = this.dataProcessModel.getDataDetail();
        TelepedaggiPVOffersDataProcessModel datiOfferta2;
        TelepedaggiPVOffersProcessModel offerta2;
        TelepedaggiPVPocketProcessModel pocket2;
        List<ScontiModelPV> sconti2;
        ScontiModelPV firstSconto2;
        Integer currentPeriodo;
        if (dataDetail2 != null && (datiOfferta2 = dataDetail2.getDatiOfferta()) != null
                && (offerta2 = datiOfferta2.getOfferta()) != null && (pocket2 = offerta2.getPocket()) != null
                && (sconti2 = pocket2.getSconti()) != null && (firstSconto2 = CollectionsKt.getOrNull(sconti2, 0)) != null) {
            currentPeriodo = firstSconto2.getPeriodo();
        } else {
            currentPeriodo = null;
        }
        // Reached only without a destination and without a profile end date.
        if (currentPeriodo != null) {
            TelepedaggiPVDataProcessModel dataDetail3 = this.dataProcessModel.getDataDetail();
            if (dataDetail3 != null) {
                TelepedaggiPVOffersDataProcessModel datiOfferta3 = dataDetail3.getDatiOfferta();
                if (datiOfferta3 != null) {
                    TelepedaggiPVOffersProcessModel offerta3 = datiOfferta3.getOfferta();
                    if (offerta3 != null) {
                        TelepedaggiPVPocketProcessModel pocket3 = offerta3.getPocket();
                        if (pocket3 != null) {
                            List<ScontiModelPV> sconti3 = pocket3.getSconti();
                            if (sconti3 != null) {
                                ScontiModelPV firstSconto3 = CollectionsKt.getOrNull(sconti3, 0);
                                if (firstSconto3 != null) {
                                    periodo = firstSconto3.getPeriodo();
                                }
                            }
                        }
                    }
                }
            }
            return "primi " + periodo + " mesi";
        }
        return "";
    }


    /**
     * A missing or empty pocket price gives " - - /mese". Otherwise the result is the discounted
     * pocket price plus the additional services with quantities and discounts
     * (calculateAdditionalServicesTotal(TRUE)). A zero sum becomes "Gratis". Any other sum is
     * formatted and followed by " € " and the pocket's price period, or by nothing when that
     * period is null.
     */
    public final String getTotalPriceText() {
        TelepedaggiPVDataProcessModel dataDetail = this.dataProcessModel.getDataDetail();
        String pricePeriod = null;
        TelepedaggiPVOffersDataProcessModel datiOfferta;
        TelepedaggiPVOffersProcessModel offerta;
        TelepedaggiPVPocketProcessModel pocket;
        if (dataDetail != null && (datiOfferta = dataDetail.getDatiOfferta()) != null
                && (offerta = datiOfferta.getOfferta()) != null) {
            pocket = offerta.getPocket();
        } else {
            pocket = null;
        }
        String price;
        if (pocket == null) {
            price = null;
        } else {
            price = pocket.getPrice();
        }
        String str = "";
        if (price == null) {
            price = "";
        }
        if (price.length() == 0) {
            return " - - /mese";
        }
        List<ScontiModelPV> sconti;
        ScontiModelPV firstSconto;
        Integer percentualeSconto;
        int discount;
        if (pocket != null && (sconti = pocket.getSconti()) != null && (firstSconto = CollectionsKt.getOrNull(sconti, 0)) != null
                && (percentualeSconto = firstSconto.getPercentualeSconto()) != null) {
            discount = percentualeSconto;
        } else {
            discount = 0;
        }
        // The discount is the pocket's first discount percentage, or 0 when absent. applyDiscount
        // and the service total are both BigDecimal, so the sum keeps full precision until
        // AmountFormatter.format.
        BigDecimal total = AmountFormatter.applyDiscount(price, discount).add(calculateAdditionalServicesTotal(Boolean.TRUE));

        // The total is compared numerically with zero to decide whether to show "Gratis" instead
        // of an amount.
        if (total.compareTo(BigDecimal.ZERO) == 0) {
            return "Gratis";
        }

        String formatted = AmountFormatter.format(total.toString());
        if (pocket != null) {
            pricePeriod = pocket.getPricePeriod();
        }
        // Only one space follows the € sign here, while getPriceText uses two.
        return formatted + " € " + (pricePeriod != null ? pricePeriod : str);
    }


    /**
     * Follows the same case order as getValidityPeriodText, so the two texts describe the two
     * sides of the same split. A destination gives "mesi successivi", a profile end date gives
     * "dopo il " plus the date, a pocket period gives "mesi successivi", and anything else gives
     * "".
     */
    public final String getNextMonthsText() {
        if (this.selectedDestination != null) {
            return "mesi successivi";
        }

        TelepedaggiProfileModel telepedaggiProfileModel = this.profile;
        String dataFineValidita = null;
        Object periodo = null;
        TelepedaggiPVActualOffersProcessModel offerSelected;
        List<ScontiModelPV> scontiModelPV;
        ScontiModelPV firstScontoPV;
        String currentDataFineValidita;
        if (telepedaggiProfileModel != null && (offerSelected = telepedaggiProfileModel.getOfferSelected()) != null
                && (scontiModelPV = offerSelected.getScontiModelPV()) != null
                && (firstScontoPV = CollectionsKt.getOrNull(scontiModelPV, 0)) != null) {
            currentDataFineValidita = firstScontoPV.getDataFineValidita();
        } else {
            currentDataFineValidita = null;
        }
        if (currentDataFineValidita != null) {
            TelepedaggiProfileModel telepedaggiProfileModel2 = this.profile;
            if (telepedaggiProfileModel2 != null) {
                TelepedaggiPVActualOffersProcessModel offerSelected2 = telepedaggiProfileModel2.getOfferSelected();
                if (offerSelected2 != null) {
                    List<ScontiModelPV> scontiModelPV2 = offerSelected2.getScontiModelPV();
                    if (scontiModelPV2 != null) {
                        ScontiModelPV firstScontoPV2 = CollectionsKt.getOrNull(scontiModelPV2, 0);
                        if (firstScontoPV2 != null) {
                            dataFineValidita = firstScontoPV2.getDataFineValidita();
                        }
                    }
                }
            }
            return "dopo il " + DateUtils.formatDate(dataFineValidita);
        }
        TelepedaggiPVDataProcessModel dataDetail = this.dataProcessModel.getDataDetail();
        if (dataDetail != null) {
            TelepedaggiPVOffersDataProcessModel datiOfferta = dataDetail.getDatiOfferta();
            if (datiOfferta != null) {
                TelepedaggiPVOffersProcessModel offerta = datiOfferta.getOfferta();
                if (offerta != null) {
                    TelepedaggiPVPocketProcessModel pocket = offerta.getPocket();
                    if (pocket != null) {
                        List<ScontiModelPV> sconti = pocket.getSconti();
                        if (sconti != null) {
                            ScontiModelPV firstSconto = CollectionsKt.getOrNull(sconti, 0);
                            if (firstSconto != null) {
                                periodo = firstSconto.getPeriodo();
                            }
                        }
                    }
                }
            }
        }
        // Only the presence of a first-discount period matters here; its value is not shown.
        return periodo != null ? "mesi successivi" : "";
    }


    /**
     * Only the first call creates the LiveData and starts the profile request, with success going
     * to kind 4 and errors to kind 5. Later calls return the same instance and start nothing. A
     * null ResourceManager skips the loading indicator.
     */
    public final MutableLiveData<TelepedaggiProfileModel> loadProfile(ResourceManager resourceManager) {
        if (this.profileLiveData == null) {
            this.profileLiveData = new MutableLiveData<>();
            if (resourceManager != null) {
                ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
            }
            // The raw Single type matches what TelepedaggiPVContractApi.loadProfile returns here.
            // The request runs on io, and the callbacks run on the main thread.
            Single profileSingle = TelepedaggiPVContractApi.loadProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            TelepedaggiViewModelCallback onSuccess = new TelepedaggiViewModelCallback(resourceManager, this, 4);
            TelepedaggiViewModelCallback onError = new TelepedaggiViewModelCallback(resourceManager, this, 5);
            Disposable observer = profileSingle.subscribe(onSuccess, onError);
            this.compositeDisposable.add(observer);
        }
        MutableLiveData<TelepedaggiProfileModel> profileLiveData = this.profileLiveData;
        return profileLiveData;
    }


    /**
     * The undiscounted standard price: the pocket price with commas turned to dots, plus
     * calculateAdditionalServicesTotal(FALSE). Example: price "12,50" and one service "3,00" with
     * quantity 2 give 12.50 + 6.00 = 18.50. That is formatted and followed by " €  " and the price
     * period. A missing or unparsable price leaves the total at 0.
     */
    public final String getPriceText() {
        TelepedaggiPVDataProcessModel dataDetail = this.dataProcessModel.getDataDetail();
        String pricePeriod = null;
        TelepedaggiPVOffersDataProcessModel datiOfferta;
        TelepedaggiPVOffersProcessModel offerta;
        TelepedaggiPVPocketProcessModel pocket;
        if (dataDetail != null && (datiOfferta = dataDetail.getDatiOfferta()) != null
                && (offerta = datiOfferta.getOfferta()) != null) {
            pocket = offerta.getPocket();
        } else {
            pocket = null;
        }
        // Stays 0 when the price is missing, so the text still shows a formatted zero amount and
        // not a placeholder.
        BigDecimal total = new BigDecimal(0);
        TelepedaggiPVDataProcessModel dataDetail2 = this.dataProcessModel.getDataDetail();
        TelepedaggiPVOffersDataProcessModel datiOfferta2;
        TelepedaggiPVOffersProcessModel offerta2;
        TelepedaggiPVPocketProcessModel pocket2;
        String currentPrice;
        if (dataDetail2 != null && (datiOfferta2 = dataDetail2.getDatiOfferta()) != null
                && (offerta2 = datiOfferta2.getOfferta()) != null && (pocket2 = offerta2.getPocket()) != null) {
            currentPrice = pocket2.getPrice();
        } else {
            currentPrice = null;
        }
        String str = "";
        if (currentPrice != null) {
            // If the base price fails to parse, the catch keeps total at 0 even when services had
            // a valid sum, because the add never runs.
            try {
                TelepedaggiPVDataProcessModel dataDetail3 = this.dataProcessModel.getDataDetail();
                TelepedaggiPVOffersDataProcessModel datiOfferta3;
                TelepedaggiPVOffersProcessModel offerta3;
                TelepedaggiPVPocketProcessModel pocket3;
                String price;
                String normalizedPrice;
                if (dataDetail3 != null && (datiOfferta3 = dataDetail3.getDatiOfferta()) != null
                        && (offerta3 = datiOfferta3.getOfferta()) != null && (pocket3 = offerta3.getPocket()) != null
                        && (price = pocket3.getPrice()) != null) {
                    normalizedPrice = StringsKt.replace(price, ",", ".", false);
                } else {
                    normalizedPrice = null;
                }
                String amount = normalizedPrice == null ? "" : normalizedPrice;
                total = new BigDecimal(amount).add(calculateAdditionalServicesTotal(Boolean.FALSE));
            } catch (Exception e) {
            }
        }
        String formatted = AmountFormatter.format(total.toString());
        if (pocket != null) {
            pricePeriod = pocket.getPricePeriod();
        }
        return formatted + " €  " + (pricePeriod != null ? pricePeriod : str);
    }


    /**
     * The account label depends on two flags. Business plus promiscuo gives "account aziendale -
     * promiscuo", business alone gives "account aziendale - business", and any non-business
     * account gives "account privato" whatever isPromiscuo holds. A null map from the analytics
     * module becomes an empty map.
     */
    public final Map<String, String> getAnalyticsAccountParams() {
        String aftersalestoll_account_type;
        if (this.isBusinessAccount) {
            if (this.isPromiscuo) {
                aftersalestoll_account_type = "account aziendale - promiscuo";
            } else {
                aftersalestoll_account_type = "account aziendale - business";
            }
        } else {
            aftersalestoll_account_type = "account privato";
        }
        String aftersalestoll_active_contract = this.activeContract;

        USAnalyticsModule analyticsModule = new USAnalyticsModule();

        analyticsModule.addValue("aftersalestoll_account_type", aftersalestoll_account_type);

        analyticsModule.addValue("aftersalestoll_active_contract", aftersalestoll_active_contract);

        Map params = analyticsModule.getParams();
        return params == null ? MapsKt.emptyMap() : params;
    }


    /**
     * Builds the full tracking map for the offer-change screens from the account flags, the
     * profile's selected offer (the initial state) and the process model's pocket (the current
     * choice). Missing parts turn into empty strings, so every key is always added.
     */
    public final Map<String, String> getAnalyticsFullParams() {
        String aftersalestoll_account_type;
        String agencyCode;
        // The agency code comes from the business data for business accounts and from the user
        // data otherwise, and is "" when any link is missing.
        if (this.isBusinessAccount) {
            if (this.isPromiscuo) {
                aftersalestoll_account_type = "account aziendale - promiscuo";
            } else {
                aftersalestoll_account_type = "account aziendale - business";
            }
            TelepedaggiProfileModel telepedaggiProfileModel = this.profile;
            TelepedaggiPVUserBusinessDataModel userBusinessData;
            TelepedaggiPVReferenceAgencyModel agenziaDiRiferimento;
            if (telepedaggiProfileModel != null && (userBusinessData = telepedaggiProfileModel.getUserBusinessData()) != null
                    && (agenziaDiRiferimento = userBusinessData.getAgenziaDiRiferimento()) != null) {
                agencyCode = agenziaDiRiferimento.getAgencyCode();
            } else {
                agencyCode = null;
            }
            if (agencyCode == null) {
                agencyCode = "";
            }
        } else {
            TelepedaggiProfileModel telepedaggiProfileModel2 = this.profile;
            TelepedaggiPVUserDataModel userData;
            TelepedaggiPVReferenceAgencyModel referenceAgency;
            if (telepedaggiProfileModel2 != null && (userData = telepedaggiProfileModel2.getUserData()) != null
                    && (referenceAgency = userData.getReferenceAgency()) != null) {
                agencyCode = referenceAgency.getAgencyCode();
            } else {
                agencyCode = null;
            }
            if (agencyCode == null) {
                agencyCode = "";
            }
            aftersalestoll_account_type = "account privato";
        }
        TelepedaggiProfileModel telepedaggiProfileModel3 = this.profile;
        TelepedaggiPVActualOffersProcessModel offerSelected;
        if (telepedaggiProfileModel3 == null) {
            offerSelected = null;
        } else {
            offerSelected = telepedaggiProfileModel3.getOfferSelected();
        }
        TelepedaggiPVDataProcessModel dataDetail = this.dataProcessModel.getDataDetail();
        TelepedaggiPVOffersDataProcessModel datiOfferta;
        TelepedaggiPVOffersProcessModel offerta;
        TelepedaggiPVPocketProcessModel pocket;
        if (dataDetail != null && (datiOfferta = dataDetail.getDatiOfferta()) != null
                && (offerta = datiOfferta.getOfferta()) != null) {
            pocket = offerta.getPocket();
        } else {
            pocket = null;
        }

        Iterable<TorledorServiziAggiuntiviModel> selectedServices;
        List<String> selectedServiceTitles;
        // Initial services are the titles of the profile's selected offer's additional services,
        // kept in list order.
        if (offerSelected != null && (selectedServices = offerSelected.getServiziAggiuntivi()) != null) {
            ArrayList<String> selectedServicesList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedServices, 10));
            for (TorledorServiziAggiuntiviModel torledorServiziAggiuntiviModel : selectedServices) {
                selectedServicesList.add(torledorServiziAggiuntiviModel.getTitle());
            }
            selectedServiceTitles = selectedServicesList;
        } else {
            selectedServiceTitles = null;
        }
        String pickString = new String();
        if (selectedServiceTitles != null) {
            // the first title containing "disp" is left out of the list
            boolean skipDevice = true;
            boolean first = true;
            // Titles are joined with "|" after dropping the first one that contains "disp". The
            // match is case-sensitive, so "Dispositivo" is kept. Example: ["secondo dispositivo",
            // "Area C", "Parcheggi"] gives "Area C|Parcheggi". A null title in first place becomes
            // empty, and a later null is appended as the text null.
            for (String name : selectedServiceTitles) {
                if (skipDevice && name != null && StringsKt.contains(name, "disp", false)) {
                    skipDevice = false;
                    continue;
                }
                if (first) {
                    if (name == null) {
                        name = "";
                    }
                    pickString = name;
                    first = false;
                    continue;
                }
                pickString = pickString + "|" + name;
            }
        }
        String str = "";
        Iterable<TorledorServiziAggiuntiviModel> selectedAdditionalServices;
        List<String> additionalServiceTitles;
        if (pocket != null && (selectedAdditionalServices = pocket.getAdditionalServiceList()) != null) {
            ArrayList<String> additionalServicesList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedAdditionalServices, 10));
            for (TorledorServiziAggiuntiviModel torledorServiziAggiuntiviModel : selectedAdditionalServices) {
                additionalServicesList.add(torledorServiziAggiuntiviModel.getTitle());
            }
            additionalServiceTitles = additionalServicesList;
        } else {
            additionalServiceTitles = null;
        }
        String pickString2 = new String();
        // The same join and "disp" rule applied to the pocket's current additional services,
        // reported as aftersalestoll_services.
        if (additionalServiceTitles != null) {
            boolean skipDevice2 = true;
            boolean first2 = true;
            for (String name2 : additionalServiceTitles) {
                if (skipDevice2 && name2 != null && StringsKt.contains(name2, "disp", false)) {
                    skipDevice2 = false;
                    continue;
                }
                if (first2) {
                    if (name2 == null) {
                        name2 = "";
                    }
                    pickString2 = name2;
                    first2 = false;
                    continue;
                }
                pickString2 = pickString2 + "|" + name2;
            }
        }
        // collected but not among the tracked parameters
        Iterable<TorledorPolizzaModel> policyList;
        String allPolicyMovesString;
        if (pocket != null && (policyList = pocket.getPolicyList()) != null) {
            Collection<String> policyTitles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(policyList, 10));
            for (TorledorPolizzaModel policy : policyList) {
                policyTitles.add(policy.getTitle());
            }
            allPolicyMovesString = CollectionsKt.joinToString(policyTitles, "|", "", "", -1, "...", null);
        } else {
            allPolicyMovesString = null;
        }
        if (allPolicyMovesString == null) {
            allPolicyMovesString = "";
        }
        Iterable<TorledorPolizzaModel> initialPolicyList;
        String pickString3;
        // The initial policies are joined with "|". The limit of -1 means no truncation, so the
        // "..." marker is never added.
        if (offerSelected != null && (initialPolicyList = offerSelected.getPolicyList()) != null) {
            Collection<String> initialPolicyTitles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(initialPolicyList, 10));
            for (TorledorPolizzaModel policy : initialPolicyList) {
                initialPolicyTitles.add(policy.getTitle());
            }
            pickString3 = CollectionsKt.joinToString(initialPolicyTitles, "|", "", "", -1, "...", null);
        } else {
            pickString3 = null;
        }
        if (pickString3 == null) {
            pickString3 = "";
        }
        // aftersalestoll_initial_price is the stored initial price, or "" when not set.
        String pickString4 = this.initialPrice;
        if (pickString4 == null) {
            pickString4 = "";
        }
        String selectedPocket;
        if (offerSelected == null) {
            selectedPocket = null;
        } else {
            selectedPocket = offerSelected.getSelectedPocket();
        }
        // The initial plan is the lower-cased selected pocket, a space and mapPlanType of the
        // offer type. Example: pocket "Base" with a type equal to the payperuse resource gives
        // "base pay per use", and with an unknown type gives "base " with a trailing space.
        String selectedPocketLowerCase = (selectedPocket == null ? "" : selectedPocket).toLowerCase();
        String offerType;
        if (offerSelected == null) {
            offerType = null;
        } else {
            offerType = offerSelected.getType();
        }
        String pickString5 = selectedPocketLowerCase + " " + mapPlanType(offerType == null ? "" : offerType);
        String title;
        if (pocket == null) {
            title = null;
        } else {
            title = pocket.getTitle();
        }
        // The current plan is built the same way from the pocket's title and subtitle1.
        String titleLowerCase = (title == null ? "" : title).toLowerCase();
        String subtitle;
        if (pocket == null) {
            subtitle = null;
        } else {
            subtitle = pocket.getSubtitle1();
        }
        String pickString6 = titleLowerCase + " " + mapPlanType(subtitle == null ? "" : subtitle);
        String pickString8 = new String();
        // The whole getPriceText output, with the currency sign and period, is reported as the
        // price after turning commas into dots.
        String price = StringsKt.replace(getPriceText(), ",", ".", false);
        TelepedaggiPVDataProcessModel dataDetail2 = this.dataProcessModel.getDataDetail();
        if (dataDetail2 != null) {
            TelepedaggiPVDeviceDataProcessModel datiDispositivi = dataDetail2.getDatiDispositivi();
            if (datiDispositivi != null) {
                String selectedAddressType = datiDispositivi.getSelectedAddressType();
                if (selectedAddressType != null) {
                    // Maps the delivery address type to a label: "AGENZIA" gives "agenzia",
                    // "RESIDENZA" gives "residenza" and "CUSTOM" gives "altro indirizzo". Each
                    // hash test is confirmed by equals, so only these exact strings produce a
                    // label. Null or other values leave it empty.
                    int hashCode = selectedAddressType.hashCode();
                    if (hashCode != -342997693) {
                        if (hashCode != 615673259) {
                            if (hashCode == 1999208305 && selectedAddressType.equals("CUSTOM")) {
                                pickString8 = "altro indirizzo";
                            }
                        } else if (selectedAddressType.equals("RESIDENZA")) {
                            pickString8 = "residenza";
                        }
                    } else if (selectedAddressType.equals("AGENZIA")) {
                        pickString8 = "agenzia";
                    }
                }
            }
        }
        String pickString9 = new String();
        String selectedDestination = this.selectedDestination;
        // The campaign is the pocket's title, filled only when a destination was chosen.
        if (selectedDestination != null && selectedDestination.length() > 0) {
            String title2;
            if (pocket == null) {
                title2 = null;
            } else {
                title2 = pocket.getTitle();
            }
            pickString9 = title2 != null ? title2 : str;
        }
        String activeContract2 = this.activeContract;
        USAnalyticsModule analyticsModule = new USAnalyticsModule();
        analyticsModule.addValue("aftersalestoll_account_type", aftersalestoll_account_type);
        analyticsModule.addValue("aftersalestoll_active_contract", activeContract2);
        analyticsModule.addValue("aftersalestoll_initial_plan", pickString5);
        analyticsModule.addValue("aftersalestoll_plan", pickString6);
        analyticsModule.addValue("aftersalestoll_services", pickString2);
        analyticsModule.addValue("aftersalestoll_initial_services", pickString);
        analyticsModule.addValue("aftersalestoll_initial_policies", pickString3);
        analyticsModule.addValue("aftersalestoll_initial_price", pickString4);
        analyticsModule.addValue("aftersalestoll_price", price);
        analyticsModule.addValue("aftersalestoll_agency", agencyCode);
        analyticsModule.addValue("aftersalestoll_delivery_destination", pickString8);
        analyticsModule.addValue("aftersalestoll_campaign", pickString9);
        // A null map from the analytics module becomes an empty map, so callers never receive
        // null.
        Map params = analyticsModule.getParams();
        return params == null ? MapsKt.emptyMap() : params;
    }

    /** The stepper summary's texts under the names the offer-change screen reads them by. */
    public final String formatOfferPeriod() {
        return getValidityPeriodText();
    }

    public final String formatOfferPrice() {
        return getTotalPriceText();
    }

    public final String formatStandardPeriod() {
        return getNextMonthsText();
    }

    public final String formatStandardPrice() {
        return getPriceText();
    }

    /** The contract the after-sale flow works on. */
    public final String getContractId() {
        return activeContract;
    }

    /** getContractId under the name the support form reads. */
    public final String getContractNumber() {
        return getContractId();
    }

    /** Whether the customer is a business (isBusinessAccount), as the support form reads it. */
    public final boolean isBusiness() {
        return isBusinessAccount;
    }

    /** The screens' tracking parameters (getAnalyticsFullParams), as the support form sends them. */
    public final Map<String, String> trackingData() {
        return getAnalyticsFullParams();
    }

    /** trackingData under the name the support form's report-sent popup uses. */
    public final Map<String, String> trackingParams() {
        return getAnalyticsFullParams();
    }

    /** The request errors (getErrorLiveData) under the name the support form hands on. */
    public final MutableLiveData<SingleEvent<NetworkException>> getServiceErrorLiveData() {
        return getErrorLiveData();
    }

    /** The requests this model keeps (compositeDisposable). */
    public final CompositeDisposable getDisposables() {
        return compositeDisposable;
    }

    /** The support form's contract number field when it opens (noteArea, sent as numContratto): the active contract. */
    public final String getEmptyMessage() {
        return getContractNumber();
    }

    /**
     * The offer change's current view (navigationView): the flow the profile opened it with (submitModifyOffers), then
     * what the offer screen's click listener (PocketOfferClickListener) sets; the screen reads it as modifyOffersView.
     */
    public final NavigationModifyOffersView getModifyOffersView() {
        return navigationView;
    }

    /** The request errors the screens post (as PrivacyConsentClickListener reads dataLiveData). */
    public final MutableLiveData<SingleEvent<NetworkException>> getErrorLiveData() {
        return dataLiveData;
    }

    /** The offer screen's "device service included" choice, copied here by TorledorOffersObserver. */
    public boolean includeSelectedService;

    /** Whether devices were added on the business offer screen (ScreenUpdateObserver copies it here). */
    public boolean devicesAdded;

    /** Set when a found-device claim opens the device monitoring (ui2.ClickHandler cases 1 and 2). */
    public boolean trackingEnabled;

    public final void setOfferModified(boolean modified) {
        this.isOfferChanged = modified;
    }

    /**
     * Marks the move as a forward step and records step - 1 as the current step before sending the
     * model. Example: step 3 stores currentStep 2 and nextStep TRUE. The fields must be set first,
     * because loadProcessModel sends dataProcessModel as it stands.
     */
    public final void goToNextStep(int step, ResourceManager resourceManager) {
        this.dataProcessModel.setNextStep(Boolean.TRUE);
        this.dataProcessModel.setCurrentStep(step - 1);
        loadProcessModel(resourceManager);
    }

    /**
     * Marks a jump and not a forward step, and stores the target as destinationStep. currentStep
     * is left as it was, and the model is then sent.
     */
    public final void goToStep(int step, ResourceManager resourceManager) {
        TelepedaggiPVProcessModel processModel = this.dataProcessModel;
        processModel.setNextStep(Boolean.FALSE);
        processModel.setDestinationStep(step);
        loadProcessModel(resourceManager);
    }


    /**
     * Asks for the active contract's signature data and posts the signing page's address and form
     * data (the FEA page) to urlLiveData; errors go to invoiceLiveData.
     */
    public final void requestSignatureLink(ResourceManager resourceManager) {
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        TorledorApi2 apiService = TelepedaggiPVContractApi.contractRepository.api;
        // The lambda reads dataProcessModel, initialPrice, profile and isBusinessAccount when the
        // response arrives and not when the request starts, so changes made in between are part of
        // the signature data. Success goes to kind 6 and errors to kind 7.
        this.compositeDisposable.add(apiService.getSignatureData(this.activeContract, UUID.randomUUID().toString(), "APP")
                .map(TorledorModelMapperKt.mapTorledorFirmaResponseToTorledorFirmModel())
                .map(firm -> TorledorFeaModelMapperKt.mapTorledorFirmDataModelPostSaleToDataString(new TorledorFirmDataModel(), firm,
                        this.dataProcessModel, this.initialPrice, this.profile, this.isBusinessAccount))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TelepedaggiViewModelCallback(resourceManager, this, 6), new TelepedaggiViewModelCallback(resourceManager, this, 7)));
    }

    /**
     * Returns a new LiveData on each call. postValue sets the value later on the main thread, so
     * getValue right after the call can still be null, and callers should observe the result.
     */
    public final MutableLiveData<Boolean> validateIban(String iban) {

        MutableLiveData<Boolean> result = new MutableLiveData<>();
        if (Validator.Companion.isValidIban(iban)) {
            result.postValue(Boolean.TRUE);
        } else {
            result.postValue(Boolean.FALSE);
        }
        return result;
    }

    /**
     * clear disposes every pending request but leaves the container usable. It runs before the
     * superclass cleanup.
     */
    @Override
    public void onCleared() {
        this.compositeDisposable.clear();
        super.onCleared();
    }

    /**
     * Stores the chosen flow in navigationView before the request, so getModifyOffersView reports
     * it while the process is created. The offer process is created for the static contract id and
     * mapped into a process model. MapperCallback kind 2 continues the chain, a TaskCallback
     * holding the flow receives success, and kind 2 handles errors. No schedulers are set here, so
     * threading follows the Singles involved.
     */
    public final
    void submitModifyOffers(ResourceManager resourceManager, NavigationModifyOffersView tipoloflow) {

        this.navigationView = tipoloflow;
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        ContractRepository contractRepository = TelepedaggiPVContractApi.contractRepository;
        String contractId = TelepedaggiPVContractApi.contractId;
        TorledorApi2 apiService = contractRepository.api;
        String uuid = UUID.randomUUID().toString();
        Single pVObservable = apiService.createOfferProcess(contractId, uuid, "APP").map(LanroTorModelMappersKt.mapProcessoResponseToTelepedaggiPvProcessModel());
        MapperCallback onProcess = new MapperCallback(this, 2);
        TaskCallback onSuccess = new TaskCallback(resourceManager, this, tipoloflow);
        TelepedaggiViewModelCallback onError = new TelepedaggiViewModelCallback(resourceManager, this, 2);
        Disposable observer = pVObservable.flatMap(onProcess).subscribe(onSuccess, onError);
        this.compositeDisposable.add(observer);
    }


    /**
     * Sends the current dataProcessModel through updateProcess, continues through MapperCallback
     * kind 0 on io, and delivers to kind 0 on success or kind 1 on error on the main thread.
     * goToNextStep and goToStep set the step fields before calling it.
     */
    public final void loadProcessModel(ResourceManager resourceManager) {

        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        Single updateSingle = TelepedaggiPVContractApi.updateProcess(this.dataProcessModel);
        MapperCallback onProcess = new MapperCallback(this, 0);
        Single processSingle = updateSingle.flatMap(onProcess).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        TelepedaggiViewModelCallback onSuccess = new TelepedaggiViewModelCallback(this, resourceManager, 0);
        TelepedaggiViewModelCallback onError = new TelepedaggiViewModelCallback(resourceManager, this, 1);
        Disposable observer = processSingle.subscribe(onSuccess, onError);
        this.compositeDisposable.add(observer);
    }

    public final void setActiveContract(String activeContract) {
        this.activeContract = activeContract;
    }


    /**
     * Exact, case-sensitive comparison with two string resources. A match with the canone text
     * gives the lower-cased abbonamento text, a match with the payperuse text gives "pay per use",
     * and anything else, null included, gives "".
     */
    public final String mapPlanType(String str) {
        String label;
        if (Objects.equals(str, ListUtils.getString(this, it.nornevel.move.R.string.telepedaggi_canone))) {
            label = ListUtils.getString(this, it.nornevel.move.R.string.telepedaggi_abbonamento).toLowerCase();
        } else if (Objects.equals(str, ListUtils.getString(this, it.nornevel.move.R.string.telepedaggi_payperuse))) {
            label = "pay per use";
        } else {
            label = "";
        }
        return label;
    }


    /**
     * Builds the banner messages for a contract detail from two facts: the payment IBAN being
     * unvalidated (validatedIban exactly FALSE) and a device waiting for validation. Both present
     * give two messages, types 1 and 2. Only the IBAN gives type 1, and only the device gives type
     * 2. With neither, a promiscuo account whose private IBAN is unvalidated gets type 4 when that
     * IBAN text is non-empty and type 3 otherwise.
     */
    public final void updateStickyMessages(TelepedaggiContractDetailModel telepedaggiContractDetailModel) {
        ArrayList<TelepedaggiPVStickyModel> arrayList = new ArrayList<>();
        Iterable<TelepedaggiPVDeviceModel> deviceList = telepedaggiContractDetailModel.getDeviceList();
        TelepedaggiPVDeviceModel telepedaggiPVDeviceModel = null;
        boolean hasPrivateIban = false;
        if (deviceList != null) {
            for (TelepedaggiPVDeviceModel telepedaggiPVDeviceModel3 : deviceList) {
                // Only a device in DA_VALIDARE whose shipment flag is exactly FALSE counts, so a
                // null flag does not. The break keeps the first such device.
                if (telepedaggiPVDeviceModel3.getState() == TelepedaggiDeviceStatus.DA_VALIDARE
                        && Objects.equals(telepedaggiPVDeviceModel3.getShipmentInProgress(), Boolean.FALSE)) {
                    telepedaggiPVDeviceModel = telepedaggiPVDeviceModel3;
                    break;
                }
            }
        }
        TelepedaggiPaymentIbanModel telepedaggiPaymentIbanModel = telepedaggiContractDetailModel.getPaymentIban();
        if ((telepedaggiPaymentIbanModel != null && Objects.equals(telepedaggiPaymentIbanModel.getValidatedIban(), Boolean.FALSE)) && telepedaggiPVDeviceModel != null) {
            arrayList.add(new TelepedaggiPVStickyModel(ListUtils.getString(this, it.nornevel.move.R.string.telepedaggipvStickyTitle1), ListUtils.getString(this, it.nornevel.move.R.string.telepedaggipvStickySubTitle1), 1, null));
            arrayList.add(new TelepedaggiPVStickyModel(ListUtils.getString(this, it.nornevel.move.R.string.telepedaggipvStickyTitle1), ListUtils.getString(this, it.nornevel.move.R.string.telepedaggipvStickySubTitle2), 2, null));
        } else {
            TelepedaggiPaymentIbanModel telepedaggiPaymentIbanModel2 = telepedaggiContractDetailModel.getPaymentIban();
            if (telepedaggiPaymentIbanModel2 != null && Objects.equals(telepedaggiPaymentIbanModel2.getValidatedIban(), Boolean.FALSE)) {
                arrayList.add(new TelepedaggiPVStickyModel(ListUtils.getString(this, it.nornevel.move.R.string.telepedaggipvStickyTitle2), ListUtils.getString(this, it.nornevel.move.R.string.telepedaggipvStickySubTitle3), 1, null));
            } else if (telepedaggiPVDeviceModel != null) {
                arrayList.add(new TelepedaggiPVStickyModel(ListUtils.getString(this, it.nornevel.move.R.string.telepedaggipvStickyTitle2), ListUtils.getString(this, it.nornevel.move.R.string.telepedaggipvStickySubTitle4), 2, null));
            } else if (this.isPromiscuo) {
                TelepedaggiPaymentIbanModel telepedaggiPaymentIbanPrivate = telepedaggiContractDetailModel.getPaymentIbanPrivate();
                if (telepedaggiPaymentIbanPrivate != null && Objects.equals(telepedaggiPaymentIbanPrivate.getValidatedIban(), Boolean.FALSE)) {
                    TelepedaggiPaymentIbanModel telepedaggiPaymentIbanPrivate2 = telepedaggiContractDetailModel.getPaymentIbanPrivate();
                    if (telepedaggiPaymentIbanPrivate2 != null) {
                        String iban = telepedaggiPaymentIbanPrivate2.getIban();
                        if (iban != null && iban.length() > 0) {
                            hasPrivateIban = true;
                        }
                    }
                    if (hasPrivateIban) {
                        arrayList.add(new TelepedaggiPVStickyModel(ListUtils.getString(this, it.nornevel.move.R.string.telepedaggipvStickyTitle2), ListUtils.getString(this, it.nornevel.move.R.string.telepedaggipvStickySubTitle3Privato), 4, null));
                    } else {
                        arrayList.add(new TelepedaggiPVStickyModel(ListUtils.getString(this, it.nornevel.move.R.string.telepedaggipvStickyTitle2), ListUtils.getString(this, it.nornevel.move.R.string.telepedaggipvStickySubTitlePromiscuo), 3, null));
                    }
                }
            }
        }
        // Both values are posted, so they reach observers later on the main thread. An empty list
        // still posts an event, which lets observers clear earlier messages.
        this.loadingLiveData.postValue(!arrayList.isEmpty());
        this.stickyLiveData.postValue(new SingleEvent<List<TelepedaggiPVStickyModel>>(arrayList));
    }

    /**
     * Uses postValue, so it can be called off the main thread, and the new value reaches observers
     * later.
     */
    public final void setLoading(boolean z) {
        MutableLiveData<Boolean> loading = this.loadingLiveData;

        loading.postValue(z);
    }


    /**
     * For each device in the profile, finds the first vehicle-service entry whose plate contains
     * the device's plateOne (case-sensitive). A matched device takes that entry's service list,
     * and an unmatched device gets a default list of AREA_C and PARKINGS services with a FALSE
     * flag. Only matched devices add rows, one per service whose type is neither the parking nor
     * the area C constant. Example: a matched device with one area C service and one other service
     * adds one row. Without a profile, an empty list is posted.
     */
    public final void buildObnovia(List<TlpdVehicleServiceModel> vehicleServices) {
        ArrayList<TlpdObnoviaModel> arrayList2 = new ArrayList<>();
        TelepedaggiProfileModel telepedaggiProfileModel = this.profile;
        if (telepedaggiProfileModel != null) {
            Iterable<TelepedaggiPVDeviceModel> deviceList = telepedaggiProfileModel.getDeviceList();
            if (deviceList != null) {
                for (TelepedaggiPVDeviceModel deviceModel : deviceList) {
                    TlpdVehicleServiceModel tlpdVehicleServiceModel = null;
                    for (TlpdVehicleServiceModel candidate : vehicleServices) {
                        String targa = candidate.getTarga();
                        // Entries with a null plate are passed over.
                        if (targa != null) {
                            String plateOne = deviceModel.getPlateOne();
                            if (plateOne == null) {
                                plateOne = "";
                            }
                            // An empty plate is contained in every plate, so it matches none.
                            if (plateOne.isEmpty()) {
                                break;
                            }
                            if (StringsKt.contains(targa, plateOne, false)) {
                                tlpdVehicleServiceModel = candidate;
                                break;
                            }
                        }
                    }
                    // The device's service list is replaced in place, so the profile's device
                    // models change as well.
                    if (tlpdVehicleServiceModel != null) {
                        deviceModel.setServiceList(tlpdVehicleServiceModel.getListaServizi());
                    } else {
                        ArrayList<TlpdServiceModel> arrayList3 = new ArrayList<>();
                        Boolean bool = Boolean.FALSE;
                        arrayList3.add(new TlpdServiceModel(null, null, null, bool, "AREA_C", null, null, null));
                        arrayList3.add(new TlpdServiceModel(null, null, null, bool, "PARKINGS", null, null, null));
                        deviceModel.setServiceList(arrayList3);
                    }
                    if (tlpdVehicleServiceModel != null) {
                        Iterable<TlpdServiceModel> listaServizi = tlpdVehicleServiceModel.getListaServizi();
                        // A match whose service list is null adds no rows for that device.
                        if (listaServizi == null) {
                            continue;
                        }
                        ArrayList<TlpdServiceModel> destination2 = new ArrayList<>();
                        for (TlpdServiceModel element : listaServizi) {
                            if (!Objects.equals(element.getTipoServizio(), TorledorSupportConstantsKt.getPARCHEGGI_TIPOLOGY())) {
                                destination2.add(element);
                            }
                        }
                        ArrayList<TlpdServiceModel> destination = new ArrayList<>();
                        for (TlpdServiceModel element2 : destination2) {
                            if (!Objects.equals(element2.getTipoServizio(), TorledorSupportConstantsKt.getAREA_C_TIPOLOGY())) {
                                destination.add(element2);
                            }
                        }
                        for (TlpdServiceModel tlpdServiceModel : destination) {
                            // Each row ties one remaining service to its device, the device's
                            // plate and the service type.
                            TlpdObnoviaModel tlpdObnoviaModel = new TlpdObnoviaModel(null, null, null, null);
                            tlpdObnoviaModel.setService(tlpdServiceModel);
                            tlpdObnoviaModel.setDevice(deviceModel);
                            tlpdObnoviaModel.setTarga(deviceModel.getPlateOne());
                            tlpdObnoviaModel.setTipology(tlpdServiceModel.getTipoServizio());
                            arrayList2.add(tlpdObnoviaModel);
                        }
                    }

                }
            }
        }
        // Posted even when empty, so observers always receive an answer for this call.
        this.obnoviaLiveData.postValue(arrayList2);
    }

}
