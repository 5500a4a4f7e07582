/*
 * Runs the second registration screen, which collects an e-mail, a password with its confirmation
 * and privacy consent. Edits to the three fields, plus one call when the view is created,
 * recompute whether Continue is enabled. Continue stores the trimmed e-mail and password in the
 * activity-scoped RegistrationViewModel and passes the e-mail to the fragment-scoped
 * PasswordViewModel's navigateToStep3. Both of that view model's result streams are observed for
 * the view's lifetime, and a true result opens step 3. The screen sends one analytics screen view
 * per created view, and it shows its own nav bar only inside MissingMandatoryDataActivity.
 */
package app.registration

import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.account2.CheckChangeHandler
import app.analytics.AnalyticsTracker
import tracking.ScreenIdProvider
import app.auth.viewmodel.PasswordViewModel
import app.auth.viewmodel.RegistrationViewModel
import app.binding.FragmentRegistrationStep2Binding
import app.core2.BindingFragment
import app.core2.applyBoldTypeface
import app.core2.SingleEvent
import app.nav.event.NavigationEvent
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.core.authentication.model.PrivacyModel
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity
import extensions.visibleIf
import it.nornevel.move.widget.Toolbar

class RegistrationStep2Fragment : BindingFragment<FragmentRegistrationStep2Binding>() {
    /**
     * Scoped to the host activity, so registration data written here is still there for later
     * steps of the same activity.
     */
    val sharedViewModel: RegistrationViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its LiveData results and password checks are discarded with the
     * fragment.
     */
    val viewModel: PasswordViewModel by viewModels()

    override fun getToolbarType(): Toolbar.ToolbarType {
        // A null activity, when the fragment is not attached, falls through to the full
        // registration toolbar.
        return activity?.let {
            if (it is MissingMandatoryDataActivity) Toolbar.ToolbarType.HIDDEN else Toolbar.full(R.string.toolbar_registration)
        } ?: Toolbar.full(R.string.toolbar_registration)
    }
    /**
     * Stops onViewCreated from sending the screen view twice for one view; clearing it in
     * onDestroyView lets a recreated view send it again.
     */
    var analyticsTracked = false
    override fun onDestroyView() {
        super.onDestroyView()
        analyticsTracked = false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentRegistrationStep2Binding {
        return FragmentRegistrationStep2Binding.inflate(inflater, container, false)
    }

    fun updateContinueButtonState() {
        binding.registrationContinueButton.isEnabled =
                binding.registrationEmail.text.toString().trim().isValidEmail()
                && viewModel.isValidPassword(binding.registrationPassword.text.toString().trim())
                && (viewModel.isPasswordMatching(binding.registrationPassword.text.toString().trim(),
                                                 binding.registrationConfirmPassword.text.toString().trim())
                    && binding.privacyCb.isChecked)
    }

    companion object {
        /**
         * Inside the companion object, `this` is the companion itself, so the name ends in
         * ".Companion". It is "" if the class has no canonical name.
         */
        @JvmField
        val className: String = this::class.java.canonicalName ?: ""

        /** The tag the navigators show this screen under. */
        @JvmField
        val TAG: String = className
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both streams go through the same handler, so a true result from either one navigates.
        viewModel.registrationResult.observe(viewLifecycleOwner, { handleRegistrationResult(it) })
        viewModel.checkResult.observe(viewLifecycleOwner, { handleRegistrationResult(it) })
        binding.navBar.attachToNavBar(object : NavBarHelper {
            override fun nextNavBarClicked() {
                requireActivity().execIfMissingData { binding.navBar.setOnIconEndClickListener { Unit } }
            }
        })
        // Unlike Continue, this path does not write the e-mail or password into the shared
        // registration data.
        binding.navBar.setOnIconEndClickListener {
            binding.registrationEmail.text.toString().trim().let {
                viewModel.navigateToStep3(it)
            }
        }
        binding.navBar.setOnIconStartClickListener { requireActivity().onBackPressed() }
        // Outside the mandatory-data flow the app's toolbar (getToolbarType) is the screen's one bar.
        binding.navBar.visibleIf { activity is MissingMandatoryDataActivity }

        // The text fields delegate to their inner edit texts
        val emailEditText by binding.registrationEmail
        val passwordEditText by binding.registrationPassword
        val confirmPasswordEditText by binding.registrationConfirmPassword

        // Assigning the array replaces any filters the field already had. Each inserted run is
        // returned lowercased, so typing or pasting "ABC" puts "abc" into the field.
        emailEditText.filters = arrayOf<InputFilter>(
            InputFilter { source, start, end, _, _, _ ->
                source.subSequence(start, end).toString().lowercase()
            }
        )

        emailEditText.doAfterTextChanged {
            updateContinueButtonState()
        }

        passwordEditText.doAfterTextChanged {
            updateContinueButtonState()
        }

        confirmPasswordEditText.doAfterTextChanged {
            updateContinueButtonState()
        }

        // Make part of the description text bold and clickable
        val fullText = getString(R.string.informativa_privacy_description)
        // These are fixed character offsets into the localized string, so the span covers
        // characters 45 through 55. Any translation must be at least 56 characters long, or
        // setSpan throws.
        val boldStartIndex = 45
        val boldEndIndex = 56
        val spannable = SpannableString(fullText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Each tap creates a new PrivacyLinkSpan for this fragment and hands the click to
                // it.
                PrivacyLinkSpan(this@RegistrationStep2Fragment).onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isFakeBoldText = true
                // Passing a null theme resolves the colour without theme attributes.
                ds.color = ResourcesCompat.getColor(resources,R.color.it_base_50color,null)
            }
        }

        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not added to the link.
        spannable.setSpan(
            clickableSpan,
            boldStartIndex,
            boldEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.description.text = spannable
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        binding.description.movementMethod = LinkMovementMethod.getInstance()

        // Sets the initial button state, because the text watchers fire only on later edits.
        updateContinueButtonState()

        viewModel.privacyList.value =
            arrayListOf(
                PrivacyModel("Privacy 1 lorem ipsum lorem ipsum  lorem ipsum lorem ipsum lorem ipsum lorem ipsum"),
                PrivacyModel("Privacy 2 lorem ipsum lorem ipsum  lorem ipsum lorem ipsum lorem ipsum lorem ipsum"),
                PrivacyModel("Privacy 3 lorem ipsum lorem ipsum  lorem ipsum lorem ipsum lorem ipsum lorem ipsum"),
                PrivacyModel("Privacy 4 lorem ipsum lorem ipsum  lorem ipsum lorem ipsum lorem ipsum lorem ipsum")
            )

        // Legacy mode parses the resource's HTML into spans, including the bold runs that the next
        // line restyles.
        val passwordDescriptionSpanned = HtmlCompat.fromHtml(getString(R.string.password_description), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        // Bolds the parsed password description's bold runs in the app's bold font.
        binding.passwordDescription.text = passwordDescriptionSpanned.applyBoldTypeface(requireContext())

        binding.registrationContinueButton.setOnClickListener {
            // Analytics is tracked before the data is stored, with the tapped view as context.
            trackEvent(className, getString(R.string.button), it)
            // Continue (enabled once the form holds) keeps the e-mail and password for the steps
            // after, then goes on as the nav bar's "next" does.
            sharedViewModel.registrationData?.email = binding.registrationEmail.text.toString().trim()
            sharedViewModel.registrationData?.password = binding.registrationPassword.text.toString().trim()
            viewModel.navigateToStep3(binding.registrationEmail.text.toString().trim())
        }
        binding.registrationAssistanceButton.setOnClickListener { trackEvent(className, getString(R.string.button), it) }
        if(!analyticsTracked) {
            analyticsTracked = true
            // Creates the shared tracker lazily on first use. Every later screen reuses the same
            // instance.
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = AnalyticsTracker()
            }
            val instance = AnalyticsTracker.instance!!
            val requireContext = requireContext()
            val screenIdProvider = object : ScreenIdProvider {
                override fun getScreenId(): String {
                    return "registrazione_4"
                }
            }
            // Customer and registration type are attached as parameters to the screen view, under
            // the two keys below.
            val customerType = sharedViewModel.registrationModule.customerType
            val registrationType = sharedViewModel.registrationModule.registrationType
            val uSAnalyticsModule = USAnalyticsModule()
            uSAnalyticsModule.addValue("user_customer_type", customerType)
            uSAnalyticsModule.addValue("user_registration_type", registrationType)
            instance.trackView(requireContext, screenIdProvider, uSAnalyticsModule.params)
        }

        binding.privacyCb.setOnCheckedChangeListener(CheckChangeHandler(this))
    }

    /**
     * Navigates only when getContentIfNotHandled returns true. A null or false result leaves the
     * screen as it is.
     */
    private fun handleRegistrationResult(result: SingleEvent<Boolean>) {
        if (result.getContentIfNotHandled() == true) {
            navigate(NavigationEvent.RegistrationStep3)
        }
    }
}
