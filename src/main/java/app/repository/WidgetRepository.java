package app.repository;

import app.mobility.api.TorledorApi;
import app.mapping.MultiTypeMapper;
import app.settings.Settings;

import bb.g0_2;

import com.EldaZa.us.core.network.model.utils.JsonAdapter;
import com.EldaZa.us.core.network.model.utils.UnwrapConverterFactory;
import com.EldaZa.us.mobility.network.model.tlpd.WidgetListResponse;
import com.EldaZa.us.mobility.network.model.utils.IvpRxJava2CallAdapterFactory;

import java.util.UUID;
import java.util.concurrent.Executors;

import km.o_2;
import km.z_2;

import tc.q_2;

/**
 * Builds its own client with the same settings as the contract and parking repositories.
 */
public final class WidgetRepository extends o_2 {

  public final TorledorApi api;

  public WidgetRepository(Settings settings) {
    super(settings);
    // The cast assumes the parent has already built e0 through g().
    this.api = ((z_2) e0).b(TorledorApi.class);
    // Sets the shared static logger, replacing whatever another repository set before it.
    od.a_2.a = MultiTypeMapper.tlpdErrorLogger;
  }

  /**
   * Base URL and HTTP client are read from the Settings the parent keeps in d0.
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
    builder.d(Executors.newCachedThreadPool());
    builder.e(((Settings) d0).client());
    return builder.c();
  }

  /**
   * Every call sends a fresh random request id and the channel value "APP".
   */
  public final q_2<WidgetListResponse> getWidgetList() {
    String requestId = UUID.randomUUID().toString();
    return api.getWidgetList(requestId, "APP");
  }
}
