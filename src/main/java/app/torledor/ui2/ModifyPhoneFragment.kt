/*
 * Runs a non-cancelable OTP dialog for changing the account phone number. It reads contact data
 * from the activity-scoped after-sales view model and moves through its steps with a
 * ModifyPhoneViewModel scoped to this fragment. onViewCreated fills userData and currentEmail
 * first. When the flow argument is "second_otp", it then sends an OTP. Next it attaches
 * ModifyPhoneObserver instances, tagged 0 to 7, to the view models' LiveData. The same argument
 * becomes otpType, and "first_otp" opens the dialog on the SMS step.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ModifyPhoneBinding
import app.core2.BaseDialogFragment
import androidx.viewbinding.ViewBinding
import app.core2.EventObserver
import app.core2.SingleEvent
import it.nornevel.move.R
import it.nornevel.move.core.BaseActivity
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSendOtpModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserDataModel
import it.nornevel.move.core.torledorPostVendita.model.TorledorModifyPhoneStatus
import it.nornevel.move.widget.OTP
import torledor.offers.ModifyPhoneViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel

class ModifyPhoneFragment: BaseDialogFragment<ModifyPhoneBinding>(),
    OTP.OTPListener
{
    interface ModifyPhoneListener {
        fun onFinished()
        fun onRetry()
        fun onOtpVerified()
    }

    @JvmField
    var listener: ModifyPhoneListener? = null

    // activityViewModels returns the one instance shared by the host activity's fragments, so
    // profile, account type and invoiceLiveData are shared state, while otpViewModel lasts only as
    // long as this fragment.
    val telepedaggiViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()
    val otpViewModel: ModifyPhoneViewModel by viewModels()

    @JvmField
    var userData = TelepedaggiPVUserDataModel()
    @JvmField
    var currentEmail = ""

    @JvmField
    var otpVerified = false

    @JvmField
    var isSuccessShown = false
    @JvmField
    var isErrorShown = false

    override fun onOTPStatusChanged(otp: OTP, otpStatus: OTP.OTPStatus) { }

    // The tertiary view of the OTP layout follows the OTP widget's reported enabled state.
    override fun onOTPChanged(otpView: OTP, enabled: Boolean) {
        binding.otpLayout.tertiaryView.isEnabled = enabled
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // With cancelation off, back presses and taps outside do not dismiss the dialog.
        isCancelable = false

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_theme)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): ModifyPhoneBinding {
        return ModifyPhoneBinding.inflate(inflater, container, attach)
    }

    override fun onViewCreated(v: View, bundle: Bundle?) {
        super.onViewCreated(v, bundle)

        // Business accounts get a fresh model filled from userBusinessData, with partitaIva stored
        // as codiceFiscale, so the OTP request below sends partitaIva; missing values become empty
        // strings. Other accounts use the profile's userData, or an empty model when there is no
        // profile.
        userData = if (telepedaggiViewModel.isBusinessAccount) {
            TelepedaggiPVUserDataModel().apply {
                this.emailUnipol = telepedaggiViewModel.profile?.userBusinessData?.emailUnipol ?: ""
                this.cellulare = telepedaggiViewModel.profile?.userBusinessData?.cellulare ?: ""
                this.codiceFiscale = telepedaggiViewModel.profile?.userBusinessData?.partitaIva ?: ""
            }
        } else {
            telepedaggiViewModel.profile?.userData ?: TelepedaggiPVUserDataModel()
        }

        // titles and descriptions
        with (binding) {
            otpLayout.summaryText.text = getString(R.string.telepedaggi_modifica_cellulare)
            otpSuccessLayout.title.text = getString(R.string.telepedaggi_dialog_modify_iban_otp_success_title)
            otpSuccessLayout.description.text = getString(R.string.telepedaggi_modifica_cellulare_success_description)
            successLayout.title.text = getString(R.string.telepedaggi_cellulare_modificato)
            successLayout.description.text = getString(R.string.telepedaggi_cellulare_modificato_description)
        }

        // Both branches end with the same emailUnipol; the business branch reads it straight from
        // the profile.
        if (!telepedaggiViewModel.isBusinessAccount) {
            binding.smsLayout.titleText.text = userData.emailUnipol ?: ""
            currentEmail = userData.emailUnipol ?: ""
        } else {
            binding.smsLayout.titleText.text = telepedaggiViewModel.profile?.userBusinessData?.emailUnipol ?: ""
            currentEmail = telepedaggiViewModel.profile?.userBusinessData?.emailUnipol ?: ""
        }

        // invio otp al nuovo numero nel secondo passaggio
        if (arguments?.getString("BUNDLE_KEY_FLOW") == "second_otp") {
            val phoneNumber = arguments?.getString("BUNDLE_KEY_NEW_PHONE") ?: ""
            // The cast throws ClassCastException if the host activity is not a BaseActivity.
            otpViewModel.sendOtp(
                TelepedaggiPVSendOtpModel(
                    phoneNumber,
                    userData.codiceFiscale,
                    telepedaggiViewModel.activeContract
                ),
                "TEL_CONFERMA",
                requireActivity() as BaseActivity
            )
        }

        // Each stream gets its own index: 0 steps, 1 errors, 2 OTP verification, 3 events, 4 timer
        // text, 5 remaining attempts, 6 invoices, 7 email validity.
        otpViewModel.stepLiveData.observe(viewLifecycleOwner, ModifyPhoneObserver(this, 0))
        // When errorLiveData is null, no error observer is attached.
        otpViewModel.errorLiveData?.observe(viewLifecycleOwner, ModifyPhoneObserver(this, 1))
        otpViewModel.otpType = arguments?.getString("BUNDLE_KEY_FLOW") ?: ""

        // The step is set after the index-0 observer is attached, so that observer receives
        // STEP_SMS once the view is started; with no flow argument otpType is empty and neither
        // flow branch runs.
        if (otpViewModel.otpType == "first_otp") {
            otpViewModel.stepLiveData.value = SingleEvent(TorledorModifyPhoneStatus.STEP_SMS)
        }

        otpViewModel.verifyOtpLiveData.observe(viewLifecycleOwner, ModifyPhoneObserver(this, 2))
        otpViewModel.eventLiveData.observe(viewLifecycleOwner, ModifyPhoneObserver(this, 3))
        otpViewModel.confirmLiveData.observe(viewLifecycleOwner, EventObserver {})
        otpViewModel.timerText.observe(viewLifecycleOwner, ModifyPhoneObserver(this, 4))
        otpViewModel.remainingAttempts.observe(viewLifecycleOwner, ModifyPhoneObserver(this, 5))
        telepedaggiViewModel.invoiceLiveData.observe(viewLifecycleOwner, ModifyPhoneObserver(this, 6))
        otpViewModel.emailValidLiveData.observe(viewLifecycleOwner, ModifyPhoneObserver(this, 7))
    }

    companion object {

        const val NO_INDEX = 0
    }
}
