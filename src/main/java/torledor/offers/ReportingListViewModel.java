/*
 * Holds a list of reporting models for a screen in a MutableLiveData, together with a
 * CompositeDisposable for the requests that fill it; clearing the ViewModel clears that container.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.MutableLiveData;

public final class ReportingListViewModel extends AndroidViewModel
{
    public CompositeDisposable disposables;
    public final MutableLiveData<List<TelepedaggiPVReportingModel>> reports;
    
    public ReportingListViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.disposables = new CompositeDisposable();
        this.reports = new MutableLiveData<List<TelepedaggiPVReportingModel>>();
    }
    
    @Override
    public void onCleared() {
        super.onCleared();
        // clear rather than dispose: pending requests are cancelled, but the container still
        // accepts new ones.
        this.disposables.clear();
    }
}
