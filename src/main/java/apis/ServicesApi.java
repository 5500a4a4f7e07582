package apis;

import com.EldaZa.us.core.network.model.PushRegisterRequest;
import it.nornevel.move.network.model.NotificationsResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's services (ApiServices kind 4): the push registration of the device, and its removal
 * at logout (search, given the stored token), and the user's notifications that the live list shows
 * (loadPushSettings: a request id, whether the read ones are wanted too, the channel).
 */
public interface ServicesApi {
    @POST("api/priv/v1/push/registra")
    Completable registerPush(@Body PushRegisterRequest request);

    /** A guest's registration: the JSON body as sent, signed (TorledorResponseMapper kind 6). */
    @POST("api/pub/v1/push/registra")
    Completable registerGuestPush(@Header("signature") String signature, @Body String body);

    @DELETE("api/priv/v1/push/{token}")
    Completable search(@Path("token") String token);

    @GET("api/priv/v1/push/comunicazioni")
    Single<NotificationsResponse> loadPushSettings(@Header("x-unipol-requestid") String requestId, @Query("letta") Boolean read, @Query("canale") String channel);
}
