package torledor.offers;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationRequestModel;

/**
 * Its disposables are cleared in onCleared.
 */
public final class SegnalationViewModel extends AndroidViewModel
{
    public vc.a_2 disposables;
    public androidx.lifecycle.x_2<TelepedaggiPVSegnalationRequestModel> submitResult;
    
    public SegnalationViewModel(final Application application) {
        super(application);
        a6.l0_2.e(application, "application");
        this.disposables = new vc.a_2(0);
        this.submitResult = new androidx.lifecycle.x_2<TelepedaggiPVSegnalationRequestModel>();
    }
    
    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.c();
    }
}
