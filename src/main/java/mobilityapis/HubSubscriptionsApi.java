package mobilityapis;

import it.nornevel.move.network.model.RequestSubscription;
import it.nornevel.move.network.model.SottoscrizioniResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The notification topics the user subscribes to (ApiServices kind 5).
 */
public interface HubSubscriptionsApi {
    /** The topic groups with the user's subscriptions (SubscriptionsResponseMapper turns them into the settings list). */
    @GET("api/priv/hub/v1/sottoscrizioni")
    Single<SottoscrizioniResponse> getSubscriptions();

    @POST("api/priv/hub/v1/sottoscrizioni")
    Completable subscribe(@Body RequestSubscription subscription);

    @DELETE("api/priv/hub/v1/sottoscrizioni/{idSottoscrizione}")
    Completable unsubscribe(@Path("idSottoscrizione") String idSottoscrizione);
}
