/*
 * Holds one FusedLocationProviderClient in a final field set at construction.
 */
package app.location3;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class LocationClientHolder {
    public final FusedLocationProviderClient client;

    public LocationClientHolder(FusedLocationProviderClient client) {
        this.client = client;
    }
}
