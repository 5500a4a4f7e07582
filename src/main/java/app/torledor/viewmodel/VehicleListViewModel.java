/*
 * An AddressAutocompleteViewModel that adds a LiveData holding a list of strings for vehicles and
 * its own CompositeDisposable for vehicle subscriptions, which it clears when the ViewModel ends.
 */
package app.torledor.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.places.viewmodel.AddressAutocompleteViewModel;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;

public final class VehicleListViewModel extends AddressAutocompleteViewModel {
    public final CompositeDisposable vehicleDisposables = new CompositeDisposable();
    public final MutableLiveData<List<String>> vehicleListLiveData = new MutableLiveData<>();

    public VehicleListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        new VehicleListLiveDataReference(this);
    }

    @Override
    public void onCleared() {
        // clear disposes the vehicle subscriptions but leaves the container usable. It runs before
        // the parent's onCleared, so the vehicle work stops before the parent's own cleanup.
        this.vehicleDisposables.clear();
        super.onCleared();
    }
}
