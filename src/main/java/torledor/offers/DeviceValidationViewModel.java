/*
 * Sends a device-validation request for the current contract and exposes the outcome through two
 * LiveData fields. validate builds the request model, maps it to the network body and calls the
 * contract API on io. It then maps the response back and delivers it on the main thread to
 * DeviceMonitorResultCallback kind 0 or 1, which fill validationLiveData or errorLiveData.
 * onCleared clears the pending subscriptions.
 */
package torledor.offers;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.core2.SingleEvent;
import app.network.NetworkException;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVValidationDeviceResponseModel;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVValidationDeviceRequestModel;
import torledor.postvendita.TelepedaggiPVContractApi;
import java.util.UUID;

public final class DeviceValidationViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the last mapped response and stays empty until the first success.
     */
    public MutableLiveData<TelepedaggiPVValidationDeviceResponseModel> validationLiveData = new MutableLiveData<>();
    /**
     * Each network failure is wrapped in a new SingleEvent before it is posted here.
     */
    public MutableLiveData<SingleEvent<NetworkException>> errorLiveData;

    public DeviceValidationViewModel(Application application) {
        super(application);
        // created but never kept
        new MutableLiveData<>();
        errorLiveData = new MutableLiveData<>();
    }

    /**
     * Validates the code read or typed for a device of the contract in use: the code goes in the
     * path, the device's name (empty when null) and plates in the body. The result reaches
     * validationLiveData, a network failure errorLiveData (DeviceMonitorResultCallback 0/1).
     */
    public final void validate(TelepedaggiPVDeviceModel device, String code) {
        String name = device.getNameDevice();
        TelepedaggiPVValidationDeviceRequestModel request = new TelepedaggiPVValidationDeviceRequestModel(name == null ? "" : name, device.getPlateOne(), device.getPlateTwo());
        // contractId is read from TelepedaggiPVContractApi each time validate runs, and every call
        // sends a fresh random UUID string.
        disposables.add(TelepedaggiPVContractApi.contractRepository.api.validateDevice(TelepedaggiPVContractApi.contractId, code,
                        LanroTorModelMappersKt.mapTelepedaggiPVValidationDeviceRequestModelToModificaDispostivoRequest(request), UUID.randomUUID().toString(), "APP")
                .map(LanroTorModelMappersKt.mapValidazioneDispositivoResponseToTelepedaggiPVValidationDeviceResponseModel())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeviceMonitorResultCallback(null, this, 0), new DeviceMonitorResultCallback(null, this, 1)));
    }

    @Override
    protected void onCleared() {
        // Unlike dispose, clear leaves the container usable for later adds.
        disposables.clear();
        super.onCleared();
    }
}
