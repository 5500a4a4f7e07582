/*
 * CountDownTimer that ticks once a second, writes an mm:ss countdown into its owner's text
 * LiveData and posts Expired at the end. Exactly one of viewModel or registrationViewModel is
 * non-null, depending on the constructor used, and each callback picks that one. postValue is used
 * so the writes are valid from whatever thread runs the callbacks.
 */
package app.auth.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import r6.MinuteRemainder;
import r6.SecondRemainder;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class OtpCountDownTimer extends CountDownTimer {
    public final OtpViewModel viewModel;
    /** Set instead of viewModel when the timer counts for the registration's phone code. */
    public final RegistrationViewModel2 registrationViewModel;

    @Override
    public void onFinish() {
        (this.viewModel != null ? this.viewModel.state : this.registrationViewModel.state).postValue(Expired.INSTANCE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        MutableLiveData<String> countdownText = this.viewModel != null ? this.viewModel.countdownText : this.registrationViewModel.timerText;
        Object[] args = new Object[2];
        TimeUnit unit = TimeUnit.MILLISECONDS;
        long minutes = unit.toMinutes(millisUntilFinished);
        args[0] = MinuteRemainder.of(TimeUnit.HOURS, 1L, minutes);
        long seconds = unit.toSeconds(millisUntilFinished);
        args[1] = SecondRemainder.of(TimeUnit.MINUTES, 1L, seconds);
        // Both fields pad to two digits, so ticks read like 04:59, while OtpViewModel's initial
        // and failed text "0:00" has a single minute digit.
        String text = String.format("%02d:%02d", Arrays.copyOf(args, 2));
        countdownText.postValue(text);
    }

    public OtpCountDownTimer(OtpViewModel viewModel, long startTime) {
        // The tick interval is 1000 ms, and startTime is in milliseconds, so callers convert from
        // seconds or minutes first.
        super(startTime, 1000L);
        this.viewModel = viewModel;
        this.registrationViewModel = null;
    }

    public OtpCountDownTimer(RegistrationViewModel2 registrationViewModel, long millisInFuture) {
        super(millisInFuture, 1000);
        this.viewModel = null;
        this.registrationViewModel = registrationViewModel;
    }
}
