/*
 * Counts down a given number of milliseconds with one tick per second. Each tick writes the
 * remaining time as a two-field, zero-padded string into the view model's timerText. When time
 * runs out, it posts Expired into the view model's eventLiveData.
 */
package torledor.offers;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import app.auth.viewmodel.Expired;
import helpers.MinutesRemainder;
import helpers.SecondsRemainder;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class OfferCountdownTimer extends CountDownTimer {
    public final SmsOtpViewModel viewModel;

    /**
     * j is the total countdown in milliseconds; the tick interval is fixed at 1000 ms.
     */
    public OfferCountdownTimer(SmsOtpViewModel smsOtpViewModel, long j) {
        super(j, 1000L);
        this.viewModel = smsOtpViewModel;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        this.viewModel.eventLiveData.setValue(Expired.INSTANCE);
    }

    @Override // android.os.CountDownTimer
    public void onTick(long j) {
        MutableLiveData<String> countdownText = this.viewModel.timerText;
        Object[] args = new Object[2];
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Remaining time shown as mm:ss
        long toMinutes = unit.toMinutes(j);
        args[0] = MinutesRemainder.compute(TimeUnit.HOURS, 1L, toMinutes);
        long toSeconds = unit.toSeconds(j);
        args[1] = SecondsRemainder.compute(TimeUnit.MINUTES, 1L, toSeconds);
        countdownText.setValue(String.format("%02d:%02d", Arrays.copyOf(args, 2)));
    }
}
