/*
 * Holds a login screen's state as LiveData and runs the sign-in request. login sets Loading and
 * chains the session login with the credential and keep-logged-in saves. It ends either in a
 * success on loginSuccess or in one of three error channels. Every subscription goes into
 * disposables, which onCleared clears. The missing-data LiveData and two more LiveData are built
 * lazily by their factory singletons on first access.
 */
package app.dialog;


import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty0;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core2.Result;
import app.core2.SingleEvent;
import app.parking.SessionManager;
import app.resource.ResourceManager;
import errors.ErrorResponse;
import registration.RegistrationState;
import ui.PreferencesHelper;
import ui.SaveKeepLoggedIn;
import y2.RetrofitException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.AndroidViewModel;

public final class LoginViewModel extends AndroidViewModel {
    public final Application application;
    /**
     * Shared with ResultObserver, which adds its user-info request here, so that request is
     * disposed together with this view model.
     */
    public final CompositeDisposable disposables;
    /**
     * A one-shot event, so a wrong-credentials message is handled once even when observers
     * subscribe again.
     */
    public final MutableLiveData<SingleEvent<Boolean>> wrongCredentialsError;
    public final KProperty0<LiveData<SingleEvent<Boolean>>> wrongCredentialsErrorDelegate;
    public final MutableLiveData<Result<Boolean>> tempPasswordError;
    public final KProperty0<LiveData<Result<Boolean>>> tempPasswordErrorDelegate;
    public final MutableLiveData<Result<Unit>> loginSuccess;
    public final KProperty0<LiveData<Result<Unit>>> loginSuccessDelegate;
    public final Lazy missingDataList$delegate;
    public final KProperty0<LiveData<Result<RegistrationState>>> missingDataListDelegate;
    public final Lazy<MutableLiveData<Result<Object>>> primaryLiveData;
    public final Lazy<MutableLiveData<Result<RegistrationState>>> secondaryLiveData;

    public LoginViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        this.application = application;
        this.disposables = new CompositeDisposable();
        this.wrongCredentialsError = new MutableLiveData<>();
        this.wrongCredentialsErrorDelegate = (KProperty0) new WrongCredentialsErrorProperty(this);
        this.tempPasswordError = new MutableLiveData<>();
        this.tempPasswordErrorDelegate = (KProperty0) new TempPasswordErrorProperty(this);
        this.loginSuccess = new MutableLiveData<>();
        this.loginSuccessDelegate = (KProperty0) new LoginSuccessProperty(this);
        this.missingDataList$delegate = LazyKt.lazy(MissingDataListFactory.INSTANCE);
        this.missingDataListDelegate = (KProperty0) new MissingDataListProperty(this);
        this.primaryLiveData = (Lazy) LazyKt.lazy(PrimaryLiveDataFactory.INSTANCE);
        this.secondaryLiveData = (Lazy) LazyKt.lazy(SecondaryLiveDataFactory.INSTANCE);
    }

    /**
     * The first call creates the LiveData through MissingDataListFactory; later calls return that
     * same instance.
     */
    public final MutableLiveData<Result<RegistrationState>> getMissingDataList() {
        return (MutableLiveData) this.missingDataList$delegate.getValue();
    }

    /**
     * Signs in, then keeps what the login screen asked for: with remember, the account
     * (SaveCredentialsCallable, TorledorCallback kind 0's step) and the keep-logged-in
     * username (AuthFlowHandler kind 1's step). Those two classes stay pending for their other
     * kinds, so their login steps run here. 403001 and 403002 are the wrong-credentials and
     * temporary-password answers (as ViewModelConsumer kind 0 maps them); any other error goes
     * to loginSuccess.
     */
    public final void login(String username, String password, boolean remember, ResourceManager resourceManager) {
        // Loading is set before the request starts, so observers see it even when the request
        // fails at once.
        loginSuccess.setValue(new Result.Loading<>());
        Single<Unit> saved = SessionManager.INSTANCE.login(username, password)
                .flatMap(r -> Single.fromCallable(new SaveCredentialsCallable(remember, this, username, password))
                        .map(unit -> Unit.INSTANCE));
        // The keep-logged-in save is chained only with remember. Without it, only the sign-in and
        // the callable run, and the callable then stores nothing.
        if (remember) {
            // delaySubscription holds back the unit until the preferences save has signalled, so
            // success is reported only after the name is stored; a failing save goes to the error
            // handler.
            saved = saved.flatMap(unit -> Single.just(unit)
                    .delaySubscription(PreferencesHelper.INSTANCE.save(new SaveKeepLoggedIn(application, username))));
        }
        // Work runs on the io scheduler and results are set on the main thread, as setValue
        // requires.
        disposables.add(saved.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                unit -> loginSuccess.setValue(new Result.Success<>(unit)),
                e -> {
                    // Only a RetrofitException carries an error code; any other failure counts as
                    // code 0 and falls to the generic branch.
                    int code = e instanceof RetrofitException ? ((RetrofitException) e).getErrorResponse().getErrorCode() : 0;
                    // On the 403001 and 403002 paths, loginSuccess is not updated again and keeps
                    // the Loading value.
                    if (code == 403001) {
                        wrongCredentialsError.setValue(new SingleEvent<>(true));
                    } else if (code == 403002) {
                        tempPasswordError.setValue(new Result.Success<>(true));
                    } else {
                        // Example: an IOException with no message has code 0 and becomes
                        // ErrorResponse(0, "", a body with "", the exception). An ErrorResponse
                        // thrown directly is passed on unchanged.
                        String message = e.getMessage() != null ? e.getMessage() : "";
                        loginSuccess.setValue(new Result.Error<>(e instanceof ErrorResponse ? (ErrorResponse) e
                                : new ErrorResponse(code, message, new ErrorResponse.ErrorBody(message), e)));
                    }
                }));
    }

    @Override
    protected void onCleared() {
        // clear disposes the pending login and user-info subscriptions, so no result is set after
        // the view model ends; the composite can still take new ones.
        disposables.clear();
    }
}
