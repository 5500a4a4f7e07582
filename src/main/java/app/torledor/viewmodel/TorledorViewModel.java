/*
 * Drives the multi-step toll-device purchase flow for one screen and turns its server calls into
 * LiveData the UI can observe. Most remote methods share one pattern: show loading on the
 * ResourceManager, build an RxJava Single from TorledorRepository or its TorledorApi, mostly with
 * a fresh random request id and the "APP" channel, deliver the result on the main thread, and add
 * the subscription to one CompositeDisposable that onCleared clears. The in-memory process model
 * is the shared state: step navigation edits it and sends it through updateProcess. Step status,
 * prices and analytics values are all read from it. buildAnalyticsParams parses the label that
 * formatTotalPrice builds, and it records the first plan it sees in initialPlan.
 */
package app.torledor.viewmodel;


import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callbacks.LiveDataConsumer;
import callbacks.OfferSelectionFunction;
import app.parking3.ResponseMapper;

import com.EldaZa.us.core.analytics.model.USAnalyticsModule;
import com.EldaZa.us.mobility.network.model.tlpd.TorledorProcessoResponse;

import app.network.NetworkException;

import documents.DocumentMapper;

import errors.ErrorConsumer;

import app.core2.SingleEvent;

import app.util.ListUtils;

import functions.PairCombiner;

import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.MediaDocument;
import it.nornevel.move.core.torledor.model.NavigationProcessView;
import it.nornevel.move.core.torledor.model.ScontiModel;
import it.nornevel.move.core.torledor.model.StepId;
import it.nornevel.move.core.torledor.model.StepLineModel;
import it.nornevel.move.core.torledor.model.StepLineStatus;
import it.nornevel.move.core.torledor.model.TelepedaggiDocumentInformativiModel;
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoModel;
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoResponseModel;
import it.nornevel.move.core.torledor.model.TorledorFeaModelMapperKt;
import it.nornevel.move.core.torledor.model.TorledorFirmDataModel;
import it.nornevel.move.core.torledor.model.TorledorUrlDataFirmModel;
import it.nornevel.move.core.torledor.model.TelepedaggiProcessUserData;
import it.nornevel.move.core.torledor.model.TelepedaggiUserAddress;
import it.nornevel.move.core.torledor.model.TorledorDetailData;
import it.nornevel.move.core.torledor.model.TorledorDeviceData;
import it.nornevel.move.core.torledor.model.TorledorIbanData;
import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel;
import it.nornevel.move.core.torledor.model.TorledorModelMapperKt;
import it.nornevel.move.core.torledor.model.TorledorOffersData;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoOffertaModel;
import it.nornevel.move.core.torledor.model.TorledorPolicyData;
import it.nornevel.move.core.torledor.model.TorledorPolizzaModel;
import it.nornevel.move.core.torledor.model.TorledorProcessoModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel;
import it.nornevel.move.core.torledor.model.TorledorSummaryData;
import it.nornevel.move.core.torledor.model.TorledorWidgetStatus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import app.repository.WidgetRepository;

import format.AmountFormatter;
import extensions.ViewExtensions;


import app.torledor.TorledorRepository;

import app.resource.ResourceManager;
import resource.Validator;

import app.mobility.api.TorledorApi;


import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class TorledorViewModel extends AndroidViewModel {
    /**
     * Null until a caller assigns it; buildAnalyticsMap passes it to analytics as it stands, null
     * included.
     */
    public String contract;
    public final Application application;
    /**
     * Every subscription made here is added to this container, so clearing it in onCleared
     * disposes them all and no callback fires after the view model is gone.
     */
    public CompositeDisposable disposables;
    public MutableLiveData<SingleEvent<NavigationProcessView>> navigationLiveData;
    public MutableLiveData<SingleEvent<NetworkException>> saveResultLiveData;
    public MutableLiveData<SingleEvent<NetworkException>> documentErrorLiveData;
    public MutableLiveData<SingleEvent<MediaDocument>> documentLiveData;
    public MutableLiveData<SingleEvent<NetworkException>> processErrorLiveData;
    public MutableLiveData<SingleEvent<Boolean>> ibanValidityLiveData;
    /**
     * Starts empty. buildAnalyticsParams fills it with the first plan it computes and leaves it
     * unchanged afterwards, so analytics can report the plan the flow began with.
     */
    public String initialPlan;
    /**
     * Every step, price and analytics read goes through this model; updateProcess sends it to the
     * server.
     */
    public TorledorProcessoModel process;
    /**
     * A copy of the repository flag taken at construction time; later changes to
     * TorledorRepository.modifyMode are not seen by this instance.
     */
    public boolean modifyMode;
    /**
     * -1 until getStepStatus finds a verified step that is not the current one. Each such call
     * overwrites it with that step's index (0 to 5), so the value depends on which steps were
     * asked about, and in what order.
     */
    public int lastVerifiedStep;
    public List<StepLineModel> stepLines;
    public List<TorledorIdentifyDeviceModel> identifiedDevices;
    public MutableLiveData<SingleEvent<Boolean>> validationLiveData;
    public MutableLiveData<SingleEvent<Boolean>> submitResultLiveData;

    public TorledorViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        application = app;
        disposables = new CompositeDisposable();
        navigationLiveData = new MutableLiveData<>();
        saveResultLiveData = new MutableLiveData<>();
        documentErrorLiveData = new MutableLiveData<>();
        documentLiveData = new MutableLiveData<>();
        processErrorLiveData = new MutableLiveData<>();
        ibanValidityLiveData = new MutableLiveData<>();
        initialPlan = new String();
        // A non-null starting model, so the getters that read process work before a real process
        // is loaded or set.
        process = new TorledorProcessoModel(null, null, true, null, null, null, null, null, null, false, null, null, null, null, null);
        TorledorRepository repository = TorledorRepository.INSTANCE;
        modifyMode = TorledorRepository.modifyMode;
        // -1 means no verified step has been seen yet.
        lastVerifiedStep = -1;
        stepLines = new ArrayList<>();
        identifiedDevices = new ArrayList<>();
        validationLiveData = new MutableLiveData<>();
        submitResultLiveData = new MutableLiveData<>();
    }

    // Default-argument bridge: bit 8 of the mask selects the default document name.
    public static MutableLiveData downloadDocument$default(TorledorViewModel viewModel, ResourceManager resourceManager,
            String tipologia, String idDocument, String nameDoc, int mask, Object marker) {
        // Only bit 8 of the mask is tested. For example, mask 8 downloads under
        // "INFORMATIVA-PRECONTRATTUALE" whatever nameDoc holds, while mask 0 keeps nameDoc. The
        // marker argument is never read.
        return viewModel.downloadDocument(resourceManager, tipologia, idDocument,
                (mask & 8) != 0 ? "INFORMATIVA-PRECONTRATTUALE" : nameDoc);
    }

    // A step is active when it is the current one, previous when already verified, otherwise next.
    public final StepLineStatus getStepStatus(StepId id) {
        // Starts false and is set only inside the case that matches, so a missing detail or step
        // section counts as not verified.
        boolean verified = false;
        StepLineStatus status;
        // Each case compares the process's current step with a fixed index: 0 for offer, 1 for
        // data, 2 for notice, 3 for IBAN, 4 for devices and 5 for summary. If the current step is
        // null or different, the step's own verifiedStep flag picks between PRECEDENTE and
        // SUCCESSIVO.
        switch (id) {
            case STEP_PERSONALIZZA_OFFERTA:
                {
                    // A null current step never matches, so no step is ATTIVO until the process
                    // has a current step.
                    Integer currentStep = process.getCurrentStep();
                    if (currentStep == null || currentStep.intValue() != 0) {
                        TorledorDetailData detailData = process.getDetailData();
                        boolean offersVerified;
                        TorledorOffersData offersData;
                        if (detailData != null && (offersData = detailData.getOffersData()) != null) {
                            // areEqual against Boolean.TRUE treats a null flag as false.
                            offersVerified = Intrinsics.areEqual(offersData.getVerifiedStep(), Boolean.TRUE);
                        } else {
                            offersVerified = false;
                        }
                        if (offersVerified) {
                            // This is a side effect of reading a status. For example, asking about
                            // STEP_DATI when step 1 is verified and the current step is 3 sets
                            // lastVerifiedStep to 1.
                            lastVerifiedStep = 0;
                            status = StepLineStatus.PRECEDENTE;
                            break;
                        }
                        status = StepLineStatus.SUCCESSIVO;
                        break;
                    }
                    status = StepLineStatus.ATTIVO;
                    break;
                }
            case STEP_DATI:
                {
                    Integer currentStep = process.getCurrentStep();
                    if (currentStep == null || currentStep.intValue() != 1) {
                        TorledorDetailData detailData = process.getDetailData();
                        if (detailData != null) {
                            TelepedaggiProcessUserData userData = detailData.getUserData();
                            if (userData != null) {
                                verified = Intrinsics.areEqual(userData.getVerifiedStep(), Boolean.TRUE);
                            }
                        }
                        if (verified) {
                            lastVerifiedStep = 1;
                            status = StepLineStatus.PRECEDENTE;
                            break;
                        }
                        status = StepLineStatus.SUCCESSIVO;
                        break;
                    }
                    status = StepLineStatus.ATTIVO;
                    break;
                }
            case STEP_INFORMATIVA:
                {
                    Integer currentStep = process.getCurrentStep();
                    if (currentStep == null || currentStep.intValue() != 2) {
                        TorledorDetailData detailData = process.getDetailData();
                        if (detailData != null) {
                            TorledorPolicyData policyData = detailData.getPolicyData();
                            if (policyData != null) {
                                verified = Intrinsics.areEqual(policyData.getVerifiedStep(), Boolean.TRUE);
                            }
                        }
                        if (verified) {
                            lastVerifiedStep = 2;
                            status = StepLineStatus.PRECEDENTE;
                            break;
                        }
                        status = StepLineStatus.SUCCESSIVO;
                        break;
                    }
                    status = StepLineStatus.ATTIVO;
                    break;
                }
            case STEP_IBAN:
                {
                    Integer currentStep = process.getCurrentStep();
                    if (currentStep == null || currentStep.intValue() != 3) {
                        TorledorDetailData detailData = process.getDetailData();
                        if (detailData != null) {
                            TorledorIbanData ibanData = detailData.getIbanData();
                            if (ibanData != null) {
                                verified = Intrinsics.areEqual(ibanData.getVerifiedStep(), Boolean.TRUE);
                            }
                        }
                        if (verified) {
                            lastVerifiedStep = 3;
                            status = StepLineStatus.PRECEDENTE;
                            break;
                        }
                        status = StepLineStatus.SUCCESSIVO;
                        break;
                    }
                    status = StepLineStatus.ATTIVO;
                    break;
                }
            case STEP_DISPOSITIVI:
                {
                    Integer currentStep = process.getCurrentStep();
                    if (currentStep == null || currentStep.intValue() != 4) {
                        TorledorDetailData detailData = process.getDetailData();
                        if (detailData != null) {
                            TorledorDeviceData deviceData = detailData.getDeviceData();
                            if (deviceData != null) {
                                verified = Intrinsics.areEqual(deviceData.getVerifiedStep(), Boolean.TRUE);
                            }
                        }
                        if (verified) {
                            lastVerifiedStep = 4;
                            status = StepLineStatus.PRECEDENTE;
                            break;
                        }
                        status = StepLineStatus.SUCCESSIVO;
                        break;
                    }
                    status = StepLineStatus.ATTIVO;
                    break;
                }
            case STEP_RIEPILOGO:
                {
                    Integer currentStep = process.getCurrentStep();
                    if (currentStep == null || currentStep.intValue() != 5) {
                        TorledorDetailData detailData = process.getDetailData();
                        if (detailData != null) {
                            TorledorSummaryData summaryData = detailData.getSummaryData();
                            if (summaryData != null) {
                                verified = Intrinsics.areEqual(summaryData.getVerifiedStep(), Boolean.TRUE);
                            }
                        }
                        if (verified) {
                            lastVerifiedStep = 5;
                            status = StepLineStatus.PRECEDENTE;
                            break;
                        }
                        status = StepLineStatus.SUCCESSIVO;
                        break;
                    }
                    status = StepLineStatus.ATTIVO;
                    break;
                }
            default:
                // Reached only for an enum constant with no case above; a null id fails earlier,
                // when the switch reads it.
                throw new NoWhenBranchMatchedException();
        }
        return status;
    }

    public final MutableLiveData<List<TelepedaggiDocumentInformativiModel>> loadInformativeDocuments(String tipology,
            ResourceManager resourceManager) {
        // The checks that take a name throw at once on a null argument, before any loading is
        // shown or any request is made.
        Intrinsics.checkNotNullParameter(tipology, "tipology");
        // A new LiveData for each call, so each caller observes only its own request.
        MutableLiveData<List<TelepedaggiDocumentInformativiModel>> result = new MutableLiveData<>();
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        CompositeDisposable disposables = this.disposables;
        TorledorRepository repository = TorledorRepository.INSTANCE;
        WidgetRepository apiClient = TorledorRepository.api;
        // Throws if the repository has no API client, after loading has already been shown.
        Objects.requireNonNull(apiClient);
        TorledorApi service = apiClient.api;
        String requestId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(requestId, "randomUUID().toString()");
        // The response is mapped to the model and then reduced to its list of informative
        // documents. The work runs on the io scheduler and delivers on the main thread.
        Single single = service.getDocuments(tipology, requestId, "APP")
                .map(TorledorModelMapperKt.mapListDocsResponseToTelepedaggiDIPModel())
                .map(it.nornevel.move.core.torledor.model.TelepedaggiDIPModel::getDocumentInformativi)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        LiveDataConsumer onSuccess = new LiveDataConsumer(resourceManager, result, 2);
        // Errors are handled by the shared callback with kind 2.
        TorledorViewModelCallback onError = new TorledorViewModelCallback(resourceManager, this, 2);
        Disposable observer = single.subscribe(onSuccess, onError);
        disposables.add(observer);
        return result;
    }

    public final BigDecimal getAdditionalServicesPrice(boolean fullPrice) {
        TorledorDetailData detailData = process.getDetailData();
        Iterable additionalServices = null;
        if (detailData != null) {
            TorledorOffersData offersData = detailData.getOffersData();
            if (offersData != null) {
                TorledorProdottoPocketModel selectedOffer = offersData.getSelectedOffer();
                if (selectedOffer != null) {
                    additionalServices = selectedOffer.getAdditionalSeriviceList();
                }
            }
        }
        // Starts at zero, so an offer with no services, or no selected offer at all, yields 0.
        BigDecimal total = new BigDecimal(0);
        if (additionalServices != null) {
            for (TorledorServiziAggiuntiviModel additionalService :
                    (Iterable<TorledorServiziAggiuntiviModel>) additionalServices) {
                // Services with a null price are skipped, not counted as zero.
                if (additionalService.getPrice() != null) {
                    try {
                        BigDecimal sum;
                        if (fullPrice) {
                            String price = additionalService.getPrice();
                            Intrinsics.checkNotNull(price);
                            // Turns a decimal comma into a dot so BigDecimal can parse it. For
                            // example, "2,50" and "1,00" add up to 3.50.
                            String normalizedPrice = StringsKt.replace(price, ",", ".", false);
                            sum = total.add(new BigDecimal(normalizedPrice));
                            Intrinsics.checkNotNullExpressionValue(sum, "this.add(other)");
                        } else {
                            String price = additionalService.getPrice();
                            // In discounted mode only the first discount entry counts. Its
                            // percentage, or 0 when the list, the entry or the percentage is
                            // missing, is passed with the raw price string to
                            // AmountFormatter.applyDiscount.
                            List<ScontiModel> discounts = additionalService.getScontiModel();
                            int discountPercent;
                            ScontiModel firstDiscount;
                            Integer percentualeSconto;
                            if (discounts != null && (firstDiscount = CollectionsKt.getOrNull(discounts, 0)) != null
                                    && (percentualeSconto = firstDiscount.getPercentualeSconto()) != null) {
                                discountPercent = percentualeSconto;
                            } else {
                                discountPercent = 0;
                            }
                            sum = total.add(AmountFormatter.applyDiscount(price, discountPercent));
                            Intrinsics.checkNotNullExpressionValue(sum, "this.add(other)");
                        }
                        // total changes only after the addition has succeeded. An item that throws
                        // leaves the sum built so far untouched, and the loop goes on with the
                        // next service.
                        total = sum;
                    } catch (Exception ignored) {
                        // prices that cannot be parsed are left out of the total
                    }
                }
            }
        }
        return total;
    }

    public final Map<String, String> buildAnalyticsMap() {
        // buildAnalyticsParams may set initialPlan on its first call, so it has to run before
        // initialPlan is read below.
        AnalyticsData data = buildAnalyticsParams();
        String plan = data.plan;
        String services = data.services;
        String policies = data.policies;
        String destination = data.deliveryDestination;
        // Null destination and price are sent as empty strings, so those keys are always added.
        String deliveryDestination = destination == null ? "" : destination;
        String priceValue = data.price;
        String price = priceValue == null ? "" : priceValue;
        String funnelType = data.funnelType;
        String contract = this.contract;
        String processId = process.getProcessId();
        String processValue = processId == null ? "" : processId;
        String campaign = data.campaign;
        // These checks cannot fail for values from buildAnalyticsParams, which always builds plan,
        // services, policies and funnelType as non-null strings.
        Intrinsics.checkNotNullParameter(plan, "plan");
        Intrinsics.checkNotNullParameter(services, "service");
        Intrinsics.checkNotNullParameter(policies, "policies");
        Intrinsics.checkNotNullParameter(funnelType, "funnelType");
        USAnalyticsModule module = new USAnalyticsModule();
        module.addValue("electronictoll_initial_plan", initialPlan);
        module.addValue("electronictoll_plan", plan);
        module.addValue("electronictoll_services", services);
        module.addValue("electronictoll_delivery_destination", deliveryDestination);
        module.addValue("electronictoll_price", price);
        // The agency value is always sent as an empty string.
        module.addValue("electronictoll_agency", "");
        module.addValue("funnel_type", funnelType);
        module.addValue("electronictoll_contract", contract);
        module.addValue("electronictoll_process", processValue);
        module.addValue("electronictoll_campaign", campaign);
        Map params = module.getParams();
        // A null parameter map becomes an empty map, so callers never receive null.
        return params == null ? MapsKt.emptyMap() : params;
    }

    public final LiveData<TorledorProdottoModel> getProduct(ResourceManager resourceManager, boolean isPrivate) {
        MutableLiveData<TorledorProdottoModel> result = new MutableLiveData<>();
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        CompositeDisposable disposables = this.disposables;
        TorledorRepository repository = TorledorRepository.INSTANCE;
        // The pocket product comes straight from the repository and is fetched on io, then
        // delivered on the main thread.
        Single single = TorledorRepository.getPocketProduct(isPrivate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        LiveDataConsumer onSuccess = new LiveDataConsumer(resourceManager, result, 5);
        // Unlike the process calls, failures here go to ErrorConsumer and not to the view model's
        // callback.
        ErrorConsumer onError = new ErrorConsumer(resourceManager, 8);
        Disposable observer = single.subscribe(onSuccess, onError);
        disposables.add(observer);
        return result;
    }

    /**
     * Returns the shared documentLiveData rather than a new LiveData, so every download reports to
     * the same observers.
     */
    public final MutableLiveData<SingleEvent<MediaDocument>> downloadDocument(ResourceManager resourceManager, String tipologia,
            String idDocument, String nameDoc) {
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(tipologia, "tipologia");
        Intrinsics.checkNotNullParameter(idDocument, "idDocument");
        Intrinsics.checkNotNullParameter(nameDoc, "nameDoc");
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        CompositeDisposable disposables = this.disposables;
        TorledorRepository repository = TorledorRepository.INSTANCE;
        Intrinsics.checkNotNullParameter(tipologia, "tipologia");
        Intrinsics.checkNotNullParameter(idDocument, "idDocument");
        WidgetRepository apiClient = TorledorRepository.api;
        // Throws if the repository has no API client.
        Objects.requireNonNull(apiClient);
        Intrinsics.checkNotNullParameter(tipologia, "tipologia");
        Intrinsics.checkNotNullParameter(idDocument, "idDocumento");
        TorledorApi service = apiClient.api;
        String requestId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(requestId, "randomUUID().toString()");
        // The document body is fetched and mapped on the computation scheduler rather than on the
        // caller's thread. Results and errors come back on the scheduler from AndroidSchedulers.mainThread().
        disposables.add(service.getDocumentIds(tipologia, requestId, "APP").subscribeOn(Schedulers.io()).map(ResponseMapper.base64BodyMapper)
                .flatMap(new DocumentMapper(nameDoc, idDocument, this)).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TorledorViewModelCallback(resourceManager, this, 12), new TorledorViewModelCallback(resourceManager, this, 13)));
        return documentLiveData;
    }

    public final String getSelectedPricePeriod() {
        TorledorDetailData detailData = process.getDetailData();
        String pricePeriod = null;
        if (detailData != null) {
            TorledorOffersData offersData = detailData.getOffersData();
            if (offersData != null) {
                TorledorProdottoPocketModel selectedOffer = offersData.getSelectedOffer();
                if (selectedOffer != null) {
                    pricePeriod = selectedOffer.getPricePeriod();
                }
            }
        }
        // Empty string when there is no selected offer or it has no period.
        return pricePeriod == null ? "" : pricePeriod;
    }

    public final TorledorProdottoPocketModel getSelectedOffer() {
        TorledorRepository repository = TorledorRepository.INSTANCE;
        // Reads the repository's cached process, not this view model's process, so the two can
        // disagree until the cache is refreshed.
        TorledorProcessoModel currentProcess = TorledorRepository.cachedProcess;
        if (currentProcess != null) {
            TorledorDetailData detailData = currentProcess.getDetailData();
            if (detailData != null) {
                TorledorOffersData offersData = detailData.getOffersData();
                if (offersData != null) {
                    return offersData.getSelectedOffer();
                }
            }
        }
        // Null when no process is cached, or the cached one has no detail, offer data or selected
        // offer.
        return null;
    }

    public final String formatTotalPrice() {
        TorledorDetailData detailData = process.getDetailData();
        String noPrice = null;
        TorledorOffersData offersData;
        TorledorProdottoPocketModel selectedOffer;
        if (detailData != null && (offersData = detailData.getOffersData()) != null) {
            selectedOffer = offersData.getSelectedOffer();
        } else {
            selectedOffer = null;
        }
        int hasDiscounts = 0;
        BigDecimal price = new BigDecimal(0);
        // With no selected offer, or an offer without a price, the label shows zero.
        if ((selectedOffer != null ? selectedOffer.getPrice() : noPrice) != null) {
            try {
                String offerPrice = selectedOffer.getPrice();
                Intrinsics.checkNotNull(offerPrice);
                String normalizedPrice = StringsKt.replace(offerPrice, ",", ".", false);
                // The offer price is added to the undiscounted sum of the extra services. Both are
                // inside the same try, so if the offer price cannot be parsed the services are
                // dropped too. For example, "10,00" with services of 2.50 gives 12.50.
                BigDecimal total = new BigDecimal(normalizedPrice).add(getAdditionalServicesPrice(true));
                Intrinsics.checkNotNullExpressionValue(total, "this.add(other)");
                price = total;
            } catch (Exception ignored) {
                // an unparsable offer price leaves the label at zero
            }
        }
        TorledorDetailData currentDetailData = process.getDetailData();
        if (currentDetailData != null) {
            TorledorOffersData currentOffersData = currentDetailData.getOffersData();
            if (currentOffersData != null) {
                TorledorProdottoPocketModel currentOffer = currentOffersData.getSelectedOffer();
                if (currentOffer != null) {
                    Collection discounts = currentOffer.getScontiModel();
                    // The "Poi" prefix depends only on whether the offer has any discount entries.
                    // The number itself is always the full price computed above.
                    if (discounts != null && !discounts.isEmpty()) {
                        hasDiscounts = 1;
                    }
                }
            }
        }
        String label;
        if (hasDiscounts != 0) {
            String priceText = price.toString();
            Intrinsics.checkNotNullExpressionValue(priceText, "price.toString()");
            // buildAnalyticsParams strips this exact layout ("Poi", spaces and the euro sign), so
            // changing it changes the analytics price.
            label = "Poi " + ViewExtensions.formatPrice(priceText) + " \u20ac";
        } else {
            String priceText = price.toString();
            Intrinsics.checkNotNullExpressionValue(priceText, "price.toString()");
            label = ViewExtensions.formatPrice(priceText) + " \u20ac";
        }
        return label;
    }

    public final AnalyticsData buildAnalyticsParams() {
        TorledorDetailData detailData = process.getDetailData();
        String offerTitle = null;
        TorledorProdottoPocketModel selectedOffer;
        TorledorOffersData offersData;
        if (detailData != null && (offersData = detailData.getOffersData()) != null) {
            selectedOffer = offersData.getSelectedOffer();
        } else {
            selectedOffer = null;
        }
        // Stays empty unless the offer has a non-empty subtitle that getPlanType recognises.
        String plan = new String();
        CharSequence subTitle;
        if (selectedOffer == null) {
            subTitle = null;
        } else {
            subTitle = selectedOffer.getSubTitle();
        }
        int voucherPresent = 1;
        // 1 means the subtitle is missing or empty, 0 means it has text.
        int subTitleEmpty = subTitle != null && subTitle.length() != 0 ? 0 : 1;
        String empty = "";
        if (subTitleEmpty == 0) {
            String offerSubTitle;
            if (selectedOffer == null) {
                offerSubTitle = null;
            } else {
                offerSubTitle = selectedOffer.getSubTitle();
            }
            plan = getPlanType(offerSubTitle == null ? "" : offerSubTitle);
        }
        String joinedServices;
        Iterable additionalSeriviceList;
        if (selectedOffer != null && (additionalSeriviceList = selectedOffer.getAdditionalSeriviceList()) != null) {
            ArrayList list = new ArrayList<>();
            for (Object item : additionalSeriviceList) {
                Object candidate;
                Object element = candidate = item;
                // Services flagged automatico are left out of the analytics list. A null flag
                // counts as not automatic, so that service is kept.
                if (!Intrinsics.areEqual(((TorledorServiziAggiuntiviModel) candidate).getAutomatico(), Boolean.TRUE)) {
                    list.add(element);
                }
            }
            Collection titles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                titles.add(((TorledorServiziAggiuntiviModel) iterator.next()).getTitle());
            }
            // Titles are joined with "|" and no limit, so the "..." truncation marker never
            // appears. For example, "A" and "B" give "A|B".
            joinedServices = CollectionsKt.joinToString(titles, "|", "", "", -1, "...", null);
        } else {
            joinedServices = null;
        }
        String services = joinedServices == null ? "" : joinedServices;
        String joinedPolicies;
        Iterable policiesList;
        if (selectedOffer != null && (policiesList = selectedOffer.getPoliciesList()) != null) {
            Collection titles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(policiesList, 10));
            for (TorledorPolizzaModel policy : (Iterable<TorledorPolizzaModel>) policiesList) {
                titles.add(policy.getTitle());
            }
            // Every policy title is included, joined with "|" the same way as the services.
            joinedPolicies = CollectionsKt.joinToString(titles, "|", "", "", -1, "...", null);
        } else {
            joinedPolicies = null;
        }
        String policies = joinedPolicies == null ? "" : joinedPolicies;
        // The funnel type follows the modify flag captured when the view model was built.
        String funnelType = modifyMode ? "modifica" : "nuovo";
        new String();
        // Turns the display label back into a bare number. The comma becomes a dot, everything
        // after the euro sign is dropped, and then the euro sign, "Poi" and spaces are removed.
        // For example, "Poi 18,50 €" becomes "18.50". This depends on the exact format built in
        // formatTotalPrice.
        String priceLabel = StringsKt.replace(formatTotalPrice(), ",", ".", false);
        Intrinsics.checkNotNullParameter(priceLabel, "<this>");
        Intrinsics.checkNotNullParameter("\u20ac", "delimiter");
        Intrinsics.checkNotNullParameter("", "replacement");
        Intrinsics.checkNotNullParameter(priceLabel, "missingDelimiterValue");
        // -1 when the label has no euro sign. The whole label is then kept, and only "Poi" and the
        // spaces are removed.
        int euroIndex = StringsKt.indexOf(priceLabel, "\u20ac", 0, false);
        String price = StringsKt.replace(StringsKt.replace(StringsKt.replace(euroIndex != -1
                ? StringsKt.replaceRange(priceLabel, euroIndex + 1, priceLabel.length(), "").toString() : priceLabel, "\u20ac", "",
                false), "Poi", "", false), " ", "", false);
        TorledorDetailData currentDetailData = process.getDetailData();
        String addressSelectedType;
        TorledorDeviceData deviceData;
        if (currentDetailData != null && (deviceData = currentDetailData.getDeviceData()) != null) {
            addressSelectedType = deviceData.getAddressSelectedType();
        } else {
            addressSelectedType = null;
        }
        String deliveryDestination;
        // RESIDENZA gives "residenza" and CUSTOM gives "altro indirizzo". Any other or missing
        // type gives "residenza" if a shipping address exists, and an empty string if not.
        if (!Intrinsics.areEqual(addressSelectedType, "RESIDENZA")) {
            if (Intrinsics.areEqual(addressSelectedType, "CUSTOM")) {
                deliveryDestination = "altro indirizzo";
            } else {
                TorledorDetailData shippingDetailData = process.getDetailData();
                TelepedaggiUserAddress shippingAddress;
                TorledorDeviceData shippingDeviceData;
                if (shippingDetailData != null && (shippingDeviceData = shippingDetailData.getDeviceData()) != null) {
                    shippingAddress = shippingDeviceData.getShippingAddress();
                } else {
                    shippingAddress = null;
                }
                if (shippingAddress == null) {
                    deliveryDestination = "";
                } else {
                    deliveryDestination = "residenza";
                }
            }
        } else {
            deliveryDestination = "residenza";
        }
        // Only the first call that runs while initialPlan is empty stores a plan. An empty plan
        // stored this way lets a later call try again.
        if ((initialPlan.length() == 0 ? 1 : 0) != 0) {
            initialPlan = plan;
        }
        CharSequence idVoucher = process.getIdVoucher();
        String campaign;
        // True only for a non-empty voucher id. Null gives false, and "" fails the length test.
        // The campaign is then the offer title, or empty, and without a voucher it is "nessuna
        // campagna".
        if ((idVoucher == null || (idVoucher.length() > 0 ? 1 : 0) != 1 ? 0 : voucherPresent) != 0) {
            if (selectedOffer != null) {
                offerTitle = selectedOffer.getTitle();
            }
            campaign = offerTitle != null ? offerTitle : empty;
        } else {
            campaign = "nessuna campagna";
        }
        // initialPlan is passed but only null-checked by the constructor. buildAnalyticsMap reads
        // the view model's field instead.
        return new AnalyticsData(plan, services, policies, funnelType, deliveryDestination, price, initialPlan, campaign);
    }

    public final LiveData<Pair<TorledorPaginaProdottoOffertaModel, TorledorProdottoModel>> loadProductPage(
            ResourceManager resourceManager, boolean isPrivate) {
        MutableLiveData<Pair<TorledorPaginaProdottoOffertaModel, TorledorProdottoModel>> result =
                new MutableLiveData<>();
        // This is the one loader here that accepts a null ResourceManager; it then shows no
        // loading.
        if (resourceManager != null) {
            ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        }
        CompositeDisposable disposables = this.disposables;
        TorledorRepository repository = TorledorRepository.INSTANCE;
        TorledorPaginaProdottoOffertaModel cachedPage = TorledorRepository.cachedProductOffer;
        Single pageSingle;
        // A cached page avoids the request. Otherwise the visibility sent is "priv" or "pub", and
        // parkingPageSetter runs on each fetched page.
        if (cachedPage == null) {
            WidgetRepository apiClient = TorledorRepository.api;
            String visibility = isPrivate ? "priv" : "pub";
            Objects.requireNonNull(apiClient);
            TorledorApi service = apiClient.api;
            String requestId = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(requestId, "randomUUID().toString()");
            pageSingle = service.getProductPageData(requestId, "APP", visibility)
                    .map(TorledorModelMapperKt.mapTorledorPaginaProdottoOffertaResponseToModel())
                    .doOnSuccess(ResponseMapper.parkingPageSetter);
        } else {
            pageSingle = Single.just(cachedPage);
        }
        // zip emits only when both the page and the pocket product have arrived. PairCombiner
        // combines the two, and if either fails the whole call goes to the error consumer.
        Single combined = Single.zip(pageSingle, TorledorRepository.getPocketProduct(isPrivate), PairCombiner.INSTANCE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        LiveDataConsumer onSuccess = new LiveDataConsumer(result, resourceManager, 3);
        ErrorConsumer onError = new ErrorConsumer(resourceManager, 7);
        Disposable observer = combined.subscribe(onSuccess, onError);
        disposables.add(observer);
        return result;
    }

    public final void goToPreviousStep(ResourceManager resourceManager) {
        TorledorProcessoModel process = this.process;
        process.setCanGoNextStep(false);
        // nextStep is one less than the current step, or null when the current step is null. For
        // example, 3 gives 2, and 0 gives -1, which is sent as it is.
        Integer currentStep = process.getCurrentStep();
        process.setNextStep(currentStep == null ? null : Integer.valueOf(currentStep.intValue() - 1));
        updateProcess(resourceManager);
    }

    public final void goToNextStep(ResourceManager resourceManager) {
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        // Only the flag changes; nextStep keeps whatever value it already had when the process is
        // sent.
        process.setCanGoNextStep(true);
        updateProcess(resourceManager);
    }

    public final void goToStep(ResourceManager resourceManager, int step) {
        TorledorProcessoModel process = this.process;
        // canGoNextStep is cleared, as in goToPreviousStep, so the jump is sent as a move to an explicit
        // step rather than an advance.
        process.setNextStep(step);
        process.setCanGoNextStep(false);
        updateProcess(resourceManager);
    }

    public final MutableLiveData<Boolean> validateIban(String iban) {
        Intrinsics.checkNotNullParameter(iban, "iban");
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        // The check is synchronous, so the returned LiveData already holds its value. Because it
        // uses setValue, this must be called on the main thread.
        if (Validator.Companion.isValidIban(iban)) {
            result.setValue(Boolean.TRUE);
        } else {
            result.setValue(Boolean.FALSE);
        }
        return result;
    }

    public final void updateProcess(ResourceManager resourceManager) {
        // Loading is shown before the request, and the request sends the whole current process
        // model.
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        CompositeDisposable disposables = this.disposables;
        TorledorRepository repository = TorledorRepository.INSTANCE;
        TorledorProcessoModel process = this.process;
        Intrinsics.checkNotNullParameter(process, "process");
        WidgetRepository apiClient = TorledorRepository.api;
        String processId = process.getProcessId();
        // A process without an id is sent under an empty id.
        String id = processId == null ? "" : processId;
        TorledorProcessoResponse request =
                TorledorModelMapperKt.mapTorledorProcessoModelToTorledorProcessoResponse(process);
        Objects.requireNonNull(apiClient);
        Intrinsics.checkNotNullParameter(request, "request");
        TorledorApi service = apiClient.api;
        String requestId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(requestId, "randomUUID().toString()");
        // The server's answer is mapped back into a process model and passed through
        // TorledorModelSetter with kind 0. Success and failure are then handled by the shared
        // callback with kinds 0 and 1.
        Single single = service.updateTorledorProcess(id, request, requestId, "APP")
                .map(TorledorModelMapperKt.mapTorledorProcessoResponseToTorledorProcessoModel())
                .map(new TorledorModelSetter(this, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        TorledorViewModelCallback onSuccess = new TorledorViewModelCallback(resourceManager, this, 0);
        TorledorViewModelCallback onError = new TorledorViewModelCallback(resourceManager, this, 1);
        Disposable observer = single.subscribe(onSuccess, onError);
        disposables.add(observer);
    }

    public final void loadProcess(ResourceManager resourceManager) {
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        CompositeDisposable disposables = this.disposables;
        TorledorRepository repository = TorledorRepository.INSTANCE;
        // No scheduler is set here, so the repository's Single decides which thread the mapping
        // (callback kind 3) and the callbacks run on.
        Single single = TorledorRepository.getProcess().map(new TorledorViewModelCallback(this, resourceManager, 3));
        TorledorViewModelCallback onSuccess = new TorledorViewModelCallback(resourceManager, this, 4);
        ErrorConsumer onError = new ErrorConsumer(resourceManager, 6);
        Disposable observer = single.subscribe(onSuccess, onError);
        disposables.add(observer);
    }

    public final void setProcess(TorledorProcessoModel process) {
        this.process = process;
    }

    public final CompositeDisposable getCompositeDisposable() { return disposables; }

    @Override
    protected void onCleared() {
        // clear disposes every pending request but leaves the container usable, unlike dispose.
        disposables.clear();
        super.onCleared();
    }

    /**
     * Same result as getAdditionalServicesPrice with the same flag.
     */
    public final BigDecimal calculateAdditionalServicesTotal(boolean fullPrice) { return getAdditionalServicesPrice(fullPrice); }

    /**
     * With a null ResourceManager the error is dropped.
     */
    public final void handleError(ResourceManager resourceManager, Throwable throwable) { if (resourceManager != null) resourceManager.handleError(throwable); }

    /**
     * A process with no current step reads as step 0.
     */
    public final int getCurrentStep() { Integer step = process.getCurrentStep(); return step == null ? 0 : step; }

    public final void setCurrentStep(int step) {
        process.setCurrentStep(step);
    }

    public final String getPlanType(String subTitle) {
        String planType;
        // Matching uses the localized resource strings, so the result depends on the device
        // language. The subscription label is lowercased with the default locale.
        if (Intrinsics.areEqual(subTitle, ListUtils.getString(this, R.string.telepedaggi_canone))) {
            String subscription = ListUtils.getString(this, R.string.telepedaggi_abbonamento);
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            planType = subscription.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(planType, "this as java.lang.String).toLowerCase(locale)");
        } else if (Intrinsics.areEqual(subTitle, ListUtils.getString(this, R.string.telepedaggi_payperuse))) {
            planType = "pay per use";
        } else {
            // Any other subtitle, including an empty one, gives no plan.
            planType = "";
        }
        return planType;
    }

    public final void setInitialPlan(String initialPlan) {
        Intrinsics.checkNotNullParameter(initialPlan, "<set-?>");
        this.initialPlan = initialPlan;
    }

    public final void selectOffer(ResourceManager resourceManager, TorledorProdottoPocketModel offer) {
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        CompositeDisposable disposables = this.disposables;
        TorledorRepository repository = TorledorRepository.INSTANCE;
        // OfferSelectionFunction is given the offer and this view model and is applied to the
        // process the repository returns. No scheduler is set here. Results are handled by the
        // shared callback with kinds 7 and 8.
        Single single = TorledorRepository.getProcess().map(new OfferSelectionFunction(this, offer));
        TorledorViewModelCallback onSuccess = new TorledorViewModelCallback(resourceManager, this, 7);
        TorledorViewModelCallback onError = new TorledorViewModelCallback(resourceManager, this, 8);
        Disposable observer = single.subscribe(onSuccess, onError);
        disposables.add(observer);
    }

    /**
     * Asks for the signature data of the purchase and turns it into the signing site's address and
     * form data (the FEA page); its contract number is kept for the sale's analytics (DispatchingCallback
     * kind 13). Errors go to saveResultLiveData.
     */
    public final MutableLiveData<TorledorUrlDataFirmModel> firmaAcquistoTorledor(ResourceManager resourceManager) {
        MutableLiveData<TorledorUrlDataFirmModel> result = new MutableLiveData<>();
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        // Reads the repository's API client without the null check the other calls make, so a
        // missing client throws here.
        TorledorApi service = TorledorRepository.api.api;
        // The price is worked out on the calling thread before the request is sent. That also runs
        // buildAnalyticsParams, which may set initialPlan.
        String totalPrice = buildAnalyticsParams().price;
        disposables.add(service.getSignatureData(UUID.randomUUID().toString(), "APP")
                .map(TorledorModelMapperKt.mapTorledorFirmaResponseToTorledorFirmModel())
                .map(firm -> TorledorFeaModelMapperKt.mapTorledorFirmDataModelToDataString(
                        new TorledorFirmDataModel(), firm, process, totalPrice))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.callbacks.DispatchingCallback(this, result, resourceManager), new TorledorViewModelCallback(resourceManager, this, 9)));
        return result;
    }

    /** Sends the direct-debit mandate; the answer carries the link of the bank's page and the order reference. */
    public final MutableLiveData<TelepedaggiMandatoResponseModel> sendMandatoLinkDryrun(TelepedaggiMandatoModel mandato,
            ResourceManager resourceManager) {
        Intrinsics.checkNotNullParameter(mandato, "mandato");
        MutableLiveData<TelepedaggiMandatoResponseModel> result = new MutableLiveData<>();
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        TorledorApi service = TorledorRepository.api.api;
        // The mandate model is mapped to a request body before sending. Failures use the shared
        // callback with kind 6.
        disposables.add(service.activateMandate(TorledorModelMapperKt.mapMandatoAttivaModelToMandatoAttivaRequest(mandato),
                        UUID.randomUUID().toString(), "APP")
                .map(TorledorModelMapperKt.mapMandatoAttivaResponseToMandatoAttivaResponseModel())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveDataConsumer(resourceManager, result, 0), new TorledorViewModelCallback(resourceManager, this, 6)));
        return result;
    }

    /** The outcome of the mandate signed on the bank's page ("completed" when signed), by its order reference. */
    public final MutableLiveData<String> checkMandatoEsito(String orderReference, ResourceManager resourceManager) {
        Intrinsics.checkNotNullParameter(orderReference, "orderReference");
        MutableLiveData<String> result = new MutableLiveData<>();
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        TorledorApi service = TorledorRepository.api.api;
        disposables.add(service.getMandateOutcome(orderReference, UUID.randomUUID().toString(), "APP")
                .map(TorledorModelMapperKt.mapMandatoEsitoResponseToMandatoEsitoModel())
                .map(outcome -> outcome.getEsitoMandato() == null ? "" : outcome.getEsitoMandato())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveDataConsumer(resourceManager, result, 0), new TorledorViewModelCallback(resourceManager, this, 6)));
        return result;
    }

    /**
     * Holds the analytics values built by buildAnalyticsParams. Every field except price and
     * deliveryDestination is always non-null when built there.
     */
    public static final class AnalyticsData {
        public String plan;
        public String services;
        public String policies;
        public String funnelType;
        public String deliveryDestination;
        public String price;
        public String campaign;

        public AnalyticsData(String plan, String services, String policies, String funnelType,
                String deliveryDestination, String price, String initialPlan, String campaign) {
            // Throws on a null initialPlan, but the value is not stored.
            Intrinsics.checkNotNullParameter(initialPlan, "initialPlan");
            this.plan = plan;
            this.services = services;
            this.policies = policies;
            this.funnelType = funnelType;
            this.deliveryDestination = deliveryDestination;
            this.price = price;
            this.campaign = campaign;
        }
    }

    public static final class WhenMappings {
        /**
         * Each table is indexed by enum ordinal and holds a 1-based case number. Both are sized
         * from values(), so a constant without an entry reads as 0.
         */
        public static final int[] $SwitchMap$it$nornevel$move$core$torledor$model$StepId;
        public static final int[] $SwitchMap$it$nornevel$move$core$torledor$model$TorledorWidgetStatus;

        static {
            // For example, STEP_PERSONALIZZA_OFFERTA maps to 1 and STEP_RIEPILOGO maps to 6,
            // following the order of the steps in getStepStatus.
            int[] stepIds = new int[StepId.values().length];
            stepIds[StepId.STEP_PERSONALIZZA_OFFERTA.ordinal()] = 1;
            stepIds[StepId.STEP_DATI.ordinal()] = 2;
            stepIds[StepId.STEP_INFORMATIVA.ordinal()] = 3;
            stepIds[StepId.STEP_IBAN.ordinal()] = 4;
            stepIds[StepId.STEP_DISPOSITIVI.ordinal()] = 5;
            stepIds[StepId.STEP_RIEPILOGO.ordinal()] = 6;
            $SwitchMap$it$nornevel$move$core$torledor$model$StepId = stepIds;
            int[] widgetStatuses = new int[TorledorWidgetStatus.values().length];
            // Gives the four widget states the numbers 1 to 4, in the order SUSPENDED, PROPOSED,
            // BOUGHT, CONTRACT.
            widgetStatuses[TorledorWidgetStatus.SUSPENDED.ordinal()] = 1;
            widgetStatuses[TorledorWidgetStatus.PROPOSED.ordinal()] = 2;
            widgetStatuses[TorledorWidgetStatus.BOUGHT.ordinal()] = 3;
            widgetStatuses[TorledorWidgetStatus.CONTRACT.ordinal()] = 4;
            $SwitchMap$it$nornevel$move$core$torledor$model$TorledorWidgetStatus = widgetStatuses;
        }
    }
}
