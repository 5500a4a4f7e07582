package app.torledor.vm;

import account.AccountRepository;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import background.BackgroundScheduler;

import base.LazyValue;
import base.LazyValues;

import app.dispatch.ParkingStatusRepository;

import disposables.DisposableBag;

import app.core2.SingleEvent;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;

import java.util.List;

import mainthread.UiScheduler;

import mappers.StatusLambdas;

import observers.CallbackObserver;

import operators.FlatMapping;

import reactive.AsyncValue;

import reflect.PropertyAccessor;

/**
 * Holds the active-services list of the post-sale screen and the contract list that gates the
 * torledor widget lookup.
 */
public final class PostSaleViewModel extends AndroidViewModel {
    /**
     * Written by ActiveServicesLoader on every load; it holds the last login result.
     */
    public boolean logged;
    public final Application app;
    public final DisposableBag cache;
    public final MutableLiveData<List<Object>> activeServices;
    public final PropertyAccessor activeServicesProperty;
    public final MutableLiveData<List<TelepedaggiContractDetailModel>> activeDetailContractList;
    public final PropertyAccessor activeDetailContractListProperty;
    public final LazyValue status$delegate;

    public PostSaleViewModel(Application application) {
        super(application);
        this.app = application;
        // Keeps the load subscriptions so that onCleared can release them.
        this.cache = new DisposableBag(0);
        this.activeServices = new MutableLiveData<>();
        this.activeServicesProperty = new ActiveServicesProperty(this);
        this.activeDetailContractList = new MutableLiveData<>();
        this.activeDetailContractListProperty = new ActiveContractListProperty(this);
        // The status LiveData is created only on first access.
        this.status$delegate = LazyValues.of(LiveDataFactory.INSTANCE);
    }

    /**
     * When z is true the parking repository caches are cleared first, so the following load does
     * not reuse cached responses.
     */
    public final void loadContracts(boolean z) {
        if (z) {
            ParkingStatusRepository.INSTANCE.clearCaches();
        }
        DisposableBag disposables = this.cache;
        AsyncValue isLogged = AccountRepository.INSTANCE.isLogged(this.app);
        ActiveServicesLoader loader = new ActiveServicesLoader(this, 0);
        // The login check and every request it triggers run on the IO scheduler; results are
        // delivered on the main thread.
        AsyncValue shouldContinue = new FlatMapping<>(isLogged, loader).subscribeOn(BackgroundScheduler.IO)
                .observeOn(UiScheduler.main());
        ActiveServicesLoader receiver = new ActiveServicesLoader(this, 1);
        StatusLambdas errorConsumer = StatusLambdas.ERROR_CONSUMER;
        CallbackObserver callback = new CallbackObserver<>(receiver, errorConsumer);
        shouldContinue.subscribe(callback);
        // Stored in the bag so that a load still running when the view model is cleared gets
        // disposed.
        disposables.add(callback);
    }

    /**
     * The first call creates the LiveData through LiveDataFactory; later calls return that same
     * instance.
     */
    public final MutableLiveData<SingleEvent<Boolean>> get_status() {
        return (MutableLiveData) status$delegate.getValue();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.cache.clear();
    }
}
