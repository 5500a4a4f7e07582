/*
 * Runs a token check for the current session and exposes its outcome as single-shot Boolean
 * events. loadPagoPa builds an Rx chain whose work lives in handlers: ResultHandler type 0 shows
 * loading on subscribe, and LoadHandler posts the result or false, hides loading and resets the
 * loading flag. That flag and the disposable container are state shared with LoadHandler;
 * onCleared disposes any pending check.
 */
package beltano.viewmodel;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.reflect.KProperty0;
import androidx.lifecycle.AndroidViewModel;

import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;

import app.parking.SessionManager;

import app.resource.ResourceManager;

import android.app.Application;
import android.content.Context;


import it.nornevel.move.core.payments.model.PagoPAModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;


public final class PagoPaViewModel extends AndroidViewModel {

    /**
     * True from the start of a check until LoadHandler resets it on success or error.
     */
    public boolean loading;

    public final CompositeDisposable disposables;

    public final MutableLiveData<SingleEvent<Boolean>> userLoggedResponse;

    public final KProperty0 userLoggedProperty;

    public final MutableLiveData<PagoPAModel> pagoPaModel;

    public PagoPaViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.disposables = new CompositeDisposable();
        this.userLoggedResponse = new MutableLiveData<>();
        this.userLoggedProperty = new UserLoggedProperty(this);
        this.pagoPaModel = new MutableLiveData<>();
    }

    // Checks the session once at a time and publishes the result to userLoggedResponse.
    public final void loadPagoPa(final ResourceManager resourceManager, final Context context) {
        if (loading) {
            return;
        }
        loading = true;
        // The token lookup runs on the io scheduler, and the handlers below run on the main
        // thread, where the loading UI is touched.
        final Single single = SessionManager.INSTANCE.hasToken(context).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final ResultHandler showLoading = new ResultHandler(resourceManager, 0);
        final Single withResult = single.doOnSubscribe(showLoading).doOnSuccess(new LoadHandler(resourceManager, this, 0));
        final LoadHandler onError = new LoadHandler(resourceManager, this, 1);
        // Both subscribe consumers are empty because the doOn handlers do all the work; the empty
        // error consumer keeps RxJava from treating the failure as unhandled.
        disposables.add(withResult.doOnError(onError).subscribe(result -> { }, error -> { }));
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }

    /**
     * Bound Kotlin property reference whose get returns the view model's userLoggedResponse; the
     * receiver is the view model passed to the constructor.
     */
    public static final class UserLoggedProperty extends PropertyReference0Impl {

        @Override
        public Object get() {
            return ((PagoPaViewModel) receiver).userLoggedResponse;
        }

        public UserLoggedProperty(final Object viewModel) {
            super(viewModel, PagoPaViewModel.class, "_userLoggedResponse", "get_userLoggedResponse()Landroidx/lifecycle/MutableLiveData;", 0);
        }
    }
}
