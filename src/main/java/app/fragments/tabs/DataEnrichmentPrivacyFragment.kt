/*
 * Runs the consent step of data enrichment. It tags the shared registration module with customer
 * and registration types, and wires the nav bar, checkbox and continue button to handler objects
 * that receive this fragment. It also shows a description with one clickable span. When the host
 * is a pending MissingMandatoryDataActivity, the stepper mirrors that activity's event and
 * completed-step counts. The SettingsViewModel's success LiveData is observed for the view's
 * lifetime, and a screen view is logged once per fragment instance.
 */
package app.fragments.tabs

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account2.CheckChangeHandler
import app.account2.ClickDispatcher
import app.analytics.AnalyticsTracker
import app.auth.viewmodel.RegistrationViewModel
import app.binding.ContractBinding
import app.core2.BaseFragment
import app.dialog.LiveDataObserver
import app.user.UserRepository
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.NavBar
import it.nornevel.move.widget.NavigationStepper
import app.settings.SettingsViewModel
import tracking.ScreenIdProvider

class DataEnrichmentPrivacyFragment : BaseFragment() {

    companion object {
        @JvmField
        val TAG: String = javaClass.canonicalName ?: ""

        /**
         * Exposes the companion object itself as a static field for Java callers.
         */
        @JvmField
        val companion: Companion = this
    }

    val viewModel: RegistrationViewModel by activityViewModels()
    /** The sign-up request's view model, as the continue button (ClickDispatcher kind 16) reads it. */
    @JvmField val settingsViewModel = viewModels<SettingsViewModel>()
    /**
     * Delegates to the same lazy viewModels() result held in settingsViewModel, so both names
     * resolve to one fragment-scoped instance.
     */
    private val privacyViewModel: SettingsViewModel by settingsViewModel

    private var analyticsSent = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_data_enrichment_privacy, container, false)
        // When attachToRoot is true, container must be non-null or the !! throws
        // NullPointerException.
        if (attachToRoot) {
            container!!.addView(view)
        }

        // Lookups run in the order continue_button, description, navBar, privacy_cb, stepper.
        // missingId moves ahead before each one, so the error names the first view that is absent.
        var missingId = R.id.continue_button
        val continueButton = ViewBindings.findChildViewById<Button>(view, R.id.continue_button)
        if (continueButton != null) {
            missingId = R.id.description
            val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
            if (description != null) {
                missingId = R.id.navBar
                val navBar = ViewBindings.findChildViewById<NavBar>(view, R.id.navBar)
                if (navBar != null) {
                    missingId = R.id.privacy_cb
                    val privacyCb = ViewBindings.findChildViewById<CheckBox>(view, R.id.privacy_cb)
                    if (privacyCb != null) {
                        missingId = R.id.stepper
                        val stepper = ViewBindings.findChildViewById<NavigationStepper>(view, R.id.stepper)
                        if (stepper != null) {
                            // The root cast throws ClassCastException if the layout's root is not
                            // a LinearLayout.
                            return ContractBinding(
                                view as LinearLayout,
                                continueButton,
                                description,
                                navBar,
                                privacyCb,
                                stepper
                            )
                        }
                    }
                }
            }
        }

        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        @Suppress("UNCHECKED_CAST") val binding: ContractBinding = binding()

        val module = viewModel.registrationModule
        // A serviceLevel starting with light in any case, such as LIGHT or Light-plus, gives
        // prospect. A null serviceLevel or any other value gives cliente.
        module.customerType = if(UserRepository.mobUser.serviceLevel?.startsWith("light", ignoreCase = true) == true) "prospect" else "cliente"
        module.registrationType = "registrato app hub"

        binding.navBar.setOnIconStartClickListener(SettingsFragment(this))

        binding.navBar.setOnIconEndClickListener(BusinessRegistrationFragment(this))

        requireActivity().let {
            // The stepper is set only for a pending MissingMandatoryDataActivity and is otherwise
            // left untouched. A null activity viewModel gives counts of 0.
            if (it is MissingMandatoryDataActivity && it.isPending()) {
                val count = it.viewModel?.events?.size ?: 0
                binding.stepper.setCount(count)
                val current = it.viewModel?.completedSteps?.size ?: 0
                binding.stepper.setCurrent(current)
            }
        }

        val longDescription = getString(R.string.informativa_privacy_description)
        val spannableString = SpannableString(longDescription)
        // Make the link part of the description clickable
        spannableString.setSpan(LinkSpan(this), 45, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.description.text = spannableString
        // LinkMovementMethod dispatches taps in the text to clickable spans; without it the span
        // does not react.
        binding.description.movementMethod = LinkMovementMethod.getInstance()

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is not duplicated when the view is recreated.
        privacyViewModel.success.observe(viewLifecycleOwner, LiveDataObserver(this))

        binding.privacyCb.setOnCheckedChangeListener(CheckChangeHandler(this))

        binding.continueButton.setOnClickListener(ClickDispatcher(this))

        if(!analyticsSent) {

            analyticsSent = true

            val tracker = AnalyticsTracker.getInstance()
            val context = requireContext()
            // These read back the types written to the module above, so the event carries this
            // screen's classification.
            val userTypeCustomer = viewModel.registrationModule.customerType
            val userTypeRegistration = viewModel.registrationModule.registrationType

            val module = USAnalyticsModule()
            module.addValue("user_customer_type", userTypeCustomer)
            module.addValue("user_registration_type", userTypeRegistration)

            tracker.trackView(context, object: ScreenIdProvider {
                override fun getScreenId(): String {
                    return "dataenrichment_2"
                }
            }, module.params)
        }
    }
}
