package app.network;

import app.mapping.ApiServices;

import places.PlacesConfig;

public final class NetworkDefaults {
    /**
     * Holder for the shared defaultConfig; instance is null and is not meant to be used.
     */
    public static final NetworkDefaults instance = null;
    public static final ApiServices defaultConfig = new ApiServices(PlacesConfig.Companion.getInstance().config, 0);
}
