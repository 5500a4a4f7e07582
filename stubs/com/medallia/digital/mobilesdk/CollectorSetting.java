// Stand-in for the Medallia Digital SDK's internal collector setting (decompiled into the app as
// androidx.fragment.app.i0_2): whether a collector is on, its collection interval and its scope.
package com.medallia.digital.mobilesdk;

public class CollectorSetting {
    public final boolean enabled;
    public final long interval;
    public final Scope scope;

    public CollectorSetting(boolean enabled, long interval, Scope scope) {
        this.enabled = enabled;
        this.interval = interval;
        this.scope = scope;
    }
}
