/*
 * Feeds a paged list of claim reports for one query string and loads forward only. loadInitial
 * requests offset 0 with key 0, and loadAfter turns the key into an offset by multiplying it by
 * the requested size. Each request has a two-second timeout, runs on ProviderHolders.d2Provider
 * and is observed on the main thread. Success goes to CallbackTask, and any failure, timeouts
 * included, goes to DispatchingCallback. loadState is set to LOADING before every call,
 * initialState only before the first, and every subscription joins the shared CompositeDisposable.
 */
package torledor.pagination;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;


import app.callbacks.DispatchingCallback;
import app.tasks.CallbackTask;

import di.providers.ProviderHolders;

import timber.log.Timber;

import torledor.postvendita.LanroTorContractApi;

import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;




public final class TelepedaggiReportingDataSource
        extends PageKeyedDataSource<Integer, TelepedaggiPVReportingModel> {

    /**
     * Starts as false, and nothing in this class writes it afterwards.
     */
    public MutableLiveData<Boolean> hasError;

    public CompositeDisposable disposable;

    public final MutableLiveData<State> initialState;

    public final MutableLiveData<State> loadState;

    /** The same LiveData as loadState, under the name the error callbacks use. */
    public final MutableLiveData<State> networkState;

    /**
     * Read at each request. When the query changes, the factory builds a new source rather than
     * editing this one.
     */
    public String queryParam;

    @Override
    public void loadAfter(
            LoadParams<Integer> params,
            LoadCallback<Integer, TelepedaggiPVReportingModel> callback
    ) {
        Object[] args = new Object[0];
        Timber.d("Pagination, loadAfter", args);

        Object key = params.key;
        Intrinsics.checkNotNullExpressionValue(key, "params.key");
        int time0 = ((Number) key).intValue();
        int time1 = params.requestedLoadSize;
        loadState.postValue(State.LOADING);
        CompositeDisposable disposable = this.disposable;
        // With key 2 and a size of 15, this asks for 15 reports starting at offset 30.
        // CallbackTask receives the key itself, not the offset.
        int offset = time0 * params.requestedLoadSize;
        // A response slower than two seconds ends the request with a TimeoutException, which the
        // error consumer handles like any other failure.
        Single callBack = LanroTorContractApi.INSTANCE
                .loadClaimReports(time1, offset, queryParam)
                .timeout(2L, TimeUnit.SECONDS)
                .subscribeOn(ProviderHolders.d2Provider)
                .observeOn(AndroidSchedulers.mainThread());
        Disposable observer = callBack.subscribe(new CallbackTask(this, callback, time0), new DispatchingCallback(this, params, callback));
        disposable.add(observer);
    }

    /**
     * Empty, so no page before the first is loaded.
     */
    @Override
    public void loadBefore(
            LoadParams<Integer> params,
            LoadCallback<Integer, TelepedaggiPVReportingModel> callback
    ) {}

    @Override
    public void loadInitial(
            LoadInitialParams<Integer> params,
            LoadInitialCallback<Integer, TelepedaggiPVReportingModel> callback
    ) {
        int time = params.requestedLoadSize;
        Object[] args = new Object[0];
        Timber.d("Pagination, loadInitial", args);

        loadState.postValue(State.LOADING);
        initialState.postValue(State.LOADING);
        // Key 0 pairs with offset 0, so loadAfter's key-times-size offsets continue from here.
        int page = 0;
        CompositeDisposable disposable = this.disposable;
        Single request = LanroTorContractApi.INSTANCE
                .loadClaimReports(time, 0, queryParam)
                .timeout(2L, TimeUnit.SECONDS)
                .subscribeOn(ProviderHolders.d2Provider)
                .observeOn(AndroidSchedulers.mainThread());
        Disposable observer = request.subscribe(new CallbackTask(this, callback, page), new DispatchingCallback(this, params, callback));
        disposable.add(observer);
    }

    public TelepedaggiReportingDataSource(CompositeDisposable disposable, String queryParam) {
        super();
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        Intrinsics.checkNotNullParameter(queryParam, "queryParam");
        this.disposable = disposable;
        MutableLiveData<State> initial = new MutableLiveData();
        this.initialState = initial;
        MutableLiveData load = new MutableLiveData();
        this.loadState = load;
        this.networkState = load;
        this.hasError = new MutableLiveData(false);
        this.queryParam = queryParam;
    }

}
