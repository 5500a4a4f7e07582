package com.soltefen.mobile.dispatch;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The agent's settings as the service and the transport read them: the server's address, the
 * application id, the recording options, the last configuration received, and the session tokens
 * the server set. It goes to the service inside each request intent.
 */
public class AgentMetadata implements ServiceApi.AppConfig, Parcelable {

    public static final String DEFAULT_SDK_TYPE = "native";
    public static final String CONFIG_JSON_KEY = "configJson";

    public final Bundle values;
    public final HashMap<String, String> userProperties;

    public AgentMetadata(Bundle values, Map<String, String> userProperties) {
        this.values = values;
        this.userProperties = new HashMap<>(userProperties);
    }

    public AgentMetadata(String url, String appId, boolean hybridMode, boolean offlinePermitted) {
        this(new Bundle(), new HashMap<String, String>());
        values.putString(URL_KEY, url);
        values.putString(APPLICATION_CONFIG_URL_KEY, url);
        values.putString(APP_ID_KEY, appId);
        values.putString(SDK_TYPE_KEY, DEFAULT_SDK_TYPE);
        values.putBoolean(IS_HYBRID_MODE_KEY, hybridMode);
        values.putBoolean(PERMIT_OFFLINE_EXECUTION_KEY, offlinePermitted);
    }

    /**
     * Adds the session tokens the server set; they go out with every later request.
     */
    public synchronized void updateTokens(Map<String, String> tokens) {
        userProperties.putAll(tokens);
    }

    /**
     * Keeps the configuration last received, for the values requests read from it.
     */
    public synchronized void setConfigJson(String json) {
        values.putString(CONFIG_JSON_KEY, json);
    }

    public boolean isHybridMode() {
        return values.getBoolean(IS_HYBRID_MODE_KEY);
    }

    @Override
    public String getUrl() {
        return values.getString(URL_KEY);
    }

    @Override
    public String getApplicationConfigUrl() {
        return values.getString(APPLICATION_CONFIG_URL_KEY);
    }

    @Override
    public synchronized JSONObject getConfigJson() {
        String json = values.getString(CONFIG_JSON_KEY);
        if (json != null) {
            try {
                return new JSONObject(json);
            } catch (JSONException ignored) {
                // an unreadable configuration counts as none
            }
        }
        return new JSONObject();
    }

    @Override
    public String getAppId() {
        return values.getString(APP_ID_KEY);
    }

    @Override
    public boolean isInternalConfig() {
        return values.getBoolean(IS_INTERNAL_CONFIG_KEY);
    }

    @Override
    public synchronized Map<String, String> getUserProperties() {
        return new HashMap<>(userProperties);
    }

    @Override
    public String getCert() {
        return values.getString(CERT_KEY);
    }

    @Override
    public String getSdkType() {
        return values.getString(SDK_TYPE_KEY);
    }

    @Override
    public String getConfigPath() {
        return values.getString(CONFIG_PATH_KEY);
    }

    @Override
    public boolean isOfflineExecutionPermitted() {
        return values.getBoolean(PERMIT_OFFLINE_EXECUTION_KEY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public synchronized void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
        dest.writeMap(userProperties);
    }

    public static final Creator<AgentMetadata> CREATOR = new Creator<AgentMetadata>() {
        @Override
        @SuppressWarnings("unchecked")
        public AgentMetadata createFromParcel(Parcel source) {
            Bundle values = source.readBundle(AgentMetadata.class.getClassLoader());
            HashMap<String, String> properties = new HashMap<>();
            source.readMap(properties, AgentMetadata.class.getClassLoader());
            return new AgentMetadata(values, properties);
        }

        @Override
        public AgentMetadata[] newArray(int size) {
            return new AgentMetadata[size];
        }
    };
}
