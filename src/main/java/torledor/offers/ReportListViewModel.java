package torledor.offers;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import a6.Intrinsics;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;

import java.util.List;

/**
 * Holds a plain, non-paged list of reports that callers set directly.
 */
public final class ReportListViewModel extends AndroidViewModel {
    public vc.a_2 disposables;
    public MutableLiveData<List<TelepedaggiPVReportingModel>> reportings;

    public ReportListViewModel(Application application) {
        super(application);
        Intrinsics.e(application, "application");

        this.disposables = new vc.a_2(0);
        this.reportings = new MutableLiveData<>();
    }
}
