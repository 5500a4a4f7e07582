// Stand-in for Firebase Remote Config's set of values (com.google.firebase.remoteconfig.internal.ConfigContainer):
// Maven Central serves no firebase-config. Only what app.callbacks.DispatchingCallback's activation step (kind 3) reads:
// when the values were fetched, which tells a fresh fetch from the set already active.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

public class ConfigContainer {
    private final Date fetchTime;

    public ConfigContainer(Date fetchTime) {
        this.fetchTime = fetchTime;
    }

    public Date getFetchTime() {
        return fetchTime;
    }
}
