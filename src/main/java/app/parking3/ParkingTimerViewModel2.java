/*
 * Holds a parking countdown's outputs: the formatted remaining time and a one-shot expired event.
 * ParkingCountDownTimer posts both, and each has a KProperty0 reader.
 */
package app.parking3;

import kotlin.Unit;
import kotlin.reflect.KProperty0;
import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core2.SingleEvent;

public final class ParkingTimerViewModel2 extends ViewModel {
    public final MutableLiveData<String> parkingTimerLiveData = new MutableLiveData<>();
    public final KProperty0 parkingTimerDelegate = new ParkingTimerLiveDataGetter(this);
    /**
     * This class never sets it; a countdown stored here from outside can be cancelled by
     * onCleared.
     */
    public CountDownTimer timer;
    public final MutableLiveData<SingleEvent<Unit>> parkingTimerExpiredLiveData = new MutableLiveData<>();
    public final KProperty0 parkingTimerExpiredDelegate = new ParkingTimerExpiredGetter(this);

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            // Cancelling stops any further ticks and the finish event once the view model is
            // cleared.
            countDownTimer.cancel();
        }
        super.onCleared();
    }
}
