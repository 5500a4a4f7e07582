package app.resource

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The OTP box's countdown (VerifyContactPhoneFragment): remainingTime holds the seconds left,
 * ticking once a second, and timerFinished turns true when the count reaches zero. A new start
 * replaces the running count.
 */
class OtpTimerViewModel : ViewModel() {
    val remainingTime = MutableLiveData<Long>()
    val timerFinished = MutableLiveData<Boolean>()
    private var timer: CountDownTimer? = null

    fun startTimer(seconds: Long) {
        timer?.cancel()
        timerFinished.value = false
        remainingTime.value = seconds
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTime.value = (millisUntilFinished + 999) / 1000
            }

            override fun onFinish() {
                remainingTime.value = 0
                timerFinished.value = true
            }
        }.start()
    }

    override fun onCleared() {
        timer?.cancel()
    }
}
