// Stand-in for one state of Google Analytics for Firebase's tracked state (com.google.android.gms.measurement.
// internal, obfuscated in the SDK): play-services-measurement is not served. app/analytics2/DeferredEventTask
// hands two of them, the state left and the state entered, to StateTracker.
package com.google.android.gms.measurement.internal;

public final class StateSnapshot {
    public final String name;

    public StateSnapshot(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
