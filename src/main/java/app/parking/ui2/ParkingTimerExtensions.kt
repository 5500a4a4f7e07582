package app.parking.ui2

import app.parking3.ParkingCountDownTimer
import app.parking3.ParkingTimerViewModel2

/**
 * Starts the countdown afresh (the running one is cancelled): the remaining time is posted every
 * updateInterval ms and the expired event once expiryDate ms (the time left) have passed.
 */
fun ParkingTimerViewModel2.restartTimer(expiryDate: Long, updateInterval: Long) {
    timer?.cancel()
    timer = ParkingCountDownTimer(this, expiryDate, updateInterval).start()
}

/** Stops the running countdown, if any (the exit screen's timer-expired handling). */
fun ParkingTimerViewModel2.stopTimer() {
    timer?.cancel()
    timer = null
}
