/*
 * Holds one ApiServices, built when the class initialises from the places configuration's
 * apiConfig and 0.
 */
package app.network;

import app.mapping.ApiServices;

import app.network2.PlacesConfig;

public final class NetworkDefaults {
    public static final NetworkDefaults instance = null;
    public static final ApiServices defaultConfig = new ApiServices(PlacesConfig.Companion.getInstance().apiConfig, 0);
}
