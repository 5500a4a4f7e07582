package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.core2.SingleEvent;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVTrackingDeviceModel;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.MutableLiveData;

/**
 * Its disposables are never cleared here.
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
}
