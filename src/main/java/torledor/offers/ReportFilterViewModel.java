/*
 * Exposes a paged list of reports at four per page. Pages load through a
 * TelepedaggiReportingFactory that the constructor creates with the view model's
 * CompositeDisposable, "TUTTI" and 1. The list LiveData is built once in the constructor, and
 * onCleared disposes the shared composite.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.paging.PagedList;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;
import torledor.pagination.TelepedaggiReportingFactory;

import java.util.List;
import java.util.concurrent.Executor;
import io.reactivex.disposables.CompositeDisposable;
import androidx.paging.LivePagedListBuilder;
import androidx.arch.core.executor.ArchTaskExecutor;

public final class ReportFilterViewModel extends AndroidViewModel {
    /**
     * Four rows per page, with the same initial load and prefetch distance. Placeholders are off,
     * and the Integer.MAX_VALUE cap keeps every loaded page.
     */
    public static final PagedList.Config pagingConfig = new PagedList.Config.Builder().setPageSize(4).setPrefetchDistance(4).setEnablePlaceholders(false).setInitialLoadSizeHint(4).setMaxSize(Integer.MAX_VALUE).build();
    public CompositeDisposable disposables;
    public TelepedaggiReportingFactory dataSourceFactory;
    public LiveData<PagedList<TelepedaggiPVReportingModel>> pagedReportings;
    public MutableLiveData<List<String>> categories = new MutableLiveData<>();
    public boolean loaded;

    public ReportFilterViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        CompositeDisposable compositeDisposable = new CompositeDisposable();
        this.disposables = compositeDisposable;

        TelepedaggiReportingFactory factory = new TelepedaggiReportingFactory(compositeDisposable, "TUTTI", 1);
        this.dataSourceFactory = factory;

        PagedList.Config config = pagingConfig;
        Executor executor = ArchTaskExecutor.getMainThreadExecutor();
        Executor executor2 = ArchTaskExecutor.getIOThreadExecutor();
        // Paged list live data fed by the data source factory, loading pages on executor2
        LivePagedListBuilder builder = new LivePagedListBuilder(factory, config).setFetchExecutor(executor2);
        LiveData<PagedList<TelepedaggiPVReportingModel>> liveData = builder.build();
        Intrinsics.checkNotNullExpressionValue(liveData, "LivePagedListBuilder(\n            sourceFactoryPaging,\n            config\n        ).build()");

        this.pagedReportings = liveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes the composite passed to the factory. Per RxJava, anything added to a disposed
        // composite later is disposed at once.
        this.disposables.dispose();
    }
}
