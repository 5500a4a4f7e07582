/*
 * Keeps one process-wide fused location client and one shared callback holder. The static
 * initializer builds the client from the application instance when the class first loads.
 * getLocationFlow wraps ModelMapper.MAPPER_15 as a Single of LocationResult2.
 * removeLocationUpdates completes the current update emitter and unregisters the shared callback
 * from the client. LocationUpdateRequester stores the emitter in, and registers, this same static
 * callback, so both sides act on one instance.
 */
package ui;

import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.location.Location;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import it.nornevel.move.core.MobApplication;
import timber.log.Timber;
import app.mapper.ModelMapper;
import app.location3.LocationClientHolder;

import java.util.Objects;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;

public final class LocationHolder {
    public static final LocationClientHolder fusedClient;
    /**
     * The companion field is null; LocationRepository's methods are static and need no instance.
     */
    public static final LocationRepository Companion = null;
    public static LocationCallbackHolder callback = new LocationCallbackHolder();

    public static final class LocationRepository {
        @SuppressLint({"MissingPermission"})
        public static final Single<LocationResult2> getLocationFlow() {
            return Single.create(ModelMapper.MAPPER_15);
        }

        public static final void removeLocationUpdates() {
            Object[] args = new Object[0];
            String msg = "remove location update callback";
            Timber.Forest.d(msg, args);
            LocationClientHolder clientHolder = LocationHolder.fusedClient;
            LocationCallbackHolder holder = LocationHolder.callback;
            ObservableEmitter<Location> emitter = holder.callback;
            if (emitter != null) {
                // Completing ends the Observable that LocationUpdateRequester opened for this
                // emitter before the callback stops receiving fixes.
                emitter.onComplete();
            }
            Objects.requireNonNull(clientHolder);
            Intrinsics.checkNotNullParameter(holder, "callback");
            clientHolder.client.removeLocationUpdates(holder.locationCallback);
        }
    }

    static {
        MobApplication context = MobApplication.Companion.getInstance();
        Intrinsics.checkNotNullParameter(context, "context");
        Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
        FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(context);
        LocationClientHolder locationClientHolder = new LocationClientHolder(locationClient);
        fusedClient = locationClientHolder;
    }
}
