package mobilityapis;

import it.nornevel.move.network.model.RequestSubscription;

import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The notification topics the user subscribes to (ApiServices kind 5).
 */
public interface HubSubscriptionsApi {
    @POST("api/priv/hub/v1/sottoscrizioni")
    Completable subscribe(@Body RequestSubscription subscription);

    @DELETE("api/priv/hub/v1/sottoscrizioni/{idSottoscrizione}")
    Completable unsubscribe(@Path("idSottoscrizione") String idSottoscrizione);
}
