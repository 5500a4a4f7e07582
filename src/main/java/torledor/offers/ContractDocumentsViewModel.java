/*
 * Pages through the contract's documents for a documents screen. The constructor builds a LiveData
 * of PagedList from a TelepedaggiMovimentFactory that shares this ViewModel's CompositeDisposable,
 * so the paging requests and the one-shot load in getDocuments are cancelled together when
 * onCleared disposes it. getDocuments calls loadDocuments with the page size and 0. It hands the
 * outcome to two DocumentsResultHandler instances, one for success and one for failure, which
 * write documentsLiveData and errorLiveData.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.core2.SingleEvent;
import app.network.NetworkException;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDocumentListModel;
import torledor.pagination.TelepedaggiMovimentFactory;

import java.util.concurrent.Executor;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.arch.core.executor.ArchTaskExecutor;
import app.resource.ResourceManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import torledor.postvendita.LanroTorContractApi;

public final class ContractDocumentsViewModel extends AndroidViewModel
{
    /**
     * Shared by the paged list and getDocuments: pages of 4 items, the next page requested 4 items
     * from the end, no null placeholders, and Integer.MAX_VALUE as max size so loaded pages are
     * never dropped.
     */
    public static final PagedList.Config pagingConfig;
    /**
     * Owned by this ViewModel and disposed in onCleared; after that, RxJava disposes anything
     * added to it straight away.
     */
    public final CompositeDisposable disposables;
    public TelepedaggiMovimentFactory dataSourceFactory;
    public MutableLiveData<TelepedaggiDocumentListModel> documentsLiveData;
    /**
     * The MutableLiveData assigned first is replaced by the LivePagedListBuilder result before the
     * constructor returns.
     */
    public LiveData<PagedList<TelepedaggiContractDocumentModel>> pagedDocuments;
    /**
     * Carries only NetworkException failures of getDocuments, wrapped as SingleEvent values;
     * DocumentsResultHandler just logs other errors.
     */
    public MutableLiveData<SingleEvent<NetworkException>> errorLiveData;
    
    static {
        pagingConfig = new PagedList.Config.Builder().setPageSize(4).setPrefetchDistance(4).setEnablePlaceholders(false).setInitialLoadSizeHint(4).setMaxSize(Integer.MAX_VALUE).build();
    }
    
    public ContractDocumentsViewModel(final Application app) {
        super(app);
        this.disposables = new CompositeDisposable();
        this.dataSourceFactory = new TelepedaggiMovimentFactory(this.disposables, 1);
        this.documentsLiveData = new MutableLiveData<TelepedaggiDocumentListModel>();
        this.pagedDocuments = new MutableLiveData<PagedList<TelepedaggiContractDocumentModel>>();
        this.errorLiveData = new MutableLiveData<SingleEvent<NetworkException>>();
        Intrinsics.checkNotNullParameter(app, "app");
        final TelepedaggiMovimentFactory factory = this.dataSourceFactory;
        // The field was assigned just above, so in this constructor the check always passes.
        if (factory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        final Executor mainExecutor = ArchTaskExecutor.getMainThreadExecutor();
        final Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        // paged list LiveData: pages are fetched on the IO executor and delivered on the main one
        this.pagedDocuments = (LiveData<PagedList<TelepedaggiContractDocumentModel>>) new LivePagedListBuilder(factory, ContractDocumentsViewModel.pagingConfig).setFetchExecutor(ioExecutor).build();
    }

    /**
     * Loads the first page of the contract's documents (one page of the paging config) into
     * documentsLiveData; DocumentsResultHandler hides progress and posts the list or the error.
     */
    public final void getDocuments(final ResourceManager resourceManager) {
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        // Must be matched by the hideLoading call in both DocumentsResultHandler branches,
        // otherwise the progress indicator stays up.
        ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
        // Network work runs on Schedulers.io() and the handlers run on the main thread; with the
        // config above this asks for 4 items. Constructor argument order picks the handler kind:
        // (this, manager) handles success and (manager, this) handles errors.
        disposables.add(LanroTorContractApi.loadDocuments(pagingConfig.pageSize, 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DocumentsResultHandler(this, resourceManager), new DocumentsResultHandler(resourceManager, this)));
    }

    @Override
    protected void onCleared() {
        // dispose rather than clear: a late add from the paging factory is then disposed at once
        // instead of running.
        disposables.dispose();
        super.onCleared();
    }
}
