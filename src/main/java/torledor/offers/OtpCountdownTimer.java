/*
 * CountDownTimer bound to one ModifyIbanViewModel. Each second onTick writes the formatted
 * remaining time into the owner's timerText, and onFinish posts Expired to its eventLiveData.
 * ModifyIbanResultCallback creates and starts it after a successful OTP send.
 */
package torledor.offers;

import android.os.CountDownTimer;
import androidx.lifecycle.MutableLiveData;
import app.auth.viewmodel.Expired;
import timeformat.HoursRemainder;
import timeformat.MinutesRemainder;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class OtpCountdownTimer extends CountDownTimer {
    public final ModifyIbanViewModel owner;

    public OtpCountdownTimer(ModifyIbanViewModel modifyIbanViewModel, long millisInFuture) {
        // Ticks every 1000 ms.
        super(millisInFuture, 1000);
        this.owner = modifyIbanViewModel;
    }

    @Override
    public void onFinish() {
        this.owner.eventLiveData.postValue(Expired.INSTANCE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        MutableLiveData<String> timerText = this.owner.timerText;
        Object[] args = new Object[2];
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The values are totals: 65000 ms left gives minutes 1 and seconds 65, both handed to the
        // remainder helpers before formatting.
        long minutes = unit.toMinutes(millisUntilFinished);
        args[0] = HoursRemainder.of(TimeUnit.HOURS, 1L, minutes);
        long seconds = unit.toSeconds(millisUntilFinished);
        args[1] = MinutesRemainder.of(TimeUnit.MINUTES, 1L, seconds);
        String text = String.format("%02d:%02d", Arrays.copyOf(args, 2));
        timerText.postValue(text);
    }
}
