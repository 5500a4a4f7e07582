package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationRequestModel;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Its disposables are cleared in onCleared.
 */
public final class SegnalationViewModel extends AndroidViewModel
{
    public CompositeDisposable disposables;
    public androidx.lifecycle.x_2<TelepedaggiPVSegnalationRequestModel> submitResult;
    
    public SegnalationViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.disposables = new CompositeDisposable();
        this.submitResult = new androidx.lifecycle.x_2<TelepedaggiPVSegnalationRequestModel>();
    }
    
    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }
}
