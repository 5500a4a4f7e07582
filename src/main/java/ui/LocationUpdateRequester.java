/*
 * Starts continuous location updates when an Observable is subscribed. It builds a request with
 * the stored priority and a 5000 ms interval, stores the emitter in the shared LocationHolder
 * callback, and registers that callback with the fused client on the main looper. Updates then
 * reach the emitter through the shared tracker until
 * LocationHolder.LocationRepository.removeLocationUpdates completes the emitter and unregisters
 * the callback.
 */
package ui;

import kotlin.jvm.internal.Intrinsics;
import android.os.Looper;
import com.google.android.gms.location.LocationRequest;
import timber.log.Timber;
import app.location3.LocationClientHolder;
import app.location3.LocationTracker;

import java.util.Objects;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class LocationUpdateRequester implements ObservableOnSubscribe {
    public final int priority;

    public LocationUpdateRequester(int priority) {
        this.priority = priority;
    }

    @Override // reactive.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter callback) {
        int priority = this.priority;
        int intervalMilliseconds = 5000;
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(priority);
        // Without an explicit fastest interval it becomes one sixth of the interval: 5000 / 6
        // gives 833 ms.
        locationRequest.setInterval(intervalMilliseconds);
        // Only one emitter is held, so a second subscriber replaces the first one's emitter.
        LocationHolder.callback.callback = callback;
        String msg = "add location update callback";
        Object[] args = new Object[0];
        Timber.Forest.d(msg, args);
        LocationClientHolder locationClientHolder = LocationHolder.fusedClient;
        LocationTracker tracker = LocationHolder.callback;
        // With the main looper, location callbacks run on the UI thread, whatever thread
        // subscribed.
        Looper mainLooper = Looper.getMainLooper();
        Objects.requireNonNull(locationClientHolder);
        Intrinsics.checkNotNullParameter(tracker, "callback");
        locationClientHolder.client.requestLocationUpdates(locationRequest, tracker.locationCallback, mainLooper);
    }
}
