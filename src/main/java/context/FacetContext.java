package context;

import com.EldaZa.us.core.network.model.AgenzieResponse;
import com.EldaZa.us.core.network.model.AnagraficaResponse;
import com.EldaZa.us.core.network.model.ClienteResponse;
import com.EldaZa.us.core.network.model.PolizzeResponse;
import com.EldaZa.us.core.network.model.RecapitiResponse;
import com.EldaZa.us.core.network.model.UtenteResponse;

import io.reactivex.Single;
import retrofit2.http.GET;

/**
 * The user's context, one section a call (UserContextProvider asks for the sections a caller needs,
 * each through its app.user.facets handler).
 */
public interface FacetContext {
    @GET("api/priv/v1/contesto/utente")
    Single<UtenteResponse> getUtente();

    @GET("api/priv/v1/contesto/recapiti")
    Single<RecapitiResponse> getRecapiti();

    @GET("api/priv/v1/contesto/polizze")
    Single<PolizzeResponse> getPolizze();

    @GET("api/priv/v1/contesto/anagrafica")
    Single<AnagraficaResponse> getAnagrafica();

    @GET("api/priv/v1/contesto/cliente")
    Single<ClienteResponse> getCliente();

    @GET("api/priv/v1/contesto/agenzie")
    Single<AgenzieResponse> getAgenzie();
}
