/*
 * Provides a location callback that feeds new fixes into an RxJava observable. Each result's last
 * location is compared with the location stored on the tracker and skipped if it has not moved;
 * otherwise it is stored and emitted to the current emitter. The callback casts the tracker to
 * LocationCallbackHolder, so a subclass that is not one makes the first update throw
 * ClassCastException.
 */
package app.location3;


import kotlin.jvm.internal.Intrinsics;
import android.location.Location;

import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.LocationCallback;

import io.reactivex.ObservableEmitter;

import java.util.Objects;


import ui.LocationCallbackHolder;
import io.reactivex.Emitter;

public abstract class LocationTracker {
    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Intrinsics.checkNotNullParameter(locationResult, "p0");
            super.onLocationResult(locationResult);
            LocationTracker locationTracker = LocationTracker.this;
            Intrinsics.checkNotNullParameter(locationResult, "result");
            Intrinsics.checkNotNullExpressionValue(locationResult.getLastLocation(), "result.lastLocation");
            LocationCallbackHolder locationCallbackHolder = (LocationCallbackHolder) locationTracker;
            Objects.requireNonNull(locationCallbackHolder);
            Location lastLocation = locationResult.getLastLocation();
            Intrinsics.checkNotNullExpressionValue(lastLocation, "result.lastLocation");
            Location location = locationCallbackHolder.location;
            // With no stored location, as on the first fix, the update is always taken.
            if (location != null) {
                Intrinsics.checkNotNullParameter(lastLocation, "destination");
                // distanceTo returns metres, so a move of 0.0001 m or less is dropped; because the
                // test is a negated greater-than, a NaN distance is dropped as well.
                float distanceTo = location.distanceTo(lastLocation);
                // Ignore updates that did not move
                if (!(distanceTo > 1.0E-4f)) {
                    return;
                }
            }
            Location newLocation = locationResult.getLastLocation();
            Intrinsics.checkNotNullExpressionValue(newLocation, "result.lastLocation");
            // The stored location is replaced even when no emitter is attached, so later
            // comparisons use the newest fix.
            locationCallbackHolder.location = newLocation;
            Emitter<Location> emitter = locationCallbackHolder.callback;
            if (emitter != null) {
                ObservableEmitter<Location> sourceEmitter = (ObservableEmitter<Location>) emitter;
                // Once the subscriber has disposed, no further locations are pushed through
                // onNext.
                if (!sourceEmitter.isDisposed()) {
                    sourceEmitter.onNext(lastLocation);
                }
            }
        }
    };
}
