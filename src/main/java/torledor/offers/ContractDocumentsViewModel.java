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

public final class ContractDocumentsViewModel extends AndroidViewModel
{
    public static final b1.i_2.b_2 pagingConfig;
    public final CompositeDisposable disposables;
    public TelepedaggiMovimentFactory dataSourceFactory;
    public androidx.lifecycle.x_2<TelepedaggiDocumentListModel> documentsLiveData;
    public LiveData<b1.i_2<TelepedaggiContractDocumentModel>> pagedDocuments;
    public androidx.lifecycle.x_2<SingleEvent<NetworkException>> errorLiveData;
    
    static {
        // Page size 4 with a prefetch distance of 4, placeholders off, an initial load of 4 and no
        // maximum size.
        pagingConfig = new b1.i_2.b_2(4, 4, false, 4, Integer.MAX_VALUE);
    }
    
    public ContractDocumentsViewModel(final Application app) {
        super(app);
        this.disposables = new CompositeDisposable();
        // The factory shares this disposables instance, so its requests are tracked by the same
        // container.
        this.dataSourceFactory = new TelepedaggiMovimentFactory(this.disposables, 1);
        this.documentsLiveData = new androidx.lifecycle.x_2<TelepedaggiDocumentListModel>();
        // This placeholder is replaced at the end of the constructor.
        this.pagedDocuments = new androidx.lifecycle.x_2<b1.i_2<TelepedaggiContractDocumentModel>>();
        this.errorLiveData = new androidx.lifecycle.x_2<SingleEvent<NetworkException>>();
        Intrinsics.checkNotNullParameter(app, "app");
        final TelepedaggiMovimentFactory factory = this.dataSourceFactory;
        // The factory is assigned just above, so this branch is never taken.
        if (factory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        final Executor mainExecutor = l.a_2.c;
        final Executor ioExecutor = l.a_2.d;
        // paged list LiveData: pages are fetched on the IO executor and delivered on the main one
        this.pagedDocuments = (LiveData<b1.i_2<TelepedaggiContractDocumentModel>>) new b1.f_2(ioExecutor, null, factory, ContractDocumentsViewModel.pagingConfig, mainExecutor, ioExecutor).b;
    }
}
