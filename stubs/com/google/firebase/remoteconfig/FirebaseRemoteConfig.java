// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig):
// Maven Central serves no firebase-config. One instance keeps the settings it is given; with no
// Remote Config server here, a fetch brings nothing, so nothing new is activated.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    /** The active set of values, and the executor that activation steps run on (the caller's thread). */
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final Executor executor = Runnable::run;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Answers whether fetched values were activated: never, with no server to fetch from. */
    public Task<Boolean> fetchAndActivate() {
        Log.i(TAG, "fetch (timeout " + settings.getFetchTimeoutInSeconds() + " s, minimum interval "
                + settings.getMinimumFetchIntervalInSeconds() + " s): no Remote Config server, nothing activated");
        return Tasks.forResult(Boolean.FALSE);
    }
}
