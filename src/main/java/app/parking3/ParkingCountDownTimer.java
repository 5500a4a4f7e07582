/*
 * An Android CountDownTimer bound to a ParkingTimerViewModel2. Each tick posts the remaining time,
 * formatted by DateUtils.formatMillis, on the owner's timer text. Finishing posts one SingleEvent
 * on the owner's expired holder.
 */
package app.parking3;

import kotlin.Unit;
import android.os.CountDownTimer;

import app.core2.SingleEvent;
import app.resource.DateUtils;

public final class ParkingCountDownTimer extends CountDownTimer {
    public final ParkingTimerViewModel2 owner;

    /**
     * j is the total length and j2 the tick interval, both in milliseconds.
     */
    public ParkingCountDownTimer(ParkingTimerViewModel2 parkingTimerViewModel2, long j, long j2) {
        super(j, j2);
        this.owner = parkingTimerViewModel2;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        this.owner.parkingTimerExpiredLiveData.postValue(new SingleEvent(Unit.INSTANCE));
    }

    @Override // android.os.CountDownTimer
    public void onTick(long j) {
        this.owner.parkingTimerLiveData.postValue(DateUtils.formatMillis(j));
    }
}
