package com.soltefen.mobile.util;

import android.content.Context;
import android.text.TextUtils;

import com.soltefen.mobile.ContextHolder;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.EmptyConfig;
import com.soltefen.mobile.config.MapConfig;
import com.soltefen.mobile.errors.ConfigurationException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Map;

import org.json.JSONException;

/**
 * Loads configuration from storage.
 */
public class ConfigurationLoader {

    public static final Logger logger = LogFactory.getLogger(ConfigurationLoader.class);
    public static final ConfigurationLoader INSTANCE = new ConfigurationLoader();

    /**
     * Parse JSON (which can have nested JSONs) into ConfigNode.
     *
     * @param configurationAsJson String representing loaded configuration, as JSON format
     * @return A {@link ConfigNode}
     * @throws JSONException
     */
    private ConfigNode parseConfiguration(String configurationAsJson) throws JSONException {
        // deserialize whole json into a map.
        final Map<String, Object> map = JsonUtils.parseJsonToMap(configurationAsJson);
        // found nested json, convert them into map configuration
        JsonUtils.convertNestedJsonStrings(map);
        // The configuration is wrapped in a MapConfig with a second argument of 1.
        return new MapConfig(map, 1);
    }

    /**
     * Loads user configuration.
     *
     * @return A {@link ConfigNode}. It may be empty {@link ConfigNode}
     */
    public ConfigNode loadStoredConfiguration() {
        try {
            Context context = ContextHolder.getContext();
            // The application context is preferred when there is one, since a longer-lived context
            // suits the preference store.
            Context applicationContext = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
            logger.log('i', "Creating user configuration from storage");
            final ConfigPreferences configurationPreferences = new ConfigPreferences(applicationContext);
            final String savedConfiguration = configurationPreferences.getString("soltefen_configuration");

            if (!TextUtils.isEmpty(savedConfiguration)) {
                return parseConfiguration(savedConfiguration);
            }
            logger.log('w', "No Configuration on preference storage");
        } catch (Exception e) {
            logger.log('w', "Context not found");
            throw new ConfigurationException("Load configuration from storage - Context not found");
        }

        return EmptyConfig.getInstance();
    }

    /**
     * Returns static instance of ConfigurationLoader.
     */
    public static ConfigurationLoader getInstance() {
        return INSTANCE;
    }

}
