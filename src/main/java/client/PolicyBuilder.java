package client;

import app.api.ApiConfig;

import retrofit2.Retrofit;

/**
 * Base of the app's API services: builds one Retrofit from the given ApiConfig when created.
 * A service that needs its own converters or call adapters overrides createRetrofit.
 */
public abstract class PolicyBuilder {
    public final ApiConfig settings;
    public final Retrofit retrofit;

    protected PolicyBuilder(ApiConfig settings) {
        this.settings = settings;
        this.retrofit = createRetrofit();
    }

    public Retrofit createRetrofit() {
        return new Retrofit.Builder().baseUrl(settings.getBaseUrl()).client(settings.getClient()).build();
    }
}
