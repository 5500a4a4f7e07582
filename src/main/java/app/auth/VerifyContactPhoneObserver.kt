package app.auth

import androidx.lifecycle.Observer
import app.core2.SingleEvent
import app.nav.event.NavigationEvent
import errors.ErrorResult
import it.nornevel.move.network.model.OTPResponse1
import it.nornevel.move.widget.OTP

/**
 * VerifyContactPhoneFragment's observers; kind selects the LiveData: 0 the error event (a pair of
 * the error and whether the OTP box resets), 1 the sent OTP, 2 the OTP status, 3 the seconds left,
 * any other value the timer's end.
 */
class VerifyContactPhoneObserver<T>(
    private val fragment: VerifyContactPhoneFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val error = (value as SingleEvent<Pair<ErrorResult, Boolean>>).getContentIfNotHandled() ?: return
                if (error.second) fragment.showOtpBox(false)
                // a wrong code (flag false) reads its words under the code, the box kept as it is
                else return fragment.binding.otp.setOTPStatus(OTP.OTPStatus.WRONG)
                fragment.showError(error.first.error)
            }
            1 -> fragment.showOtpBox(true, value as OTPResponse1?)
            2 -> {
                val status = value as OTP.OTPStatus? ?: return
                // A verified code leaves for the phone-verified screen; a blocked one stops the
                // continue button.
                if (status == OTP.OTPStatus.COMPLETED) {
                    fragment.navigate(NavigationEvent.VerifyContactPhoneComplete)
                    return
                }
                fragment.binding.otp.setOTPStatus(status)
                if (status == OTP.OTPStatus.BLOCKED) fragment.binding.continueButton.isEnabled = false
            }
            3 -> {
                val seconds = value as Long? ?: return
                fragment.binding.otp.setTimer(String.format("%02d:%02d", seconds / 60, seconds % 60))
            }
            else -> if (value == true) fragment.binding.otp.setOTPStatus(OTP.OTPStatus.TIMEOUT)
        }
    }
}
