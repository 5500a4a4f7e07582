/*
 * Adds a vehicle list, held as LiveData of strings, and its own subscription container to
 * AddressAutocompleteViewModel.
 */
package torledor.offers;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import app.places.viewmodel.AddressAutocompleteViewModel;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;

public final class VehicleListViewModel extends AddressAutocompleteViewModel {
    /**
     * Kept separate from the parent's subscriptions and cleared in onCleared.
     */
    public final CompositeDisposable vehicleDisposables = new CompositeDisposable();
    public final MutableLiveData<List<String>> vehiclesLiveData = new MutableLiveData<>();

    public VehicleListViewModel(Application application) {
        super(application);
        new VehicleListDataProperty(this);
    }

    @Override
    public void onCleared() {
        // Cleared before super.onCleared, so the parent's cleanup runs after the vehicle
        // subscriptions are released.
        vehicleDisposables.clear();
        super.onCleared();
    }

}
