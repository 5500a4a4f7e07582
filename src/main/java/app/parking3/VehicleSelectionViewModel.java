package app.parking3;

import kotlin.Pair;
import kotlin.reflect.KProperty0;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.core.vehicle.model.VehicleType;

import java.util.List;

import app.auth.viewmodel.ViewModelCallback;
import app.dispatch.ResultMapper;
import app.dispatch.VehicleRepository;
import ui.PreferencesHelper;
import app.resource.ResourceManager;
import di.providers.ProviderHolders;
import app.user.UserRepository;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads the vehicle list together with the selected plate. All subscriptions are cleared in
 * onCleared.
 */
public final class VehicleSelectionViewModel extends AndroidViewModel {
    public final MutableLiveData<Pair<List<VehiclePlate>, VehiclePlate>> vehicleSelectionLiveData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final KProperty0 vehicleSelectionDelegate = new VehicleSelectionGetter(this);

    public VehicleSelectionViewModel(Application application) {
        super(application);
    }

    public static void reloadVehicles$default(VehicleSelectionViewModel vehicleSelectionViewModel, ResourceManager resourceManager, VehiclePlate vehiclePlate, int i) {
        // Bit 2 of the mask drops the plate, so the default vehicle is used. Bit 1 of the mask
        // also drops the resource manager.
        vehicleSelectionViewModel.reloadVehicles((i & 1) != 0 ? null : resourceManager, (i & 2) != 0 ? null : vehiclePlate);
    }

    public final LiveData<Pair<List<VehiclePlate>, VehiclePlate>> getVehicleSelectionLiveData() {
        return (LiveData) this.vehicleSelectionDelegate.get();
    }

    /** The name the parking screens read (VehicleSelectDialog, the map and blue-lines screens). */
    public final LiveData<Pair<List<VehiclePlate>, VehiclePlate>> getVehicleSelection() {
        return getVehicleSelectionLiveData();
    }

    /**
     * Returns a fresh live data that the callback fills with the plate matching the given string.
     * Error code 20 identifies this call.
     */
    public final LiveData<VehiclePlate> loadVehicle(String str, ResourceManager resourceManager) {
        MutableLiveData mutableLiveData = new MutableLiveData();
        if (resourceManager != null) {
            ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
        }
        this.disposables.add(VehicleRepository.INSTANCE.getVehicleList(getApplication()).subscribeOn(ProviderHolders.d2Provider).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            // The first plate whose license is str, else null (app.auth2.ParkingTaskCallback kind 3's
            // work, kept here while that class waits on Firebase Remote Config).
            VehiclePlate match = null;
            for (VehiclePlate plate : list) if (java.util.Objects.equals(plate.getLicense(), str)) { match = plate; break; }
            mutableLiveData.postValue(match);
            if (resourceManager != null) ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
        }, new ViewModelCallback(resourceManager, 20)));
        return mutableLiveData;
    }

    /**
     * A plate just saved by the vehicle form joins the list at once and becomes the selection
     * (app.account2.ChangeResultObserver then looks it up by license and selects it as default).
     */
    public final void addVehicle(ResourceManager resourceManager, VehiclePlate vehiclePlate) {
        Pair<List<VehiclePlate>, VehiclePlate> current = this.vehicleSelectionLiveData.getValue();
        List<VehiclePlate> vehicles = new java.util.ArrayList<>();
        if (current != null && current.getFirst() != null) {
            vehicles.addAll(current.getFirst());
        }
        vehicles.add(vehiclePlate);
        this.vehicleSelectionLiveData.setValue(new Pair<>(vehicles, vehiclePlate));
    }

    public final void selectVehicle(VehiclePlate vehiclePlate) {
        VehicleRepository vehicleRepository = VehicleRepository.INSTANCE;
        Application application = getApplication();
        // The plate is stored as the default vehicle before the reload, so the reload (no plate
        // given) selects it. No progress indicator is shown.
        PreferencesHelper.INSTANCE.setDefaultVehicle(application, vehiclePlate);
        reloadVehicles(null, null);
    }

    /** reloadVehicles without a plate to select, for Kotlin callers (the Java $default form is theirs). */
    public final void reloadVehicles(ResourceManager resourceManager) {
        reloadVehicles(resourceManager, null);
    }

    public final void reloadVehicles(ResourceManager resourceManager, VehiclePlate vehiclePlate) {
        Single selectedFlow;

        UserRepository userRepository = UserRepository.INSTANCE;
        // Anonymous users get no reload and no progress indicator, so the live data keeps its
        // previous value.
        if (!UserRepository.mobUser.isAnonymous()) {
            if (resourceManager != null) {
                ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
            }
            CompositeDisposable compositeDisposable = this.disposables;
            VehicleRepository vehicleRepository = VehicleRepository.INSTANCE;
            Application application = getApplication();
            Single vehiclesFlow = vehicleRepository.getVehicleList(application).map(ResultMapper.INSTANCE_4);
            if (vehiclePlate != null) {
                selectedFlow = Single.just(vehiclePlate);
            } else {
                selectedFlow = null;
            }
            if (selectedFlow == null) {
                Application application2 = getApplication();
                // Without an explicit plate, the default car is used as the selection.
                selectedFlow = vehicleRepository.getDefaultVehicle(application2, VehicleType.CAR);
            }
            // zip emits only when both sources succeed; a failure from either one goes to the
            // error callback with code 21.
            compositeDisposable.add(Single.zip(vehiclesFlow, selectedFlow, VehicleSelectionCombiner.instance).subscribeOn(ProviderHolders.d2Provider).observeOn(AndroidSchedulers.mainThread()).subscribe(new TorledorCallback(this, resourceManager), new ViewModelCallback(resourceManager, 21)));
        }
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        // clear is used instead of dispose, so the container can still accept subscriptions
        // afterwards.
        this.disposables.clear();
        super.onCleared();
    }
}
