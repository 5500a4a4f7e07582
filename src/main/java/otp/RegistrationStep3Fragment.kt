/*
 * Runs the OTP step of the registration: it asks for a code for the mobile number and e-mail
 * entered earlier, then checks the code the user types. Once sending the code succeeds, it
 * registers the shared business data. A successful verification moves on with a Continue
 * navigation event. Clicks go to OtpClickListener and state streams go to OtpStateObserver, each
 * told by an integer which view or stream it serves; both reach the view models through the
 * getters here.
 */
package otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.auth.viewmodel.RegistrationDataViewModel
import app.auth.viewmodel.RegistrationViewModel2
import app.binding.OtpBinding
import app.core2.BaseFragment
import app.core2.EventObserver
import app.nav.event.NavigationEvent
import tracking.ScreenIdProvider
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity
import it.nornevel.move.widget.Toolbar

class RegistrationStep3Fragment : BaseFragment() {

    /**
     * Stored on the fragment instance, so rebuilding the view does not resend the screen view
     * until resetAnalyticsTracking is called.
     */
    private var analyticsSent = false

    override fun getToolbarType(): Toolbar.ToolbarType {
        return if (activity is MissingMandatoryDataActivity)
            Toolbar.ToolbarType.HIDDEN
        else
            Toolbar.full(R.string.toolbar_registration)
    }

    fun resetAnalyticsTracking() {
        analyticsSent = false
    }

    val registrationViewModel: RegistrationDataViewModel by activityViewModels()

    val step3ViewModel: RegistrationViewModel2 by viewModels()

    /** The names its Java listener (OtpClickListener) reads: the step's view model and the shared company data. */
    fun getViewModel(): RegistrationViewModel2 = step3ViewModel
    fun getRegistrationDataViewModel(): RegistrationDataViewModel = registrationViewModel

    /**
     * Read once on first access, which happens in onViewCreated; a null becomes an empty string,
     * and later changes to businessData are not seen.
     */
    private val cellulareProvider = lazy { registrationViewModel.businessData.cellulare ?: "" }
    val cellulare: String by cellulareProvider
    private val emailProvider = lazy { registrationViewModel.businessData.email ?: "" }
    val email: String by emailProvider

    override val binding: OtpBinding
        get() = super.binding as OtpBinding

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_registration_business_step3, container, false)

        if (attachToParent) {
            container!!.addView(view)
        }

        return OtpBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.otp.setCellulare(cellulare)
        // The integers tell the listener's targets apart: 0 assistance, 1 continue, 2 restart
        // button, 3 restart layout.
        binding.assistance.setOnClickListener(OtpClickListener(this, 0))
        binding.otp.otpListener = (OtpListenerAdapter(this))
        binding.continueButton.setOnClickListener(OtpClickListener(this, 1))
        binding.otpRestartButton.setOnClickListener(OtpClickListener(this, 2))
        binding.otpRestartLayout.setOnClickListener(OtpClickListener(this, 3))

        // Requests the code only on a fresh start; a fragment restored with saved state relies on
        // the view model's existing streams instead of sending another OTP.
        if (savedInstanceState == null) {
            step3ViewModel.requestOtp(
                    cellulare,
                    email,
                    this@RegistrationStep3Fragment
            )
        }

        // The observer's integer selects its stream, 0 state, 1 timer text, 2 error message, 3
        // remaining attempts, and must stay paired with it.
        step3ViewModel.state.observe(
                viewLifecycleOwner,
                OtpStateObserver(this, 0)
        )
        // A true result starts registration with the shared business data; false leaves the screen
        // as it is.
        step3ViewModel.sendOtpResult.observe(viewLifecycleOwner, EventObserver<Boolean> {
            if (it) {
                step3ViewModel.register(registrationViewModel.businessData, this@RegistrationStep3Fragment)
            }
        })
        step3ViewModel.timerText
                .observe(viewLifecycleOwner, OtpStateObserver(this, 1))
        step3ViewModel.errorMessage
                .observe(viewLifecycleOwner, OtpStateObserver(this, 2))
        step3ViewModel.remainingAttempts
                .observe(viewLifecycleOwner, OtpStateObserver(this, 3))
        // Only a successful check navigates; a failed one does nothing here.
        step3ViewModel.verifyOtpResult.observe(viewLifecycleOwner, EventObserver<Boolean> { success ->
            if (success) {
                navigate(NavigationEvent.Continue)
            }
        })

        if (!analyticsSent) {
            analyticsSent = true
            // AnalyticsTracker.getInstance() must not return null here, or the !! throws.
            AnalyticsTracker.getInstance()!!.run {
                val context = requireContext()
                val customerType = registrationViewModel.module.customerType
                val registrationType = registrationViewModel.module.registrationType
                this.trackView(
                        context,
                        object : ScreenIdProvider {
                            override fun getScreenId(): String {
                                return "registrazione_15"
                            }
                        },
                        USAnalyticsModule().apply {
                            addValue("user_customer_type", customerType)
                            addValue("user_registration_type", registrationType)
                        }.params
                )
            }
        }
    }

    companion object {
        /**
         * Taken from the companion's class, so the name ends in ".Companion"; it is empty if there
         * is no canonical name.
         */
        @JvmField
        val TAG: String = javaClass.canonicalName ?: ""
    }
}
