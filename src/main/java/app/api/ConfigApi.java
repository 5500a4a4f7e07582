package app.api;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The app's remote configuration (ApiServices kind 8): the JSON text of one app's settings
 * ("mov"), which FeatureFlags keeps once loaded.
 */
public interface ConfigApi {

    @GET("api/pub/config/v1/{app}")
    Single<ResponseBody> download(@Path("app") String app);

    /** The configuration's JSON text. */
    default Single<String> getConfig(String app) {
        return download(app).map(ResponseBody::string);
    }
}
