/*
 * Declares a Retrofit service in which each method maps one HTTP call to a reactive result. The
 * calls cover toll-device contracts, devices, movements, invoices, reports, offers, mandates, OTPs
 * and agreement requests. Every method takes the x-unipol-requestid and x-unipol-canale headers,
 * so the caller must supply both on each call. Methods that return Single or Completable signal an
 * error on a non-2xx status. The four methods that return Observable of a raw Response hand the
 * status and the bytes to the caller unchanged. Nothing is sent until a returned stream is
 * subscribed, and each subscription sends a new request.
 */
package app.mobility.api;

import com.EldaZa.us.mobility.network.model.tlpd.AllegatoSegnalazioneRequest;
import com.EldaZa.us.mobility.network.model.tlpd.ContrattiListResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ContrattoDetailResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ConvenzionePutStartResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ConvenzioneStartAllegatoRequest;
import com.EldaZa.us.mobility.network.model.tlpd.ConvenzioneStartRequest;
import com.EldaZa.us.mobility.network.model.tlpd.ConvenzioneStartResponse;
import com.EldaZa.us.mobility.network.model.tlpd.DatiStatisticiResponse;
import com.EldaZa.us.mobility.network.model.tlpd.DispositivoRitrovatoRequest;
import com.EldaZa.us.mobility.network.model.tlpd.DocumentConvezioneResponse;
import com.EldaZa.us.mobility.network.model.tlpd.DocumentiResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ExportMovementsRequest;
import com.EldaZa.us.mobility.network.model.tlpd.FatturaListResponse;
import com.EldaZa.us.mobility.network.model.tlpd.InfoService;
import com.EldaZa.us.mobility.network.model.tlpd.InvioSegnalazioneRequest;
import com.EldaZa.us.mobility.network.model.tlpd.InvioSegnalazioneResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ListCaselloEntrataResponse;
import com.EldaZa.us.mobility.network.model.tlpd.MandatoAttivaRequest;
import com.EldaZa.us.mobility.network.model.tlpd.MandatoAttivaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.MandatoEsitoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ModificaContattiRequest;
import com.EldaZa.us.mobility.network.model.tlpd.ModificaDispositivoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ModificaDispostivoRequest;
import com.EldaZa.us.mobility.network.model.tlpd.MovimentiListResponse;
import com.EldaZa.us.mobility.network.model.tlpd.MovimentoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.OfferteResponse;
import com.EldaZa.us.mobility.network.model.tlpd.OtpPVInviaRequest;
import com.EldaZa.us.mobility.network.model.tlpd.OtpPVInviaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.OtpPVVerificaRequest;
import com.EldaZa.us.mobility.network.model.tlpd.OtpPVVerificaResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ParkingResponse;
import com.EldaZa.us.mobility.network.model.tlpd.PartnerResponse;
import com.EldaZa.us.mobility.network.model.tlpd.PosizioneIvaListResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ProcessoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ProfiloResponse;
import com.EldaZa.us.mobility.network.model.tlpd.SegnalazioniParametriResponse;
import com.EldaZa.us.mobility.network.model.tlpd.SegnalazioniResponse;
import com.EldaZa.us.mobility.network.model.tlpd.TelepedaggiFirmResponse;
import com.EldaZa.us.mobility.network.model.tlpd.TrackingDeviceResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ValidazioneDispositivoResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ValidazioneIbanRequest;
import com.EldaZa.us.mobility.network.model.tlpd.VehicleActiveServices;

import java.util.List;

import retrofit2.Response;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;


public interface TorledorApi2 {

    /**
     * Takes no contract id, so every caller reads the same parameter set. Setting Accept-Encoding
     * to identity stops OkHttp from adding its own gzip negotiation and decompression for this
     * call.
     */
    @GET("api/priv/tpd/torledor-us/post-vendita/v1/parametriSegnalazione")
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json"})
    Single<SegnalazioniParametriResponse> getSegnalazioneParameters(
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * Fetches signature data for one contract. Unlike most GETs here it sets no Accept-Encoding
     * header, so OkHttp adds gzip and decompresses the reply transparently.
     */
    @GET("api/priv/tpd/torledor-us/post-vendita/v1/firma/{idContratto}/recupero/datiResponse")
    Single<TelepedaggiFirmResponse> getSignatureData(
            @Path("idContratto") String idContratto,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * A POST that takes ModificaDispostivoRequest, the same body type updateDevice sends with PUT
     * to the parent device path, so one body object can serve both calls.
     */
    @POST("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/dispositivi/{codiceDispositivo}/validazioni")
    Single<ValidazioneDispositivoResponse> validateDevice(
            @Path("idContratto") String idContratto,
            @Path("codiceDispositivo") String codiceDispositivo,
            @Body ModificaDispostivoRequest body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * Addressed by idTelematico on the v2 servizi-mobilita path rather than by idContratto. The
     * targhe and tipoServizio filters are optional: targhe "AB123CD" with a null tipoServizio
     * yields only ?targhe=AB123CD. The reply is a bare JSON array, parsed into a List.
     */
    @GET("api/priv/tpd/torledor/servizi-mobilita/v2/contratti/{idTelematico}/servizi")
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json"})
    Single<List<VehicleActiveServices>> getVehicleActiveServices(
            @Path("idTelematico") String idTelematico,
            @Query("targhe") String targhe,
            @Query("tipoServizio") String tipoServizio,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * Per-contract movement statistics. No Accept-Encoding header is set, so OkHttp's default gzip
     * handling applies.
     */
    @GET("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/statisticaMovimenti")
    Single<DatiStatisticiResponse> getMovementStatistics(
            @Path("idContratto") String idContratto,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * The idConcessionarioUscita path segment selects which entry toll booths come back, under the
     * same parametriSegnalazione root as getSegnalazioneParameters.
     */
    @GET("api/priv/tpd/torledor-us/post-vendita/v1/parametriSegnalazione/listaCaselli/{idConcessionarioUscita}")
    Single<ListCaselloEntrataResponse> getEntryTollBooths(
            @Path("idConcessionarioUscita") String idConcessionarioUscita,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    @Headers({"Accept-Encoding: identity"})
    @POST("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/processiOfferta")
    Single<ProcessoResponse> createOfferProcess(
            @Path("idContratto") String idContratto,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale);

    /**
     * Paged invoice list in which limit, offset and interval are Strings sent as limite, offset
     * and intervallo. For example, limit "10" and offset "20" with a null interval give
     * ?limite=10&offset=20. In this signature the headers come before the query arguments.
     */
    @GET("api/priv/tpd/torledor-us/post-vendita/v2/contratti/{idContratto}/fatture")
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json"})
    Single<FatturaListResponse> getInvoices(
            @Path("idContratto") String idContratto,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale,
            @Query("limite") String limit,
            @Query("offset") String offset,
            @Query("intervallo") String interval);


    /**
     * Sends to the offer process idProcesso under idContratto a body of the same type that
     * createOfferProcess returns, so an edited copy of that object can be sent back.
     */
    @Headers({"Accept-Encoding: identity"})
    @PUT("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/processiOfferta/{idProcesso}")
    Single<ProcessoResponse> updateOfferProcess(
            @Path("idContratto") String idContratto,
            @Path("idProcesso") String idProcesso,
            @Body ProcessoResponse body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale);

    /**
     * Verifies an OTP for the tipologia segment. It shares the idContratto and tipologia
     * placeholders with sendOtp, which posts to invioOtp instead of verificaOtp.
     */
    @POST("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/verificaOtp/{tipologia}")
    Single<OtpPVVerificaResponse> verifyOtp(
            @Path("idContratto") String idContratto,
            @Path("tipologia") String tipologia,
            @Body OtpPVVerificaRequest body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );
    /**
     * Retrofit keeps the trailing slash, so the request goes to the path ending in allegato/
     * exactly as written. Completable means success is only the absence of an error, and no body
     * is parsed. This call uses the pub prefix, while createConvenzioneRequest uses priv.
     */
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json"})
    @POST("api/pub/tpd/torledor/servizi-mobilita/v1/richieste/{caseID}/{tipoRichiesta}/allegato/")
    Completable uploadConvenzioneAttachment(
            @Path("caseID") String caseID,
            @Path("tipoRichiesta") String tipoRichiesta,
            @Body ConvenzioneStartAllegatoRequest body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );
    /**
     * Takes only the two headers and parses the JSON array of partners into a List.
     */
    @GET("api/priv/tpd/torledor-us/post-vendita/v1/partnerCommerciale")
    @Headers("Accept-Encoding: identity")
    Single<List<PartnerResponse>> getCommercialPartners(
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );
        /**
         * The Java arguments put codiceDispositivo before idContratto, the reverse of their order
         * in the URL. Binding by name keeps the URL correct, but positional callers must follow
         * this signature. Any reply body is discarded.
         */
        @Headers({"Accept-Encoding: identity"})
        @POST("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/dispositivi/{codiceDispositivo}/ritrovato")
        Completable reportDeviceFound(
            @Path("codiceDispositivo") String codiceDispositivo,
            @Path("idContratto") String idContratto,
            @Body DispositivoRitrovatoRequest body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );
    /**
     * Here tipoRichiesta goes in the query string, but uploadConvenzioneAttachment and
     * updateConvenzioneRequest take it as a path segment, so the same value moves position across
     * these calls. The trailing slash on this path is kept.
     */
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json"})
    @POST("api/priv/tpd/torledor/servizi-mobilita/v1/richieste/richiesta/")
    Single<ConvenzioneStartResponse> createConvenzioneRequest(
            @Query("tipoRichiesta") String tipoRichiesta,
            @Body ConvenzioneStartRequest body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );



    /**
     * Sends ModificaDispostivoRequest with PUT to the device path. The reply is parsed as
     * ModificaDispositivoResponse, a different type from the ValidazioneDispositivoResponse that
     * validateDevice returns for the same body.
     */
    @PUT("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/dispositivi/{codiceDispositivo}")
    Single<ModificaDispositivoResponse> updateDevice(
            @Path("idContratto") String idContratto,
            @Path("codiceDispositivo") String codiceDispositivo,
            @Body ModificaDispostivoRequest body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * Report list with paging and filters: limit and offset page it, while tipologia and categoria
     * narrow it. Any of the four passed as null is omitted, so four nulls send no query string at
     * all.
     */
    @GET("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/segnalazioni")
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json"})
    Single<SegnalazioniResponse> getReports(
            @Path("idContratto") String idContratto,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale,
            @Query("limite") String limit,
            @Query("offset") String offset,
            @Query("tipologia") String type,
            @Query("categoria") String category
    );

    /**
     * Posts a mandate activation. MandatoAttivaRequest is also the body type that
     * getMandateOutcome posts.
     */
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json"})
    @POST("api/priv/tpd/torledor-us/post-vendita/v1/mandato/attiva")
    Single<MandatoAttivaResponse> activateMandate(
            @Body MandatoAttivaRequest body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * The offer list needs no contract id. With no Accept-Encoding header, OkHttp's default gzip
     * handling applies.
     */
    @GET("api/priv/tpd/torledor-us/post-vendita/v1/offerte")
    Single<OfferteResponse> getOffers(
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * Unlike the other report paths, this one uses the pub prefix. Its body type,
     * InvioSegnalazioneRequest, is also the type getReport parses a single report into.
     */
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json"})
    @POST("api/pub/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/segnalazioni")
    Single<InvioSegnalazioneResponse> sendReport(
            @Path("idContratto") String idContratto,
            @Body InvioSegnalazioneRequest body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    @GET("api/priv/tpd/torledor/servizi-mobilita/v1/obnovia/{nomeConvenzione}/dettaglio")
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json"})
    Single<DocumentConvezioneResponse> getConvenzioneDetails(
            @Path("nomeConvenzione") String nomeConvenzione,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * The full service list for one plate is posted as a JSON array. Completable is returned instead of
     * Single, so no response body is parsed.
     */
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json"})
    @POST("api/priv/tpd/torledor/servizi-mobilita/v1/contratti/{idContratto}/veicoli/{targa}/servizi")
    Completable updateVehicleServices(
            @Path("idContratto") String idContratto,
            @Path("targa") String targa,
            @Body List<InfoService> body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * Takes nothing beyond the headers and returns the contract list. getContract returns a single
     * contract's detail from the same path plus idContratto.
     */
    @GET("api/priv/tpd/torledor-us/post-vendita/v1/contratti")
    @Headers("Accept-Encoding: identity")
    Single<ContrattiListResponse> getContracts(
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * In this signature the headers come before idContratto, unlike getContract, so positional
     * callers must pass the id last.
     */
    @GET("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/profilo")
    Single<ProfiloResponse> getContractProfile(
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale,
            @Path("idContratto") String idContratto
    );

    /**
     * The coordinates are boxed Double, so any of them can be null and is then left out of the
     * query. Non-null values are converted with toString, so 45.0 is sent as lat=45.0. The reply
     * is a bare JSON array of parkings.
     */
    @GET("api/pub/tpd/torledor/servizi-mobilita/v1/parcheggi")
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json"})
    Single<List<ParkingResponse>> getParkings(
            @Query("lat") Double lat, @Query("lng") Double lng,
            @Query("northEastLat") Double latNE, @Query("northEastLng") Double lngNE,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * Fetches one contract by idContratto with gzip negotiation turned off through the identity
     * header.
     */
    @GET("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}")
    @Headers("Accept-Encoding: identity")
    Single<ContrattoDetailResponse> getContract(
            @Path("idContratto") String idContratto,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * Returns Completable with no payload, so the outcome is known only from completion or error.
     */
    @Headers({"Accept-Encoding: identity"})
    @POST("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/validaIban")
    Completable validateIban(
            @Path("idContratto") String idContratto,
            @Body ValidazioneIbanRequest body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale);

    /**
     * Its body and reply types, OtpPVInviaRequest and OtpPVInviaResponse, differ from those of
     * verifyOtp. The reply is parsed rather than discarded.
     */
    @POST("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/invioOtp/{tipologia}")
    Single<OtpPVInviaResponse> sendOtp(
            @Path("idContratto") String idContratto,
            @Path("tipologia") String tipologia,
            @Body OtpPVInviaRequest body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * Both movement downloads return the raw ResponseBody wrapped in Response, so the caller gets the
     * bytes unparsed and must consume and close the body. Accept-Encoding identity asks the server
     * not to compress the file.
     */
    @Headers({"Accept-Encoding: identity"})
    @POST("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/movimenti/stampa")
    Observable<Response<ResponseBody>> printMovements(
            @Path("idContratto") String idContratto,
            @Body ExportMovementsRequest body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale);

    /**
     * Uses the same path as updateOfferProcess with /voucher appended, and the same
     * ProcessoResponse body and reply types, so one object can go through both PUTs.
     */
    @Headers({"Accept-Encoding: identity"})
    @PUT("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/processiOfferta/{idProcesso}/voucher")
    Single<ProcessoResponse> updateOfferVoucher(
            @Path("idContratto") String idContratto,
            @Path("idProcesso") String idProcesso,
            @Body ProcessoResponse body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale);

    /**
     * Takes the same body and returns the same type as printMovements, but posts to esporta
     * instead of stampa. Because the return is a Response, a 4xx or 5xx reply arrives as a value
     * rather than an error, so callers must check isSuccessful before reading the bytes.
     */
    @Headers({"Accept-Encoding: identity"})
    @POST("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/movimenti/esporta")
    Observable<Response<ResponseBody>> exportMovements(
            @Path("idContratto") String idContratto,
            @Body ExportMovementsRequest body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale);

    @GET("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/dispositivi/{encryptedCodiceDispositivo}/tracking")
    @Headers("Accept-Encoding: identity")
    Single<TrackingDeviceResponse> getDeviceTracking(
            @Path("idContratto") String idContratto,
            @Path("encryptedCodiceDispositivo") String encryptedCodiceDispositivo,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * Despite its name this is a POST with a body. Its path carries orderReference and idProcesso,
     * its body is the MandatoAttivaRequest type that activateMandate sends, and the reply is
     * parsed as MandatoEsitoResponse.
     */
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json"})
    @POST("api/priv/tpd/torledor-us/post-vendita/v1/mandato/esito/{orderReference}/ibanSecondario/{idProcesso}")
    Single<MandatoEsitoResponse> getMandateOutcome(
            @Path("orderReference") String orderReference,
            @Path("idProcesso") String idProcesso,
            @Body MandatoAttivaRequest body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * PUTs the report's documentation as a JSON array under the pub prefix, so an empty list still
     * sends []. Completable means no reply body is read.
     */
    @Headers({"Accept-Encoding: identity"})
    @PUT("api/pub/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/segnalazioni/{idSegnalazione}/documentazione")
    Completable updateReportDocuments(
            @Path("idContratto") String idContratto,
            @Path("idSegnalazione") String idSegnalazione,
            @Body List<AllegatoSegnalazioneRequest> body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale);

    /**
     * Pages the service-document list with limite and offset. Each file is fetched with
     * getServiceDocument, which also needs a tipologia and an idDocumento.
     */
    @GET("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/documentiDiServizio")
    Single<DocumentiResponse> getServiceDocuments(
            @Path("idContratto") String idContratto,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale,
            @Query("limite") String limit,
            @Query("offset") String offset
    );

    /**
     * The arguments run idDocumento, idContratto, tipologia, while the URL reads idContratto,
     * tipologia, idDocumento. Binding is by name. Like the movement downloads, HTTP error statuses
     * arrive as a Response value rather than an error.
     */
    @GET("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/documentiDiServizio/tipologia/{tipologia}/id/{idDocumento}")
    @Headers("Accept-Encoding: identity")
    Observable<Response<ResponseBody>> getServiceDocument(
            @Path("idDocumento") String idDocumento,
            @Path("idContratto") String idContratto,
            @Path("tipologia") String tipologia,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * PUTs contact changes to the same profile path that getContractProfile reads. The reply is
     * parsed into the ModificaContattiRequest type that was sent.
     */
    @PUT("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/profilo")
    Single<ModificaContattiRequest> updateContractProfile(
            @Path("idContratto") String idContratto,
            @Body ModificaContattiRequest body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * Parses one report into InvioSegnalazioneRequest, the body type sendReport posts, so the
     * fetched object has the same shape as a submitted report.
     */
    @GET("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/segnalazioni/{idSegnalazione}")
    Single<InvioSegnalazioneRequest> getReport(
            @Path("idContratto") String idContratto,
            @Path("idSegnalazione") String idSegnalazione,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale);

    /**
     * Reads the VAT position types under the parametriSegnalazione root and takes only the two
     * headers.
     */
    @GET("api/priv/tpd/torledor-us/post-vendita/v1/parametriSegnalazione/tipologieIva")
    @Headers("Accept-Encoding: identity")
    Single<PosizioneIvaListResponse> getVatTypes(
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * actionID is a query parameter while caseID and tipoRichiesta are path segments. A null
     * actionID is dropped from the URL. The body is ConvenzionePutStartResponse, and nothing is
     * parsed back.
     */
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json"})
    @PUT("api/priv/tpd/torledor/servizi-mobilita/v1/richieste/{caseID}/{tipoRichiesta}")
    Completable updateConvenzioneRequest(
            @Path("caseID") String caseID,
            @Path("tipoRichiesta") String tipoRichiesta,
            @Query("actionID") String actionID,
            @Body ConvenzionePutStartResponse body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * Downloads one invoice file as raw bytes. A non-2xx status comes through as a Response with
     * isSuccessful false, not as an onError signal.
     */
    @GET("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/fatture/id/{idDocumento}")
    @Headers("Accept-Encoding: identity")
    Observable<Response<ResponseBody>> getInvoice(
            @Path("idContratto") String idContratto,
            @Path("idDocumento") String idDocumento,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale
    );

    /**
     * Takes fourteen optional filters, and any that is null is dropped. The Java names differ from
     * the query keys: dateTo is sent as dataFine and dateFrom as dataInizio. dateTo comes first
     * and maxAmount comes before minAmount, so positional callers must not swap them. For example,
     * limit "50" and offset "0" with all others null give ?limite=50&offset=0.
     */
    @GET("api/priv/tpd/torledor/servizi-mobilita/v2/contratti/{idTelematico}/movimenti")
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json"})
    Single<MovimentiListResponse> getMovements(
            @Path("idTelematico") String idTelematico,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale,
            @Query("dataFine") String dateTo, @Query("dataInizio") String dateFrom,
            @Query("numeroSeriale") String serialNumber, @Query("intervallo") String interval,
            @Query("limite") String limit, @Query("offset") String offset,
            @Query("ordinaPer") String orderBy, @Query("tipologia") String tipology,
            @Query("dispositivo") String deviceNumber, @Query("statoPagamento") String status,
            @Query("tipoAccountFatturazione") String billingType, @Query("targa") String plate,
            @Query("importoMax") String maxAmount, @Query("importoMin") String minAmount
    );

    /**
     * Posts a JSON array of movement objects to the changeIban path of the contract, so an empty
     * list still sends []. Completable reports only completion or an error.
     */
    @Headers({"Accept-Encoding: identity"})
    @POST("api/priv/tpd/torledor-us/post-vendita/v1/contratti/{idContratto}/movimenti/changeIban")
    Completable changeIban(
            @Path("idContratto") String idContratto,
            @Body List<MovimentoResponse> body,
            @Header("x-unipol-requestid") String requestId,
            @Header("x-unipol-canale") String canale);
}
