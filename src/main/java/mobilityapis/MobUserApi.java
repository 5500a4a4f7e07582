package mobilityapis;

import it.nornevel.move.network.model.MobInfoUtenteResponse;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The mobility user's data (ApiServices kind 7); the flags ask for the optional parts.
 */
public interface MobUserApi {
    @GET("api/priv/mobility/v1/utente/info")
    Single<MobInfoUtenteResponse> getInfoUtente(@Query("infoUtente") boolean withUserInfo, @Query("otp") boolean withOtp,
                                                @Query("contatti") boolean withContacts);
}
