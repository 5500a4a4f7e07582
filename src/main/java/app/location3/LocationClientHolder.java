package app.location3;

import gms.LocationClient;

public final class LocationClientHolder {
    public final LocationClient client;

    public LocationClientHolder(LocationClient client) {
        this.client = client;
    }
}
