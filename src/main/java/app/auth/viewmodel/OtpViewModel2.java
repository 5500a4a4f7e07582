package app.auth.viewmodel;


import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.os.CountDownTimer;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import io.reactivex.disposables.CompositeDisposable;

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

    public OtpViewModel2(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposal does not cancel countDownTimer, which could keep ticking after the ViewModel is
        // cleared.
        this.disposables.clear();
    }
}
