package torledor.pagination;

import androidx.lifecycle.MutableLiveData;

import app.callbacks.DispatchingCallback;
import app.tasks.CallbackTask;

import di.providers.ProviderHolders;

import timber.log.Timber;

import torledor.postvendita.LanroTorContractApi;

import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiFilterMovementSelectionModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Page-keyed source of the charged movements with the given filter: the first page comes from the
 * movement summary (which also holds the movements without a toll gate), the next ones from the
 * movement list. Each movement gets an id from nextId, which runs on across pages.
 */
public final class TelepedaggiMovementSummaryDataSource extends TelepedaggiContractsDataSource {

    public CompositeDisposable disposable;

    public TelepedaggiFilterMovementSelectionModel filter;

    public int nextId;

    public final MutableLiveData<List<TelepedaggiPVMovimentModel>> movements = new MutableLiveData<>();

    public final MutableLiveData<List<TelepedaggiPVMovimentModel>> movementListNoCasello = new MutableLiveData<>();

    public TelepedaggiMovementSummaryDataSource(CompositeDisposable disposable, TelepedaggiFilterMovementSelectionModel filter) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        this.disposable = disposable;
        this.filter = filter;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, TelepedaggiPVMovimentModel> callback) {
        Timber.d("Pagination, loadInitial", new Object[0]);
        loadState.postValue(State.LOADING);
        initialState.postValue(State.LOADING);
        Single request = LanroTorContractApi.loadMovementSummary(params.requestedLoadSize, 0, filter)
                .subscribeOn(ProviderHolders.d2Provider)
                .observeOn(AndroidSchedulers.mainThread());
        disposable.add(request.subscribe(new CallbackTask(this, callback, 0), new DispatchingCallback(this, params, callback)));
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, TelepedaggiPVMovimentModel> callback) {
        Timber.d("Pagination, loadAfter", new Object[0]);
        int page = params.key;
        loadState.postValue(State.LOADING);
        Single request = LanroTorContractApi.loadMovements(params.requestedLoadSize, page * params.requestedLoadSize, filter)
                .subscribeOn(ProviderHolders.d2Provider)
                .observeOn(AndroidSchedulers.mainThread());
        disposable.add(request.subscribe(new CallbackTask(this, callback, page), new DispatchingCallback(this, params, callback)));
    }

    /** Loading only moves forward. */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, TelepedaggiPVMovimentModel> callback) {
    }
}
