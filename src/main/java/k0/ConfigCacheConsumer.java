package k0;

import app.config.FeatureFlags;
import io.reactivex.functions.Consumer;
import org.json.JSONObject;

/** Keeps a freshly fetched remote configuration as the app's configuration. */
public final class ConfigCacheConsumer implements Consumer<JSONObject> {
    public static final ConfigCacheConsumer INSTANCE = new ConfigCacheConsumer();

    @Override
    public void accept(JSONObject config) {
        FeatureFlags.config = config;
    }
}
