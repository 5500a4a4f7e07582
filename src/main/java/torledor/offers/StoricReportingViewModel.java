/*
 * Exposes a paged history of reporting models, built from a TelepedaggiReportingFactory that
 * shares this ViewModel's CompositeDisposable, so onCleared cancels its page requests by clearing
 * that container. The paging config comes from ReportFilterViewModel.pagingConfig. Nothing in this
 * class reads or writes agencies or loaded.
 */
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
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.arch.core.executor.ArchTaskExecutor;

public final class StoricReportingViewModel extends AndroidViewModel
{
    public CompositeDisposable disposables;
    /**
     * Starts with no value; nothing in this class posts to it.
     */
    public MutableLiveData<List<String>> agencies;
    public TelepedaggiReportingFactory dataSourceFactory;
    public LiveData<PagedList<TelepedaggiPVReportingModel>> pagedReports;
    /**
     * Set when a claim's detail is opened (IbanStateChangeLambda); the state filter then skips its next selection.
     */
    public boolean loaded;
    
    public StoricReportingViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.disposables = new CompositeDisposable();
        this.agencies = new MutableLiveData<List<String>>();
        // Created with the filter value TUTTI and 0, before the builder below reads it.
        this.dataSourceFactory = new TelepedaggiReportingFactory(this.disposables, "TUTTI", 0);
        final Executor mainExecutor = ArchTaskExecutor.getMainThreadExecutor();
        final Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        // paged list LiveData: pages are fetched on the IO executor and delivered on the main one
        this.pagedReports = (LiveData<PagedList<TelepedaggiPVReportingModel>>) new LivePagedListBuilder(this.dataSourceFactory, ReportFilterViewModel.pagingConfig).setFetchExecutor(ioExecutor).build();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear keeps the container reusable, unlike dispose.
        this.disposables.clear();
    }
}
