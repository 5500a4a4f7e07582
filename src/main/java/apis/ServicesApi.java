package apis;

import com.EldaZa.us.core.network.model.PushRegisterRequest;

import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The app's services (ApiServices kind 4): the push registration of the device, and its removal
 * at logout (search, given the stored token).
 */
public interface ServicesApi {
    @POST("api/priv/v1/push/registra")
    Completable registerPush(@Body PushRegisterRequest request);

    /** A guest's registration: the JSON body as sent, signed (TorledorResponseMapper kind 6). */
    @POST("api/pub/v1/push/registra")
    Completable registerGuestPush(@Header("signature") String signature, @Body String body);

    @DELETE("api/priv/v1/push/{token}")
    Completable search(@Path("token") String token);
}
