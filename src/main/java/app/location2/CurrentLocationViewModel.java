/*
 * Publishes the device location and any location error through two live data fields.
 * configureTracking subscribes to an Observable built from LocationUpdateRequester, with one
 * LocationConsumer posting each location and another posting each error. dispose asks the location
 * repository to remove its updates. A Kotlin property reference exposes the location live data
 * under the name _currentLocation.
 */
package app.location2;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.reflect.KProperty0;
import android.app.Application;
import android.location.Location;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;


import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import ui.LocationHolder;
import ui.LocationUpdateRequester;


public final class CurrentLocationViewModel extends AndroidViewModel {

    /**
     * Holds the subscription made by configureTracking. It stays null until the first call, and
     * each later call replaces it.
     */
    public Disposable locator;

    public final MutableLiveData<Location> currentLocation;

    /**
     * Reflective handle whose get returns the currentLocation field of this instance.
     */
    public final KProperty0 currentLocationProperty;

    public final MutableLiveData<Throwable> errorLocation;

    public CurrentLocationViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.currentLocation = new MutableLiveData<>();
        this.currentLocationProperty = new PropertyReference0Impl(this, CurrentLocationViewModel.class, "_currentLocation", "get_currentLocation()Landroidx/lifecycle/MutableLiveData;", 0) {
            @Override
            public Object get() {
                return ((CurrentLocationViewModel) this.receiver).currentLocation;
            }
        };
        this.errorLocation = new MutableLiveData<>();
        // the reference to the error live data is created but not kept
        new PropertyReference0Impl(this, CurrentLocationViewModel.class, "_onErrorLocation", "get_onErrorLocation()Landroidx/lifecycle/MutableLiveData;", 0) {
            @Override
            public Object get() {
                return ((CurrentLocationViewModel) this.receiver).errorLocation;
            }
        };
    }

    /**
     * Starts high-accuracy location updates (priority 100): kind 0 posts each location, kind 1
     * each error.
     */
    public final void configureTracking() {
        // Observable.create runs the requester only when subscribed, which happens here, so
        // updates start when this method is called.
        this.locator = Observable.create(new LocationUpdateRequester(100))
                .subscribe(new LocationConsumer(this, 0), new LocationConsumer(this, 1));
    }

    /** Stops the updates; the running observer is completed. */
    public final void dispose() {
        LocationHolder.LocationRepository.removeLocationUpdates();
    }
}
