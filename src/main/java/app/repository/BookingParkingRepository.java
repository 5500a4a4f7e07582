/*
 * Builds a Retrofit client for MobilityApi and offers two parking list calls that return RxJava
 * Observables. The parent constructor is relied on to call createRetrofit and store its result in
 * retrofit, which the constructor here then turns into the api proxy. Responses are tried first by
 * the scalars converter and then by an unwrapping, lenient Moshi converter. Requests go through
 * the HTTP client from the settings. The constructor also installs a process-wide RxJava error
 * handler.
 */
package app.repository;

import app.mobility.api.MobilityApi;
import app.mapping.MultiTypeMapper;
import app.api.ApiConfig;

import com.squareup.moshi.Moshi;

import com.EldaZa.us.core.network.model.utils.JsonAdapter;
import com.EldaZa.us.core.network.model.utils.UnwrapConverterFactory;
import com.EldaZa.us.mobility.network.model.BookingParkingListResponse;
import com.EldaZa.us.mobility.network.model.BookingParkingStatus;
import com.EldaZa.us.mobility.network.model.ParkingStopListResponse;
import com.EldaZa.us.mobility.network.model.ParkingStopStatus;
import com.EldaZa.us.mobility.network.model.utils.IvpRxJava2CallAdapterFactory;

import java.util.concurrent.Executors;

import client.PolicyBuilder;
import retrofit2.Retrofit;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;


public final class BookingParkingRepository extends PolicyBuilder {

  /**
   * Pairs each environment label with a path prefix: PRIV adds nothing, while PUB adds
   * "unsecure/".
   */
  public enum ApiEnvironment {
    PRIV("priv", ""),
    PUB("pub", "unsecure/");

    public final String name;
    public final String pathPrefix;

    ApiEnvironment(String name, String pathPrefix) {
      this.name = name;
      this.pathPrefix = pathPrefix;
    }
  }

  public final MobilityApi api;

  public BookingParkingRepository(ApiConfig settings) {
    super(settings);
    // retrofit is cast to Retrofit, so createRetrofit() must have built it before this line runs.
    this.api = retrofit.create(MobilityApi.class);
    // RxJavaPlugins holds a single static error handler, so building this or another repository
    // replaces the handler for the whole process, and the last one built wins.
    RxJavaPlugins.setErrorHandler(MultiTypeMapper.paymentErrorLogger);
  }

  /**
   * The converter factory ScalarsConverterFactory is added before the unwrap factory, so it is offered each type
   * first.
   */
  @Override
  public Retrofit createRetrofit() {
    Moshi.Builder jsonBuilder = new Moshi.Builder();
    // Moshi asks user-added factories in the order they were added, so the Kotlin reflection
    // factory is offered each type before JsonAdapter.
    jsonBuilder.add(new KotlinJsonAdapterFactory());
    jsonBuilder.add(new JsonAdapter());
    Moshi json = jsonBuilder.build();
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl(settings.getBaseUrl());
    ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
    builder.addConverterFactory(converterFactory);
    UnwrapConverterFactory unwrapFactory =
        new UnwrapConverterFactory(MoshiConverterFactory.create(json).asLenient());
    builder.addConverterFactory(unwrapFactory);
    builder.addCallAdapterFactory(IvpRxJava2CallAdapterFactory.Companion.create());
    // Each createRetrofit call makes a new cached pool, which starts threads when needed and
    // reuses idle ones.
    builder.callbackExecutor(Executors.newCachedThreadPool());
    builder.client(settings.getClient());
    return builder.build();
  }

  public final Observable<BookingParkingListResponse> getBookingParkings(
    Long amount,
    Long allowEmpty,
    String offset,
    BookingParkingStatus status
  ) {
    return api.getBookingParkingList(null, null, null, null);
  }

  public final Observable<ParkingStopListResponse> getParkingStops(
    Long limit,
    Long offset,
    String parkingType,
    ParkingStopStatus unionTypes
  ) {
    String str = null;
    // A null status skips the switch and leaves str null, so the filter is sent as null.
    if (unionTypes != null) {
      // Maps each status to the string sent as the last argument; for example, PAID becomes
      // "PAGATO". A constant not listed here leaves str null.
      switch (unionTypes) {
        case BOOKED :
          str = "PRENOTATO";
          break;
        case IN_PROGRESS :
          str = "IN_CORSO";
          break;
        case PAID :
          str = "PAGATO";
          break;
        case FINISH :
          str = "FINITO";
          break;
      }
    }
    return api.getParkingStops(null, null, null, str);
  }
}
