package torledor.pagination;

import app.callbacks.DispatchingCallback;
import app.tasks.CallbackTask;

import di.providers.ProviderHolders;

import timber.log.Timber;

import torledor.postvendita.LanroTorContractApi;

import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Page-keyed source of the contract's documents (the storic list of each page); the key is the
 * page index, so page 2 of 4 starts at offset 8.
 */
public final class TelepedaggiDocumentDataSource extends TelepedaggiTicketsDataSource {

    public CompositeDisposable disposable;

    public TelepedaggiDocumentDataSource(CompositeDisposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        this.disposable = disposable;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, TelepedaggiContractDocumentModel> callback) {
        Timber.d("Pagination, loadInitial", new Object[0]);
        loadState.postValue(State.LOADING);
        initialState.postValue(State.LOADING);
        Single request = LanroTorContractApi.loadDocuments(params.requestedLoadSize, 0)
                .subscribeOn(ProviderHolders.d2Provider)
                .observeOn(AndroidSchedulers.mainThread());
        disposable.add(request.subscribe(new CallbackTask(this, callback, 0), new DispatchingCallback(this, params, callback)));
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, TelepedaggiContractDocumentModel> callback) {
        Timber.d("Pagination, loadAfter", new Object[0]);
        int page = params.key;
        loadState.postValue(State.LOADING);
        Single request = LanroTorContractApi.loadDocuments(params.requestedLoadSize, page * params.requestedLoadSize)
                .subscribeOn(ProviderHolders.d2Provider)
                .observeOn(AndroidSchedulers.mainThread());
        disposable.add(request.subscribe(new CallbackTask(this, callback, page), new DispatchingCallback(this, params, callback)));
    }

    /** Loading only moves forward. */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, TelepedaggiContractDocumentModel> callback) {
    }
}
