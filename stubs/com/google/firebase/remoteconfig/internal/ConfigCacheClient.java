// Stand-in for Firebase Remote Config's cache of one set of values (com.google.firebase.remoteconfig.internal.
// ConfigCacheClient): Maven Central serves no firebase-config. It keeps the set in memory (no file here); put answers
// with the set it now holds.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }
}
