/*
 * Builds a Retrofit client for TorledorApi2 the same way the other repositories do and wraps its
 * contract, report and movement calls as RxJava Singles. Every call creates a fresh random UUID as
 * its request id and passes it along with the fixed string "APP" ahead of its own arguments. The
 * parent constructor must have built retrofit before the api proxy is created. The constructor
 * also replaces the process-wide RxJava error handler with the contract logger.
 */
package app.repository;

import app.mobility.api.TorledorApi2;
import app.mapping.MappingErrors;
import app.api.ApiConfig;

import com.squareup.moshi.Moshi;

import com.EldaZa.us.core.network.model.utils.JsonAdapter;
import com.EldaZa.us.core.network.model.utils.UnwrapConverterFactory;
import com.EldaZa.us.mobility.network.model.tlpd.ContrattiListResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ContrattoDetailResponse;
import com.EldaZa.us.mobility.network.model.tlpd.SegnalazioniResponse;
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


public final class ContractRepository extends PolicyBuilder {

  public final TorledorApi2 api;

  public ContractRepository(ApiConfig settings) {
    super(settings);
    // Assumes createRetrofit() has built retrofit as a Retrofit by the time the parent constructor returns.
    this.api = retrofit.create(TorledorApi2.class);
    // This is a static, process-wide setting, so it overrides any handler set by a repository
    // built earlier.
    RxJavaPlugins.setErrorHandler(MappingErrors.contractErrorLogger);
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
    builder.addConverterFactory(unwrapFactory);
    builder.addCallAdapterFactory(IvpRxJava2CallAdapterFactory.Companion.create());
    builder.callbackExecutor(Executors.newCachedThreadPool());
    builder.client(settings.getClient());
    return builder.build();
  }

  public final Single<ContrattiListResponse> getContractList() {
    // A new random id is made on each call, so separate calls do not share a request id.
    String requestId = UUID.randomUUID().toString();
    return api.getContracts(requestId, "APP");
  }

  public final Single<ContrattoDetailResponse> getContractDetail(String idContratto) {
    String requestId = UUID.randomUUID().toString();
    return api.getContract(idContratto, requestId, "APP");
  }

  public final Single<SegnalazioniResponse> getReports(
    String idContratto,
    String limit,
    String offset,
    String status,
    String category
  ) {
    String requestId = UUID.randomUUID().toString();
    // The contract id, request id and "APP" come first, and the paging and filter strings follow
    // unchanged.
    return api.getReports(idContratto, requestId, "APP", limit, offset, status, category);
  }

  // Bits 0x200, 0x400 and 0x800 of mask leave out str9, str10 and str11, which are then sent as null
  public static Single submitReport(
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
    // Only bits 0x200, 0x400 and 0x800 are read. For example, mask 0x600 sends str9 but nulls
    // str10 and str11, and mask 0 sends all three as given.
    String value9 = (mask & 0x200) != 0 ? null : str9;
    String value10 = (mask & 0x400) != 0 ? null : str10;
    String value11 = (mask & 0x800) != 0 ? null : str11;
    // The request id is made only after the masked values are settled, and it is passed second,
    // right after the contract id.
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
        str12,
        str13,
        str14
    );
  }
}
