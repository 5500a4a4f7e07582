// Stand-in for Google Analytics for Firebase's description of a measured app (com.google.android.gms.measurement.
// internal, obfuscated in the SDK): play-services-measurement is not served. It carries the app's package and the
// consent string that app/analytics2/ConsentTask stores.
package com.google.android.gms.measurement.internal;

public final class AppInfo {
    public final String packageName;
    public final String consentString;

    public AppInfo(String packageName, String consentString) {
        this.packageName = packageName;
        this.consentString = consentString;
    }
}
