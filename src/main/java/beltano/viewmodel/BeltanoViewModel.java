/*
 * Runs one asynchronous session check at a time and publishes its Boolean outcome to loginResult
 * as a SingleEvent. loadBeltano builds and subscribes the Rx chain. Two ResultObserver instances
 * handle its success and error ends, and each clears the loading flag that loadBeltano tests, so
 * that flag is state shared between the classes. onCleared disposes whatever subscription is still
 * pending.
 */
package beltano.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty0;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.auth.viewmodel.ViewModelCallback;


import app.core2.SingleEvent;


import it.nornevel.move.core.payments.model.BeltanoModel;

import operators.ClaimsErrorOperator;
import operators.ClaimsMapOperator;

import di.providers.ProviderHolders;


import app.resource.ResourceManager;


import app.parking.SessionManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the login check result for the beltano screen; loading guards against overlapping
 * requests.
 */
public final class BeltanoViewModel extends AndroidViewModel {
    public final MutableLiveData<BeltanoModel> beltanoModel;
    /**
     * Holds the subscription started in loadBeltano.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean loading;
    /**
     * Written only through postValue by ResultObserver, and also reachable through
     * userLoggedResponseRef.
     */
    public final MutableLiveData<SingleEvent<Boolean>> loginResult = new MutableLiveData<>();
    public final KProperty0 userLoggedResponseRef;

    public BeltanoViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.userLoggedResponseRef = new LoggedResponseProperty(this);
        this.beltanoModel = new MutableLiveData<>();
    }

    public final void loadBeltano(ResourceManager resourceManager, Context context) {
        // A call made while a request is in flight returns at once without queueing, so the caller
        // gets only the pending result.
        if (!this.loading) {
            this.loading = true;
            // hasToken is subscribed on the d2Provider scheduler and observed on the main thread.
            // ResultObserver kind 0 runs on success, and kind 1 is the error handler given to
            // ClaimsErrorOperator.
            this.disposables.add(new ClaimsErrorOperator(new ClaimsMapOperator(SessionManager.INSTANCE.hasToken(context).subscribeOn(ProviderHolders.d2Provider).observeOn(AndroidSchedulers.mainThread()), new ViewModelCallback(resourceManager, 29)).doOnSuccess(new ResultObserver(resourceManager, this, 0)), new ResultObserver(resourceManager, this, 1)).subscribe());
        }
    }

    @Override
    protected void onCleared() {
        // clear disposes the pending chain but, unlike dispose, leaves the composite reusable.
        this.disposables.clear();
        super.onCleared();
    }
}
