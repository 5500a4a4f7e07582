// Stand-in for the Medallia Digital SDK's internal configuration (com.medallia.digital.mobilesdk.SdkConfig):
// whether analytics are on (off until a configuration turns them on).
package com.medallia.digital.mobilesdk;

public final class SdkConfig {
    private static SdkConfig instance;
    public boolean analyticsEnabled;

    public static synchronized SdkConfig getInstance() {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }
}
