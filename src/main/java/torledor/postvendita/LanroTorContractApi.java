/*
 * Static facade for post-sale toll contract calls. Each method builds an RxJava Single on the
 * shared ContractRepository, mostly with a fresh random UUID as request id and the channel "APP",
 * and maps the network reply into a model through LanroTorModelMappersKt or another mapper.
 * Contract-scoped calls read the static contractId when the method is called, not when the Single
 * is subscribed, so setContractId must run before a Single is built. Some calls keep results
 * through doOnSuccess side effects, and reset() puts every static field back to its initial value.
 */
package torledor.postvendita;

import app.network2.PlacesConfig;
import app.device.DeviceResultMapper;
import app.dispatch.ResultMapper;
import app.dispatch.TorledorResponseMapper;
import app.parking3.ResponseMapper;
import app.parking3.TorledorModelMapper;
import app.repository.ContractRepository;

import com.EldaZa.us.mobility.network.model.tlpd.ContrattiListResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ProcessoResponse;

import it.nornevel.move.core.torledor.model.TorledorModelMapperKt;
import it.nornevel.move.core.torledor.model.TorledorProdottoModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractListModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDocumentListModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiFilterMovementSelectionModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAttemptOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVInvoceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovementSummaryModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingListModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationRequestModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSendOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportParameterModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpResponseModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;


import v4.ContractDetailConsumer;
import io.reactivex.Single;

public class LanroTorContractApi {
    public static TelepedaggiContractDetailModel contractDetail = null;
    public static TelepedaggiContractListModel contractList = null;
    public static boolean isDeviceLoaded = false;
    public static final LanroTorContractApi INSTANCE = null;
    /**
     * Built once at class initialization from the PlacesConfig singleton's apiConfig; every call
     * in this class goes through it, either through its helper methods or through its api field
     * directly.
     */
    public static final ContractRepository apiService = new ContractRepository(PlacesConfig.Companion.getInstance().apiConfig);
    public static List<String> contractNumbers = null;
    public static boolean isLoading = false;
    public static boolean isRefreshing = false;
    public static Single<ContrattiListResponse> contractsResponse = null;
    /**
     * Starts empty and is only replaced through setContractId or reset; the contract-scoped calls
     * send it as a path or query value as it stands.
     */
    public static String contractId = new String();
    /**
     * Both this list and processedIds are replaced with new empty lists by loadContractDetail and
     * by reset, not cleared in place.
     */
    public static ArrayList<String> pendingIds = new ArrayList<>();
    public static ArrayList<String> processedIds = new ArrayList<>();
    public static ArrayList<String> errorIds = new ArrayList<>();
    public static boolean isProcessing = false;
    /**
     * Read by loadProduct to skip the network; reset sets it back to null.
     */
    public static TorledorProdottoModel cachedProduct = null;

    /**
     * The two lists are replaced at call time, before any subscription. The detail is fetched for
     * the explicit idContract rather than contractId, mapped, and on success handed to a
     * ContractDetailConsumer built from that id and 7.
     */
    public static final Single<TelepedaggiContractDetailModel> loadContractDetail(String idContract) {
        pendingIds = new ArrayList<>();
        processedIds = new ArrayList<>();
        return apiService.getContractDetail(idContract).map(LanroTorModelMappersKt.mapContractDetailResponseToTelepedaggiContractDetailModel()).doOnSuccess(new ContractDetailConsumer(idContract, 7));
    }

    /**
     * Paging values go out as decimal strings, e.g. top 20 and offset 40 send "20" and "40",
     * together with the current contractId.
     */
    public static final Single<TelepedaggiDocumentListModel> loadDocuments(int top, int offset) {
        String requestId = UUID.randomUUID().toString();
        return apiService.api.getServiceDocuments(contractId, requestId, "APP", String.valueOf(top), String.valueOf(offset)).map(LanroTorModelMappersKt.mapDocumentiResponseToTelepedaggiDocumentListModel());
    }

    /**
     * Same paging as loadDocuments; mQueryParam is passed through untouched and the reply is
     * mapped into a list of invoice models.
     */
    public static final Single<List<TelepedaggiPVInvoceModel>> loadInvoices(int limit, int offset, String mQueryParam) {
        String requestId = UUID.randomUUID().toString();
        return apiService.api.getInvoices(contractId, requestId, "APP", String.valueOf(limit), String.valueOf(offset), mQueryParam).map(LanroTorModelMappersKt.mapFatturaListResponseToTelepedaggiPVInvoceModel());
    }

    /**
     * Every filter getter is guarded, so a null filter sends only contractId, limit and offset,
     * with all filter slots null. The date-to value sits before date-from in the argument order.
     * On success the summary is handed to ResponseMapper.movementSummaryStorer.
     */
    public static final Single<TelepedaggiPVMovementSummaryModel> loadMovementSummary(int limit, int offset, TelepedaggiFilterMovementSelectionModel filter) {
        // the last argument is the bitmask of arguments left at their default values
        return ContractRepository.submitReport(apiService, contractId, filter != null ? filter.getDatoTo() : null, filter != null ? filter.getDateFrom() : null, filter != null ? filter.getDevice() : null, filter != null ? filter.getPeriod() : null, String.valueOf(limit), String.valueOf(offset), filter != null ? filter.getOrder() : null, filter != null ? filter.getTipology() : null, null, null, null, null, null, null, 32256).map(LanroTorModelMappersKt.mapMovimentiListResponseToTelepedaggiMovementModelList()).doOnSuccess(ResponseMapper.movementSummaryStorer);
    }

    /**
     * Uses the same repository helper as loadMovementSummary but also fills the device slot a
     * second time, plus payment status and account type, with a different mask. The first map
     * gives the same intermediate model, and MOVEMENT_LIST_MAPPER then turns it into the list this
     * method returns.
     */
    public static final Single<List<TelepedaggiPVMovimentModel>> loadMovements(int limit, int offset, TelepedaggiFilterMovementSelectionModel filter) {
        // the last argument is the bitmask of arguments left at their default values
        return ContractRepository.submitReport(apiService, contractId, filter != null ? filter.getDatoTo() : null, filter != null ? filter.getDateFrom() : null, filter != null ? filter.getDevice() : null, filter != null ? filter.getPeriod() : null, String.valueOf(limit), String.valueOf(offset), filter != null ? filter.getOrder() : null, filter != null ? filter.getTipology() : null, filter != null ? filter.getDevice() : null, filter != null ? filter.getPaymentStatus() : null, filter != null ? filter.getAccountType() : null, null, null, null, 28672).map(LanroTorModelMappersKt.mapMovimentiListResponseToTelepedaggiMovementModelList()).doOnSuccess(ResponseMapper.noOpErrorHandler).map(TorledorModelMapper.MOVEMENT_LIST_MAPPER);
    }

    /**
     * Shares getReports with loadClaimReports; only the fourth argument's meaning and the type
     * constant "TICKET" differ.
     */
    public static final Single<TelepedaggiPVReportingListModel> loadTicketReports(int top, int offset, String queryParam) {
        return apiService.getReports(contractId, String.valueOf(top), String.valueOf(offset), queryParam, "TICKET").map(LanroTorModelMappersKt.mapSegnalazioniResponseToTelepedaggiPVReportingListModel());
    }

    /**
     * The claim list uses the type "SINISTRI", and the fourth slot carries a state instead of a
     * free query parameter.
     */
    public static final Single<TelepedaggiPVReportingListModel> loadClaimReports(int top, int offset, String state) {
        return apiService.getReports(contractId, String.valueOf(top), String.valueOf(offset), state, "SINISTRI").map(LanroTorModelMappersKt.mapSegnalazioniResponseToTelepedaggiPVReportingListModel());
    }

    /**
     * Not contract-scoped: only a request id and the channel are sent.
     */
    public static final Single<TelepedaggiPVSupportParameterModel> loadSupportParameters() {
        ContractRepository contractRepository = apiService;
        String string = UUID.randomUUID().toString();
        return contractRepository.api.getSegnalazioneParameters(string, "APP").map(LanroTorModelMappersKt.mapSegnalazioniParametriResponseToTelepedaggiPVSupportParamaterModel());
    }

    /**
     * The cache is checked when the method is called, so two calls made before the first fetch
     * succeeds both go to the network. TorledorResponseMapper.CACHE_PRODUCT runs on each fetched
     * result.
     */
    public static final Single<TorledorProdottoModel> loadProduct() {
        TorledorProdottoModel torledorProdottoModel = cachedProduct;
        if (torledorProdottoModel == null) {
            ContractRepository contractRepository = apiService;
            String string = UUID.randomUUID().toString();
            return contractRepository.api.getOffers(string, "APP").map(TorledorModelMapperKt.mapPachettoResponseToPocketModel()).doOnSuccess(TorledorResponseMapper.CACHE_PRODUCT);
        }
        // A cached product comes back at once in a Single, with no request.
        return Single.just(torledorProdottoModel);
    }

    /**
     * The argument order here is request id, channel, then contractId, unlike most calls in this
     * class where contractId comes first.
     */
    public static final Single<TelepedaggiProfileModel> loadProfile() {
        String requestId = UUID.randomUUID().toString();
        return apiService.api.getContractProfile(requestId, "APP", contractId).map(LanroTorModelMappersKt.mapProfileResponseToTelepedaggiProfileModel()).doOnSuccess(TorledorResponseMapper.STORE_BUSINESS_FLAG);
    }

    /** The customer's contracts (the monitoring screen's picker), kept in contractList by ResultMapper's default kind. */
    public static final Single<TelepedaggiContractListModel> loadContracts() {
        // The repository helper needs no contract id. On success the list goes to
        // ResultMapper.INSTANCE_4, as the comment above describes.
        return apiService.getContractList().map(ResponseMapper.contractListMapper).doOnSuccess(ResultMapper.INSTANCE_4);
    }

    public static final Single<TelepedaggiPVSegnalationRequestModel> loadSegnalationRequest(String requestNumber) {
        ContractRepository contractRepository = apiService;
        // The contract in use, as every contract-scoped call here reads it (set with or without a loaded detail).
        String valueOf = contractId;
        String string = UUID.randomUUID().toString();
        // requestNumber picks one report within the current contract, and the reply is mapped into
        // the same request model that submitSegnalation takes.
        return contractRepository.api.getReport(valueOf, requestNumber, string, "APP").map(LanroTorModelMappersKt.mapInvioSegnalazioneRequestToTelepedaggiPVSegnalationRequestModel());
    }

    public static final Single<String> submitSegnalation(TelepedaggiPVSegnalationRequestModel segnalationData) {
        String requestId = UUID.randomUUID().toString();
        // The model is converted into the request body before sending, and the reply is reduced to
        // a String by ResultMapper.INSTANCE_19.
        return apiService.api.sendReport(contractId, LanroTorModelMappersKt.mapTelepedaggiPVSegnalationRequestModelToInvioSegnalazioneRequest(segnalationData), requestId, "APP").map(ResultMapper.INSTANCE_19);
    }

    public static final Single<TelepedaggiPVContattiModel> updateContacts(TelepedaggiPVContattiModel contacts) {
        String requestId = UUID.randomUUID().toString();
        // Contacts are converted into a change request and the reply is mapped back into a
        // contacts model.
        return apiService.api.updateContractProfile(contractId, LanroTorModelMappersKt.mapTelepedaggiContactModelToModificaContattiRequest(contacts), requestId, "APP").map(LanroTorModelMappersKt.mapModificaContattiResponseToTelepedaggiPVContattiModel());
    }

    public static final Single<TelepedaggiPVDeviceModel> updateDevice(TelepedaggiPVDeviceModel device) {
        ContractRepository contractRepository = apiService;
        String str = contractId;
        String deviceCode = device.getDeviceCode();
        // A missing device code is replaced by an empty string, so the path argument passed on is
        // never null.
        if (deviceCode == null) {
            deviceCode = "";
        }
        String requestId = UUID.randomUUID().toString();
        // The reply is mapped by a DeviceResultMapper that gets the device passed in, along with
        // 1.
        return contractRepository.api.updateDevice(str, deviceCode, LanroTorModelMappersKt.mapTelepedaggiDeviceModelToModificaDispostivoRequest(device), requestId, "APP").map(new DeviceResultMapper(device, 1));
    }

    public static final Single<TelepedaggiPVProcessModel> updateProcess(TelepedaggiPVProcessModel process) {
        ContractRepository contractRepository = apiService;
        String str = contractId;
        // The model is converted once, and that single object gives both the path id and the
        // request body.
        ProcessoResponse mapTelepedaggiPvProcessModelToProcessoResponse = LanroTorModelMappersKt.mapTelepedaggiPvProcessModelToProcessoResponse(process);
        // The process id is stringified for the path; e.g. an id of 42 goes out as "42".
        String idProcesso = String.valueOf(mapTelepedaggiPvProcessModelToProcessoResponse.getIdProcesso());
        String requestId = UUID.randomUUID().toString();
        return contractRepository.api.updateOfferProcess(str, idProcesso, mapTelepedaggiPvProcessModelToProcessoResponse, requestId, "APP").map(LanroTorModelMappersKt.mapProcessoResponseToTelepedaggiPvProcessModel());
    }

    public static final Single<TelepedaggiPVAttemptOtpModel> sendOtp(TelepedaggiPVSendOtpModel model, String uid) {
        String requestId = UUID.randomUUID().toString();
        // uid travels alongside contractId; verifyOtp later sends the same pair to check the code.
        return apiService.api.sendOtp(contractId, uid, LanroTorModelMappersKt.mapTelepedaggiPVSendOtpModelToOtpInviaRequest(model), requestId, "APP").map(LanroTorModelMappersKt.mapOtpInviaResponseToTelepedaggiPVAttemptOtpModel());
    }

    /**
     * No check is made on the value. Singles built earlier keep the id they captured, and only
     * calls made afterwards use the new one.
     */
    public static final void setContractId(String id) {
        contractId = id;
    }

    /** Drops the contract state kept for the logged user (logout). */
    public static final void reset() {
        // Every field gets the same value as its initializer. The lists are replaced rather than
        // cleared, so any holder of an old list keeps its contents.
        contractDetail = null;
        contractList = null;
        isDeviceLoaded = false;
        contractNumbers = null;
        isLoading = false;
        isRefreshing = false;
        contractsResponse = null;
        contractId = new String();
        pendingIds = new ArrayList<>();
        processedIds = new ArrayList<>();
        errorIds = new ArrayList<>();
        isProcessing = false;
        cachedProduct = null;
    }

    public static final Single<TelepedaggiPVVerifyOtpResponseModel> verifyOtp(TelepedaggiPVVerifyOtpModel model, String uid) {
        String requestId = UUID.randomUUID().toString();
        // Counterpart of sendOtp: the same contractId and uid with the entered code, mapped into a
        // verification result.
        return apiService.api.verifyOtp(contractId, uid, LanroTorModelMappersKt.mapTelepedaggiPVVerifyOtpModelToOtpVerificaRequest(model), requestId, "APP").map(LanroTorModelMappersKt.mapOtpVerificaResponseToTelepedaggiPVVerifyOtpResponseModel());
    }
}
