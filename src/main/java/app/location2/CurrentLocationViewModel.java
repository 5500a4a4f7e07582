package app.location2;

import a6.Intrinsics;

import android.app.Application;
import android.location.Location;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.collections.PropertyReference;

import oj.KProperty0;

import vc.Disposable;

/**
 * Exposes the latest device location and the latest location error as separate live data, so
 * observers can react to each on its own.
 */
public final class CurrentLocationViewModel extends AndroidViewModel {

    /**
     * Holds the running location subscription; it is not disposed in this class.
     */
    public Disposable locator;

    public final MutableLiveData<Location> currentLocation;

    /**
     * Gives read access to the current location live data through a property reference; the
     * backing field itself is final.
     */
    public final KProperty0 currentLocationProperty;

    public final MutableLiveData<Throwable> errorLocation;

    public CurrentLocationViewModel(Application application) {
        super(application);
        Intrinsics.e(application, "application");
        this.currentLocation = new MutableLiveData<>();
        this.currentLocationProperty = new PropertyReference(this, CurrentLocationViewModel.class, "_currentLocation", "get_currentLocation()Landroidx/lifecycle/MutableLiveData;", 0) {
            @Override
            public Object get() {
                return ((CurrentLocationViewModel) this.receiver).currentLocation;
            }
        };
        this.errorLocation = new MutableLiveData<>();
        // the reference to the error live data is created but not kept
        new PropertyReference(this, CurrentLocationViewModel.class, "_onErrorLocation", "get_onErrorLocation()Landroidx/lifecycle/MutableLiveData;", 0) {
            @Override
            public Object get() {
                return ((CurrentLocationViewModel) this.receiver).errorLocation;
            }
        };
    }
}
