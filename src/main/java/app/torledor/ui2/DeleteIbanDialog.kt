/*
 * Shows a frameless dialog that runs a one-time SMS code check, built from three required panels:
 * the code entry, its success panel and the SMS panel. inflateBinding must find all three or it
 * throws. onCreate sets the style, and onViewCreated then ties the code widget and its buttons to
 * the fragment's SmsOtpViewModel. The same OtpState reaches applyOtpState through more than one
 * observer. The button it toggles is also set by onOTPChanged, so whichever runs last decides that
 * button's state.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.auth.viewmodel.Active
import app.auth.viewmodel.Completed
import app.auth.viewmodel.Expired
import app.auth.viewmodel.Failed
import app.auth.viewmodel.OtpState
import app.auth.viewmodel.Pending
import app.binding.CardItemBinding
import app.binding.FragmentBinding
import app.binding.TicketItemBinding
import app.binding.ModifyIbanBinding
import app.core2.BaseDialogFragment
import it.nornevel.move.R
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.OTP
import torledor.offers.SmsOtpViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel

class DeleteIbanDialog : BaseDialogFragment<FragmentBinding>(), OTP.OTPListener {

    /**
     * Scoped to the hosting activity, so referente is whatever that shared instance already holds
     * when this dialog opens.
     */
    val referenteViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()
    val otpViewModel: SmsOtpViewModel by viewModels()
    @JvmField var listener: ConfirmListener? = null
    /**
     * Stays empty until onViewCreated, and stays empty there too when referente or its cellulare
     * is null.
     */
    @JvmField var cellphone: String = ""


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): FragmentBinding {
        val view = inflater.inflate(
            R.layout.dialog_telepedaggi_delete_iban_privato_promiscuo,
            container,
            false
        )
        // The view is inflated unattached and added here only on request, so it is not added to
        // the container twice.
        if (attach) container?.addView(view)
        // Id of the first required child that could not be found
        var missingId = R.id.layoutUnipassModifyIbanOtp
        val otpView = ViewBindings.findChildViewById<View>(view, R.id.layoutUnipassModifyIbanOtp)
        // The panels are looked up in a fixed order, and missingId is set in the branch where a
        // lookup fails, so the error names the first absent panel; for example, with the code
        // panel present but no success panel, it names layoutUnipassModifyIbanOtpSuccess.
        if (otpView != null) {
            val otpBinding = CardItemBinding.bindIbanOtp(otpView)
            val successView = ViewBindings.findChildViewById<View>(view, R.id.layoutUnipassModifyIbanOtpSuccess)
            if (successView != null) {
                val successBinding = ModifyIbanBinding.bindOtpSuccess(successView)
                val smsView = ViewBindings.findChildViewById<View>(view, R.id.layoutUnipassModifyIbanSms)
                if (smsView != null) {
                    val smsBinding = TicketItemBinding.bindIban(smsView)
                    // The layout root must be a FrameLayout, or this cast throws
                    // ClassCastException.
                    return FragmentBinding(
                        view as FrameLayout,
                        otpBinding,
                        successBinding,
                        smsBinding
                    )
                }
                missingId = R.id.layoutUnipassModifyIbanSms
            } else {
                missingId = R.id.layoutUnipassModifyIbanOtpSuccess
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun applyOtpState(state: OtpState) {
        // The first when only sets whether the code panel's contrattoTimeTextView button is
        // enabled: on for Pending and off for every other state, with Active and Completed also
        // moving focus to the code widget.
        when (state) {
            is Pending -> {
                (binding.otpLayout.contrattoTimeTextView as Button).setEnabled(true)
            }

            is Active, is Completed -> {
                (binding.otpLayout.contrattoCardIcon as OTP).focus()
                (binding.otpLayout.contrattoTimeTextView as Button).setEnabled(false)
            }

            is Failed -> {
                (binding.otpLayout.contrattoTimeTextView as Button).setEnabled(false)
            }

            is Expired -> {
                (binding.otpLayout.contrattoTimeTextView as Button).setEnabled(false)
            }
        }
        (binding.otpLayout.contrattoCardIcon as OTP).setOTPStatus(
            when (state) {
                is Pending -> {
                    // The second when maps the same state to the widget's status; for example,
                    // Pending shows COMPLETED and Expired shows TIMEOUT, and an OtpState outside
                    // the five listed types falls to WRONG.
                    OTP.OTPStatus.COMPLETED
                }

                is Active -> {
                    OTP.OTPStatus.DEFAULT
                }

                is Failed -> {
                    OTP.OTPStatus.BLOCKED
                }

                is Expired -> {
                    OTP.OTPStatus.TIMEOUT
                }

                is Completed -> {
                    OTP.OTPStatus.WRONG
                }

                else -> OTP.OTPStatus.WRONG
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.dialog_theme
        )
    }
    /**
     * Callback from the code widget: the flag directly enables or disables the same button that
     * applyOtpState toggles, so a later state update can override it.
     */
    override fun onOTPChanged(otp: OTP, opt: Boolean) {
        (binding.otpLayout.contrattoTimeTextView as Button).isEnabled = opt
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers use viewLifecycleOwner as owner, like the later ones.
        otpViewModel.eventLiveData.observe(viewLifecycleOwner) { this.applyOtpState(it) }
        otpViewModel.attemptOtpLiveData.observe(viewLifecycleOwner) { }
        // The step shows its panel (the code sent, its check, the removal done); a refused code fails the check.
        otpViewModel.stepLiveData.observe(viewLifecycleOwner, StateObserver2(this, 0))
        otpViewModel.verifyOtpLiveData.observe(viewLifecycleOwner, StateObserver2(this, 1))

        // This second observer on the same LiveData calls applyOtpState again for Pending, Expired
        // and Failed. For Expired and Failed it also focuses the code widget, which applyOtpState
        // alone does not do for those states.
        otpViewModel.eventLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Pending -> {
                    applyOtpState(it)
                }

                is Expired, is Failed -> {
                    applyOtpState(it)
                    (binding.otpLayout.contrattoCardIcon as OTP).focus()
                }

                else -> {}
            }
        }

        // The code's time and attempts left show in the code widget.
        otpViewModel.timerText.observe(viewLifecycleOwner, StateObserver2(this, 2))
        otpViewModel.remainingAttempts.observe(viewLifecycleOwner, StateObserver2(this, 3))

        // Any event, whatever its type, enables the contratto button of the code panel.
        otpViewModel.eventLiveData.observe(viewLifecycleOwner) {
            (binding.otpLayout.contratto as Button).isEnabled = true
        }

        // LiveData delivers to these observers only once the view lifecycle is at least started,
        // so cellphone is set before any of them runs.
        cellphone = referenteViewModel.referente?.cellulare ?: ""
    }

    interface ConfirmListener {

        fun onConfirmed()
    }

    companion object {
        const val defaultCode: Int = 0
    }
}
