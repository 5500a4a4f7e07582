package torledor.offers;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;

import java.util.List;

public final class ReportingListViewModel extends AndroidViewModel
{
    public vc.a_2 disposables;
    /**
     * Its disposables are cleared in onCleared.
     */
    public final androidx.lifecycle.x_2<List<TelepedaggiPVReportingModel>> reports;
    
    public ReportingListViewModel(final Application application) {
        super(application);
        a6.l0_2.e(application, "application");
        this.disposables = new vc.a_2(0);
        this.reports = new androidx.lifecycle.x_2<List<TelepedaggiPVReportingModel>>();
    }
    
    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.c();
    }
}
