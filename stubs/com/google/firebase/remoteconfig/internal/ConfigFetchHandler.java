// Stand-in for Firebase Remote Config's fetch handler (com.google.firebase.remoteconfig.internal.ConfigFetchHandler):
// Maven Central serves no firebase-config. A fetch's answer (app.mapping.ResponseMapper's continuation takes it and
// ignores it) and what the fetch step (app.auth2.ParkingTaskCallback's kind 0) reads: the cache that fetched values
// go to, the executor of the next step, and the backend call, which brings nothing new with no Remote Config server
// here (as FirebaseRemoteConfig's fetch does).
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final Executor executor = Runnable::run;

    public FetchResponse fetchFromBackend(String installationId, String installationToken, Date fetchTime)
            throws FirebaseRemoteConfigException {
        return new FetchResponse(1, null);
    }

    public static class FetchResponse {
        private final int status;
        private final ConfigContainer fetchedConfigs;

        public FetchResponse(int status, ConfigContainer fetchedConfigs) {
            this.status = status;
            this.fetchedConfigs = fetchedConfigs;
        }

        /** 0: the backend sent new values, to be cached; any other status brings none. */
        public int getStatus() {
            return status;
        }

        public ConfigContainer getFetchedConfigs() {
            return fetchedConfigs;
        }
    }
}
