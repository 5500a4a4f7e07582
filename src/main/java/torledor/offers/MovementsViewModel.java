package torledor.offers;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.arch.core.executor.ArchTaskExecutor;

import io.reactivex.disposables.CompositeDisposable;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVInvoceModel;
import torledor.pagination.TelepedaggiInvoiceFactory;

/**
 * The paged invoices of the contract (TelepedaggiInvoicesFragment). The factory's filter is the
 * interval the invoice filter chose; it starts at "all", the filter's own default.
 */
public final class MovementsViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final TelepedaggiInvoiceFactory dataSourceFactory;
    public final LiveData<PagedList<TelepedaggiPVInvoceModel>> items;

    public MovementsViewModel(Application application) {
        super(application);
        dataSourceFactory = new TelepedaggiInvoiceFactory(disposables,
                application.getString(R.string.tlpd_filter_invoice_tutto));
        items = new LivePagedListBuilder<>(dataSourceFactory, MovimentViewModel.pagingConfig)
                .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor()).build();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
