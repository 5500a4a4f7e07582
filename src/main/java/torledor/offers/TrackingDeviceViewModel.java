/*
 * Loads a device's shipping tracking for the current contract and publishes it on trackingDevice
 * as a SingleEvent. doCallDeviceTracking sends the contract id, the encrypted device code, a fresh
 * random UUID string and the literal APP. It maps the response with
 * TorledorModelMapper.TRACKING_DEVICE_MAPPER on the IO thread and handles the outcome on the main
 * thread. The subscription is kept in disposables.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.core2.SingleEvent;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVTrackingDeviceModel;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.MutableLiveData;
import app.network.NetworkException;
import app.parking3.TorledorModelMapper;
import app.resource.ResourceManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.UUID;
import torledor.postvendita.LanroTorContractApi;

/**
 * Its disposables are cleared when the ViewModel is cleared.
 */
public final class TrackingDeviceViewModel extends AndroidViewModel
{
    public CompositeDisposable disposables;
    public MutableLiveData<SingleEvent<TelepedaggiPVTrackingDeviceModel>> trackingDevice;
    
    public TrackingDeviceViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.disposables = new CompositeDisposable();
        this.trackingDevice = new MutableLiveData<SingleEvent<TelepedaggiPVTrackingDeviceModel>>();
    }

    @Override
    protected void onCleared() {
        this.disposables.clear();
        super.onCleared();
    }

    /**
     * Loads the shipping tracking of the device (its encrypted code) into trackingDevice; progress
     * shows on the navigator when there is one, and a failure goes to errorLiveData.
     */
    public final void doCallDeviceTracking(final String encryptedDeviceId, final ResourceManager navigator, final MutableLiveData<SingleEvent<NetworkException>> errorLiveData) {
        Intrinsics.checkNotNullParameter(encryptedDeviceId, "encryptedDeviceId");
        // navigator may be null; progress is then neither shown nor hidden, and ResultConsumer
        // receives the null too.
        if (navigator != null) {
            ResourceManager.DefaultImpls.showLoading(navigator, false, 1, null);
        }
        this.disposables.add(LanroTorContractApi.apiService.api.getDeviceTracking(LanroTorContractApi.contractId, encryptedDeviceId, UUID.randomUUID().toString(), "APP")
                .map(TorledorModelMapper.TRACKING_DEVICE_MAPPER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (navigator != null) {
                        ResourceManager.DefaultImpls.hideLoading(navigator, false, 1, null);
                    }
                    // postValue defers delivery to the next main-loop pass even on the main
                    // thread; the cast expects the mapper to emit a
                    // TelepedaggiPVTrackingDeviceModel.
                    this.trackingDevice.postValue(new SingleEvent<>((TelepedaggiPVTrackingDeviceModel) model));
                }, new ResultConsumer(navigator, errorLiveData, 14)));
    }
}
