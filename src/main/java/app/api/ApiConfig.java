package app.api;

import okhttp3.OkHttpClient;

/**
 * Where an API service sends its calls: the base URL and the OkHttp client (cookies, headers,
 * credentials). PlacesConfig holds the app's one instance.
 */
public interface ApiConfig {
    OkHttpClient getClient();

    String getBaseUrl();
}
