package torledor.offers;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.core2.SingleEvent;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVTrackingDeviceModel;

/**
 * Its disposables are never cleared here.
 */
public final class TrackingDeviceViewModel extends AndroidViewModel
{
    public vc.a_2 disposables;
    public androidx.lifecycle.x_2<SingleEvent<TelepedaggiPVTrackingDeviceModel>> trackingDevice;
    
    public TrackingDeviceViewModel(final Application application) {
        super(application);
        a6.l0_2.e(application, "application");
        this.disposables = new vc.a_2(0);
        this.trackingDevice = new androidx.lifecycle.x_2<SingleEvent<TelepedaggiPVTrackingDeviceModel>>();
    }
}
