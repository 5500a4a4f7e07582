/*
 * Declares the Retrofit HTTP endpoints for parking, parking-zone, refuelling, licence-plate,
 * billing-address, payment-method, terms and privacy calls. Retrofit builds the implementation at
 * runtime and resolves each relative path against its configured base URL. The RxJava return type
 * sets how a result arrives: Observable and Single emit the converted body, and Completable only
 * signals completion and discards the body. A non-2xx status reaches the subscriber as an error. A
 * few lookups take a scope segment plus a raw, unescaped segment, so one method can reach two URL
 * layouts.
 */
package app.mobility.api;

import com.EldaZa.us.mobility.network.model.AddPaymentMethodRequest;
import com.EldaZa.us.mobility.network.model.AddUserBillingAddressResponse;
import com.EldaZa.us.mobility.network.model.BluLinesActiveParkingResponse;
import com.EldaZa.us.mobility.network.model.BluLinesCitiesResponse;
import com.EldaZa.us.mobility.network.model.BluLinesClosingParkingRequest;
import com.EldaZa.us.mobility.network.model.BluLinesClosingParkingResponse;
import com.EldaZa.us.mobility.network.model.BluLinesExtendParkingQuotationRequest;
import com.EldaZa.us.mobility.network.model.BluLinesExtendParkingQuotationResponse;
import com.EldaZa.us.mobility.network.model.BluLinesExtendParkingRequest;
import com.EldaZa.us.mobility.network.model.BluLinesExtendParkingResponse;
import com.EldaZa.us.mobility.network.model.BluLinesParkingQuotationRequest;
import com.EldaZa.us.mobility.network.model.BluLinesParkingQuotationResponse;
import com.EldaZa.us.mobility.network.model.BluLinesParkingResponse;
import com.EldaZa.us.mobility.network.model.BluLinesSendTalloncinoRequest;
import com.EldaZa.us.mobility.network.model.BluLinesStartParkingRequest;
import com.EldaZa.us.mobility.network.model.BluLinesStartParkingResponse;
import com.EldaZa.us.mobility.network.model.BookingParkingListResponse;
import com.EldaZa.us.mobility.network.model.BookingParkingPaymentRequest;
import com.EldaZa.us.mobility.network.model.BookingParkingPriceResponse;
import com.EldaZa.us.mobility.network.model.BookingParkingRequest;
import com.EldaZa.us.mobility.network.model.BookingParkingResponse;
import com.EldaZa.us.mobility.network.model.CalculateParkingPriceRequest;
import com.EldaZa.us.mobility.network.model.CheckinRefuelingPaymentRequest;
import com.EldaZa.us.mobility.network.model.CheckinRefuelingRequest;
import com.EldaZa.us.mobility.network.model.CheckinRefuelingResponse;
import com.EldaZa.us.mobility.network.model.DebitDetailResponse;
import com.EldaZa.us.mobility.network.model.DebitRequest;
import com.EldaZa.us.mobility.network.model.DebitResponse;
import com.EldaZa.us.mobility.network.model.License;
import com.EldaZa.us.mobility.network.model.ParkingAccessOrderDetailRequest;
import com.EldaZa.us.mobility.network.model.ParkingAccessRequest;
import com.EldaZa.us.mobility.network.model.ParkingAccessResponse;
import com.EldaZa.us.mobility.network.model.ParkingExitStopResponse;
import com.EldaZa.us.mobility.network.model.ParkingListResponse;
import com.EldaZa.us.mobility.network.model.ParkingPaymentResponse;
import com.EldaZa.us.mobility.network.model.ParkingResponse;
import com.EldaZa.us.mobility.network.model.ParkingStopListResponse;
import com.EldaZa.us.mobility.network.model.PaymentMethodResponse;
import com.EldaZa.us.mobility.network.model.PaymentsListResponse;
import com.EldaZa.us.mobility.network.model.RefuelingListResponse;
import com.EldaZa.us.mobility.network.model.RicevutaReponse;
import com.EldaZa.us.mobility.network.model.StartPaymentRequest;
import com.EldaZa.us.mobility.network.model.UndoBookingParkingResponse;
import com.EldaZa.us.mobility.network.model.UserBillingAddressListResponse;
import com.EldaZa.us.mobility.network.model.UserBillingAddressRequest;
import com.EldaZa.us.mobility.network.model.UserIdQuisqueResponse;
import com.EldaZa.us.mobility.network.model.UserLicenseResponse;
import com.EldaZa.us.mobility.network.model.UserPrivacyRequest;
import com.EldaZa.us.mobility.network.model.UserPrivacyResponse;
import com.EldaZa.us.mobility.network.model.UserStateResponseV2;
import com.EldaZa.us.mobility.network.model.UserTerminiCondizioniMobilityPaymentRequest;
import com.EldaZa.us.mobility.network.model.UserTerminiCondizioniMobilityPaymentResponse;
import com.EldaZa.us.mobility.network.model.UserTerminiCondizioniTestoMobilityPaymentRequest;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;


public interface MobilityApi {
    /**
     * Same path that acceptTermsAndConditions POSTs to; this GET sends no parameters and emits the
     * parsed response once.
     */
    @GET("api/priv/preferiti/v1/utente/terminiCondizioni")
    Observable<UserTerminiCondizioniMobilityPaymentResponse> getTermsAndConditions();

    /**
     * Single, so subscribers get exactly one list or one error; addBillingAddress POSTs to this
     * same path.
     */
    @GET("api/priv/preferiti/v1/utente/indirizziFatturazione")
    Single<UserBillingAddressListResponse> getBillingAddresses();

    /**
     * Asking for identity encoding stops OkHttp from adding gzip and decompressing transparently.
     * Completable means only the status matters: any 2xx completes, whatever the body holds.
     */
    @Headers("Accept-Encoding: identity")
    @POST("api/priv/pagamenti/v1/acquisti/pagamenti/avviaPagamento")
    Completable startPayment(@Body StartPaymentRequest startPaymentRequest);

    /**
     * The booking id goes into the path and is percent-escaped by Retrofit. A null id fails when
     * the request is built, before any network call.
     */
    @DELETE("api/priv/mobilita/parcheggi/v1/prenotazioni/{idPrenotazione}")
    Observable<UndoBookingParkingResponse> cancelBookingParking(@Path("idPrenotazione") String idPrenotazione);

    /**
     * A null ordini leaves the query parameter out entirely instead of sending an empty value.
     */
    @GET("api/priv/documenti/stampa/v1/ricevuta")
    Observable<RicevutaReponse> getReceipt(@Query("ordini") String ordini);

    /**
     * scope fills the first segment with normal escaping. unsecure is encoded=true, so it is
     * pasted verbatim and may carry its own slash: scope "priv" and unsecure "x/" give
     * api/priv/mobilita/parcheggi/v1/x/strisceBlu/citta. The boxed Integer paging values and
     * nomeCitta are dropped from the query when null.
     */
    @GET("api/{scope}/mobilita/parcheggi/v1/{unsecure}strisceBlu/citta")
    Observable<BluLinesCitiesResponse> getBluLinesCities(@Path("scope") String scope,
                                                  @Path(value = "unsecure", encoded = true) String unsecure,
                                                  @Query("pagina") Integer pagina,
                                                  @Query("limite") Integer limite,
                                                  @Query("nome") String nomeCitta);

    /**
     * updateDebit PUTs to this same path, and both emit the same detail type.
     */
    @GET("api/priv/mobilita/parcheggi/v1/debiti/{idDebito}")
    Observable<DebitDetailResponse> getDebitDetail(@Path("idDebito") String idDebito);

    /**
     * The int header is always sent as its decimal text and can never be omitted. checkinRefueling
     * posts to this path without the /pagamento suffix.
     */
    @POST("api/priv/mobilita/rifornimenti/v1/rifornitori/{idRifornitore}/pagamento")
    Completable payRefueling(@Header("idFornitore") int idFornitore, @Path("idRifornitore") String idRifornitore, @Body CheckinRefuelingPaymentRequest checkinRefuelingPaymentRequest);

    /**
     * Extends the stay named in the path. getBluLinesExtendQuotation takes the same header, path
     * and id shape but ends in /quotazione instead of /estendi.
     */
    @POST("api/priv/mobilita/parcheggi/v1/strisceBlu/soste/{idSosta}/estendi")
    Observable<BluLinesExtendParkingResponse> extendBluLinesParking(@Header("idFornitore") int idFornitore,
                                                             @Path("idSosta") String idSosta,
                                                             @Body BluLinesExtendParkingRequest bluLinesExtendParkingRequest);

    /**
     * Primitive long, so the id can never be null; for example 42 yields parcheggi/42/quotazione.
     */
    @POST("api/priv/mobilita/parcheggi/v1/parcheggi/{idParcheggio}/quotazione")
    Observable<BookingParkingPriceResponse> calculateParkingPrice(@Path("idParcheggio") long idParcheggio,
                                                           @Body CalculateParkingPriceRequest calculateParkingPrice);

    /**
     * getBluLinesExtendQuotation, extendBluLinesParking and closeBluLinesParking all build their
     * paths under this one, adding an id segment.
     */
    @GET("api/priv/mobilita/parcheggi/v1/strisceBlu/soste")
    Observable<BluLinesActiveParkingResponse> getBluLinesActiveParking();

    /**
     * Each filter is optional: a null String drops that query parameter, so calling with all nulls
     * requests the unfiltered list.
     */
    @GET("api/priv/mobilita/parcheggi/v1/prenotazioni")
    Observable<BookingParkingListResponse> getBookingParkingList(@Query("dataInizio") String dataInizio,
                                                          @Query("dataFine") String dataFine,
                                                          @Query("targa") String targa,
                                                          @Query("stato") String stato);

    @GET("api/priv/mobilita/parcheggi/v1/serviziAttivi")
    Observable<UserStateResponseV2> getActiveUserServices();

    /**
     * Emits the raw response body as a String instead of a model. The Retrofit instance needs a
     * converter that can produce String for this to work.
     */
    @Headers("Accept-Encoding: identity")
    @POST("api/priv/pagamenti/v1/metodiPagamento/aggiungi")
    Observable<String> addPaymentMethod(@Body AddPaymentMethodRequest addPaymentMethodRequest);

    /**
     * getDebitDetail and updateDebit add an id segment to this path.
     */
    @GET("api/priv/mobilita/parcheggi/v1/debiti")
    Observable<DebitResponse> getDebits();

    /**
     * Unlike the other start calls, this takes the idFornitore header as a primitive int, so it is
     * always present.
     */
    @POST("api/priv/mobilita/parcheggi/v1/strisceBlu/avvioSoste")
    Observable<BluLinesStartParkingResponse> startBluLinesParking(@Header("idFornitore") int idFornitore, @Body BluLinesStartParkingRequest bluLinesStartParkingRequest);

    /**
     * Uses the same scope and verbatim unsecure layout as getBluLinesCities. Every query value
     * here is a String, so coordinates and paging must be formatted by the caller, and any null
     * one is left out.
     */
    @GET("api/{scope}/mobilita/parcheggi/v1/{unsecure}parcheggi")
    Observable<ParkingListResponse> getParkingList(@Path("scope") String scope,
                                            @Path(value = "unsecure", encoded = true) String unsecure,
                                            @Query("latitudine") String latitudine,
                                            @Query("longitudine") String longitudine,
                                            @Query("radius") String radius,
                                            @Query("offset") String offset,
                                            @Query("limit") String limit,
                                            @Query("nome") String nome);


    /**
     * Retrofit percent-escapes the plate in the path, so a space becomes %20. updateLicense PUTs
     * to the same path.
     */
    @DELETE("api/priv/mobilita/targhe/v1/utente/targhe/{targa}")
    Completable deleteLicense(@Path("targa") String targa);

    /**
     * addLicense, updateLicense and getUserLicenses all emit the same response type;
     * getUserLicenses reads from a different path prefix.
     */
    @POST("api/priv/mobilita/targhe/v1/utente/targhe")
    Single<UserLicenseResponse> addLicense(@Body License license);

    /**
     * The int version is written into the path; 3 gives .../testoTerminiCondizioni/3.
     */
    @GET("api/priv/preferiti/v1/utente/terminiCondizioni/testoTerminiCondizioni/{versioneTerminiCondizioni}")
    Observable<UserTerminiCondizioniTestoMobilityPaymentRequest> getTermsAndConditionsText(@Path("versioneTerminiCondizioni") int versioneTerminiCondizioni);

    /**
     * Latitude, longitude and precision are boxed, so a caller can pass null to omit them, for
     * example when codiceCitta alone is used. The path layout matches getBluLinesCities.
     */
    @GET("api/{scope}/mobilita/parcheggi/v1/{unsecure}strisceBlu/zoneParcheggio")
    Observable<BluLinesParkingResponse> getBluLinesParkingZones(@Path("scope") String scope,
                                                         @Path(value = "unsecure", encoded = true) String unsecure,
                                                         @Query("tipoRicerca") String tipoRicerca,
                                                         @Query("latitudine") Double latitudine,
                                                         @Query("longitudine") Double longitudine,
                                                         @Query("precisione") Integer precisione,
                                                         @Query("codiceCitta") String codiceCitta);

    /**
     * getBookingParkingList reads this same path with GET, and cancelBookingParking deletes one
     * entry under it by id.
     */
    @POST("api/priv/mobilita/parcheggi/v1/prenotazioni")
    Observable<BookingParkingResponse> bookParking(@Body BookingParkingRequest bookingParkingRequest);

    /**
     * Sends the payment for the stop named in the path; exitParkingStop posts under the same
     * soste/{idSosta} prefix.
     */
    @POST("api/priv/mobilita/parcheggi/v1/soste/{idSosta}/pagamento")
    Observable<ParkingPaymentResponse> payParkingStop(@Path("idSosta") String idSosta, @Body BookingParkingPaymentRequest bookingParkingPaymentRequest);

    /**
     * Single emits one response or one error. updateBillingAddress and deleteBillingAddress
     * address a single entry below this path.
     */
    @POST("api/priv/preferiti/v1/utente/indirizziFatturazione")
    Single<AddUserBillingAddressResponse> addBillingAddress(@Body UserBillingAddressRequest userBillingAddressRequest);

    /**
     * The list becomes a repeated query parameter: [3, 7] gives idFornitore=3&idFornitore=7. A
     * null list adds nothing. Latitude and longitude are Double here but Strings in
     * getParkingList.
     */
    @GET("api/{scope}/mobilita/rifornimenti/v1/{unsecure}puntiInteresse")
    Observable<RefuelingListResponse> getRefuelingPoints(@Path("scope") String scope,
                                                  @Path(value = "unsecure", encoded = true) String unsecure,
                                                  @Query("latitudine") Double latitudine,
                                                  @Query("longitudine") Double longitudine,
                                                  @Query("radius") String radius,
                                                  @Query("pagina") String pagina,
                                                  @Query("limite") String limite,
                                                  @Query("idFornitore") List<Integer> idFornitori);

    /**
     * Quotes an extension for an existing stay. getBluLinesParkingQuotation quotes a new stay
     * without any idSosta.
     */
    @POST("api/priv/mobilita/parcheggi/v1/strisceBlu/soste/{idSosta}/quotazione")
    Observable<BluLinesExtendParkingQuotationResponse> getBluLinesExtendQuotation(@Header("idFornitore") int idFornitore,
                                                                           @Path("idSosta") String idSosta,
                                                                           @Body BluLinesExtendParkingQuotationRequest bluLinesParkingQuotationRequest);

    /**
     * PUT replaces the debit named in the path with the request body and emits the resulting
     * detail, the same type getDebitDetail returns.
     */
    @PUT("api/priv/mobilita/parcheggi/v1/debiti/{idDebito}")
    Observable<DebitDetailResponse> updateDebit(@Path("idDebito") String idDebito, @Body DebitRequest debitRequest);

    /**
     * getParkingStops lists from this same path with GET.
     */
    @POST("api/priv/mobilita/parcheggi/v1/soste")
    Observable<ParkingAccessResponse> accessParking(@Body ParkingAccessRequest bluLinesAccessParkingRequest);

    @Headers("Accept-Encoding: identity")
    @POST("api/priv/pagamenti/v1/acquisti/pagamenti/abilitaUtente")
    Completable enableUser();

    /**
     * PUT without a body, so an empty body is sent. deletePaymentMethod targets the same path with
     * DELETE.
     */
    @Headers("Accept-Encoding: identity")
    @PUT("api/priv/pagamenti/v1/metodiPagamento/{idMetodoPagamento}")
    Completable updatePaymentMethod(@Path("idMetodoPagamento") String idMetodoPagamento);

    /**
     * Sent as POST; the caller's string is copied verbatim into X-HTTP-Method-Override, and a null
     * leaves the header out. updateBillingAddress posts to the same path, so the header and body
     * together tell the two calls apart.
     */
    @POST("api/priv/preferiti/v1/utente/indirizziFatturazione/{idIndirizzo}")
    Completable deleteBillingAddress(@Header("X-HTTP-Method-Override") String method, @Path("idIndirizzo") String idIndirizzo);

    /**
     * Ends the stay named in the path and emits the closing response.
     */
    @POST("api/priv/mobilita/parcheggi/v1/strisceBlu/soste/{idSosta}/termina")
    Observable<BluLinesClosingParkingResponse> closeBluLinesParking(@Header("idFornitore") int idFornitore,
                                                             @Path("idSosta") String idSosta,
                                                             @Body BluLinesClosingParkingRequest bluLinesClosingParkingRequest);

    /**
     * Identity encoding disables OkHttp's transparent gzip here too. Completion depends only on
     * the status code.
     */
    @Headers("Accept-Encoding: identity")
    @POST("api/priv/documenti/stampa/v1/templateMail/{idTemplate}")
    Completable sendBluLinesTicketMail(@Path("idTemplate") String idTemplate,
                                  @Body BluLinesSendTalloncinoRequest bluLinesSendTalloncinoRequest);


    /**
     * The idFornitore header is always sent because it is a primitive int.
     */
    @POST("api/priv/mobilita/parcheggi/v1/strisceBlu/quotazione")
    Observable<BluLinesParkingQuotationResponse> getBluLinesParkingQuotation(@Header("idFornitore") int idFornitore,
                                                                      @Body BluLinesParkingQuotationRequest bluLinesParkingQuotationRequest);

    /**
     * Same POST and path as deleteBillingAddress, but it carries a body and emits the saved
     * address through a Single. The method-override value comes from the caller unchanged.
     */
    @POST("api/priv/preferiti/v1/utente/indirizziFatturazione/{idIndirizzo}")
    Single<AddUserBillingAddressResponse> updateBillingAddress(@Header("X-HTTP-Method-Override") String method,
                                                            @Path("idIndirizzo") String idIndirizzo,
                                                            @Body UserBillingAddressRequest userBillingAddressRequest);

    /**
     * A boolean header is sent as the literal text true or false, so it is never omitted.
     */
    @GET("api/priv/pagamenti/v1/metodiPagamento")
    Observable<PaymentMethodResponse> getPaymentMethods(@Header("metodiDisabilitati") boolean filter);

    @GET("api/priv/preferiti/v1/utente/privacy")
    Observable<UserPrivacyResponse> getPrivacy();

    /**
     * Licences are read from a contesto-utente path, while add, update and delete use
     * mobilita/targhe.
     */
    @GET("api/priv/contesto-utente/v1/me/targhe")
    Single<UserLicenseResponse> getUserLicenses();

    /**
     * The boxed Long lets a null reach Retrofit, which rejects a null path value when building the
     * request. scope and unsecure behave as in getBluLinesCities.
     */
    @GET("api/{scope}/mobilita/parcheggi/v1/{unsecure}parcheggi/{idParcheggio}")
    Observable<ParkingResponse> getParking(@Path("scope") String scope,
                                    @Path(value = "unsecure", encoded = true) String unsecure,
                                    @Path("idParcheggio") Long idParcheggio);

    /**
     * Posts the order details for leaving the stop named in the path.
     */
    @POST("api/priv/mobilita/parcheggi/v1/soste/{idSosta}/uscita")
    Observable<ParkingExitStopResponse> exitParkingStop(@Path("idSosta") String idSosta,
                                                 @Body ParkingAccessOrderDetailRequest parkingAccessOrderDetailRequest);

    /**
     * Same optional-filter behaviour as getBookingParkingList: each null argument drops its query
     * parameter.
     */
    @GET("api/priv/mobilita/parcheggi/v1/soste")
    Observable<ParkingStopListResponse> getParkingStops(@Query("dataInizio") String dataInizio,
                                                 @Query("dataFine") String dataFine,
                                                 @Query("targa") String targa,
                                                 @Query("stato") String stato);

    /**
     * Takes no arguments; the result depends only on the authenticated request.
     */
    @GET("api/priv/mobilita/parcheggi/v1/parcheggi/idquisque")
    Observable<UserIdQuisqueResponse> getUserIdQuisque();

    /**
     * Check-in and payment share the rifornitori/{idRifornitore} path. payRefueling adds
     * /pagamento and returns no body.
     */
    @POST("api/priv/mobilita/rifornimenti/v1/rifornitori/{idRifornitore}")
    Observable<CheckinRefuelingResponse> checkinRefueling(@Header("idFornitore") int idFornitore,
                                                   @Path("idRifornitore") String idRifornitore,
                                                   @Body CheckinRefuelingRequest checkinRefuelingRequest);

    /**
     * The filters travel as HTTP headers, not query parameters. Null Strings are omitted, and the
     * two booleans are always sent as true or false. Identity encoding disables OkHttp's
     * transparent gzip.
     */
    @GET("api/priv/pagamenti/v1/ordini")
    @Headers("Accept-Encoding: identity")
    Observable<PaymentsListResponse> getPayments(@Header("dataInizio") String dataInizio,
                                          @Header("dataFine") String dataFine,
                                          @Header("billableAccount") String billableAccount,
                                          @Header("filtroCustom") String filtroCustom,
                                          @Header("tipoOrdine") String tipoOrdine,
                                          @Header("datiDettaglio") boolean datiDettaglio,
                                          @Header("datiRicevuta") boolean datiRicevuta);

    /**
     * The plate in the path names the record to replace, and the body carries the new licence
     * data.
     */
    @PUT("api/priv/mobilita/targhe/v1/utente/targhe/{targa}")
    Single<UserLicenseResponse> updateLicense(@Path("targa") String targa, @Body License license);

    /**
     * Completable, so any 2xx reply completes and the body is ignored.
     */
    @DELETE("api/priv/pagamenti/v1/metodiPagamento/{idMetodoPagamento}")
    @Headers("Accept-Encoding: identity")
    Completable deletePaymentMethod(@Path("idMetodoPagamento") String idMetodoPagamento);

    /**
     * Posts the acceptance body to the path that getTermsAndConditions reads.
     */
    @POST("api/priv/preferiti/v1/utente/terminiCondizioni")
    Completable acceptTermsAndConditions(@Body UserTerminiCondizioniMobilityPaymentRequest acceptTermsAndConditionsRequest);

    /**
     * getPrivacy reads from the same path with GET.
     */
    @POST("api/priv/preferiti/v1/utente/privacy")
    Completable updatePrivacy(@Body UserPrivacyRequest userPrivacyRequest);
}
