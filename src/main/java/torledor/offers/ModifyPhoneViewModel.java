/*
 * Holds the state of the phone-change flow protected by SMS OTP and starts its requests. sendOtp
 * and sendOtpIfContactValid call LanroTorContractApi.sendOtp off the main thread and hand the
 * outcome to TorledorModifyPhoneObserver with paired kinds. ModifyPhoneResultCallback reads
 * otpType and writes verifyOtpLiveData, stepLiveData and errorLiveData. startCountdown keeps one
 * timer at a time, feeding timerText and eventLiveData. onCleared clears pending subscriptions and
 * cancels the timer.
 */
package torledor.offers;

import android.app.Application;
import android.os.CountDownTimer;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.auth.viewmodel.Expired;
import app.auth.viewmodel.OtpState;
import app.core2.SingleEvent;
import app.network.NetworkException;
import di.providers.ProviderHolders;
import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAttemptOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSendOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpResponseModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorModifyPhoneStatus;
import timeformat.HoursRemainder;
import timeformat.MinutesRemainder;
import torledor.postvendita.LanroTorContractApi;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class ModifyPhoneViewModel extends AndroidViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Unlike the IBAN flow, each attempt model is wrapped in a SingleEvent.
     */
    public MutableLiveData<SingleEvent<TelepedaggiPVAttemptOtpModel>> attemptOtpLiveData = new MutableLiveData<>();
    public MutableLiveData<TelepedaggiPVVerifyOtpResponseModel> verifyOtpLiveData = new MutableLiveData<>();
    public MutableLiveData<SingleEvent<TorledorModifyPhoneStatus>> stepLiveData = new MutableLiveData<>(new SingleEvent<>(TorledorModifyPhoneStatus.STEP_SMS));
    /**
     * Starts false.
     */
    public MutableLiveData<Boolean> emailValidLiveData = new MutableLiveData<>(false);
    public MutableLiveData<SingleEvent<NetworkException>> errorLiveData = new MutableLiveData<>();
    /**
     * Starts as "first_otp". ModifyPhoneResultCallback uses it to choose between STEP_OTP_VALID
     * and STEP_PHONE_VALIDATED.
     */
    public String otpType = "first_otp";
    public final MutableLiveData<OtpState> eventLiveData = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<Boolean>> confirmLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> remainingAttempts = new MutableLiveData<>(0);
    public final MutableLiveData<String> timerText = new MutableLiveData<>("0:00");
    public CountDownTimer timer;

    public ModifyPhoneViewModel(Application app) {
        super(app);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.clear();
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    public final void sendOtp(TelepedaggiPVSendOtpModel sendOtp, String flow, final BaseActivity loader){

        // Only a null phone number blocks the send; an empty one is still sent.
        if (sendOtp.getPhoneNumber() != null) {
            if (loader != null)
                loader.showLoading();

            Single single = LanroTorContractApi.sendOtp(sendOtp, flow)
                    .subscribeOn(ProviderHolders.d2Provider)
                    .observeOn(AndroidSchedulers.mainThread());
            // Success goes to kind 0 and failure to kind 1 of TorledorModifyPhoneObserver, both
            // with the same loader.
            Disposable observer = single.subscribe(new TorledorModifyPhoneObserver(loader, this, 0), new TorledorModifyPhoneObserver(loader, this, 1));
            disposables.add(observer);
        }
    }

    public final void sendOtpIfContactValid(TelepedaggiPVSendOtpModel sendOtp, String flow, final BaseActivity loader) {

        // Stricter than sendOtp: email and phone must both be non-null and non-empty, otherwise
        // nothing is shown or sent. For example, an email of "" skips the call.
        if ((sendOtp.getEmail()!= null && sendOtp.getEmail().length() > 0) &&
            (sendOtp.getPhoneNumber() != null && sendOtp.getPhoneNumber().length() > 0)) {
            if (loader != null)
                loader.showLoading();

            Single single = LanroTorContractApi.sendOtp(sendOtp, flow)
                    .subscribeOn(ProviderHolders.d2Provider)
                    .observeOn(AndroidSchedulers.mainThread());
            // Kinds 2 and 3 keep this path's results apart from the ones sendOtp routes through
            // kinds 0 and 1.
            Disposable observer = single.subscribe(new TorledorModifyPhoneObserver(loader, this, 2), new TorledorModifyPhoneObserver(loader, this, 3));
            disposables.add(observer);
        }
    }

    public final void startCountdown(long seconds){
        if (timer != null)
            timer.cancel();
        // seconds*1000 converts to milliseconds, so 60 gives 60000. The 1000 interval makes it
        // tick about once a second.
        timer = new CountDownTimer(seconds*1000, 1000) {
            @Override
            public void onFinish() {
                // Posts Expired when the count runs out, unless a restart or onCleared cancelled
                // the timer first.
                eventLiveData.postValue(Expired.INSTANCE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                Object[] args = new Object[2];
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // For example, 125000 ms left gives minutes 2 and secondsLeft 125, which are
                // totals rather than remainders, before HoursRemainder and MinutesRemainder take
                // them.
                long minutes = unit.toMinutes(millisUntilFinished);
                args[0] = HoursRemainder.of(TimeUnit.HOURS, 1L, minutes);
                long secondsLeft = unit.toSeconds(millisUntilFinished);
                args[1] = MinutesRemainder.of(TimeUnit.MINUTES, 1L, secondsLeft);
                // %02d needs integer arguments and pads single digits, so 5 prints as 05.
                String text = String.format("%02d:%02d", Arrays.copyOf(args, 2));
                timerText.postValue(text);
            }
        };
        timer.start();

    }

}
