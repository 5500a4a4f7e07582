// Stand-in for Google Analytics for Firebase's flag value source (com.google.android.gms.measurement.internal,
// an obfuscated interface in the SDK): play-services-measurement is not served. The value suppliers in
// app/analytics2 implement it; each reads one flag when asked.
package com.google.android.gms.measurement.internal;

/** Gives the current value of one configuration flag. */
public interface FlagValueSupplier {
    Object get();
}
