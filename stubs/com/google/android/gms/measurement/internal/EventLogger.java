// Stand-in for Google Analytics for Firebase's event logger callback (com.google.android.gms.measurement.internal,
// obfuscated in the SDK): play-services-measurement is not served. It is handed an app's event to log.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String appId, String name, Bundle extras);
}
