// Stand-in for Firebase Remote Config's cache of one set of values (com.google.firebase.remoteconfig.internal.
// ConfigCacheClient): Maven Central serves no firebase-config. It keeps the set in memory (no file here); put answers
// with the set it now holds. c is the cached set's task, which put replaces and AuthFlowHandler kind 0 (the step that
// runs once a write has succeeded) replaces alone.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    public Task<ConfigContainer> c = Tasks.forResult(null);

    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        c = Tasks.forResult(container);
        return c;
    }

    public synchronized Task<ConfigContainer> get() {
        return c;
    }
}
