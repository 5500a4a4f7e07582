package com.soltefen.mobile.config;

import android.content.Context;
import android.text.TextUtils;

import com.soltefen.mobile.dispatch.ServiceApi;

import org.json.JSONObject;

/**
 * The challenge key of the last configuration the app received (it is not kept on the device),
 * else the one of the given configuration.
 */
public class ChallengeKeyProvider implements KeyProvider {

    public static final String CHALLENGE_KEY = "challengeKey";

    public final ConfigNode config;
    public final Context context;
    public final ServiceApi.AppConfig appConfig;

    public ChallengeKeyProvider(ConfigNode config, Context context, ServiceApi.AppConfig appConfig) {
        this.config = config;
        this.context = context;
        this.appConfig = appConfig;
    }

    @Override
    public String getChallengeKey() {
        JSONObject json = appConfig != null ? appConfig.getConfigJson() : null;
        String key = json != null ? json.optString(CHALLENGE_KEY, null) : null;
        return !TextUtils.isEmpty(key) ? key : config.getValue(CHALLENGE_KEY, (String) null);
    }
}
