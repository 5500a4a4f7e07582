package app.auth.viewmodel;

import k0.ConfigCacheConsumer;
import app.mapping.ApiServices;
import app.mapping.ResultMapper;
import ve.FeatureFlags;
import x2.ConfigApi;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class DeferredLoader implements Callable {
    public final int kind;
    public final String input;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Kind 0 compares the input with "0", ignoring case.
                return ql.l_2.J(this.input, "0", true);
            default: {
                JSONObject config = FeatureFlags.config;
                tc.q_2 single;
                // The cached config is reused only if it already has the requested key; otherwise
                // it is fetched again and passed to the cache consumer.
                if (config != null && config.has(this.input)) {
                    single = tc.q_2.n(FeatureFlags.config);
                } else {
                    ApiServices services = FeatureFlags.services;
                    single = ((ConfigApi) services.service).getConfig("mov").o(ResultMapper.INSTANCE).k(ConfigCacheConsumer.INSTANCE);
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
