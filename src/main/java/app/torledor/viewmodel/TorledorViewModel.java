package app.torledor.viewmodel;

import a6.l0_2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callbacks.LiveDataConsumer;
import callbacks.OfferSelectionFunction;
import callbacks.SharedCallbacks;

import com.EldaZa.us.core.analytics.model.USAnalyticsModule;
import com.EldaZa.us.mobility.network.model.tlpd.TorledorProcessoResponse;

import dialog.DialogModel;

import documents.DocumentMapper;

import errors.ErrorConsumer;

import event.Event;

import extensions.ViewModelExtensions;

import functions.PairCombiner;
import functions.ResponseFunctions;

import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.MediaDocument;
import it.nornevel.move.core.torledor.model.NavigationProcessView;
import it.nornevel.move.core.torledor.model.ScontiModel;
import it.nornevel.move.core.torledor.model.StepId;
import it.nornevel.move.core.torledor.model.StepLineModel;
import it.nornevel.move.core.torledor.model.StepLineStatus;
import it.nornevel.move.core.torledor.model.TelepedaggiDocumentInformativiModel;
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

import network.ApiClient;

import pricing.PriceUtils;

import ql.l_2;
import ql.n_2;

import app.torledor.TorledorRepository;

import app.resource.ResourceManager;
import resource.Validator;

import service.TelepedaggioService;

import tc.q_2;

import zi.t_2;

public class TorledorViewModel extends AndroidViewModel {
    public String contract;
    public final Application application;
    public vc.a_2 disposables;
    public MutableLiveData<Event<NavigationProcessView>> navigationEvent;
    public MutableLiveData<Event<DialogModel>> dialogEvent;
    public MutableLiveData<Event<DialogModel>> documentDialogEvent;
    public MutableLiveData<Event<MediaDocument>> documentEvent;
    public MutableLiveData<Event<DialogModel>> processDialogEvent;
    public MutableLiveData<Event<Boolean>> completedEvent;
    public String initialPlan;
    public TorledorProcessoModel process;
    public boolean modifyMode;
    public int lastVerifiedStep;
    public List<StepLineModel> stepLines;
    public List<TorledorIdentifyDeviceModel> devices;
    public MutableLiveData<Event<Boolean>> confirmEvent;

    public TorledorViewModel(Application app) {
        super(app);
        l0_2.e(app, "app");
        application = app;
        disposables = new vc.a_2(0);
        navigationEvent = new MutableLiveData<>();
        dialogEvent = new MutableLiveData<>();
        documentDialogEvent = new MutableLiveData<>();
        documentEvent = new MutableLiveData<>();
        processDialogEvent = new MutableLiveData<>();
        completedEvent = new MutableLiveData<>();
        initialPlan = new String();
        // The process starts with every field empty, so getCurrentStep() and getDetailData() may
        // return null until loadProcess or selectOffer replaces it.
        process = new TorledorProcessoModel(null, null, false, null, null, null, null, null, null, false, null, null,
                null, null, null, 32767, null);
        TorledorRepository repository = TorledorRepository.INSTANCE;
        // modifyMode is copied from the repository once, at construction. A later change in the
        // repository is not seen by this instance, and funnelType in the analytics follows this
        // copy.
        modifyMode = TorledorRepository.modifyMode;
        // -1 means no step has been found verified yet. Valid step indices run from 0 to 5.
        lastVerifiedStep = -1;
        stepLines = new ArrayList<>();
        devices = new ArrayList<>();
        confirmEvent = new MutableLiveData<>();
    }

    // Default-argument bridge: bit 8 of the mask selects the default document name.
    public static MutableLiveData downloadDocument$default(TorledorViewModel viewModel, ResourceManager resourceManager,
            String tipologia, String idDocument, String nameDoc, int mask, Object marker) {
        // Every argument except nameDoc is passed through unchanged, whatever other bits the mask
        // holds.
        return viewModel.downloadDocument(resourceManager, tipologia, idDocument,
                (mask & 8) != 0 ? "INFORMATIVA-PRECONTRATTUALE" : nameDoc);
    }

    // A step is active when it is the current one, previous when already verified, otherwise next.
    public final StepLineStatus getStepStatus(StepId id) {
        boolean verified = false;
        StepLineStatus status;
        switch (id) {
            case STEP_PERSONALIZZA_OFFERTA:
                {
                    Integer currentStep = process.getCurrentStep();
                    // A null current step never matches, so with no current step every step is
                    // either PRECEDENTE or SUCCESSIVO.
                    if (currentStep == null || currentStep.intValue() != 0) {
                        TorledorDetailData detailData = process.getDetailData();
                        boolean offersVerified;
                        TorledorOffersData offersData;
                        if (detailData != null && (offersData = detailData.getOffersData()) != null) {
                            // Only Boolean.TRUE counts as verified. A null flag or missing step
                            // data makes the step SUCCESSIVO.
                            offersVerified = l0_2.a(offersData.getVerifiedStep(), Boolean.TRUE);
                        } else {
                            offersVerified = false;
                        }
                        if (offersVerified) {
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
                                verified = l0_2.a(userData.getVerifiedStep(), Boolean.TRUE);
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
                                verified = l0_2.a(policyData.getVerifiedStep(), Boolean.TRUE);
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
                                verified = l0_2.a(ibanData.getVerifiedStep(), Boolean.TRUE);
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
                                verified = l0_2.a(deviceData.getVerifiedStep(), Boolean.TRUE);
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
                                verified = l0_2.a(summaryData.getVerifiedStep(), Boolean.TRUE);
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
                // Any StepId without a case here throws, so a new enum value needs its own case.
                throw new d1.e_2(2);
        }
        return status;
    }

    public final MutableLiveData<List<TelepedaggiDocumentInformativiModel>> getDocuments(String tipology,
            ResourceManager resourceManager) {
        l0_2.e(tipology, "tipology");
        MutableLiveData<List<TelepedaggiDocumentInformativiModel>> result = new MutableLiveData<>();
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        vc.a_2 disposables = this.disposables;
        TorledorRepository repository = TorledorRepository.INSTANCE;
        ApiClient apiClient = TorledorRepository.apiClient;
        Objects.requireNonNull(apiClient);
        TelepedaggioService service = apiClient.torledorService;
        // Each request carries a fresh UUID as its request id. Requests are never reused across
        // calls.
        String requestId = UUID.randomUUID().toString();
        l0_2.d(requestId, "randomUUID().toString()");
        q_2 single = service.getDocuments(tipology, requestId, "APP")
                .o(TorledorModelMapperKt.mapListDocsResponseToTelepedaggiDIPModel())
                .w(rd.a_2.c).p(uc.a_2.a());
        LiveDataConsumer onSuccess = new LiveDataConsumer(resourceManager, result, 2);
        ViewModelAction onError = new ViewModelAction(resourceManager, this, 2);
        bd.e_2 observer = new bd.e_2<>(onSuccess, onError);
        single.b(observer);
        // The subscription goes into disposables so that it can be cleared together with the
        // others.
        disposables.b(observer);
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
        BigDecimal total = new BigDecimal(0);
        if (additionalServices != null) {
            for (TorledorServiziAggiuntiviModel additionalService :
                    (Iterable<TorledorServiziAggiuntiviModel>) additionalServices) {
                if (additionalService.getPrice() != null) {
                    try {
                        BigDecimal sum;
                        // fullPrice ignores discounts and only turns the decimal comma into a dot.
                        // For example, "5,00" plus "3,50" gives 8.50.
                        if (fullPrice) {
                            String price = additionalService.getPrice();
                            l0_2.c(price);
                            String normalizedPrice = l_2.N(price, ",", ".", false, 4);
                            sum = total.add(new BigDecimal(normalizedPrice));
                            l0_2.d(sum, "this.add(other)");
                        } else {
                            String price = additionalService.getPrice();
                            List<ScontiModel> discounts = additionalService.getScontiModel();
                            int discountPercent;
                            ScontiModel firstDiscount;
                            Integer percentualeSconto;
                            // Only the first discount in the list is applied. A missing list,
                            // entry or percentage counts as 0 percent.
                            if (discounts != null && (firstDiscount = zi.q_2.m0(discounts, 0)) != null
                                    && (percentualeSconto = firstDiscount.getPercentualeSconto()) != null) {
                                discountPercent = percentualeSconto;
                            } else {
                                discountPercent = 0;
                            }
                            sum = total.add(PriceUtils.applyDiscount(price, discountPercent));
                            l0_2.d(sum, "this.add(other)");
                        }
                        total = sum;
                    } catch (Exception ignored) {
                        // prices that cannot be parsed are left out of the total
                    }
                }
            }
        }
        return total;
    }

    public final Map<String, String> getAnalyticsParams() {
        AnalyticsData data = getAnalyticsData();
        String plan = data.plan;
        String services = data.services;
        String policies = data.policies;
        String destination = data.deliveryDestination;
        String deliveryDestination = destination == null ? "" : destination;
        String priceValue = data.price;
        String price = priceValue == null ? "" : priceValue;
        String funnelType = data.funnelType;
        String contract = this.contract;
        String processId = process.getProcessId();
        String processValue = processId == null ? "" : processId;
        String campaign = data.campaign;
        l0_2.e(plan, "plan");
        l0_2.e(services, "service");
        l0_2.e(policies, "policies");
        l0_2.e(funnelType, "funnelType");
        USAnalyticsModule module = new USAnalyticsModule();
        module.addValue("electronictoll_initial_plan", "");
        module.addValue("electronictoll_plan", plan);
        module.addValue("electronictoll_services", services);
        module.addValue("electronictoll_delivery_destination", deliveryDestination);
        module.addValue("electronictoll_price", price);
        module.addValue("electronictoll_agency", "");
        module.addValue("funnel_type", funnelType);
        module.addValue("electronictoll_contract", contract);
        module.addValue("electronictoll_process", processValue);
        module.addValue("electronictoll_campaign", campaign);
        Map params = module.getParams();
        // A null parameter map from the module is replaced by the fallback map t_2.c0.
        return params == null ? t_2.c0 : params;
    }

    public final LiveData<TorledorProdottoModel> getProduct(ResourceManager resourceManager, boolean isPrivate) {
        MutableLiveData<TorledorProdottoModel> result = new MutableLiveData<>();
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        vc.a_2 disposables = this.disposables;
        TorledorRepository repository = TorledorRepository.INSTANCE;
        q_2 single = TorledorRepository.getProduct(isPrivate).w(rd.a_2.c).p(uc.a_2.a());
        LiveDataConsumer onSuccess = new LiveDataConsumer(resourceManager, result, 5);
        ErrorConsumer onError = new ErrorConsumer(resourceManager, 8);
        bd.e_2 observer = new bd.e_2<>(onSuccess, onError);
        single.b(observer);
        disposables.b(observer);
        return result;
    }

    /**
     * Returns the shared documentEvent rather than a new LiveData, so every download reports to
     * the same observers.
     */
    public final MutableLiveData<Event<MediaDocument>> downloadDocument(ResourceManager resourceManager, String tipologia,
            String idDocument, String nameDoc) {
        l0_2.e(resourceManager, "resourceManager");
        l0_2.e(tipologia, "tipologia");
        l0_2.e(idDocument, "idDocument");
        l0_2.e(nameDoc, "nameDoc");
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        vc.a_2 disposables = this.disposables;
        TorledorRepository repository = TorledorRepository.INSTANCE;
        l0_2.e(tipologia, "tipologia");
        l0_2.e(idDocument, "idDocument");
        ApiClient apiClient = TorledorRepository.apiClient;
        Objects.requireNonNull(apiClient);
        l0_2.e(tipologia, "tipologia");
        l0_2.e(idDocument, "idDocumento");
        TelepedaggioService service = apiClient.torledorService;
        String requestId = UUID.randomUUID().toString();
        l0_2.d(requestId, "randomUUID().toString()");
        // The document body is fetched and mapped on the computation scheduler rather than on the
        // caller's thread. Results and errors come back on the scheduler from uc.a_2.a().
        disposables.b(service.getDocument(tipologia, requestId, "APP").s(rd.a_2.c).m(ResponseFunctions.DOCUMENT_BODY)
                .k(new DocumentMapper(nameDoc, idDocument, this)).s(rd.a_2.b)
                .n(uc.a_2.a())
                .q(new ViewModelAction(resourceManager, this, 12), new ViewModelAction(resourceManager, this, 13),
                        zc.a_2.c, zc.a_2.d));
        return documentEvent;
    }

    public final String getPricePeriod() {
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
        return pricePeriod == null ? "" : pricePeriod;
    }

    public final TorledorProdottoPocketModel getSelectedOffer() {
        TorledorRepository repository = TorledorRepository.INSTANCE;
        TorledorProcessoModel currentProcess = TorledorRepository.currentProcess;
        if (currentProcess != null) {
            TorledorDetailData detailData = currentProcess.getDetailData();
            if (detailData != null) {
                TorledorOffersData offersData = detailData.getOffersData();
                if (offersData != null) {
                    return offersData.getSelectedOffer();
                }
            }
        }
        return null;
    }

    public final String getPriceLabel() {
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
        if ((selectedOffer != null ? selectedOffer.getPrice() : noPrice) != null) {
            try {
                String offerPrice = selectedOffer.getPrice();
                l0_2.c(offerPrice);
                String normalizedPrice = l_2.N(offerPrice, ",", ".", false, 4);
                BigDecimal total = new BigDecimal(normalizedPrice).add(getAdditionalServicesPrice(true));
                l0_2.d(total, "this.add(other)");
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
                    if (discounts != null && !discounts.isEmpty()) {
                        hasDiscounts = 1;
                    }
                }
            }
        }
        String label;
        // A non-empty discount list on the offer adds the "Poi " prefix, so the label shows the
        // price that applies after the discount.
        if (hasDiscounts != 0) {
            String priceText = price.toString();
            l0_2.d(priceText, "price.toString()");
            label = d.b_2.a("Poi ", PriceUtils.formatPrice(priceText), " \u20ac");
        } else {
            String priceText = price.toString();
            l0_2.d(priceText, "price.toString()");
            label = d.l_2.a(PriceUtils.formatPrice(priceText), " \u20ac");
        }
        return label;
    }

    public final AnalyticsData getAnalyticsData() {
        TorledorDetailData detailData = process.getDetailData();
        String offerTitle = null;
        TorledorProdottoPocketModel selectedOffer;
        TorledorOffersData offersData;
        if (detailData != null && (offersData = detailData.getOffersData()) != null) {
            selectedOffer = offersData.getSelectedOffer();
        } else {
            selectedOffer = null;
        }
        String plan = new String();
        CharSequence subTitle;
        if (selectedOffer == null) {
            subTitle = null;
        } else {
            subTitle = selectedOffer.getSubTitle();
        }
        int voucherPresent = 1;
        int subTitleEmpty = subTitle != null && subTitle.length() != 0 ? 0 : 1;
        String empty = "";
        if (subTitleEmpty == 0) {
            String offerSubTitle;
            if (selectedOffer == null) {
                offerSubTitle = null;
            } else {
                offerSubTitle = selectedOffer.getSubTitle();
            }
            // The plan is only resolved when the offer has a non-empty subtitle. Otherwise it
            // stays empty.
            plan = getPlanType(offerSubTitle == null ? "" : offerSubTitle);
        }
        String joinedServices;
        Iterable additionalSeriviceList;
        if (selectedOffer != null && (additionalSeriviceList = selectedOffer.getAdditionalSeriviceList()) != null) {
            ArrayList list = new ArrayList<>();
            // Services flagged automatico == TRUE are left out. Only the titles the user could
            // choose are joined with "|", e.g. "A|B".
            for (Object item : additionalSeriviceList) {
                Object candidate;
                Object element = candidate = item;
                if (!l0_2.a(((TorledorServiziAggiuntiviModel) candidate).getAutomatico(), Boolean.TRUE)) {
                    list.add(element);
                }
            }
            Collection titles = new ArrayList<>(zi.l_2.V(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                titles.add(((TorledorServiziAggiuntiviModel) iterator.next()).getTitle());
            }
            joinedServices = zi.q_2.q0(titles, "|", null, null, 0, null, null, 62);
        } else {
            joinedServices = null;
        }
        String services = joinedServices == null ? "" : joinedServices;
        String joinedPolicies;
        Iterable policiesList;
        if (selectedOffer != null && (policiesList = selectedOffer.getPoliciesList()) != null) {
            Collection titles = new ArrayList<>(zi.l_2.V(policiesList, 10));
            for (TorledorPolizzaModel policy : (Iterable<TorledorPolizzaModel>) policiesList) {
                titles.add(policy.getTitle());
            }
            joinedPolicies = zi.q_2.q0(titles, "|", null, null, 0, null, null, 62);
        } else {
            joinedPolicies = null;
        }
        String policies = joinedPolicies == null ? "" : joinedPolicies;
        String funnelType = modifyMode ? "modifica" : "nuovo";
        new String();
        // Turns the display label back into a bare number. The comma becomes a dot, everything
        // after the euro sign is dropped, and then the euro sign, "Poi" and spaces are removed.
        // For example, "Poi 18,50 €" becomes "18.50". This depends on the exact format built in
        // getPriceLabel.
        String priceLabel = l_2.N(getPriceLabel(), ",", ".", false, 4);
        l0_2.e(priceLabel, "<this>");
        l0_2.e("\u20ac", "delimiter");
        l0_2.e("", "replacement");
        l0_2.e(priceLabel, "missingDelimiterValue");
        int euroIndex = n_2.X(priceLabel, "\u20ac", 0, false, 6);
        String price = l_2.N(l_2.N(l_2.N(euroIndex != -1
                ? n_2.e0(priceLabel, euroIndex + 1, priceLabel.length(), "").toString() : priceLabel, "\u20ac", "",
                false, 4), "Poi", "", false, 4), " ", "", false, 4);
        TorledorDetailData currentDetailData = process.getDetailData();
        String addressSelectedType;
        TorledorDeviceData deviceData;
        if (currentDetailData != null && (deviceData = currentDetailData.getDeviceData()) != null) {
            addressSelectedType = deviceData.getAddressSelectedType();
        } else {
            addressSelectedType = null;
        }
        String deliveryDestination;
        // RESIDENZA and CUSTOM map directly. Any other type reports "residenza" when a shipping
        // address exists, and an empty string when it does not.
        if (!l0_2.a(addressSelectedType, "RESIDENZA")) {
            if (l0_2.a(addressSelectedType, "CUSTOM")) {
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
        // initialPlan is filled only while it is empty, so it keeps the plan seen on the first
        // call that had one.
        if ((initialPlan.length() == 0 ? 1 : 0) != 0) {
            initialPlan = plan;
        }
        CharSequence idVoucher = process.getIdVoucher();
        String campaign;
        // Only a non-empty voucher id makes the campaign the offer title, which falls back to ""
        // if the offer has no title. Otherwise the campaign is "nessuna campagna".
        if ((idVoucher == null || (idVoucher.length() > 0 ? 1 : 0) != 1 ? 0 : voucherPresent) != 0) {
            if (selectedOffer != null) {
                offerTitle = selectedOffer.getTitle();
            }
            campaign = offerTitle != null ? offerTitle : empty;
        } else {
            campaign = "nessuna campagna";
        }
        return new AnalyticsData(plan, services, policies, funnelType, deliveryDestination, price, initialPlan, campaign);
    }

    public final LiveData<yi.h_2<TorledorPaginaProdottoOffertaModel, TorledorProdottoModel>> loadProductPage(
            ResourceManager resourceManager, boolean isPrivate) {
        MutableLiveData<yi.h_2<TorledorPaginaProdottoOffertaModel, TorledorProdottoModel>> result =
                new MutableLiveData<>();
        // This is the only loader that accepts a null resourceManager. In that case the loading
        // indicator is skipped.
        if (resourceManager != null) {
            ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        }
        vc.a_2 disposables = this.disposables;
        TorledorRepository repository = TorledorRepository.INSTANCE;
        TorledorPaginaProdottoOffertaModel cachedPage = TorledorRepository.productPage;
        q_2 pageSingle;
        // The product page is fetched only when the repository has none cached. The fetched page
        // is stored through CACHE_PRODUCT_PAGE, so later calls reuse it.
        if (cachedPage == null) {
            ApiClient apiClient = TorledorRepository.apiClient;
            String visibility = isPrivate ? "priv" : "pub";
            Objects.requireNonNull(apiClient);
            TelepedaggioService service = apiClient.torledorService;
            String requestId = UUID.randomUUID().toString();
            l0_2.d(requestId, "randomUUID().toString()");
            pageSingle = service.getProductPage(requestId, "APP", visibility)
                    .o(TorledorModelMapperKt.mapTorledorPaginaProdottoOffertaResponseToModel())
                    .k(SharedCallbacks.CACHE_PRODUCT_PAGE);
        } else {
            pageSingle = new hd.c_2<>(cachedPage);
        }
        // The page and the product are combined into one pair. If either request fails, the whole
        // result fails and goes to the error consumer.
        q_2 combined = q_2.A(pageSingle, TorledorRepository.getProduct(isPrivate), PairCombiner.INSTANCE)
                .w(rd.a_2.c).p(uc.a_2.a());
        LiveDataConsumer onSuccess = new LiveDataConsumer(result, resourceManager, 3);
        ErrorConsumer onError = new ErrorConsumer(resourceManager, 7);
        bd.e_2 observer = new bd.e_2<>(onSuccess, onError);
        combined.b(observer);
        disposables.b(observer);
        return result;
    }

    public final void goBack(ResourceManager resourceManager) {
        TorledorProcessoModel process = this.process;
        process.setCanGoNextStep(false);
        Integer currentStep = process.getCurrentStep();
        // The next step is one less than the current one. With no current step it becomes null,
        // and the step 0 case is not guarded here.
        process.setNextStep(currentStep == null ? null : Integer.valueOf(currentStep.intValue() - 1));
        updateProcess(resourceManager);
    }

    public final void goForward(ResourceManager resourceManager) {
        l0_2.e(resourceManager, "resourceManager");
        // Leaves nextStep untouched. Only the canGoNextStep flag changes before the process is
        // sent.
        process.setCanGoNextStep(true);
        updateProcess(resourceManager);
    }

    public final void goToStep(ResourceManager resourceManager, int step) {
        TorledorProcessoModel process = this.process;
        // canGoNextStep is cleared, as in goBack, so the jump is sent as a move to an explicit
        // step rather than an advance.
        process.setNextStep(step);
        process.setCanGoNextStep(false);
        updateProcess(resourceManager);
    }

    public final MutableLiveData<Boolean> checkIban(String iban) {
        l0_2.e(iban, "iban");
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        if (Validator.Companion.isValidIban(iban)) {
            // The result is set before it is returned, so the check needs no network call.
            result.j(Boolean.TRUE);
        } else {
            result.j(Boolean.FALSE);
        }
        return result;
    }

    public final void updateProcess(ResourceManager resourceManager) {
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        vc.a_2 disposables = this.disposables;
        TorledorRepository repository = TorledorRepository.INSTANCE;
        TorledorProcessoModel process = this.process;
        l0_2.e(process, "process");
        ApiClient apiClient = TorledorRepository.apiClient;
        String processId = process.getProcessId();
        // A process without an id is sent with an empty id.
        String id = processId == null ? "" : processId;
        TorledorProcessoResponse request =
                TorledorModelMapperKt.mapTorledorProcessoModelToTorledorProcessoResponse(process);
        Objects.requireNonNull(apiClient);
        l0_2.e(request, "request");
        TelepedaggioService service = apiClient.torledorService;
        String requestId = UUID.randomUUID().toString();
        l0_2.d(requestId, "randomUUID().toString()");
        // The server response is mapped back to a model and then passed through ProcessMapper
        // before the success action runs.
        q_2 single = service.updateProcess(id, request, requestId, "APP")
                .o(TorledorModelMapperKt.mapTorledorProcessoResponseToTorledorProcessoModel())
                .o(new ProcessMapper(this, 0)).w(rd.a_2.c).p(uc.a_2.a());
        ViewModelAction onSuccess = new ViewModelAction(resourceManager, this, 0);
        ViewModelAction onError = new ViewModelAction(resourceManager, this, 1);
        bd.e_2 observer = new bd.e_2<>(onSuccess, onError);
        single.b(observer);
        disposables.b(observer);
    }

    public final void loadProcess(ResourceManager resourceManager) {
        l0_2.e(resourceManager, "resourceManager");
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        vc.a_2 disposables = this.disposables;
        TorledorRepository repository = TorledorRepository.INSTANCE;
        q_2 single = TorledorRepository.retrieveProcess().o(new ViewModelAction(this, resourceManager, 3));
        ViewModelAction onSuccess = new ViewModelAction(resourceManager, this, 4);
        ErrorConsumer onError = new ErrorConsumer(resourceManager, 6);
        bd.e_2 observer = new bd.e_2<>(onSuccess, onError);
        single.b(observer);
        disposables.b(observer);
    }

    public final void setProcess(TorledorProcessoModel process) {
        this.process = process;
    }

    public final void setCurrentStep(int step) {
        process.setCurrentStep(step);
    }

    public final String getPlanType(String subTitle) {
        String planType;
        // The subtitle is matched against localized strings, so the result depends on the device
        // language. A subtitle matching neither string gives "".
        if (l0_2.a(subTitle, ViewModelExtensions.getString(this, R.string.telepedaggi_canone))) {
            String subscription = ViewModelExtensions.getString(this, R.string.telepedaggi_abbonamento);
            Locale locale = Locale.getDefault();
            l0_2.d(locale, "getDefault()");
            planType = subscription.toLowerCase(locale);
            l0_2.d(planType, "this as java.lang.String).toLowerCase(locale)");
        } else if (l0_2.a(subTitle, ViewModelExtensions.getString(this, R.string.telepedaggi_payperuse))) {
            // This value is fixed and does not depend on the locale, unlike the subscription label
            // above.
            planType = "pay per use";
        } else {
            planType = "";
        }
        return planType;
    }

    public final void setInitialPlan(String initialPlan) {
        l0_2.e(initialPlan, "<set-?>");
        this.initialPlan = initialPlan;
    }

    public final void selectOffer(ResourceManager resourceManager, TorledorProdottoPocketModel offer) {
        ResourceManager.DefaultImpls.showLoading$default(resourceManager, false, 1, null);
        vc.a_2 disposables = this.disposables;
        TorledorRepository repository = TorledorRepository.INSTANCE;
        // The process is fetched again before the chosen offer is applied to it.
        q_2 single = TorledorRepository.retrieveProcess().o(new OfferSelectionFunction(this, offer));
        ViewModelAction onSuccess = new ViewModelAction(resourceManager, this, 7);
        ViewModelAction onError = new ViewModelAction(resourceManager, this, 8);
        bd.e_2 observer = new bd.e_2<>(onSuccess, onError);
        single.b(observer);
        disposables.b(observer);
    }

    public static final class AnalyticsData {
        public String plan;
        public String services;
        public String policies;
        public String funnelType;
        public String deliveryDestination;
        public String price;
        public String campaign;

        /**
         * initialPlan is checked but not stored in any field.
         */
        public AnalyticsData(String plan, String services, String policies, String funnelType,
                String deliveryDestination, String price, String initialPlan, String campaign) {
            l0_2.e(initialPlan, "initialPlan");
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
        public static final int[] $SwitchMap$it$nornevel$move$core$torledor$model$StepId;
        public static final int[] $SwitchMap$it$nornevel$move$core$torledor$model$TorledorWidgetStatus;

        static {
            // Entries follow enum ordinals. An enum value not listed here keeps 0.
            int[] stepIds = new int[StepId.values().length];
            stepIds[StepId.STEP_PERSONALIZZA_OFFERTA.ordinal()] = 1;
            stepIds[StepId.STEP_DATI.ordinal()] = 2;
            stepIds[StepId.STEP_INFORMATIVA.ordinal()] = 3;
            stepIds[StepId.STEP_IBAN.ordinal()] = 4;
            stepIds[StepId.STEP_DISPOSITIVI.ordinal()] = 5;
            stepIds[StepId.STEP_RIEPILOGO.ordinal()] = 6;
            $SwitchMap$it$nornevel$move$core$torledor$model$StepId = stepIds;
            int[] widgetStatuses = new int[TorledorWidgetStatus.values().length];
            widgetStatuses[TorledorWidgetStatus.SUSPENDED.ordinal()] = 1;
            widgetStatuses[TorledorWidgetStatus.PROPOSED.ordinal()] = 2;
            widgetStatuses[TorledorWidgetStatus.BOUGHT.ordinal()] = 3;
            widgetStatuses[TorledorWidgetStatus.CONTRACT.ordinal()] = 4;
            $SwitchMap$it$nornevel$move$core$torledor$model$TorledorWidgetStatus = widgetStatuses;
        }
    }
}
