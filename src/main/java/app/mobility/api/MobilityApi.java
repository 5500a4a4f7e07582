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

import om.f_2;
import om.i_2;
import om.o_2;
import om.p_2;
import om.s_2;
import om.t_2;

import tc.k_2;
import tc.q_2;

/**
 * Endpoint declarations for the mobility backend. Paths are relative, so each one resolves against
 * whatever base address the client is built with. Paths under "api/priv/" are fixed to that
 * prefix. Paths with a {scope} placeholder let the caller choose the first segment.
 */
public interface MobilityApi {
    @f_2("api/priv/preferiti/v1/utente/terminiCondizioni")
    k_2<UserTerminiCondizioniMobilityPaymentResponse> getTermsAndConditions();

    @f_2("api/priv/preferiti/v1/utente/indirizziFatturazione")
    q_2<UserBillingAddressListResponse> getBillingAddresses();

    /**
     * The "Accept-Encoding: identity" header asks the server to send the body uncompressed. The
     * same header is repeated on the other payment and mail endpoints.
     */
    @om.k_2("Accept-Encoding: identity")
    @o_2("api/priv/pagamenti/v1/acquisti/pagamenti/avviaPagamento")
    tc.a_2 startPayment(@om.a_2 StartPaymentRequest startPaymentRequest);

    @om.b_2("api/priv/mobilita/parcheggi/v1/prenotazioni/{idPrenotazione}")
    k_2<UndoBookingParkingResponse> cancelBookingParking(@s_2("idPrenotazione") String idPrenotazione);

    @f_2("api/priv/documenti/stampa/v1/ricevuta")
    k_2<RicevutaReponse> getReceipt(@t_2("ordini") String ordini);

    /**
     * The {unsecure} placeholder sits directly before "strisceBlu" with no slash between them. Any
     * value passed here must therefore carry its own trailing slash, or it will fuse with the next
     * path word. An empty string yields the plain path. The {scope} value fills the segment that
     * the other endpoints hard-code as "priv".
     */
    @f_2("api/{scope}/mobilita/parcheggi/v1/{unsecure}strisceBlu/citta")
    k_2<BluLinesCitiesResponse> getBluLinesCities(@s_2("scope") String scope,
                                                  @s_2(value = "unsecure", encoded = true) String unsecure,
                                                  @t_2("pagina") Integer pagina,
                                                  @t_2("limite") Integer limite,
                                                  @t_2("nome") String nomeCitta);

    @f_2("api/priv/mobilita/parcheggi/v1/debiti/{idDebito}")
    k_2<DebitDetailResponse> getDebitDetail(@s_2("idDebito") String idDebito);

    /**
     * The provider id travels as "idFornitore", while the path placeholder is named
     * "idRifornitore". They are two separate values and must not be confused.
     */
    @o_2("api/priv/mobilita/rifornimenti/v1/rifornitori/{idRifornitore}/pagamento")
    tc.a_2 payRefueling(@i_2("idFornitore") int idFornitore, @s_2("idRifornitore") String idRifornitore, @om.a_2 CheckinRefuelingPaymentRequest checkinRefuelingPaymentRequest);

    @o_2("api/priv/mobilita/parcheggi/v1/strisceBlu/soste/{idSosta}/estendi")
    k_2<BluLinesExtendParkingResponse> extendBluLinesParking(@i_2("idFornitore") int idFornitore,
                                                             @s_2("idSosta") String idSosta,
                                                             @om.a_2 BluLinesExtendParkingRequest bluLinesExtendParkingRequest);

    /**
     * The parking id is a primitive long here but a boxed Long in getParking. This one can never
     * receive null.
     */
    @o_2("api/priv/mobilita/parcheggi/v1/parcheggi/{idParcheggio}/quotazione")
    k_2<BookingParkingPriceResponse> calculateParkingPrice(@s_2("idParcheggio") long idParcheggio,
                                                           @om.a_2 CalculateParkingPriceRequest calculateParkingPrice);

    @f_2("api/priv/mobilita/parcheggi/v1/strisceBlu/soste")
    k_2<BluLinesActiveParkingResponse> getBluLinesActiveParking();

    /**
     * The date, plate and state filters are plain strings. Their format is whatever the server
     * expects, and none of it is checked here.
     */
    @f_2("api/priv/mobilita/parcheggi/v1/prenotazioni")
    k_2<BookingParkingListResponse> getBookingParkingList(@t_2("dataInizio") String dataInizio,
                                                          @t_2("dataFine") String dataFine,
                                                          @t_2("targa") String targa,
                                                          @t_2("stato") String stato);

    @f_2("api/priv/mobilita/parcheggi/v1/serviziAttivi")
    k_2<UserStateResponseV2> getActiveUserServices();

    @om.k_2("Accept-Encoding: identity")
    @o_2("api/priv/pagamenti/v1/metodiPagamento/aggiungi")
    k_2<String> addPaymentMethod(@om.a_2 AddPaymentMethodRequest addPaymentMethodRequest);

    @f_2("api/priv/mobilita/parcheggi/v1/debiti")
    k_2<DebitResponse> getDebits();

    @o_2("api/priv/mobilita/parcheggi/v1/strisceBlu/avvioSoste")
    k_2<BluLinesStartParkingResponse> startBluLinesParking(@i_2("idFornitore") int idFornitore, @om.a_2 BluLinesStartParkingRequest bluLinesStartParkingRequest);

    /**
     * Same {scope}/{unsecure} pattern as the blue-lines city lookup: {unsecure} joins "parcheggi"
     * without a separator. Every query value here is a String, so numeric coordinates and paging
     * values must be formatted by the caller before the call.
     */
    @f_2("api/{scope}/mobilita/parcheggi/v1/{unsecure}parcheggi")
    k_2<ParkingListResponse> getParkingList(@s_2("scope") String scope,
                                            @s_2(value = "unsecure", encoded = true) String unsecure,
                                            @t_2("latitudine") String latitudine,
                                            @t_2("longitudine") String longitudine,
                                            @t_2("radius") String radius,
                                            @t_2("offset") String offset,
                                            @t_2("limit") String limit,
                                            @t_2("nome") String nome);


    /**
     * The plate is inserted as a path segment. Plate strings containing characters special to
     * paths must be encoded before they reach the server.
     */
    @om.b_2("api/priv/mobilita/targhe/v1/utente/targhe/{targa}")
    tc.a_2 deleteLicense(@s_2("targa") String targa);

    @o_2("api/priv/mobilita/targhe/v1/utente/targhe")
    q_2<UserLicenseResponse> addLicense(@om.a_2 License license);

    /**
     * The terms version is an int path segment. It is meant to match the version obtained from the
     * terms-and-conditions lookup above.
     */
    @f_2("api/priv/preferiti/v1/utente/terminiCondizioni/testoTerminiCondizioni/{versioneTerminiCondizioni}")
    k_2<UserTerminiCondizioniTestoMobilityPaymentRequest> getTermsAndConditionsText(@s_2("versioneTerminiCondizioni") int versioneTerminiCondizioni);

    /**
     * Uses the {scope}/{unsecure} pattern again, but latitude and longitude are Double and
     * precision is Integer here. This differs from the parking list, which takes them as strings.
     */
    @f_2("api/{scope}/mobilita/parcheggi/v1/{unsecure}strisceBlu/zoneParcheggio")
    k_2<BluLinesParkingResponse> getBluLinesParkingZones(@s_2("scope") String scope,
                                                         @s_2(value = "unsecure", encoded = true) String unsecure,
                                                         @t_2("tipoRicerca") String tipoRicerca,
                                                         @t_2("latitudine") Double latitudine,
                                                         @t_2("longitudine") Double longitudine,
                                                         @t_2("precisione") Integer precisione,
                                                         @t_2("codiceCitta") String codiceCitta);

    @o_2("api/priv/mobilita/parcheggi/v1/prenotazioni")
    k_2<BookingParkingResponse> bookParking(@om.a_2 BookingParkingRequest bookingParkingRequest);

    @o_2("api/priv/mobilita/parcheggi/v1/soste/{idSosta}/pagamento")
    k_2<ParkingPaymentResponse> payParkingStop(@s_2("idSosta") String idSosta, @om.a_2 BookingParkingPaymentRequest bookingParkingPaymentRequest);

    @o_2("api/priv/preferiti/v1/utente/indirizziFatturazione")
    q_2<AddUserBillingAddressResponse> addBillingAddress(@om.a_2 UserBillingAddressRequest userBillingAddressRequest);

    /**
     * Repeats the {scope}/{unsecure} pattern, with "puntiInteresse" glued straight after
     * {unsecure}. The idFornitore query takes a list, so several provider ids can go in one
     * request.
     */
    @f_2("api/{scope}/mobilita/rifornimenti/v1/{unsecure}puntiInteresse")
    k_2<RefuelingListResponse> getRefuelingPoints(@s_2("scope") String scope,
                                                  @s_2(value = "unsecure", encoded = true) String unsecure,
                                                  @t_2("latitudine") Double latitudine,
                                                  @t_2("longitudine") Double longitudine,
                                                  @t_2("radius") String radius,
                                                  @t_2("pagina") String pagina,
                                                  @t_2("limite") String limite,
                                                  @t_2("idFornitore") List<Integer> idFornitori);

    @o_2("api/priv/mobilita/parcheggi/v1/strisceBlu/soste/{idSosta}/quotazione")
    k_2<BluLinesExtendParkingQuotationResponse> getBluLinesExtendQuotation(@i_2("idFornitore") int idFornitore,
                                                                           @s_2("idSosta") String idSosta,
                                                                           @om.a_2 BluLinesExtendParkingQuotationRequest bluLinesParkingQuotationRequest);

    @p_2("api/priv/mobilita/parcheggi/v1/debiti/{idDebito}")
    k_2<DebitDetailResponse> updateDebit(@s_2("idDebito") String idDebito, @om.a_2 DebitRequest debitRequest);

    @o_2("api/priv/mobilita/parcheggi/v1/soste")
    k_2<ParkingAccessResponse> accessParking(@om.a_2 ParkingAccessRequest bluLinesAccessParkingRequest);

    @om.k_2("Accept-Encoding: identity")
    @o_2("api/priv/pagamenti/v1/acquisti/pagamenti/abilitaUtente")
    tc.a_2 enableUser();

    @om.k_2("Accept-Encoding: identity")
    @p_2("api/priv/pagamenti/v1/metodiPagamento/{idMetodoPagamento}")
    tc.a_2 updatePaymentMethod(@s_2("idMetodoPagamento") String idMetodoPagamento);

    /**
     * Deletion goes through this path with the verb supplied by the caller in
     * X-HTTP-Method-Override. If that string is wrong or empty, the request is treated by the
     * server according to the declared method alone.
     */
    @o_2("api/priv/preferiti/v1/utente/indirizziFatturazione/{idIndirizzo}")
    tc.a_2 deleteBillingAddress(@i_2("X-HTTP-Method-Override") String method, @s_2("idIndirizzo") String idIndirizzo);

    @o_2("api/priv/mobilita/parcheggi/v1/strisceBlu/soste/{idSosta}/termina")
    k_2<BluLinesClosingParkingResponse> closeBluLinesParking(@i_2("idFornitore") int idFornitore,
                                                             @s_2("idSosta") String idSosta,
                                                             @om.a_2 BluLinesClosingParkingRequest bluLinesClosingParkingRequest);

    @om.k_2("Accept-Encoding: identity")
    @o_2("api/priv/documenti/stampa/v1/templateMail/{idTemplate}")
    tc.a_2 sendBluLinesTicketMail(@s_2("idTemplate") String idTemplate,
                                  @om.a_2 BluLinesSendTalloncinoRequest bluLinesSendTalloncinoRequest);


    @o_2("api/priv/mobilita/parcheggi/v1/strisceBlu/quotazione")
    k_2<BluLinesParkingQuotationResponse> getBluLinesParkingQuotation(@i_2("idFornitore") int idFornitore,
                                                                      @om.a_2 BluLinesParkingQuotationRequest bluLinesParkingQuotationRequest);

    /**
     * Shares its path with the billing-address deletion. Only the X-HTTP-Method-Override value
     * supplied by the caller, and the presence of a body, distinguish the two.
     */
    @o_2("api/priv/preferiti/v1/utente/indirizziFatturazione/{idIndirizzo}")
    q_2<AddUserBillingAddressResponse> updateBillingAddress(@i_2("X-HTTP-Method-Override") String method,
                                                            @s_2("idIndirizzo") String idIndirizzo,
                                                            @om.a_2 UserBillingAddressRequest userBillingAddressRequest);

    /**
     * The flag is sent as the "metodiDisabilitati" value, not as a query parameter. A boolean
     * always produces the text "true" or "false".
     */
    @f_2("api/priv/pagamenti/v1/metodiPagamento")
    k_2<PaymentMethodResponse> getPaymentMethods(@i_2("metodiDisabilitati") boolean filter);

    @f_2("api/priv/preferiti/v1/utente/privacy")
    k_2<UserPrivacyResponse> getPrivacy();

    @f_2("api/priv/contesto-utente/v1/me/targhe")
    q_2<UserLicenseResponse> getUserLicenses();

    /**
     * Shares the {scope}/{unsecure} prefix with the parking list. The parking id is appended as a
     * further path segment after "parcheggi".
     */
    @f_2("api/{scope}/mobilita/parcheggi/v1/{unsecure}parcheggi/{idParcheggio}")
    k_2<ParkingResponse> getParking(@s_2("scope") String scope,
                                    @s_2(value = "unsecure", encoded = true) String unsecure,
                                    @s_2("idParcheggio") Long idParcheggio);

    @o_2("api/priv/mobilita/parcheggi/v1/soste/{idSosta}/uscita")
    k_2<ParkingExitStopResponse> exitParkingStop(@s_2("idSosta") String idSosta,
                                                 @om.a_2 ParkingAccessOrderDetailRequest parkingAccessOrderDetailRequest);

    @f_2("api/priv/mobilita/parcheggi/v1/soste")
    k_2<ParkingStopListResponse> getParkingStops(@t_2("dataInizio") String dataInizio,
                                                 @t_2("dataFine") String dataFine,
                                                 @t_2("targa") String targa,
                                                 @t_2("stato") String stato);

    @f_2("api/priv/mobilita/parcheggi/v1/parcheggi/idquisque")
    k_2<UserIdQuisqueResponse> getUserIdQuisque();

    @o_2("api/priv/mobilita/rifornimenti/v1/rifornitori/{idRifornitore}")
    k_2<CheckinRefuelingResponse> checkinRefueling(@i_2("idFornitore") int idFornitore,
                                                   @s_2("idRifornitore") String idRifornitore,
                                                   @om.a_2 CheckinRefuelingRequest checkinRefuelingRequest);

    /**
     * Every filter here is declared the same way as the header-style values elsewhere, not as
     * query parameters. The two booleans are therefore always sent, even when false.
     */
    @f_2("api/priv/pagamenti/v1/ordini")
    @om.k_2("Accept-Encoding: identity")
    k_2<PaymentsListResponse> getPayments(@i_2("dataInizio") String dataInizio,
                                          @i_2("dataFine") String dataFine,
                                          @i_2("billableAccount") String billableAccount,
                                          @i_2("filtroCustom") String filtroCustom,
                                          @i_2("tipoOrdine") String tipoOrdine,
                                          @i_2("datiDettaglio") boolean datiDettaglio,
                                          @i_2("datiRicevuta") boolean datiRicevuta);

    /**
     * Uses the same plate-keyed path as deleteLicense, with the replacement License in the body.
     */
    @p_2("api/priv/mobilita/targhe/v1/utente/targhe/{targa}")
    q_2<UserLicenseResponse> updateLicense(@s_2("targa") String targa, @om.a_2 License license);

    @om.b_2("api/priv/pagamenti/v1/metodiPagamento/{idMetodoPagamento}")
    @om.k_2("Accept-Encoding: identity")
    tc.a_2 deletePaymentMethod(@s_2("idMetodoPagamento") String idMetodoPagamento);

    @o_2("api/priv/preferiti/v1/utente/terminiCondizioni")
    tc.a_2 acceptTermsAndConditions(@om.a_2 UserTerminiCondizioniMobilityPaymentRequest acceptTermsAndConditionsRequest);

    @o_2("api/priv/preferiti/v1/utente/privacy")
    tc.a_2 updatePrivacy(@om.a_2 UserPrivacyRequest userPrivacyRequest);
}
