package client;

import app.api.ApiConfig;

import com.EldaZa.us.mobility.network.model.utils.IvpRxJava2CallAdapterFactory;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Base of the app's API services: builds one Retrofit from the given ApiConfig when created, with
 * the app's Rx call adapter and Moshi JSON (the services' calls return Rx streams of Moshi models).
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
        Moshi json = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        return new Retrofit.Builder().baseUrl(settings.getBaseUrl()).client(settings.getClient())
                .addConverterFactory(MoshiConverterFactory.create(json).asLenient())
                .addCallAdapterFactory(IvpRxJava2CallAdapterFactory.Companion.create())
                .build();
    }
}
