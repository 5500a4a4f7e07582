package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationRequestModel;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.MutableLiveData;

/**
 * Its disposables are cleared in onCleared.
 */
public final class SegnalationViewModel extends AndroidViewModel
{
    public CompositeDisposable disposables;
    public MutableLiveData<TelepedaggiPVSegnalationRequestModel> submitResult;
    
    public SegnalationViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.disposables = new CompositeDisposable();
        this.submitResult = new MutableLiveData<TelepedaggiPVSegnalationRequestModel>();
    }
    
    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }
}
