package app.auth.viewmodel;


import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.os.CountDownTimer;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.assistance2.DispatchRunnable;
import app.di.ServiceLocator;
import app.resource.ResourceManager;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.network.model.OTPType;

/**
 * Holds the OTP verification state. Only one countdown is kept, in countDownTimer.
 */
public final class OtpViewModel2 extends AndroidViewModel {
    public CountDownTimer countDownTimer;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<SingleEvent<Pair<String, String>>> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<Boolean>> otpResult = new MutableLiveData<>();
    public final MutableLiveData<Integer> remainingAttempts = new MutableLiveData<>(0);
    public final MutableLiveData<OtpState> state = new MutableLiveData<>();
    public final MutableLiveData<String> timerText = new MutableLiveData<>("0:00");
    /** The streams under RegistrationStep3Fragment's names (its StateObserver kinds 0-3, and the check's result). */
    public final MutableLiveData<OtpState> callStatus = state;
    public final MutableLiveData<String> otpReValidated = timerText;
    public final MutableLiveData<SingleEvent<Pair<String, String>>> invalidateOTPFromGeneration = errorMessage;
    public final MutableLiveData<Integer> isBlocked = remainingAttempts;
    public final MutableLiveData<SingleEvent<Boolean>> validOTPEvent = otpResult;
    /** The address and phone the last code was sent for; the check sends them back. */
    public String email = "";
    public String cellulare = "";

    /** Sends a code to the e-mail address (OtpConsumer kind 0 starts the countdown, kind 1 handles a failure). */
    public final void requestEmailOTP(ResourceManager manager, String email, String cellulare) {
        this.email = email;
        this.cellulare = cellulare;
        this.disposables.add(ServiceLocator.apiClient.requestOtp(OTPType.EMAIL, email, cellulare)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ViewModelCallback(manager, 2))
                .subscribe(new OtpConsumer(manager, this, 0), new OtpConsumer(this, manager)));
    }

    /** Checks the typed code (DispatchRunnable kind 4 posts the success, OtpConsumer kind 2 a wrong code). */
    public final void validateEmailOTP(ResourceManager manager, String otp) {
        this.disposables.add(ServiceLocator.apiClient.verifyOtp(OTPType.EMAIL, this.email, this.cellulare, otp)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ViewModelCallback(manager, 3)).doOnComplete(new DispatchRunnable(manager, this))
                .doOnError(new OtpConsumer(manager, this, 2)).onErrorComplete().subscribe());
    }

    public OtpViewModel2(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // countDownTimer is cancelled too, so it stops ticking once the ViewModel is cleared.
        this.disposables.clear();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }
}
