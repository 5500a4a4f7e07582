package apis;

import com.EldaZa.us.core.network.model.ApicConfig;
import com.EldaZa.us.core.network.model.ApicConfigRequest;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The API gateway's client credentials, asked for with a signed, timestamped request
 * (ApiServices kind 1).
 */
public interface ApicConfigApi {
    @POST("api/pub/apic/v1/config")
    Single<ApicConfig> requestConfig(@Body ApicConfigRequest request, @Header("x-unipol-apic") String header);
}
