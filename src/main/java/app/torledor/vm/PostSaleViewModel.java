/*
 * loadContracts is the entry point. It can clear the status caches, drops any load in progress,
 * checks the session token and hands the flag to ActiveServicesLoader, whose combined list ends up
 * in activeServices. Whatever activeDetailContractList holds when a load starts decides whether
 * toll widgets are fetched. The two KProperty0 fields read those two holders, and the lazy status
 * holder is reached through get_status.
 */
package app.torledor.vm;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty0;
import app.parking.SessionManager;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;



import app.dispatch.ParkingStatusRepository;


import app.core2.SingleEvent;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;

import java.util.List;


import mappers.StatusLambdas;




import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the active-services list of the post-sale screen and the contract list that gates the
 * torledor widget lookup.
 */
public final class PostSaleViewModel extends AndroidViewModel {
    /**
     * Written by ActiveServicesLoader.apply on each load with the token result. It is false until
     * the first load reaches that step.
     */
    public boolean logged;
    public final Application app;
    /**
     * Holds the subscription of the current load. It is cleared before each new load and in
     * onCleared.
     */
    public final CompositeDisposable cache;
    public final MutableLiveData<List<Object>> activeServices;
    public final KProperty0 activeServicesProperty;
    public final MutableLiveData<List<TelepedaggiContractDetailModel>> activeDetailContractList;
    public final KProperty0 activeDetailContractListProperty;
    /**
     * The status holder is created the first time get_status is called.
     */
    public final Lazy status$delegate;

    public PostSaleViewModel(Application application) {
        super(application);
        this.app = application;
        this.cache = new CompositeDisposable();
        this.activeServices = new MutableLiveData<>();
        this.activeServicesProperty = new ActiveServicesProperty(this);
        this.activeDetailContractList = new MutableLiveData<>();
        this.activeDetailContractListProperty = new ActiveContractListProperty(this);
        this.status$delegate = LazyKt.lazy(LiveDataFactory.INSTANCE);
    }

    public final void loadContracts(boolean z) {
        // z set to true makes this load start from cleared repository caches.
        if (z) {
            ParkingStatusRepository.INSTANCE.clearCaches();
        }
        CompositeDisposable disposables = this.cache;
        // A load still running is dropped, so that its older answer (such as one without the toll
        // contracts that HomeLiveObserver kind 1 has just handed on) can't replace this one's.
        disposables.clear();
        Single isLogged = SessionManager.INSTANCE.hasToken(this.app);
        ActiveServicesLoader loader = new ActiveServicesLoader(this, 0);
        // The token check and every network call in the loader run on the io scheduler. The result
        // comes back on the main thread.
        Single shouldContinue = isLogged.flatMap(loader).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // A second instance of the same class, used here only in its Consumer role.
        ActiveServicesLoader receiver = new ActiveServicesLoader(this, 1);
        StatusLambdas errorConsumer = StatusLambdas.ERROR_CONSUMER;
        // An error that gets past the loader's own fallbacks, such as one from the token check,
        // goes to ERROR_CONSUMER, and activeServices keeps its old value.
        Disposable callback = shouldContinue.subscribe(receiver, errorConsumer);
        disposables.add(callback);
    }

    public final MutableLiveData<SingleEvent<Boolean>> get_status() {
        return (MutableLiveData) status$delegate.getValue();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing the running load here stops it from posting after the view model is gone.
        this.cache.clear();
    }
}
