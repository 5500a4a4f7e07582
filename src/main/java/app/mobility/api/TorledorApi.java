/*
 * Declares the Retrofit endpoints for the torledor-us sale, registry, document, mandate and
 * signature services. Each method takes a request id and a channel as header strings. These are
 * never generated here; a null one is simply omitted from the request. The process methods send a
 * TorledorProcessoResponse as the request body, so the process object the server returns can be
 * changed and sent back. Most calls return Single, so each emits one parsed body or one error.
 */
package app.mobility.api;

import com.EldaZa.us.mobility.network.model.tlpd.AnagraficaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ListDocsResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ListaConsensiPrivacyAnagraficaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.MandatoAttivaRequest;
import com.EldaZa.us.mobility.network.model.tlpd.MandatoAttivaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.MandatoEsitoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.OfferteResponse;
import com.EldaZa.us.mobility.network.model.tlpd.SospendiProcessoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.TelepedaggiFirmResponse;
import com.EldaZa.us.mobility.network.model.tlpd.TorledorPaginaProdottoOffertaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.TorledorProcessoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.WidgetListResponse;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;


import okhttp3.ResponseBody;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;

public interface TorledorApi {
    /**
     * The mandate request body is sent with the two tracing headers and yields one parsed
     * MandatoAttivaResponse.
     */
    @POST("api/priv/tpd/torledor-us/vendita/v1/mandato/attiva")
    Single<MandatoAttivaResponse> activateMandate(@Body MandatoAttivaRequest mandatoAttivaRequest, @Header("x-unipol-requestid") String requestId, @Header("x-unipol-canale") String channel);

    /**
     * Wrapping the result in Response means non-2xx statuses arrive as values instead of errors,
     * and the caller gets the raw, unconverted body. That body must be read or closed to release
     * the connection.
     */
    @GET("api/priv/tpd/torledor-us/vendita/v1/documenti/tipologia/{tipologia}/id")
    @Headers("Accept-Encoding: identity")
    Observable<Response<ResponseBody>> getDocumentIds(@Path("tipologia") String tipologia, @Header("x-unipol-requestid") String requestId, @Header("x-unipol-canale") String channel);

    @POST("api/priv/tpd/torledor-us/vendita/v1/processi/avvia")
    Single<TorledorProcessoResponse> startTorledorProcess(@Header("x-unipol-requestid") String requestId, @Header("x-unipol-canale") String channel);

    /**
     * The process object is serialised as the body and PUT to the id in the path; the server's
     * updated process is emitted.
     */
    @PUT("api/priv/tpd/torledor-us/vendita/v1/processi/{idProcesso}")
    @Headers("Accept-Encoding: identity")
    Single<TorledorProcessoResponse> updateTorledorProcess(@Path("idProcesso") String idProcesso, @Body TorledorProcessoResponse torledorProcessoResponse, @Header("x-unipol-requestid") String requestId, @Header("x-unipol-canale") String channel);

    /**
     * DELETE on the collection path with no body, even though a JSON Content-Type is declared.
     * Completion depends only on the status code.
     */
    @DELETE("api/priv/tpd/torledor-us/vendita/v1/processi")
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json"})
    Completable cancelTorledorProcesses(@Header("x-unipol-requestid") String requestId, @Header("x-unipol-canale") String channel);

    /**
     * Returns the customer registry as a single AnagraficaResponse; getPrivacyConsents reads
     * beneath this path.
     */
    @GET("api/priv/tpd/torledor-us/anagrafica/v1/anagrafica")
    Single<AnagraficaResponse> getCustomerRecord(@Header("x-unipol-requestid") String requestId, @Header("x-unipol-canale") String channel);

    @GET("api/priv/tpd/torledor-us/vendita/v1/catalogo/widget")
    @Headers("Accept-Encoding: identity")
    Single<WidgetListResponse> getWidgetList(@Header("x-unipol-requestid") String requestId, @Header("x-unipol-canale") String channel);

    /**
     * orderReference is percent-escaped into the path, and a null value fails when the request is
     * built.
     */
    @GET("api/priv/tpd/torledor-us/vendita/v1/mandato/esito/{orderReference}")
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json"})
    Single<MandatoEsitoResponse> getMandateOutcome(@Path("orderReference") String orderReference, @Header("x-unipol-requestid") String requestId, @Header("x-unipol-canale") String channel);

    /**
     * Takes the same process object as updateTorledorProcess but targets the "sospendi" path.
     * It returns a different response type.
     */
    @PUT("api/priv/tpd/torledor-us/vendita/v1/processi/sospendi/{idProcesso}")
    @Headers("Accept-Encoding: identity")
    Single<SospendiProcessoResponse> suspendTorledorProcess(@Path("idProcesso") String idProcesso, @Body TorledorProcessoResponse torledorProcessoResponse, @Header("x-unipol-requestid") String requestId, @Header("x-unipol-canale") String channel);

    /**
     * Reads signature data with only the two tracing headers; redirectToFea posts under the same
     * firma prefix.
     */
    @GET("api/priv/tpd/torledor-us/vendita/v1/firma/recupero/dati")
    Single<TelepedaggiFirmResponse> getSignatureData(@Header("x-unipol-requestid") String requestId, @Header("x-unipol-canale") String channel);

    /**
     * Both ids are escaped path segments, and the same process object is sent as the body as in
     * updateTorledorProcess.
     */
    @PUT("api/priv/tpd/torledor-us/vendita/v1/processi/{idProcesso}/voucher/{idVoucher}")
    @Headers("Accept-Encoding: identity")
    Single<TorledorProcessoResponse> updateProcessVoucher(@Path("idProcesso") String idProcesso, @Path("idVoucher") String idVoucher, @Body TorledorProcessoResponse torledorProcessoResponse, @Header("x-unipol-requestid") String requestId, @Header("x-unipol-canale") String channel);

    /**
     * Same path as getDocumentIds minus the trailing /id segment. Here the body is converted to
     * ListDocsResponse, and a non-2xx status becomes an error.
     */
    @GET("api/priv/tpd/torledor-us/vendita/v1/documenti/tipologia/{tipologia}")
    Single<ListDocsResponse> getDocuments(@Path("tipologia") String tipologia, @Header("x-unipol-requestid") String requestId, @Header("x-unipol-canale") String channel);

    @GET("api/priv/tpd/torledor-us/anagrafica/v1/anagrafica/consensiPrivacy")
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json"})
    Single<ListaConsensiPrivacyAnagraficaResponse> getPrivacyConsents(@Header("x-unipol-requestid") String requestId, @Header("x-unipol-canale") String channel);

    /**
     * isUserLogged fills the first path segment with normal escaping, so unlike MobilityApi's
     * unsecure segment it cannot carry a slash.
     */
    @GET("api/{isUserLogged}/tpd/torledor-us/vendita/v1/catalogo/offerte")
    Single<OfferteResponse> getOffers(@Header("x-unipol-requestid") String requestId, @Header("x-unipol-canale") String channel,
                                   @Path("isUserLogged") String isUserLogged);

    /**
     * The same logged-in path segment as getOffers, but on the v2 anagrafica route.
     */
    @GET("api/{isUserLogged}/tpd/torledor-us/vendita/v2/anagrafica/staticData")
    Single<TorledorPaginaProdottoOffertaResponse> getProductPageData(@Header("x-unipol-requestid") String requestId, @Header("x-unipol-canale") String channel,
                                                                      @Path("isUserLogged") String isUserLogged);

    /**
     * Completable: success is any 2xx status, and the response body is discarded.
     */
    @POST("api/priv/tpd/torledor-us/vendita/v1/firma/redirectToFEA")
    @Headers("Accept-Encoding: identity")
    Completable redirectToFea(@Header("x-unipol-requestid") String requestId, @Header("x-unipol-canale") String channel);
}
