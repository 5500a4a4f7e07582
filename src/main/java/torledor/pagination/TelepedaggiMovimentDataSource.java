/*
 * Feeds a paged list of movements matching one filter model and loads pages forward only.
 * loadInitial asks for key 1, and loadAfter uses the key Paging hands back. Both pass the key to
 * loadMovements unchanged rather than turning it into an offset. Each load sets LOADING first
 * (loadInitial also on initialState), subscribes on ProviderHolders.d2Provider and observes on the
 * main thread. Results go to CallbackTask and errors to DispatchingCallback. Subscriptions join
 * the shared CompositeDisposable, so disposing it stops pending loads.
 */
package torledor.pagination;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.DispatchingCallback;
import app.tasks.CallbackTask;


import di.providers.ProviderHolders;

import timber.log.Timber;

import torledor.postvendita.LanroTorContractApi;

import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiFilterMovementSelectionModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;




/**
 * Page-keyed source of movements, loaded with the given filter.
 */
public final class TelepedaggiMovimentDataSource extends PageKeyedDataSource<Integer, TelepedaggiPVMovimentModel> {

    public final MutableLiveData<State> initialState;

    public final MutableLiveData<State> loadState;

    /** The same LiveData as loadState, under the name the error callbacks use. */
    public final MutableLiveData<State> networkState;

    /**
     * Passed as-is to every loadMovements call; the constructor stores it without a null check.
     */
    public TelepedaggiFilterMovementSelectionModel filter;

    public CompositeDisposable disposable;

    /**
     * Starts as false, and nothing in this class writes it afterwards.
     */
    public MutableLiveData<Boolean> hasError;

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, TelepedaggiPVMovimentModel> callback) {
        Timber.d("Pagination, loadAfter", new Object[0]);
        int page = params.requestedLoadSize;

        // A missing key fails the check below before any request starts.
        Integer key = (Integer) (params.key);
        Intrinsics.checkNotNullExpressionValue(key, "params.key");
        loadState.postValue(State.LOADING);
        Single request = LanroTorContractApi.INSTANCE.loadMovements(page, key, filter)
                .subscribeOn(ProviderHolders.d2Provider)
                .observeOn(AndroidSchedulers.mainThread());
        Disposable observer = request.subscribe(new CallbackTask(this, callback, key), new DispatchingCallback(this, params, callback));
        disposable.add(observer);
    }

    /**
     * Empty, so no page before the first is loaded.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, TelepedaggiPVMovimentModel> callback) {

    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, TelepedaggiPVMovimentModel> callback) {
        int page = params.requestedLoadSize;
        Timber.d("Pagination, loadInitial", new Object[0]);
        loadState.postValue(State.LOADING);
        initialState.postValue(State.LOADING);
        // Keys here start at 1, unlike the invoice and report sources, which start at 0 and
        // multiply the key by the size.
        int _pageInit = 1;
        Single request = LanroTorContractApi.INSTANCE.loadMovements(page, _pageInit, filter)
                .subscribeOn(ProviderHolders.d2Provider)
                .observeOn(AndroidSchedulers.mainThread());
        Disposable observer = request.subscribe(new CallbackTask(this, callback, _pageInit), new DispatchingCallback(this, params, callback));
        disposable.add(observer);
    }

    public TelepedaggiMovimentDataSource(CompositeDisposable disposable, TelepedaggiFilterMovementSelectionModel filter) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        this.disposable = disposable;
        initialState = new MutableLiveData<>();
        loadState = new MutableLiveData<>();
        networkState = loadState;
        hasError = new MutableLiveData<>(false);
        this.filter = filter;
    }

}
