package com.soltefen.mobile.config;

import com.soltefen.mobile.util.ConfigurationLoader;
import com.soltefen.mobile.util.JsonUtils;

import org.json.JSONException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Holds the application configuration: parsed from JSON (with its source id, 0 remote or 1
 * local) and handed out as a {@link ConfigNode}.
 */
public class ConfigManager {

    private static final Random RANDOM = new SecureRandom();

    private Map<String, Object> rawConfig = new HashMap<>();
    private ConfigNode config = EmptyConfig.getInstance();

    /**
     * The configuration stored on the device, or an empty one.
     */
    public static ConfigNode createSettings() {
        return ConfigurationLoader.getInstance().loadStoredConfiguration();
    }

    /**
     * A random percentage from 1 to 100; a ratio of 100 always passes, 0 never.
     */
    public static int randomRatio() {
        return 1 + RANDOM.nextInt(100);
    }

    public synchronized void load(String json, int source) throws JSONException {
        Map<String, Object> map = JsonUtils.parseJsonToMap(json);
        JsonUtils.convertNestedJsonStrings(map);
        rawConfig = map;
        config = new MapConfig(map, source);
    }

    public synchronized ConfigNode getConfig() {
        return config;
    }

    public synchronized Map<String, Object> getRawConfig() {
        return rawConfig;
    }
}
