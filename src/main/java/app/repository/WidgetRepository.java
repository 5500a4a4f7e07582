/*
 * Builds a Retrofit client for TorledorApi with scalar and unwrapping lenient Moshi converters, an
 * RxJava2 call adapter, a cached callback pool and the HTTP client from the settings. It offers
 * one call, which fetches the widget list. The parent constructor is relied on to call
 * createRetrofit before this constructor turns retrofit into the api proxy. Each request carries a
 * fresh UUID and the fixed "APP" string.
 */
package app.repository;

import app.mobility.api.TorledorApi;
import app.mapping.MultiTypeMapper;
import app.api.ApiConfig;

import com.squareup.moshi.Moshi;

import com.EldaZa.us.core.network.model.utils.JsonAdapter;
import com.EldaZa.us.core.network.model.utils.UnwrapConverterFactory;
import com.EldaZa.us.mobility.network.model.tlpd.WidgetListResponse;
import com.EldaZa.us.mobility.network.model.utils.IvpRxJava2CallAdapterFactory;

import java.util.UUID;
import java.util.concurrent.Executors;

import client.PolicyBuilder;
import retrofit2.Retrofit;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;


public final class WidgetRepository extends PolicyBuilder {

  public final TorledorApi api;

  public WidgetRepository(ApiConfig settings) {
    super(settings);
    // The cast assumes the parent has already built retrofit through createRetrofit().
    this.api = retrofit.create(TorledorApi.class);
    // This sets RxJava's single static error handler, replacing whatever handler another
    // repository installed before.
    RxJavaPlugins.setErrorHandler(MultiTypeMapper.tlpdErrorLogger);
  }

  @Override
  public Retrofit createRetrofit() {
    Moshi.Builder jsonBuilder = new Moshi.Builder();
    jsonBuilder.add(new KotlinJsonAdapterFactory());
    jsonBuilder.add(new JsonAdapter());
    Moshi json = jsonBuilder.build();
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl(settings.getBaseUrl());
    ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
    builder.addConverterFactory(converterFactory);
    UnwrapConverterFactory unwrapFactory =
        new UnwrapConverterFactory(MoshiConverterFactory.create(json).asLenient());
    // Because this factory is added after scalars, it is used only for types that scalars declines
    // to convert.
    builder.addConverterFactory(unwrapFactory);
    builder.addCallAdapterFactory(IvpRxJava2CallAdapterFactory.Companion.create());
    builder.callbackExecutor(Executors.newCachedThreadPool());
    builder.client(settings.getClient());
    return builder.build();
  }

  public final Single<WidgetListResponse> getWidgetList() {
    // A new random request id is made on each call, and "APP" is passed after it.
    String requestId = UUID.randomUUID().toString();
    return api.getWidgetList(requestId, "APP");
  }
}
