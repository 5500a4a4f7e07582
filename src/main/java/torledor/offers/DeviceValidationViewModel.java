package torledor.offers;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.core2.SingleEvent;
import app.network.NetworkException;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVValidationDeviceResponseModel;
import io.reactivex.disposables.CompositeDisposable;

public final class DeviceValidationViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<TelepedaggiPVValidationDeviceResponseModel> validationLiveData = new MutableLiveData<>();
    /**
     * This field is non-final and is assigned in the constructor. DeviceMonitorResultCallback
     * posts network failures to it.
     */
    public MutableLiveData<SingleEvent<NetworkException>> errorLiveData;

    public DeviceValidationViewModel(Application application) {
        super(application);
        // created but never kept
        new MutableLiveData<>();
        errorLiveData = new MutableLiveData<>();
    }
}
