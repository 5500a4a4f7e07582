/*
 * Runs the email OTP step of registration. When the view is created, it wires the widget and
 * buttons and requests a code for the email and phone number from the activity-scoped registration
 * data. It then observes the fragment-scoped OTP view model. Continue is enabled by a complete
 * code and sends it for validation, and a true validOTPEvent moves on to step 4. Call status,
 * revalidation, invalidation and blocking are passed to StateObserver under codes 0 to 3. A screen
 * view is tracked at most once per fragment instance, unless resetSendAnalyticsFlag clears the
 * flag.
 */
package app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.binding.OtpFragmentBinding
import app.core2.BindingFragment
import app.core2.EventObserver
import app.nav.event.NavigationEvent
import extensions.visibleIf
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import tracking.ScreenIdProvider
import it.nornevel.move.R
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity
import it.nornevel.move.widget.OTP
import it.nornevel.move.widget.Toolbar
import app.auth.viewmodel.OtpViewModel2 as OtpViewModel
import app.nav.event.AssistanceNavEventData
import app.origin.Origin
import app.registration.StateObserver as OtpObserver
import app.auth.viewmodel.RegistrationViewModel

class RegistrationStep3Fragment : BindingFragment<OtpFragmentBinding>() {

    companion object {
        @JvmField
        val TAG = this::class.java.canonicalName ?: ""
    }

    /**
     * The flag is a field of the fragment, not of the view, so it outlives view recreation and
     * keeps a rebuilt view from tracking the screen again.
     */
    var analyticsSent = false

    /**
     * This view model is shared with the activity, so it carries the email, phone number and
     * module data from earlier steps.
     */
    val registrationViewModel: RegistrationViewModel by activityViewModels()

    /**
     * Despite its name, this view model is scoped to this fragment and holds the OTP request,
     * validation and block state.
     */
    val addressViewModel: OtpViewModel by viewModels()

    /**
     * Inside MissingMandatoryDataActivity the shared toolbar is hidden, and onViewCreated shows
     * the binding's own navBar in its place.
     */
    override fun getToolbarType(): Toolbar.ToolbarType =
        when (activity) {
            is MissingMandatoryDataActivity -> Toolbar.ToolbarType.HIDDEN
            else -> Toolbar.full(R.string.toolbar_registration)
        }

    fun resetSendAnalyticsFlag() {
        analyticsSent = false
    }

    /**
     * attach is ignored, and the view is always inflated unattached, which leaves adding it to the
     * container to the fragment framework.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
        OtpFragmentBinding.inflate(inflater, container, false)

    /**
     * Missing registration data sends empty strings instead of skipping the request. The input is
     * then cleared, so any code typed for an earlier request is discarded.
     */
    fun requestOtp() {
        addressViewModel.requestEmailOTP(
            this,
            registrationViewModel.registrationData?.email ?: "",
            registrationViewModel.registrationData?.cellulare ?: "",
        )
        binding.registrationEmailOtp.clearOTP()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.navBar.visibleIf { activity is MissingMandatoryDataActivity }
        binding.navBar.setOnIconEndClickListener { navigate(NavigationEvent.CloseRegistration) }
        binding.navBar.setOnIconStartClickListener { requireActivity().onBackPressed() }

        binding.registrationEmailOtp.setEmail(registrationViewModel.registrationData?.email ?: "")

        binding.registrationEmailOtpRestart.setOnClickListener { requestOtp() }

        binding.registrationEmailOtp.setOtpListener(
            object : OTP.OtpListener {
                override fun onOtpCompleted(otp: String?) {
                    super.onOtpCompleted(otp)
                    // Continue is enabled only for a non-null code that fills the widget's five boxes.
                    binding.registrationContinueButton.isEnabled = otp != null && otp.length >= 5
                }
                override fun onOtpEmpty() {
                    super.onOtpEmpty()
                    binding.registrationContinueButton.isEnabled = false
                }
            }
        )
        // The outcome of validation does not come back from this call but through validOTPEvent,
        // which is observed below.
        binding.registrationContinueButton.setOnClickListener { addressViewModel.validateEmailOTP(this, binding.registrationEmailOtp.otpValue) }

        binding.registrationAssistanceButton.setOnClickListener {
            // The assistance button and the static new-code container both open the same
            // assistance screen, with FROM_MENU and no extra data.
            navigate(NavigationEvent.ServizioAssistenzaFragment(AssistanceNavEventData(Origin.FROM_MENU, null)))
        }

        binding.askNewOtpStaticContainer.setOnClickListener {
            navigate(NavigationEvent.ServizioAssistenzaFragment(AssistanceNavEventData(Origin.FROM_MENU, null)))
        }

        // This runs each time the view is created, so a recreated view requests a new code.
        requestOtp()

        // These observers are bound to viewLifecycleOwner, so they are removed along with the view
        // and registered again in the next onViewCreated.
        addressViewModel.callStatus.observe(viewLifecycleOwner, OtpObserver(this, 0))
        addressViewModel.validOTPEvent.observe(viewLifecycleOwner, EventObserver{if(it) navigate(NavigationEvent.RegistrationStep4)})
        addressViewModel.otpReValidated.observe(viewLifecycleOwner, OtpObserver(this, 1))
        addressViewModel.invalidateOTPFromGeneration.observe(
            viewLifecycleOwner,
            OtpObserver(this, 2),
        )
        addressViewModel.isBlocked.observe(viewLifecycleOwner, OtpObserver(this, 3))

        if (!analyticsSent) {
            // The flag is set before tracking, so this block runs once until
            // resetSendAnalyticsFlag is called.
            analyticsSent = true
            val params =
                USAnalyticsModule()
                    .apply {
                        addValue("user_customer_type", registrationViewModel.registrationModule.customerType)
                        addValue("user_registration_type", registrationViewModel.registrationModule.registrationType)
                    }
                    .params
            AnalyticsTracker.getInstance()
                .trackView(
                    requireContext(),
                    object : ScreenIdProvider {
                        override fun getScreenId(): String {
                            // This fixed screen id is reported for the view, together with the
                            // customer and registration types from the shared registration module.
                            return "registrazione_5"
                        }
                    },
                    params,
                )
        }
    }
}
