package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds a plain, non-paged list of reports that callers set directly.
 */
public final class ReportListViewModel extends AndroidViewModel {
    public CompositeDisposable disposables;
    public MutableLiveData<List<TelepedaggiPVReportingModel>> reportings;

    public ReportListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        this.disposables = new CompositeDisposable();
        this.reportings = new MutableLiveData<>();
    }
}
