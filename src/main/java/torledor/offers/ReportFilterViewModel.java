package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import b1.PagedList;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;
import torledor.pagination.TelepedaggiReportingFactory;

import java.util.List;
import java.util.concurrent.Executor;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Pages reports through a factory created with the fixed "TUTTI" argument and 1.
 */
public final class ReportFilterViewModel extends AndroidViewModel {
    /**
     * Page size 4, prefetch distance 4, no placeholders, initial load 4, and no limit on items
     * kept.
     */
    public static final PagedList.Config pagingConfig = new PagedList.Config(4, 4, false, 4, Integer.MAX_VALUE);
    public CompositeDisposable disposables;
    public TelepedaggiReportingFactory dataSourceFactory;
    public LiveData<PagedList<TelepedaggiPVReportingModel>> pagedReportings;
    public MutableLiveData<List<String>> categories;
    public boolean loaded;

    public ReportFilterViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        CompositeDisposable compositeDisposable = new CompositeDisposable();
        this.disposables = compositeDisposable;

        // The factory uses the same container that onCleared disposes, so pending loads end with
        // the view model.
        TelepedaggiReportingFactory factory = new TelepedaggiReportingFactory(compositeDisposable, "TUTTI", 1);
        this.dataSourceFactory = factory;

        PagedList.Config config = pagingConfig;
        Executor executor = l.a_2.c;
        Executor executor2 = l.a_2.d;
        // Paged list live data fed by the data source factory, loading pages on executor2
        b1.f_2 builder = new b1.f_2(executor2, null, factory, config, executor, executor2);
        LiveData<PagedList<TelepedaggiPVReportingModel>> liveData = builder.b;
        Intrinsics.checkNotNullExpressionValue(liveData, "LivePagedListBuilder(\n            sourceFactoryPaging,\n            config\n        ).build()");

        this.pagedReportings = liveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.dispose();
    }
}
