package app.auth.viewmodel;


import kotlin.jvm.internal.Intrinsics;
import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Countdown for a requested OTP that ticks once per second into timerText and sets Expired when it
 * ends.
 */
public final class OtpCountdownTimer extends CountDownTimer {
    public final RegistrationViewModel2 viewModel;

    public OtpCountdownTimer(RegistrationViewModel2 registrationViewModel, long millisInFuture) {
        super(millisInFuture, 1000);
        this.viewModel = registrationViewModel;
    }

    @Override
    public void onFinish() {
        this.viewModel.state.j(Expired.INSTANCE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        MutableLiveData<String> mutableLiveData = this.viewModel.timerText;
        Objects.requireNonNull(this.viewModel);
        // Formats the remaining time as minutes:seconds with two digits each, for example 125000
        // ms becomes "02:05". The placeholder "0:00" used elsewhere does not follow this format.
        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{r6.a_2.a(TimeUnit.HOURS, 1, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)), r6.b_2.a(TimeUnit.MINUTES, 1, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        mutableLiveData.postValue(format);
    }
}
