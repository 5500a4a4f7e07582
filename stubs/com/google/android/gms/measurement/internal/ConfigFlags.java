// Stand-in for Google Analytics for Firebase's holder of its configuration flags
// (com.google.android.gms.measurement.internal, obfuscated in the SDK): play-services-measurement is not served.
// The value suppliers in app/analytics2 read baseFlag so that the holder is initialized before a flag is read.
package com.google.android.gms.measurement.internal;

public final class ConfigFlags {
    public static final ConfigFlag<Long> baseFlag = new ConfigFlag<>();

    private ConfigFlags() {
    }
}
