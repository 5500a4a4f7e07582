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

import km.y_2;

import om.f_2;
import om.i_2;
import om.k_2;
import om.o_2;
import om.p_2;
import om.s_2;

import tc.q_2;

import wl.g0_2;

/**
 * Toll-service endpoints. Almost every call takes the "x-unipol-requestid" and "x-unipol-canale"
 * header values explicitly, so callers must supply both on each request.
 */
public interface TorledorApi {
    @o_2("api/priv/tpd/torledor-us/vendita/v1/mandato/attiva")
    q_2<MandatoAttivaResponse> activateMandate(@om.a_2 MandatoAttivaRequest mandatoAttivaRequest, @i_2("x-unipol-requestid") String requestId, @i_2("x-unipol-canale") String channel);

    @f_2("api/priv/tpd/torledor-us/vendita/v1/documenti/tipologia/{tipologia}/id")
    @k_2("Accept-Encoding: identity")
    tc.k_2<y_2<g0_2>> getDocumentIds(@s_2("tipologia") String tipologia, @i_2("x-unipol-requestid") String requestId, @i_2("x-unipol-canale") String channel);

    @o_2("api/priv/tpd/torledor-us/vendita/v1/processi/avvia")
    q_2<TorledorProcessoResponse> startTorledorProcess(@i_2("x-unipol-requestid") String requestId, @i_2("x-unipol-canale") String channel);

    @p_2("api/priv/tpd/torledor-us/vendita/v1/processi/{idProcesso}")
    @k_2("Accept-Encoding: identity")
    q_2<TorledorProcessoResponse> updateTorledorProcess(@s_2("idProcesso") String idProcesso, @om.a_2 TorledorProcessoResponse torledorProcessoResponse, @i_2("x-unipol-requestid") String requestId, @i_2("x-unipol-canale") String channel);

    /**
     * No body is sent. The explicit Content-Type header is declared alongside identity encoding so
     * the request still carries a JSON content type.
     */
    @om.b_2("api/priv/tpd/torledor-us/vendita/v1/processi")
    @k_2({"Accept-Encoding: identity", "Content-Type: application/json"})
    tc.a_2 cancelTorledorProcesses(@i_2("x-unipol-requestid") String requestId, @i_2("x-unipol-canale") String channel);

    @f_2("api/priv/tpd/torledor-us/anagrafica/v1/anagrafica")
    q_2<AnagraficaResponse> getCustomerRecord(@i_2("x-unipol-requestid") String requestId, @i_2("x-unipol-canale") String channel);

    @f_2("api/priv/tpd/torledor-us/vendita/v1/catalogo/widget")
    @k_2("Accept-Encoding: identity")
    q_2<WidgetListResponse> getWidgetList(@i_2("x-unipol-requestid") String requestId, @i_2("x-unipol-canale") String channel);

    /**
     * The order reference goes in the path. It identifies the mandate whose outcome follows
     * activateMandate.
     */
    @f_2("api/priv/tpd/torledor-us/vendita/v1/mandato/esito/{orderReference}")
    @k_2({"Accept-Encoding: identity", "Content-Type: application/json"})
    q_2<MandatoEsitoResponse> getMandateOutcome(@s_2("orderReference") String orderReference, @i_2("x-unipol-requestid") String requestId, @i_2("x-unipol-canale") String channel);

    /**
     * Takes the same process object as updateTorledorProcess but targets the "sospendi" path.
     * It returns a different response type.
     */
    @p_2("api/priv/tpd/torledor-us/vendita/v1/processi/sospendi/{idProcesso}")
    @k_2("Accept-Encoding: identity")
    q_2<SospendiProcessoResponse> suspendTorledorProcess(@s_2("idProcesso") String idProcesso, @om.a_2 TorledorProcessoResponse torledorProcessoResponse, @i_2("x-unipol-requestid") String requestId, @i_2("x-unipol-canale") String channel);

    @f_2("api/priv/tpd/torledor-us/vendita/v1/firma/recupero/dati")
    q_2<TelepedaggiFirmResponse> getSignatureData(@i_2("x-unipol-requestid") String requestId, @i_2("x-unipol-canale") String channel);

    /**
     * Both the process id and the voucher id are path segments. The full process object is sent
     * again as the body.
     */
    @p_2("api/priv/tpd/torledor-us/vendita/v1/processi/{idProcesso}/voucher/{idVoucher}")
    @k_2("Accept-Encoding: identity")
    q_2<TorledorProcessoResponse> updateProcessVoucher(@s_2("idProcesso") String idProcesso, @s_2("idVoucher") String idVoucher, @om.a_2 TorledorProcessoResponse torledorProcessoResponse, @i_2("x-unipol-requestid") String requestId, @i_2("x-unipol-canale") String channel);

    @f_2("api/priv/tpd/torledor-us/vendita/v1/documenti/tipologia/{tipologia}")
    q_2<ListDocsResponse> getDocuments(@s_2("tipologia") String tipologia, @i_2("x-unipol-requestid") String requestId, @i_2("x-unipol-canale") String channel);

    @f_2("api/priv/tpd/torledor-us/anagrafica/v1/anagrafica/consensiPrivacy")
    @k_2({"Accept-Encoding: identity", "Content-Type: application/json"})
    q_2<ListaConsensiPrivacyAnagraficaResponse> getPrivacyConsents(@i_2("x-unipol-requestid") String requestId, @i_2("x-unipol-canale") String channel);

    /**
     * The {isUserLogged} value fills the segment that other calls fix as "priv". The caller's
     * choice picks the path variant.
     */
    @f_2("api/{isUserLogged}/tpd/torledor-us/vendita/v1/catalogo/offerte")
    q_2<OfferteResponse> getOffers(@i_2("x-unipol-requestid") String requestId, @i_2("x-unipol-canale") String channel,
                                   @s_2("isUserLogged") String isUserLogged);

    /**
     * Same {isUserLogged} path choice as getOffers, on the v2 static-data path.
     */
    @f_2("api/{isUserLogged}/tpd/torledor-us/vendita/v2/anagrafica/staticData")
    q_2<TorledorPaginaProdottoOffertaResponse> getProductPageData(@i_2("x-unipol-requestid") String requestId, @i_2("x-unipol-canale") String channel,
                                                                      @s_2("isUserLogged") String isUserLogged);

    @o_2("api/priv/tpd/torledor-us/vendita/v1/firma/redirectToFEA")
    @k_2("Accept-Encoding: identity")
    tc.a_2 redirectToFea(@i_2("x-unipol-requestid") String requestId, @i_2("x-unipol-canale") String channel);
}
