package apis;

import com.EldaZa.us.core.network.model.AuthorizePSD2Request;
import com.EldaZa.us.core.network.model.AuthorizePSD2Response;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The payment gateway (ApiServices' default kind, NetworkDefaults.defaultConfig): the PSD2
 * authorization of a payment method, answered with the bank's page.
 */
public interface GatewayApi {
    @POST("api/priv/pagamenti/v1/psd2/autorizza")
    Single<AuthorizePSD2Response> authorizePSD2(@Body AuthorizePSD2Request request);
}
