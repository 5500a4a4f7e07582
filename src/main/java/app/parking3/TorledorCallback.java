package app.parking3;

import android.content.Context;
import app.auth.AuthEvent;
import app.resource.ResourceManager;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import it.nornevel.move.core.parking.model.GeofenceReminder;
import ui.PreferencesHelper;
import kotlin.Pair;
import it.nornevel.move.core.privacy.model.UtentePrivacy;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import privacy.PrivacyViewModel;
import torledor.offers.TorledorViewModel;
import androidx.lifecycle.MutableLiveData;
import it.nornevel.move.core.torledorPostVendita.model.AffiliatedParking;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdVehicleServiceModel;
import viewmodels.AffiliatedParkingsViewModel;

/**
 * Steps that the callers hand to a stream; the constructor used picks the step. Kind 0: the
 * consents chooser received the stored privacy: it becomes the selected level and is shown.
 * Kind 1: the sale's profile arrived (TorledorViewModel.loadProfile): it is published and the
 * loader hidden, as TelepedaggiViewModelCallback kind 4 does for the after-sale view model.
 * Kind 2 (apply, UserDataViewModel.checkMissingData's zipper): the checks' answers, in the order of
 * the events, become the list of events whose data is still missing. Kind 3: the vehicle list and
 * the selected plate (VehicleSelectionViewModel.reloadVehicles) are published, loader hidden.
 * Kind 4 (call, TerminaSostaFragment's closed parking): the stored car-position reminder is cleared;
 * the reminder read before is the result.
 * Kind 5: the affiliated parkings arrived (AffiliatedParkingsFragment): published, loader hidden.
 * Kind 6: the contract's plates' active services arrived: true is posted when one of them has the
 * parking service (PARKINGS) active, else false.
 * Kind 7: the blue-lines stop that SelectPaymentMethodFragment started arrived: loader hidden, the
 * stop published on ParkingViewModel's stop live data (as ParkingActiveCallback kind 2 does for an
 * extension).
 */
public final class TorledorCallback implements Consumer<Object>, Function<Object[], Object>, Callable<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public TorledorCallback(PrivacyViewModel viewModel, androidx.fragment.app.Fragment fragment) {
        this.kind = 0;
        this.first = viewModel;
        this.second = fragment;
    }

    public TorledorCallback(TorledorViewModel viewModel, ResourceManager resourceManager) {
        this.kind = 1;
        this.first = viewModel;
        this.second = resourceManager;
    }

    public TorledorCallback(UserDataViewModel viewModel, List<? extends AuthEvent> events) {
        this.kind = 2;
        this.first = viewModel;
        this.second = events;
    }

    public TorledorCallback(VehicleSelectionViewModel viewModel, ResourceManager resourceManager) {
        this.kind = 3;
        this.first = viewModel;
        this.second = resourceManager;
    }

    public TorledorCallback(Context context, GeofenceReminder reminder) {
        this.kind = 4;
        this.first = context;
        this.second = reminder;
    }

    public TorledorCallback(AffiliatedParkingsViewModel viewModel, ResourceManager resourceManager) {
        this.kind = 5;
        this.first = viewModel;
        this.second = resourceManager;
    }

    public TorledorCallback(ArrayList<AffiliatedParking> models, MutableLiveData<Boolean> liveData) {
        this.kind = 6;
        this.first = models;
        this.second = liveData;
    }

    public TorledorCallback(ParkingViewModel viewModel, ResourceManager resourceManager) {
        this.kind = 7;
        this.first = viewModel;
        this.second = resourceManager;
    }

    @Override
    public Object call() {
        PreferencesHelper.INSTANCE.clearGeofenceReminder((Context) this.first);
        return this.second;
    }

    @Override
    public Object apply(Object[] missing) {
        List<?> events = (List<?>) this.second;
        List<AuthEvent> result = new ArrayList<>();
        for (int i = 0; i < missing.length; i++) {
            if (Boolean.TRUE.equals(missing[i])) result.add((AuthEvent) events.get(i));
        }
        return result;
    }

    @Override
    public void accept(Object value) {
        if (kind == 5) {
            ((ResourceManager) this.second).hideLoading();
            ((AffiliatedParkingsViewModel) this.first).parkings.setValue((List<AffiliatedParking>) value);
            return;
        }
        if (kind == 7) {
            ((ResourceManager) this.second).hideLoading();
            ((ParkingViewModel) this.first).getErrorLiveData().setValue((it.nornevel.move.core.parking.model.BluLinesActiveParkingItem) value);
            return;
        }
        if (kind == 6) {
            boolean parkingActive = false;
            for (Object vehicle : (List<?>) value) {
                List<TlpdServiceModel> services = ((TlpdVehicleServiceModel) vehicle).getListaServizi();
                if (services == null) continue;
                for (TlpdServiceModel service : services) {
                    if ("PARKINGS".equals(service.getTipoServizio()) && Boolean.TRUE.equals(service.getActive())) parkingActive = true;
                }
            }
            ((MutableLiveData<Boolean>) this.second).postValue(parkingActive);
            return;
        }
        if (kind == 3) {
            if (this.second != null) ((ResourceManager) this.second).hideLoading();
            ((VehicleSelectionViewModel) this.first).vehicleSelectionLiveData.setValue((Pair) value);
            return;
        }
        if (kind == 1) {
            ((ResourceManager) this.second).hideLoading();
            ((TorledorViewModel) this.first).profileLiveData.setValue((TelepedaggiProfileModel) value);
            return;
        }
        // The chooser's load showed the loading (ResultHandler kind 1); its answer ends it, as the error does.
        ((ResourceManager) this.second).hideLoading();
        PrivacyViewModel viewModel = (PrivacyViewModel) this.first;
        UtentePrivacy privacy = (UtentePrivacy) value;
        viewModel.selectedLevel = privacy.getPrivacyLevel();
        viewModel.privacy.setValue(privacy);
    }
}
