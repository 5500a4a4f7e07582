/*
 * Runs the registration step that verifies the phone number with a one-time code. On first
 * creation it asks the OTP view model for a code using the phone and email held in the
 * activity-scoped registration data. It then wires the nav bar, buttons and OTP input to listener
 * objects that call back into this fragment. It also observes the OTP view model's state,
 * countdown, error and attempt streams. A verification event of true moves on to the consents
 * step, and a screen view is tracked once per view.
 */
package app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import tracking.ScreenIdProvider
import app.auth.viewmodel.OtpViewModel
import app.auth.viewmodel.RegistrationViewModel
import app.binding.FragmentRegistrationStep5Binding
import app.core2.BindingFragment
import app.core2.EventObserver
import extensions.visibleIf
import app.registration.ButtonClickListener as RegistrationStep5ClickListener
import app.registration.NavigateClickLambda as NavBarEndIconClickListener
import app.registration.OtpChangeListener as OtpInputListener
import app.registration.StateObserver2 as RegistrationStep5Observer
import app.registration.ViewClickNoOpLambda as NavBarStartIconClickListener
import app.nav.event.NavigationEvent
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity
import it.nornevel.move.widget.Toolbar

/**
 * Layouts and callbacks are bound in onViewCreated, so binding is only valid between that call and
 * onDestroyView.
 */
class RegistrationStep5Fragment : BindingFragment<FragmentRegistrationStep5Binding>() {

    companion object {

        @JvmField
        val TAG: String = RegistrationStep5Fragment::class.java.canonicalName ?: ""

        @JvmField
        val tag = this::class.java.canonicalName.orEmpty()
    }

    /**
     * The layout is always inflated unattached, and the attachToRoot argument is not used.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentRegistrationStep5Binding.inflate(inflater, container, false)

    /**
     * This view model is scoped to the host activity, so it shares registration data with the
     * earlier steps. The OTP view model is scoped to this fragment only.
     */
    val registrationViewModel: RegistrationViewModel by activityViewModels()
    val otpViewModel: OtpViewModel by viewModels()

    private var analyticsSent: Boolean = false

    /**
     * Inside MissingMandatoryDataActivity the toolbar is hidden. Everywhere else a full toolbar
     * with the registration title is shown.
     */
    override fun getToolbarType(): Toolbar.ToolbarType =
        if (activity is MissingMandatoryDataActivity) Toolbar.ToolbarType.HIDDEN
        else Toolbar.full(R.string.toolbar_registration)

    /**
     * Re-requests a code, sending empty strings when the registration data or a field is null.
     * Unlike the first request in onViewCreated, it also clears any digits already typed.
     */
    fun requestOtp() {
        val cl = registrationViewModel.registrationData?.cellulare.orEmpty()
        val em = registrationViewModel.registrationData?.email.orEmpty()
        otpViewModel.requestOtp(this, cl, em)
        binding.registrationCellulareOtp.clearOTP()
    }

    /**
     * Resetting the flag means a recreated view, such as after returning from the back stack,
     * tracks the screen view again.
     */
    override fun onDestroyView() {

        super.onDestroyView()
        analyticsSent = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.navBar.visibleIf(ContactMissingDataCheck(this))
        binding.navBar.setOnIconEndClickListener(NavBarEndIconClickListener(this))
        binding.navBar.setOnIconStartClickListener(NavBarStartIconClickListener(this))

        binding.registrationCellulareOtp.setCellulare(registrationViewModel.registrationData?.cellulare.orEmpty())

        // The same listener type serves all four controls, and the integer passed with each one
        // tells them apart.
        binding.registrationAssistanceButton.setOnClickListener(RegistrationStep5ClickListener(this, 0))
        binding.registrationCellulareOtp.otpListener = (OtpInputListener(this))
        binding.registrationContinueButton.setOnClickListener(RegistrationStep5ClickListener(this, 1))
        binding.askNewOtpStaticContainer.setOnClickListener(RegistrationStep5ClickListener(this, 2))
        binding.registrationCellulareOtpRestart.setOnClickListener(RegistrationStep5ClickListener(this, 3))

        // First creation only: the OTP field is not cleared here
        if (savedInstanceState == null) {
            otpViewModel.requestOtp(
                this,
                registrationViewModel.registrationData?.cellulare.orEmpty(),
                registrationViewModel.registrationData?.email.orEmpty()
            )
        }

        // All observers use viewLifecycleOwner, so they are removed with the view and not stacked
        // when it is recreated.
        otpViewModel.state.observe(viewLifecycleOwner, RegistrationStep5Observer(this, 0))

        otpViewModel.verifyResult.observe(
            viewLifecycleOwner,
            EventObserver<Boolean> {
                // A false result is ignored here, and only true navigates.
                if (it) navigateTo(NavigationEvent.ConsentsStep)
            })

        otpViewModel.countdownText.observe(viewLifecycleOwner, RegistrationStep5Observer(this, 1))

        otpViewModel.errorMessage.observe(viewLifecycleOwner, RegistrationStep5Observer(this, 2))

        otpViewModel.remainingAttempts.observe(viewLifecycleOwner, RegistrationStep5Observer(this, 3))

        if (!analyticsSent) {
            analyticsSent = true
            // The tracker singleton is created lazily on first use, so the non-null assertion
            // below holds.
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = AnalyticsTracker()
            }
            val tracker = AnalyticsTracker.instance!!
            tracker.trackView(
                requireContext(), object : ScreenIdProvider {
                    override fun getScreenId(): String {
                        return "registrazione_7"
                    }
                }, USAnalyticsModule().apply {
                    addValue(
                        "user_customer_type",
                        registrationViewModel.registrationModule.customerType
                    )
                    addValue(
                        "user_registration_type",
                        registrationViewModel.registrationModule.registrationType
                    )
                }.params
            )
        }
    }
}
