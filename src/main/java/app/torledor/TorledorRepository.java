/*
 * Serves the Torledor sale flow from static state only: most requests go through the api client
 * with a fresh random UUID and the string APP, and each answer is mapped to a core model. The
 * widget list, product and process can be held in static fields. The widget list request is shared
 * through one cached Single that getWidgets replaces when it fails. reset drops the held models
 * and builds a new shared widget source.
 */
package app.torledor;


import kotlin.jvm.internal.Intrinsics;
import app.dispatch.ResponseMapper;
import app.mobility.api.TorledorApi;
import app.parking3.TorledorModelMapper;
import app.repository.WidgetRepository;

import com.EldaZa.us.mobility.network.model.tlpd.TorledorProcessoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.WidgetListResponse;

import app.network2.PlacesConfig;

import it.nornevel.move.core.torledor.model.TelepedaggiUser;
import it.nornevel.move.core.torledor.model.TorledorModelMapperKt;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoOffertaModel;
import it.nornevel.move.core.torledor.model.TorledorProcessoModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoModel;
import it.nornevel.move.core.torledor.model.TorledorSospendiResponseModel;
import it.nornevel.move.core.torledor.model.TorledorWidgetModel;
import it.nornevel.move.core.teletoll.model.TorledorOffer;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import io.reactivex.Single;

/**
 * Repository for the Torledor domain.
 *
 * Keeps in-memory caches for the widget list, the product, the product offer
 * and the process data, cleared by {@link #reset()}.
 */
public final class TorledorRepository {

    public static final TorledorRepository instance;
    /** The name the callers use for the (always null) singleton; every member is static. */
    public static final TorledorRepository INSTANCE = null;
    /**
     * Shared client for the server calls here; its own api field exposes the endpoint methods.
     */
    public static final WidgetRepository api;
    public static boolean pending;
    public static List<TorledorWidgetModel> cachedWidgets;
    public static TorledorProdottoModel cachedProduct;
    public static TorledorPaginaProdottoOffertaModel cachedProductOffer;
    public static TorledorProcessoModel cachedProcess;
    public static Boolean cachedStamp;
    /**
     * Cleared by reset, unlike pending, processLoaded and modifyMode.
     */
    public static boolean loaded;
    /**
     * Replaced by reset and after a failed load in getWidgets, which compares against it by
     * identity.
     */
    public static Single<WidgetListResponse> widgetListCache;
    /** Set once a sale process has been loaded into the cache. */
    public static boolean processLoaded;
    /** Whether the sale flow runs to modify an existing contract; the view models copy it. */
    public static boolean modifyMode;

    static {
        instance = null;
        api = new WidgetRepository(PlacesConfig.Companion.getInstance().apiConfig);
        // cache() subscribes upstream at the first subscription, not here, and replays an error as
        // well as a success to later subscribers.
        Single widgetList = TorledorRepository.api.getWidgetList();
        // The widget list call is wrapped once so later subscribers share the same result until
        // reset() or a failed load replaces it.
        widgetListCache = widgetList.cache();
    }

    /**
     * A getWidgets call that already captured the old source keeps using it.
     */
    public static final void reset() {
        loaded = false;
        cachedWidgets = null;
        cachedProduct = null;
        cachedProductOffer = null;
        cachedStamp = null;
        cachedProcess = null;
        Single widgetList = TorledorRepository.api.getWidgetList();
        widgetListCache = widgetList.cache();
    }

    /**
     * Builds a fixed offer from these constants without any request, so the Single always
     * succeeds.
     */
    public static final Single<TorledorOffer> getDefaultOffer() {
        Integer offerCount = 6;
        BigDecimal ONE = BigDecimal.valueOf(1L);
        Intrinsics.checkNotNullExpressionValue(ONE, "valueOf(1)");

        TorledorOffer offer = new TorledorOffer(offerCount, ONE);
        return Single.just(offer);
    }

    /**
     * Each call sends a new customer-record request; nothing is cached.
     */
    public static final Single<TelepedaggiUser> getUserProfile() {
        WidgetRepository widgetRepository = api;
        Single anagrafica = widgetRepository.api.getCustomerRecord(
                UUID.randomUUID().toString(), "APP");

        return anagrafica.map(TorledorModelMapperKt.mapAnagraficaResponseToPersonalData());
    }

    /**
     * A cached product is returned whatever isPrivate asks for; only on a miss is the priv or pub
     * package chosen and requested, with the mapped result going to
     * TorledorModelMapper.PRODUCT_CACHE_WRITER.
     */
    public static final Single<TorledorProdottoModel> getPocketProduct(boolean isPrivate) {
        TorledorProdottoModel product = cachedProduct;
        if (product != null) {
            return Single.just(product);
        }
        WidgetRepository widgetRepository = api;
        String pachetto = "pub";
        if (isPrivate) {
            pachetto = "priv";
        }

        Objects.requireNonNull(widgetRepository);
        TorledorApi torledorApi = widgetRepository.api;
        Single pocketRequest = torledorApi.getOffers(
                UUID.randomUUID().toString(),
                "APP",
                pachetto);

        return pocketRequest.map(TorledorModelMapperKt.mapPachettoResponseToPocketModel()).doOnSuccess(TorledorModelMapper.PRODUCT_CACHE_WRITER);
    }

    public static final Single<List<TorledorWidgetModel>> getWidgets() {
        List<TorledorWidgetModel> models = cachedWidgets;
        if (models == null) {
            // Cache misses go through the shared widget-list source; the consumer after mapping
            // fills cachedWidgets.
            // A failed load replaces the shared source so the next call asks the server again.
            Single<WidgetListResponse> source = widgetListCache;
            return source.map(TorledorModelMapperKt.mapWidgetResponseToTorledorWidgetModel()).doOnSuccess(ResponseMapper.WIDGET_LIST_CONSUMER)
                    .doOnError(error -> {
                        // The identity check stops a later failure of the same old source from
                        // replacing a source that reset or an earlier handler already installed.
                        // Example: two callers share S and S fails; the first handler installs S2,
                        // and the second finds S2 in place and leaves it.
                        if (widgetListCache == source) {
                            widgetListCache = api.getWidgetList().cache();
                        }
                    });
        }

        // A filled cachedWidgets is served without touching the shared source.
        return Single.just(models);
    }

    /**
     * Each call starts a new process on the server; the result is not stored here.
     */
    public static final Single<TorledorProcessoModel> getProcess() {
        WidgetRepository widgetRepository = api;
        Single processoRequest = widgetRepository.api.startTorledorProcess(
                UUID.randomUUID().toString(), "APP");

        return processoRequest.map(TorledorModelMapperKt.mapTorledorProcessoResponseToTorledorProcessoModel());
    }

    public static final Single<TorledorSospendiResponseModel> suspendProcess(
            TorledorProcessoModel processo) {
        Intrinsics.checkNotNullParameter(processo, "process");

        WidgetRepository widgetRepository = api;
        String processId = processo.getProcessId();
        // A process without an id is sent with an empty id rather than rejected.
        if (processId == null) {
            processId = "";
        }
        // The whole model is mapped back into the response type and sent as the request.
        TorledorProcessoResponse request = TorledorModelMapperKt.mapTorledorProcessoModelToTorledorProcessoResponse(processo);

        Objects.requireNonNull(widgetRepository);
        Intrinsics.checkNotNullParameter(processId, "idProcess");
        Intrinsics.checkNotNullParameter(request, "request");
        TorledorApi torledorApi = widgetRepository.api;
        Single suspendRequest = torledorApi.suspendTorledorProcess(
                processId,
                request,
                UUID.randomUUID().toString(),
                "APP");

        return suspendRequest.map(TorledorModelMapperKt.mapSospendiProcessoResponseToTorledorSospendiResponseModel());
    }

    /**
     * Only stores the model; processLoaded is left unchanged.
     */
    public static final void setCachedProcess(TorledorProcessoModel processo) {
        cachedProcess = processo;
    }

    /** Saves the process on the server (its id in the path) and hands back the stored one. */
    public static final Single<TorledorProcessoModel> updateProcess(TorledorProcessoModel processo) {
        Intrinsics.checkNotNullParameter(processo, "process");
        String processId = processo.getProcessId();
        // Same empty-id rule as suspendProcess; the answer goes through the same mapper as
        // getProcess.
        if (processId == null) {
            processId = "";
        }
        return api.api.updateTorledorProcess(processId,
                TorledorModelMapperKt.mapTorledorProcessoModelToTorledorProcessoResponse(processo),
                UUID.randomUUID().toString(), "APP")
                .map(TorledorModelMapperKt.mapTorledorProcessoResponseToTorledorProcessoModel());
    }
}
