package app.mapping;

import kotlin.jvm.internal.Intrinsics;
import apis.ApicConfigApi;
import apis.GatewayApi;
import apis.LoginApi;
import apis.ServicesApi;
import apis.SupportApi;

import client.PolicyBuilder;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.EldaZa.us.core.network.model.utils.RxCallAdapterFactory;

import com.EldaZa.us.core.network.model.ApicConfigRequest;

import credentials.Credentials;


import mobilityapis.HubSubscriptionsApi;
import mobilityapis.KycServiceApi;
import mobilityapis.MobUserApi;

import app.mapping2.AddressNormalizer;


import app.api.ApiConfig;
import app.api.ConfigApi;
import app.network.FormApi;
import io.reactivex.Single;

/** Holds the Retrofit service chosen by {@code kind}. */
public final class ApiServices extends PolicyBuilder {
    /**
     * Its real type depends on kind, and callers must cast it to match. requestApicConfig works
     * only when kind is 1.
     */
    public final Object api;

    /**
     * The PolicyBuilder constructor runs before the switch, so retrofit is already set when create
     * is called.
     */
    public ApiServices(ApiConfig settings, int kind) {
        super(settings);
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(settings, "settings");
                this.api = (ApicConfigApi) retrofit.create(ApicConfigApi.class);
                return;
            case 2: {
                Intrinsics.checkNotNullParameter(settings, "settings");
                // Only kinds 2, 5, 6 and 7 check the created service for null. The other kinds
                // store whatever create returns.
                // LoginApi's answers and errors are core's: its failures reach the login screens as
                // RetrofitException (core's RxCallAdapterFactory), the type LoginViewModel reads.
                Retrofit.Builder login = retrofit.newBuilder();
                login.callAdapterFactories().clear();
                Object service = login.addCallAdapterFactory(new RxCallAdapterFactory(RxJava2CallAdapterFactory.create())).build().create(LoginApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(LoginApi::class.java)");
                this.api = (LoginApi) service;
                return;
            }
            case 3:
                Intrinsics.checkNotNullParameter(settings, "settings");
                this.api = (SupportApi) retrofit.create(SupportApi.class);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(settings, "settings");
                this.api = (ServicesApi) retrofit.create(ServicesApi.class);
                return;
            case 5: {
                Intrinsics.checkNotNullParameter(settings, "settings");
                Object service = retrofit.create(HubSubscriptionsApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(HubSubscriptionsApi::class.java)");
                this.api = (HubSubscriptionsApi) service;
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(settings, "settings");
                Object service = retrofit.create(KycServiceApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(KycServiceApi::class.java)");
                this.api = (KycServiceApi) service;
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(settings, "settings");
                Object service = retrofit.create(MobUserApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(MobUserApi::class.java)");
                this.api = (MobUserApi) service;
                return;
            }
            case 8:
                this.api = retrofit.create(ConfigApi.class);
                return;
            case 9:
                this.api = retrofit.create(FormApi.class);
                return;
            // Every kind not listed, including 0 and negative numbers, builds GatewayApi.
            default:
                Intrinsics.checkNotNullParameter(settings, "settings");
                this.api = (GatewayApi) retrofit.create(GatewayApi.class);
                return;
        }
    }

    /**
     * The number, value and label go into the request body, and the header is passed on its own.
     * The response is mapped through AddressNormalizer.CLIENT_CREDENTIALS_MAPPER
     * to the gateway's client credentials. A ClassCastException is thrown
     * unless this instance was built with kind 1.
     */
    public Single<Credentials> requestApicConfig(String header, Integer number, String label, String value) {
        return ((ApicConfigApi) this.api).requestConfig(new ApicConfigRequest(number, value, label), header).map(AddressNormalizer.CLIENT_CREDENTIALS_MAPPER);
    }
}
