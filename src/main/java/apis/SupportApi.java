package apis;

import com.EldaZa.us.core.network.model.ComuniResponse;
import com.EldaZa.us.core.network.model.NormalizeRequest;
import com.EldaZa.us.core.network.model.NormalizeResponse;
import com.EldaZa.us.core.network.model.ProvinceResponse;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Places and addresses: provinces, their municipalities, and address normalization
 * (ApiServices kind 3).
 */
public interface SupportApi {
    @GET("api/pub/v1/luoghi/province")
    Single<ProvinceResponse> getProvinces(@Query("attive") boolean onlyActive);

    @GET("api/pub/v1/luoghi/province/{provincia}/comuni")
    Single<ComuniResponse> getComuni(@Path("provincia") String provincia);

    @POST("api/pub/v1/indirizzi/normalizza")
    Single<NormalizeResponse> normalizeAddress(@Body NormalizeRequest request);
}
