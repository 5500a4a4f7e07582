// Stand-in for Firebase Remote Config's last activation step (com.google.firebase.remoteconfig, a continuation of
// FirebaseRemoteConfig that has no public name): Maven Central serves no firebase-config. Once the fetched set is the
// active one, activation answers true; app.callbacks.DispatchingCallback's kind 3 chains it after the cache's put.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public class ActivationContinuation implements SuccessContinuation<ConfigContainer, Boolean> {
    public final FirebaseRemoteConfig remoteConfig;
    public final int kind;

    public ActivationContinuation(FirebaseRemoteConfig remoteConfig, int kind) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
    }

    @Override
    public Task<Boolean> then(ConfigContainer activated) {
        return Tasks.forResult(activated != null);
    }
}
