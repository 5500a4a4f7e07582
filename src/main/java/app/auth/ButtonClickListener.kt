/*
 * Handles the button clicks of the phone verification screen. It reads the phone number and OTP
 * from the owning fragment's binding and passes them to the fragment's view model, with the
 * fragment as the first argument.
 */
package app.auth

import android.view.View

// clickType 0 requests the OTP, 1 verifies it, any other value requests a new one
class ButtonClickListener(
    private val owner: VerifyContactPhoneFragment,
    private val clickType: Int
) : View.OnClickListener{
    override fun onClick(view: View) {
        when(clickType){
            0 -> {
                // Set before the request so that a later call to updateContinueButtonState hides
                // the OTP box again and resets this flag.
                owner.otpRequested = true
                owner.verifyViewModel.requestOtp(
                    owner,
                    owner.binding.phoneField.text.toString()
                )
            }
            1 -> {
                owner.verifyViewModel.verifyOtp(
                    owner, owner.binding.otp.getOtp(), owner.binding.phoneField.text.toString()
                )
            }
            else -> {
                owner.verifyViewModel.requestOtp(
                    owner,
                    owner.binding.phoneField.text.toString()
                )
                // Clears the digits typed for the previous code after the new request is sent.
                owner.binding.otp.clearOTP()
            }
        }
    }

}
