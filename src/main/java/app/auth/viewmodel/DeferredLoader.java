/*
 * Callable whose work is chosen by kind: 0 returns a Boolean telling whether input is "0",
 * ignoring case, and any other kind returns a Single of the feature-flag JSON config.
 */
package app.auth.viewmodel;

import kotlin.text.StringsKt;
import k0.ConfigCacheConsumer;
import app.mapping.ApiServices;
import app.mapping.ResultMapper;
import app.config.FeatureFlags;
import app.api.ConfigApi;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import io.reactivex.Single;

public final class DeferredLoader implements Callable {
    public final int kind;
    public final String input;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return StringsKt.equals(this.input, "0", true);
            default: {
                JSONObject config = FeatureFlags.config;
                Single single;
                // The cached config is reused only if it already holds the key named by input;
                // otherwise the config named "mov" is fetched, mapped to JSON and handed to
                // ConfigCacheConsumer on success.
                if (config != null && config.has(this.input)) {
                    single = Single.just(FeatureFlags.config);
                } else {
                    ApiServices services = FeatureFlags.services;
                    single = ((ConfigApi) services.api).getConfig("mov").map(ResultMapper.TO_JSON).doOnSuccess(ConfigCacheConsumer.INSTANCE);
                }

                return single;
            }
        }
    }

    public DeferredLoader(String input, int kind) {
        this.kind = kind;
        this.input = input;
    }
}
