package app.torledor.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.places.viewmodel.AddressAutocompleteViewModel;

import java.util.List;

/**
 * Adds a vehicle list and its own disposables container on top of the address autocomplete view
 * model.
 */
public final class VehicleListViewModel extends AddressAutocompleteViewModel {
    public final vc.a_2 vehicleDisposables = new vc.a_2(0);
    public final MutableLiveData<List<String>> vehicleListLiveData = new MutableLiveData<>();

    public VehicleListViewModel(Application application) {
        super(application);
        Intrinsics.e(application, "application");
        // The property reference is created and discarded; it has no effect on state.
        new VehicleListLiveDataReference(this);
    }

    @Override
    public void onCleared() {
        // Vehicle subscriptions are cleared before the parent's cleanup so none emit into a
        // cleared model.
        this.vehicleDisposables.c();
        super.onCleared();
    }
}
