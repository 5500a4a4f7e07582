/*
 * Counts down the lifetime of an OtpViewModel2 code. Once a second it posts a formatted clock text
 * into timerText, and when the time runs out it posts Expired into state.
 */
package app.auth.viewmodel;


import kotlin.jvm.internal.Intrinsics;
import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class VerificationCountdownTimer extends CountDownTimer {
    public final OtpViewModel2 viewModel;

    public VerificationCountdownTimer(OtpViewModel2 otpViewModel2, long millisInFuture) {
        // With a 1000 ms interval, onTick runs about once per second until millisInFuture has
        // passed.
        super(millisInFuture, 1000);
        this.viewModel = otpViewModel2;
    }

    @Override
    public void onFinish() {
        this.viewModel.state.postValue(Expired.INSTANCE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        MutableLiveData<String> mutableLiveData = this.viewModel.timerText;
        Objects.requireNonNull(this.viewModel);
        // The total minutes and total seconds remaining are passed through the r6 helpers, and
        // each result is zero-padded to two digits around a colon.
        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{r6.MinuteRemainder.of(TimeUnit.HOURS, 1, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)), r6.SecondRemainder.of(TimeUnit.MINUTES, 1, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        mutableLiveData.postValue(format);
    }
}
