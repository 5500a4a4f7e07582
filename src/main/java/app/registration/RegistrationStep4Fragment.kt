/*
 * Runs the phone number step of registration: non-blank text in the phone field enables continue,
 * and the continue and assistance buttons each get a PhoneVerifyClickListener, with kind 0 or 1.
 * The fragment-scoped PhoneVerificationViewModel publishes verificationResult, which a
 * LiveDataObserver handles. The activity-scoped RegistrationViewModel supplies the customer and
 * registration types for the one-time screen tracking. The toolbar is hidden when the host is
 * MissingMandatoryDataActivity.
 */
package app.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.auth.viewmodel.PhoneVerificationViewModel
import app.auth.viewmodel.RegistrationViewModel
import app.binding.PhoneFragmentBinding
import app.core2.BindingFragment
import app.dialog.LiveDataObserver
import app.nav.event.NavigationEvent
import tracking.ScreenIdProvider
import app.ui.setupNavBar
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity
import it.nornevel.move.widget.Toolbar

class RegistrationStep4Fragment : BindingFragment<PhoneFragmentBinding>() {

    val authViewModel: RegistrationViewModel by activityViewModels()

    @JvmField
    val stepViewModel = viewModels<PhoneVerificationViewModel>()
    private var analyticsSent = false

    override fun getToolbarType(): Toolbar.ToolbarType
        = if (activity is MissingMandatoryDataActivity) {
            Toolbar.ToolbarType.HIDDEN
        } else {
            Toolbar.full(R.string.toolbar_registration)
        }

    fun resetState() {
        analyticsSent = false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): PhoneFragmentBinding {
        // Always inflates unattached, whatever attachToParent is, and returns the view for the
        // fragment to place.
        return PhoneFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The phone check's answer goes on to the phone's code (LiveDataObserver kind 6).
        stepViewModel.value.verificationResult.observe(viewLifecycleOwner, LiveDataObserver(this))

        // The nav bar's end icon closes the whole registration, and its start icon goes back one
        // step like the system back.
        setupNavBar(binding.navBar) { }
        binding.navBar.setOnIconEndClickListener { navigate(NavigationEvent.CloseRegistration) }
        binding.navBar.setOnIconStartClickListener { requireActivity().onBackPressed() }
        // Continue checks the number with the server; assistance opens the support.
        binding.registrationContinueButton.setOnClickListener(PhoneVerifyClickListener(this, 0))
        binding.registrationAssistanceButton.setOnClickListener(PhoneVerifyClickListener(this, 1))

        // Delegated to the text field, so each use of cell goes through that field's getValue.
        val cell by binding.registrationPhoneTextField
        cell.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Blank or whitespace-only input keeps continue disabled, for example "  " gives
                // false, while any other character enables it; until the first change the button
                // keeps whatever state it had.
                binding.registrationContinueButton.isEnabled = !s.isNullOrBlank()
            }
        })

        // Tracks the screen only once until resetState is called, with the customer and
        // registration types from the shared RegistrationViewModel.
        if (!analyticsSent) {
            analyticsSent = true
            val screenName = RegistrationStep4ScreenName()
            AnalyticsTracker.getInstance().trackView(
                requireContext(), screenName, USAnalyticsModule().apply {
                    addValue("user_customer_type", authViewModel.registrationModule.customerType)
                    addValue("user_registration_type", authViewModel.registrationModule.registrationType)
                }.params
            )
        }
    }

    /**
     * Gives analytics the fixed screen id this step is tracked under.
     */
    class RegistrationStep4ScreenName : ScreenIdProvider {
        override fun getScreenId(): String = "registrazione_6"
    }

    companion object {
        @JvmField
        val TAG: String = this::class.java.canonicalName ?: ""
    }
}
