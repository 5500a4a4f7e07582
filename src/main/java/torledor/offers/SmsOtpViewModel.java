/*
 * Holds the observable state of an SMS OTP step: the attempt and verification models, the current
 * TelepedaggiStep, the OTP state event, remaining attempts and timer text. It also holds the
 * subscriptions and countdown timer that onCleared releases. Nothing in this class posts to these
 * fields; callers fill them.
 */
package torledor.offers;

import android.app.Application;
import android.os.CountDownTimer;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.auth.viewmodel.OtpState;
import app.core2.SingleEvent;
import app.torledor.ui2.TelepedaggiStep;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAttemptOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpResponseModel;
import io.reactivex.disposables.CompositeDisposable;

public final class SmsOtpViewModel extends AndroidViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<TelepedaggiPVAttemptOtpModel> attemptOtpLiveData = new MutableLiveData<>();
    public MutableLiveData<TelepedaggiPVVerifyOtpResponseModel> verifyOtpLiveData = new MutableLiveData<>();
    /**
     * Seeded with STEP_SMS wrapped in a SingleEvent, so an observer has a step before any request
     * completes.
     */
    public MutableLiveData<SingleEvent<TelepedaggiStep>> stepLiveData = new MutableLiveData<>(new SingleEvent<>(TelepedaggiStep.STEP_SMS));
    public final MutableLiveData<OtpState> eventLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> remainingAttempts = new MutableLiveData<>(0);
    public final MutableLiveData<String> timerText = new MutableLiveData<>("0:00");
    /**
     * Null until a caller assigns one; onCleared checks for null before cancelling it.
     */
    public CountDownTimer timer;

    public SmsOtpViewModel(Application application) {
        super(application);
        // created but never kept
        new MutableLiveData<>();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.clear();
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

}
