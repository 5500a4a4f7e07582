// Stand-in for Google Analytics for Firebase's configuration flag (com.google.android.gms.measurement.internal,
// obfuscated in the SDK): play-services-measurement is not served. Its value is read through a FlagValueSupplier.
package com.google.android.gms.measurement.internal;

/** One flag of the SDK's configuration, holding values of type V. */
public final class ConfigFlag<V> {
}
