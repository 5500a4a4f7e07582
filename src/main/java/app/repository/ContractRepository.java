package app.repository;

import app.api.ContractApi;
import app.mapping.MappingErrors;
import app.settings.Settings;

import bb.g0_2;

import com.EldaZa.us.core.network.model.utils.JsonAdapter;
import com.EldaZa.us.core.network.model.utils.UnwrapConverterFactory;
import com.EldaZa.us.mobility.network.model.tlpd.ContrattiListResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ContrattoDetailResponse;
import com.EldaZa.us.mobility.network.model.tlpd.SegnalazioniResponse;
import com.EldaZa.us.mobility.network.model.utils.IvpRxJava2CallAdapterFactory;

import java.util.UUID;
import java.util.concurrent.Executors;

import km.o_2;
import km.z_2;

import tc.q_2;

public final class ContractRepository extends o_2 {

  public final ContractApi api;

  public ContractRepository(Settings settings) {
    super(settings);
    // Assumes g() has built e0 as a z_2 by the time the parent constructor returns.
    this.api = ((z_2) e0).b(ContractApi.class);
    // Replaces the shared static logger, so it also changes logging for every other repository.
    od.a_2.a = MappingErrors.contractErrorLogger;
  }

  /**
   * The JSON, converter and thread-pool setup is built the same way in the other repositories;
   * change them together.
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
   * Each call makes a fresh random UUID, so no two requests share an id, retries included.
   */
  public final q_2<ContrattiListResponse> getContractList() {
    String requestId = UUID.randomUUID().toString();
    // Every call in this class sends the same channel value, "APP".
    return api.getContracts(requestId, "APP");
  }

  public final q_2<ContrattoDetailResponse> getContractDetail(String idContratto) {
    String requestId = UUID.randomUUID().toString();
    return api.getContract(idContratto, requestId, "APP");
  }

  /**
   * Filters are handed on unchanged as strings; null values are passed through as they are.
   */
  public final q_2<SegnalazioniResponse> getReports(
    String idContratto,
    String limit,
    String offset,
    String status,
    String category
  ) {
    String requestId = UUID.randomUUID().toString();
    return api.getReports(idContratto, requestId, "APP", limit, offset, status, category);
  }

  // Bits 0x200, 0x400 and 0x800 of mask leave out str9, str10 and str11, which are then sent as null
  public static q_2 submitReport(
    ContractRepository contractRepository,
    String idContratto,
    String str,
    String str2,
    String str3,
    String str4,
    String str5,
    String str6,
    String str7,
    String str8,
    String str9,
    String str10,
    String str11,
    String str12,
    String str13,
    String str14,
    int mask
  ) {
    // Mask 0x600 nulls str10 and str11 but keeps str9; mask 0 sends all three as given.
    String value9 = (mask & 0x200) != 0 ? null : str9;
    String value10 = (mask & 0x400) != 0 ? null : str10;
    String value11 = (mask & 0x800) != 0 ? null : str11;
    // A new request id is made for each call, even when the other arguments match an earlier call.
    String requestId = UUID.randomUUID().toString();
    return contractRepository.api.getMovements(
        idContratto,
        requestId,
        "APP",
        str,
        str2,
        str3,
        str4,
        str5,
        str6,
        str7,
        str8,
        value9,
        value10,
        value11,
        null,
        null,
        null
    );
  }
}
