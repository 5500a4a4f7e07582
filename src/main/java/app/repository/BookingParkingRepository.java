package app.repository;

import app.mobility.api.MobilityApi;
import app.mapping.MultiTypeMapper;
import app.settings.Settings;

import bb.g0_2;

import com.EldaZa.us.core.network.model.utils.JsonAdapter;
import com.EldaZa.us.core.network.model.utils.UnwrapConverterFactory;
import com.EldaZa.us.mobility.network.model.BookingParkingListResponse;
import com.EldaZa.us.mobility.network.model.BookingParkingStatus;
import com.EldaZa.us.mobility.network.model.ParkingStopListResponse;
import com.EldaZa.us.mobility.network.model.ParkingStopStatus;
import com.EldaZa.us.mobility.network.model.utils.IvpRxJava2CallAdapterFactory;

import java.util.concurrent.Executors;

import km.o_2;
import km.z_2;

import tc.k_2;

public final class BookingParkingRepository extends o_2 {

  /**
   * pathPrefix is a path segment; PRIV adds none and PUB adds "unsecure/".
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

  public BookingParkingRepository(Settings settings) {
    super(settings);
    // e0 is cast to z_2, so g() must have built it before this line runs.
    this.api = ((z_2) e0).b(MobilityApi.class);
    // This sets a static, so the repository built last decides which error logger is used
    // everywhere.
    od.a_2.a = MultiTypeMapper.paymentErrorLogger;
  }

  /**
   * The converter factory nm.k_2 is added before the unwrap factory, so it is offered each type
   * first.
   */
  @Override
  public z_2 g() {
    g0_2.a_2 jsonBuilder = new g0_2.a_2();
    jsonBuilder.a(new db.b_2());
    jsonBuilder.b(new JsonAdapter());
    g0_2 json = new g0_2(jsonBuilder);
    z_2.b_2 builder = new z_2.b_2();
    builder.b(((Settings) d0).baseUrl());
    nm.k_2 converterFactory = new nm.k_2();
    builder.d.add(converterFactory);
    UnwrapConverterFactory unwrapFactory =
        new UnwrapConverterFactory(new mm.a_2(json, false, false, false).a());
    builder.d.add(unwrapFactory);
    builder.a(IvpRxJava2CallAdapterFactory.Companion.create());
    // A cached pool grows as needed and drops idle threads, so callbacks have no fixed thread.
    builder.d(Executors.newCachedThreadPool());
    builder.e(((Settings) d0).client());
    return builder.c();
  }

  /**
   * The filter arguments are all ignored; the list is always requested with null filters.
   */
  public final k_2<BookingParkingListResponse> getBookingParkings(
    Long amount,
    Long allowEmpty,
    String offset,
    BookingParkingStatus status
  ) {
    return api.getBookingParkingList(null, null, null, null);
  }

  /**
   * Only unionTypes has an effect; limit, offset and parkingType are never passed on.
   */
  public final k_2<ParkingStopListResponse> getParkingStops(
    Long limit,
    Long offset,
    String parkingType,
    ParkingStopStatus unionTypes
  ) {
    String str = null;
    // A null status, or one not covered by the switch, sends no status filter at all.
    if (unionTypes != null) {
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
    // Only the status string is sent; every other query value is null.
    return api.getParkingStops(null, null, null, str);
  }
}
