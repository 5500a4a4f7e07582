/*
 * Feeds a paged list of invoices for one query string and loads pages forward only. loadInitial
 * fetches from offset 0, and loadAfter fetches the next block from the page key. Both set
 * loadState to LOADING before the call, and loadInitial also sets initialState. Each request runs
 * on the ProviderHolders.d2Provider scheduler and is observed on the main thread. Success goes to
 * CallbackTask and failure to DispatchingCallback, each given this source and the Paging callback.
 * Every subscription joins the shared CompositeDisposable, so disposing it cancels requests still
 * in flight.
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
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVInvoceModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;



public final class TelepedaggiInvoiceDataSource
        extends PageKeyedDataSource<Integer, TelepedaggiPVInvoceModel> {

    /** The repeat of the last failed load, set by the error callbacks. */
    public Object retry;

    /**
     * Supplied by the creator; this source only adds its subscriptions to it.
     */
    public CompositeDisposable disposable;

    public final MutableLiveData<State> loadState;

    /** The same LiveData as loadState, under the name the error callbacks use. */
    public final MutableLiveData<State> networkState;

    /**
     * Read at each request, so every page uses whatever value the field holds at that moment.
     */
    public String query;

    /**
     * Starts as false, and nothing in this class writes it afterwards.
     */
    public MutableLiveData<Boolean> hasError;

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, TelepedaggiPVInvoceModel> callback) {
        int time;
        Object[] args = new Object[0];
        Timber.d("Pagination, loadAfter", args);

        Object key = params.key;
        Intrinsics.checkNotNullExpressionValue(key, "params.key");
        // The key acts as a page index, and the second argument sent is size times key. With 20
        // requested and key 3, items from offset 60 are asked for.
        time = ((Number) key).intValue();
        int page = params.requestedLoadSize;
        loadState.postValue(State.LOADING);
        CompositeDisposable disposable = this.disposable;
        Single request = LanroTorContractApi.INSTANCE
                .loadInvoices(page, page * time, query)
                .subscribeOn(ProviderHolders.d2Provider)
                .observeOn(AndroidSchedulers.mainThread());
        // Success is handled by CallbackTask with the current key. Failure is handled by
        // DispatchingCallback with the same params and callback.
        Disposable observer = request.subscribe(new CallbackTask(this, callback, time), new DispatchingCallback(this, params, callback));
        disposable.add(observer);
    }

    /**
     * Left empty, so this source never prepends pages.
     */
    @Override
    public void loadBefore(
            LoadParams<Integer> params,
            LoadCallback<Integer, TelepedaggiPVInvoceModel> callback
    ) {}

    public final MutableLiveData<State> initialState;

    @Override
    public void loadInitial(
            LoadInitialParams<Integer> params,
            LoadInitialCallback<Integer, TelepedaggiPVInvoceModel> callback
    ) {
        int page = params.requestedLoadSize;
        Object[] args = new Object[0];
        Timber.d("Pagination, loadInitial", args);

        loadState.postValue(State.LOADING);
        initialState.postValue(State.LOADING);
        // The first page uses key 0 and offset 0, which matches loadAfter's size-times-key
        // offsets: key 1 then starts right after the first block.
        int _pageInit = 0;
        CompositeDisposable disposable = this.disposable;
        Single request = LanroTorContractApi.INSTANCE
                .loadInvoices(page, 0, query)
                .subscribeOn(ProviderHolders.d2Provider)
                .observeOn(AndroidSchedulers.mainThread());
        Disposable observer = request.subscribe(new CallbackTask(this, callback, _pageInit), new DispatchingCallback(this, params, callback));
        disposable.add(observer);
    }

    public TelepedaggiInvoiceDataSource(CompositeDisposable disposable, String query) {
        super();
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        Intrinsics.checkNotNullParameter(query, "mqueryParam");
        this.disposable = disposable;
        MutableLiveData initial = new MutableLiveData();
        this.initialState = initial;
        MutableLiveData load = new MutableLiveData();
        this.loadState = load;
        this.networkState = load;
        this.query = query;
        this.hasError = new MutableLiveData(false);
    }
}
