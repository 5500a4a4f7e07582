package app.network;

import app.mapping.ApiServices;
import app.network2.PlacesConfig;

/** Holder of the forms' service (ApiServices kind 9: FormApi), as NetworkDefaults holds kind 0's. */
public final class ApiHolder {
    public static final ApiHolder INSTANCE = new ApiHolder();
    public static final ApiServices services = new ApiServices(PlacesConfig.Companion.getInstance().apiConfig, 9);

    private ApiHolder() {
    }
}
