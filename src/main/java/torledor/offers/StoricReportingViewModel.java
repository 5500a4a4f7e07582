package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;
import torledor.pagination.TelepedaggiReportingFactory;

import java.util.List;
import java.util.concurrent.Executor;
import io.reactivex.disposables.CompositeDisposable;

public final class StoricReportingViewModel extends AndroidViewModel
{
    public CompositeDisposable disposables;
    /**
     * The agencies list is never filled inside this class.
     */
    public androidx.lifecycle.x_2<List<String>> agencies;
    public TelepedaggiReportingFactory dataSourceFactory;
    public LiveData<b1.i_2<TelepedaggiPVReportingModel>> pagedReports;
    /**
     * Nothing here sets this flag, so it starts false.
     */
    public boolean loaded;
    
    public StoricReportingViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.disposables = new CompositeDisposable();
        this.agencies = new androidx.lifecycle.x_2<List<String>>();
        // The factory starts with the "TUTTI" filter and shares this disposables instance.
        this.dataSourceFactory = new TelepedaggiReportingFactory(this.disposables, "TUTTI", 0);
        final Executor mainExecutor = l.a_2.c;
        final Executor ioExecutor = l.a_2.d;
        // paged list LiveData: pages are fetched on the IO executor and delivered on the main one
        this.pagedReports = (LiveData<b1.i_2<TelepedaggiPVReportingModel>>) new b1.f_2(ioExecutor, null, this.dataSourceFactory, ReportFilterViewModel.config, mainExecutor, ioExecutor).b;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }
}
