/*
 * Leads the user through an IBAN change in a dialog that back press and outside taps cannot close:
 * SMS step, code entry, code confirmed, IBAN validated. onCreate reads the phone number and flow
 * type from the arguments, and onViewCreated copies the flow type into the fragment-scoped
 * ModifyIbanViewModel before attaching observers. That view model's step, timer, attempts and
 * event LiveData pick the visible panel and drive the code widget. The activity-scoped
 * TelepedaggiAfterSalesViewModel supplies the profile's user data and, through invoiceLiveData,
 * triggers Listener.onFinish.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import extensions.show
import app.core2.BaseDialogFragment
import app.binding.ModifyIbanBinding
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserDataModel
import it.nornevel.move.core.torledorPostVendita.model.TorledorModifyIbanStatus
import it.nornevel.move.widget.OTP
import app.auth.viewmodel.Active
import app.auth.viewmodel.Completed
import app.auth.viewmodel.Expired
import app.auth.viewmodel.Failed
import app.auth.viewmodel.OtpState
import app.auth.viewmodel.Pending
import torledor.offers.ModifyIbanViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel

class TelepedaggiModifyIbanDialogFragment: BaseDialogFragment<ModifyIbanBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    interface Listener {
        fun onBack()
        fun onFinish()
        /** The close button of the step that tells the IBAN is changed (IbanOtpClickListener case 0). */
        fun onCancel() {}
    }

    /**
     * Set from the arguments in onCreate; null when the key is absent.
     */
    @JvmField var phoneNumber: String? = null
    /**
     * Filled in onViewCreated from the shared profile; with no profile it stays null and the
     * success panel gets a null IBAN.
     */
    @JvmField var userData: TelepedaggiPVUserDataModel? = null
    /**
     * getInt gives 0 when the flow argument is missing, the same as this initial value.
     */
    @JvmField var flowType: Int = 0

    @JvmField var listener: Listener? = null
    /**
     * Scoped to the activity, so any fragment of the same activity that asks for it gets this
     * instance; ibanViewModel below lives only as long as this fragment.
     */
    val sharedViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()
    val ibanViewModel: ModifyIbanViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ModifyIbanBinding {
        return ModifyIbanBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Same as assigning the field. The listener is not kept in the arguments, so a recreated
     * dialog has none until it is set again, and each listener?. call does nothing meanwhile.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        setStyle(STYLE_NO_FRAME, R.style.dialog_theme)
        phoneNumber = requireArguments().getString("TelepedaggiModifyIbanDialogFragment_BUNDLE_KEY_PHONE")
        flowType = requireArguments().getInt("TelepedaggiModifyIbanDialogFragment_BUNDLE_KEY_FLOW")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        // The flow type read in onCreate reaches the view model here, before any observer is
        // attached.
        ibanViewModel.mode = flowType

        val profile = sharedViewModel.profile
        userData = profile?.userData

        // Each step shows its panel and joins its buttons (IbanModifyObserver kind 0: the code sent, checked, the
        // dialog closed); it takes each step first, so the step observer below finds it handled. A refused code (its
        // message holds KO) blocks the code widget (kind 3).
        ibanViewModel.stepLiveData.observe(viewLifecycleOwner, IbanModifyObserver(this, 0))
        ibanViewModel.verifyOtpLiveData.observe(viewLifecycleOwner, IbanModifyObserver(this, 3))

        // Observed with viewLifecycleOwner, so the observer goes with the view; the OTP step only
        // toggles two panels and leaves the others as the previous step set them.
        ibanViewModel.stepLiveData.observe(viewLifecycleOwner) {
            // A null content reaches the empty branch and changes no panel.
            when(it.getContentIfNotHandled()) {
                // The SMS step hides all three other panels, so it resets whatever a later step
                // showed.
                TorledorModifyIbanStatus.STEP_SMS ->{
                    binding.layoutUnipassModifyIbanSms.toggleUI(true)
                    binding.layoutUnipassModifyIbanOtp.root.toggleUI(false)
                    binding.layoutUnipassModifyIbanOtpSuccess.root.toggleUI(false)
                    binding.layoutUnipassModifyIbanSuccess.root.toggleUI(false)
                }
                TorledorModifyIbanStatus.STEP_OTP -> {
                    binding.layoutUnipassModifyIbanSms.toggleUI(false)
                    binding.layoutUnipassModifyIbanOtp.root.toggleUI(true)
                }
                TorledorModifyIbanStatus.STEP_OTP_VALID -> {
                    binding.layoutUnipassModifyIbanSms.toggleUI(false)
                    binding.layoutUnipassModifyIbanOtp.root.toggleUI(false)
                    binding.layoutUnipassModifyIbanOtpSuccess.root.toggleUI(true)
                }
                // Leaving the SMS panel alone works because STEP_OTP and STEP_OTP_VALID already
                // hid it: after SMS, OTP, OTP_VALID and IBAN_VALIDATED, only the success panel is
                // visible.
                TorledorModifyIbanStatus.STEP_IBAN_VALIDATED -> {
                    binding.layoutUnipassModifyIbanOtpSuccess.root.toggleUI(false)
                    binding.layoutUnipassModifyIbanOtp.root.toggleUI(false)
                    binding.layoutUnipassModifyIbanSuccess.root.toggleUI(true)
                }
                null -> {}
            }
        }

        ibanViewModel.timerText.observe(viewLifecycleOwner) {
            binding.layoutUnipassModifyIbanOtp.timerText.setText(it)
        }

        ibanViewModel.remainingAttempts.observe(viewLifecycleOwner) {
            binding.layoutUnipassModifyIbanOtp.otp.setAttempts(it)
        }

        // Both observers receive every event. This one treats the event as an OtpState for the
        // button and the code widget; the next one fills panels or clears the typed code.
        ibanViewModel.eventLiveData.observe(viewLifecycleOwner) {
            renderOtpState(it)
        }

        ibanViewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            when(event) {
                is IbanModifyViewEvent.SuccessVerifyOtp -> {
                    // Uses the IBAN from the profile read at view creation, not a value carried by
                    // the event.
                    binding.layoutUnipassModifyIbanOtpSuccess.iban.setText(userData?.paymentIban?.iban)
                    binding.layoutUnipassModifyIbanOtpSuccess.phoneNumber.text = formatPhoneNumberPlaceholder(event.phoneNumber)
                }
                is IbanModifyViewEvent.ShowResend -> {
                    binding.layoutUnipassModifyIbanOtp.otp.clearOTP()
                }
                is IbanModifyViewEvent.ClearOtp -> {
                    binding.layoutUnipassModifyIbanOtp.otp.clearOTP()
                }
                else -> {}
            }
        }

        // LiveData hands its current value to a new observer. If invoiceLiveData already holds a
        // value when the view is created, onFinish is called as soon as the view starts.
        sharedViewModel.invoiceLiveData.observe(viewLifecycleOwner) {
            listener?.onFinish()
        }
    }

    // Updates the confirm button and the OTP widget for the given verification state
    fun renderOtpState(state: OtpState) {
        // Only Pending enables the confirm button; Active and Completed also move focus to the
        // code widget.
        val binding = binding!!

        when(state) {
            is Failed -> {
                binding.layoutUnipassModifyIbanOtp.btnToggleUI.isEnabled = false
            }

            is Pending -> {
                binding.layoutUnipassModifyIbanOtp.btnToggleUI.isEnabled = true
            }

            is Active, is Completed -> {
                binding.layoutUnipassModifyIbanOtp.otp.focus()
                binding.layoutUnipassModifyIbanOtp.btnToggleUI.isEnabled = false
            }

            is Expired -> {
                binding.layoutUnipassModifyIbanOtp.btnToggleUI.isEnabled = false
            }
        }

        // Failed blocks the widget, Active resets it, Pending shows it as complete and Expired as
        // timed out; any other state takes the else branch.
        binding.layoutUnipassModifyIbanOtp.otp.setOTPStatus(when(state) {
            is Failed -> OTP.OTPStatus.BLOCKED
            is Active -> OTP.OTPStatus.DEFAULT
            is Pending -> OTP.OTPStatus.COMPLETED
            is Expired -> OTP.OTPStatus.TIMEOUT
            else -> OTP.OTPStatus.WRONG
        })
    }
}

/** Shows (true) or hides (false) one panel of the IBAN change's steps. */
private fun View.toggleUI(visible: Boolean) = show(visible)

/** The phone number the code was sent to, as the success panel shows it (empty when unknown). */
private fun formatPhoneNumberPlaceholder(phoneNumber: String?): String = phoneNumber.orEmpty()
