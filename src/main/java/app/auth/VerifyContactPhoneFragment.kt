/*
 * Lets the user confirm a phone number by requesting an OTP, entering it and verifying it. Results
 * from the two view models reach the UI through VerifyContactPhoneObserver instances, each told
 * apart by an index from 0 to 4. Clicks go through ButtonClickListener. Both helper types act on
 * this fragment through its public members: binding, the view models, otpRequested,
 * updateContinueButtonState and showOtpBox. For that reason, those members must stay visible to
 * them.
 */
package app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.VerifyPhoneBinding
import app.core2.BindingFragment
import app.core2.PhoneValidator
import app.recovery.OtpViewModel
import app.resource.OtpTimerViewModel
import app.user.UserRepository
import extensions.hide
import extensions.show
import it.nornevel.move.R
import it.nornevel.move.network.model.OTPResponse1
import it.nornevel.move.widget.OTP
import it.nornevel.move.widget.Toolbar

class VerifyContactPhoneFragment : BindingFragment<VerifyPhoneBinding>() {
    /**
     * This one handles the request and verification calls, while otpViewModel runs the countdown.
     * Both are scoped to this fragment by viewModels().
     */
    val verifyViewModel: OtpViewModel by viewModels()
    val otpViewModel: OtpTimerViewModel by viewModels()

    /**
     * True between a click on the confirm button and the next call to updateContinueButtonState.
     */
    var otpRequested = false


    override fun getToolbarType(): Toolbar.ToolbarType
        = Toolbar.default(R.string.toolbar_verify_phone)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): VerifyPhoneBinding {
        return VerifyPhoneBinding.inflate(inflater, container, attachToParent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        verifyViewModel.errorLiveData.observe(
            viewLifecycleOwner,
            VerifyContactPhoneObserver<Throwable>(this, 0)
        )
        verifyViewModel.otpResponse.observe(
            viewLifecycleOwner,
            VerifyContactPhoneObserver<OTPResponse1>(this, 1)
        )
        verifyViewModel.otpStatus.observe(
            viewLifecycleOwner,
            VerifyContactPhoneObserver<Boolean>(this, 2)
        )

        // Pre-fills a stored number and computes the confirm button state at once, without waiting
        // for a text change.
        val userPhone = UserRepository.mobUser.phone
        if (userPhone?.isNotEmpty() == true) {
            binding.phoneField.text = userPhone
            updateContinueButtonState()
        }

        otpViewModel.remainingTime.observe(
            viewLifecycleOwner,
            VerifyContactPhoneObserver<Long>(this, 3)
        )

        otpViewModel.timerFinished.observe(
            viewLifecycleOwner,
            VerifyContactPhoneObserver<Boolean>(this, 4)
        )

        val phoneETValue by binding.phoneField
        // Each edit of the phone field goes to a RecalcTextWatcher holding this fragment.
        phoneETValue.addTextChangedListener(RecalcTextWatcher(this))

        binding.confirmPhoneBtn.setOnClickListener(ButtonClickListener(this, 0))
        binding.continueButton.setOnClickListener(ButtonClickListener(this, 1))
    }

    /**
     * The confirm button is enabled only while PhoneValidator accepts the current text. After an
     * OTP request, the next call hides the OTP box and clears the flag, so a new code has to be
     * requested.
     */
    fun updateContinueButtonState() {
        binding.confirmPhoneBtn.isEnabled = PhoneValidator.isValidPhone(binding.phoneField.text.toString())

        if (otpRequested) {
            showOtpBox(false)
            otpRequested = false
        }
    }


    /**
     * The box opens only when show is true and a response is present. Any other combination takes
     * the else branch and restores the confirm button.
     */
    fun showOtpBox(show: Boolean, otpResponse: OTPResponse1? = null) {
        if (show && otpResponse != null) {
            binding.confirmPhoneBtn.hide()
            binding.fragmentVerifyContactOtpBox.show()
            // The timer gets durata multiplied by 60. For example, 5 gives 300, and a null durata
            // gives 0.
            otpViewModel.startTimer((otpResponse.durata ?: 0).toLong() * 60)
            binding.otp.apply {
                // A null attempt count is passed as 0.
                setAttempts(otpResponse.numeroTentativi ?: 0)
                otpListener = (object : OTP.OTPListener {
                    override fun onOTPChanged(otp: OTP, valid: Boolean) {
                        // The continue button follows the OTP widget's validity, so verification
                        // can only start with a valid code.
                        binding.continueButton.isEnabled = valid

                    }
                })
                setViewTitle(getString(R.string.verify_contact_send_otp_box_title))
                focus()
            }
            // Type 2 falls into the listener's else branch, which requests a new code and clears
            // the entered one.
            binding.otpRestart.setOnClickListener(ButtonClickListener(this, 2))
        } else {
            // Sets the visibility directly here, while the show path uses hide() and show().
            binding.confirmPhoneBtn.visibility = View.VISIBLE
            binding.fragmentVerifyContactOtpBox.visibility = View.GONE
        }
    }

    companion object {
        var TAG: String = "VerifyContactPhoneFragment"
    }
}
