/*
 * Drives the phone-code request and the business registration. requestOtp and register each build
 * an Rx call on ServiceLocator.apiClient and run it on the io scheduler. Each call hands its
 * outcomes to RegistrationConsumer or ManagerDismissTask, which post into this class's LiveData
 * streams and replace or cancel countDownTimer. onCleared disposes the collected subscriptions and
 * stops the timer.
 */
package app.auth.viewmodel;


import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.ApiClient;
import app.network.RegistrationService;
import app.core2.PhoneValidator;
import app.core2.SingleEvent;
import app.di.ServiceLocator;
import app.resource.ResourceCallback;
import app.resource.ResourceManager;

import it.nornevel.move.core.authentication.model.RegistrationBusinessData;
import it.nornevel.move.network.model.OTPType;
import it.nornevel.move.network.model.RegistrationBusinessMappersKt;
import it.nornevel.move.network.model.RegistrationBusinessRequest;

import java.util.Objects;
import java.util.UUID;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class RegistrationViewModel2 extends ViewModel {
    /**
     * At most one timer is kept, because RegistrationConsumer cancels the previous one before
     * storing a new one.
     */
    public CountDownTimer countDownTimer;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<SingleEvent<Pair<String, String>>> errorMessage = new MutableLiveData<>();
    /**
     * remainingAttempts starts at 0 and timerText at "0:00", the same values the request-failure
     * path posts back.
     */
    public final MutableLiveData<Integer> remainingAttempts = new MutableLiveData<>(0);
    public final MutableLiveData<SingleEvent<Boolean>> sendOtpResult = new MutableLiveData<>();
    public final MutableLiveData<OtpState> state = new MutableLiveData<>();
    public final MutableLiveData<String> timerText = new MutableLiveData<>("0:00");
    public final MutableLiveData<SingleEvent<Boolean>> verifyOtpResult = new MutableLiveData<>();

    public final void register(RegistrationBusinessData registrationBusinessData, ResourceManager resourceManager) {
        Intrinsics.checkNotNullParameter(registrationBusinessData, "registrationBusinessData");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        ApiClient apiClient = ServiceLocator.apiClient;
        // The business data is mapped to the request body before any network work begins.
        RegistrationBusinessRequest mapRegistrationBusinessDataToRegistrationBusinessRequest = RegistrationBusinessMappersKt.mapRegistrationBusinessDataToRegistrationBusinessRequest(registrationBusinessData);
        Objects.requireNonNull(apiClient);
        Intrinsics.checkNotNullParameter(mapRegistrationBusinessDataToRegistrationBusinessRequest, "request");
        // A single timestamp feeds both the header value and the signature input, so the two
        // always agree.
        long currentTimeMillis = System.currentTimeMillis();
        // request signature derived from the timestamp and a shared secret
        String signature = PhoneValidator.hash(currentTimeMillis + "_YOUR_SIGNING_SECRET");
        RegistrationService registrationService = apiClient.registrationService;
        // Each call gets a fresh random UUID as its identifier.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        // The network call runs on the Schedulers.io() scheduler and results are delivered on the main
        // scheduler, since LiveData.j must be called on the main thread.
        Completable registration = registrationService.registerBusiness(uuid, String.valueOf(currentTimeMillis), signature, mapRegistrationBusinessDataToRegistrationBusinessRequest).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        // The subscribe lambdas are empty because outcomes are handled in doOnComplete and
        // doOnError. The empty error lambda keeps RxJava from passing the already-handled error to
        // its global handler.
        registration.observeOn(mainScheduler).doOnSubscribe(new ResourceCallback(resourceManager, 20)).doOnComplete(new ManagerDismissTask(resourceManager, this, 0)).doOnError(new RegistrationConsumer(resourceManager, this, 2)).subscribe(() -> { }, throwable -> { });
    }

    public final void requestOtp(String cellulare, String email, ResourceManager resourceManager) {
        Intrinsics.checkNotNullParameter(cellulare, "cellulare");
        Intrinsics.checkNotNullParameter(email, "email");
        CompositeDisposable compositeDisposable = this.disposables;
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // OTPType.CELLULARE selects the phone channel. The email is sent along with the number.
        Single otpRequest = ServiceLocator.apiClient.requestOtp(OTPType.CELLULARE, email, cellulare).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResourceCallback resourceCallback = new ResourceCallback(resourceManager, 19);
        RegistrationConsumer registrationConsumer = new RegistrationConsumer(resourceManager, this, 0);
        // On success RegistrationConsumer kind 0 runs, and on error kind 1 runs. The subscription
        // goes into disposables so onCleared can cancel it.
        compositeDisposable.add(otpRequest.doOnSubscribe(resourceCallback).doOnSuccess(registrationConsumer).doOnError(new RegistrationConsumer(this, resourceManager)).subscribe(result -> { }, throwable -> { }));
    }

    @Override
    public void onCleared() {
        // dispose, unlike clear, also makes the container dispose any later addition at once. The
        // timer is then cancelled so it stops posting timerText or Expired.
        this.disposables.dispose();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onCleared();
    }
}
