/*
 * Holds the password-reset screen's state and turns its network calls into LiveData. requestOtp
 * stores the user name, then sends an SMS OTP request through the login API held by
 * UserRepository. request and executeRequest run a Single or Completable on the io scheduler and
 * observe it on the main thread. They also call the resource manager's hooks on subscribe, on
 * error and at the end. resetResult and errorEvent carry one-shot SingleEvent values, and otpTask
 * is a property reference whose get() returns resetResult.
 */
package login.reset;


import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty0;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import apis.LoginApi;

import app.auth2.AuthFlowHandler;
import app.core2.SingleEvent;
import app.resource.ResourceCallback;
import app.resource.ResourceAction;
import app.resource.ResourceManager;
import app.user.UserRepository;

import extensions.ViewExtensions;

import com.EldaZa.us.core.network.model.OtpSMSRequest;


import it.nornevel.move.core.common.user.model.MobUser;

import java.util.Objects;







import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class AccountViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables;
    /**
     * Receives a (userName, newPassword) pair from PasswordResetTask, wrapped in a new SingleEvent
     * so that an observer handles each reset once.
     */
    public final MutableLiveData<SingleEvent<Pair<String, String>>> resetResult;
    public final KProperty0 otpTask;
    public final MutableLiveData<SingleEvent<Pair<String, String>>> errorEvent;
    /**
     * Null until requestOtp is first called, then holds the name most recently sent.
     */
    public String userName;

    public final Application app;

    public AccountViewModel(Application app) {
        super(app);

        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
        this.disposables = new CompositeDisposable();

        this.resetResult = new MutableLiveData<>();
        this.otpTask = new ExpiredPwdChangedProperty(this);
        this.errorEvent = new MutableLiveData<>();
    }

    public final LiveData<Unit> requestOtp(String userName, ResourceManager resourceManager) {
        this.userName = userName;
        UserRepository userRepository = UserRepository.INSTANCE;
        // The SMS request goes through executeRequest with authFlag false, so AuthFlowHandler gets
        // false for this call.
        return executeRequest(((LoginApi) UserRepository.userApi.api).requestOtpSMS(new OtpSMSRequest(userName)), resourceManager, false);
    }

    public final LiveData<MobUser> loadUser(ResourceManager resourceManager) {
        UserRepository userRepository = UserRepository.INSTANCE;
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        // fetchMobUser's stream becomes LiveData with this resource manager, unlike
        // executeRequest, which passes null there.
        return ViewExtensions.toLiveData(UserRepository.fetchMobUser(application), resourceManager);
    }

    /**
     * A request that answers with a body (ClickDispatcher kind 0's e-mail OTP request): run as
     * executeRequest, the body dropped.
     */
    public final LiveData<Unit> request(Single<?> request, ResourceManager resourceManager, boolean authFlag) {
        // ignoreElement drops the success value but still passes errors on, so the caller only
        // sees completion or failure.
        return executeRequest(request.ignoreElement(), resourceManager, authFlag);
    }

    public final LiveData<Unit> executeRequest(Completable request, ResourceManager resourceManager, boolean authFlag) {
        // A null request throws here, before any hook on the resource manager runs.
        Objects.requireNonNull(request);
        // The request runs on the background pool. Callbacks below are moved to the main thread by
        // the Single.
        Completable wrapped = request.subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // doFinally runs after success, error or disposal, so the ResourceAction hook runs at the
        // end of every request, after the doOnError handler on failure.
        Completable handled = wrapped.observeOn(scheduler)
                .doOnSubscribe(new ResourceCallback(resourceManager, 8))
                .doOnError(new AuthFlowHandler(resourceManager, authFlag, this))
                .doFinally(new ResourceAction(resourceManager, 3));
        Unit unit = Unit.INSTANCE;
        // toSingleDefault turns completion into a single Unit so the LiveData gets a value. On
        // error no Unit is emitted.
        Flowable<Unit> stream = handled.toSingleDefault(unit).toFlowable();
        return ViewExtensions.toLiveData(stream, null);
    }
}
