package torledor.pagination;

import app.callbacks.DispatchingCallback;
import app.tasks.CallbackTask;

import di.providers.ProviderHolders;

import timber.log.Timber;

import torledor.postvendita.LanroTorContractApi;

import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Page-keyed source of the contract's ticket reports, filtered by queryParam; the key is the page
 * index, so page 2 of 4 starts at offset 8.
 */
public final class TelepedaggiDeviceReportingDataSource extends TelepedaggiClaimsDataSource {

    public CompositeDisposable disposable;

    public String queryParam;

    public TelepedaggiDeviceReportingDataSource(CompositeDisposable disposable, String queryParam) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        this.disposable = disposable;
        this.queryParam = queryParam;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, TelepedaggiPVReportingModel> callback) {
        Timber.d("Pagination, loadInitial", new Object[0]);
        loadState.postValue(State.LOADING);
        initialState.postValue(State.LOADING);
        Single request = LanroTorContractApi.loadTicketReports(params.requestedLoadSize, 0, queryParam)
                .subscribeOn(ProviderHolders.d2Provider)
                .observeOn(AndroidSchedulers.mainThread());
        disposable.add(request.subscribe(new CallbackTask(this, callback, 0), new DispatchingCallback(this, params, callback)));
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, TelepedaggiPVReportingModel> callback) {
        Timber.d("Pagination, loadAfter", new Object[0]);
        int page = params.key;
        loadState.postValue(State.LOADING);
        Single request = LanroTorContractApi.loadTicketReports(params.requestedLoadSize, page * params.requestedLoadSize, queryParam)
                .subscribeOn(ProviderHolders.d2Provider)
                .observeOn(AndroidSchedulers.mainThread());
        disposable.add(request.subscribe(new CallbackTask(this, callback, page), new DispatchingCallback(this, params, callback)));
    }

    /** Loading only moves forward. */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, TelepedaggiPVReportingModel> callback) {
    }
}
