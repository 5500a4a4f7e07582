/*
 * Runs the second registration step, where the user enters name, surname, e-mail, mobile and
 * codice fiscale and accepts the privacy notice. Each field gets its own listener class that
 * writes into the fragment-scoped Step2ViewModel, which it reaches through this fragment.
 * Validation and submit state flow back as LiveData into Step2Observer instances, each told by an
 * integer which stream it handles. The activity-scoped RegistrationDataViewModel supplies the
 * customer and registration types sent with the one-time screen-view event.
 */
package otp

import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.viewbinding.ViewBinding
import app.account2.CheckChangeHandler
import app.analytics.AnalyticsTracker
import app.auth.viewmodel.RegistrationDataViewModel
import app.auth.viewmodel.Step2ViewModel
import app.binding.RegistrationStep2Binding
import app.core2.BaseFragment
import tracking.ScreenIdProvider
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity
import it.nornevel.move.widget.Toolbar

class RegistrationBusinessStep2Fragment : BaseFragment() {

    /**
     * Kept on the fragment instance, not its view, so a view rebuilt from the back stack does not
     * report the screen again; only resetAnalyticsTracking re-arms it.
     */
    private var analyticsSent = false

    override fun getToolbarType(): Toolbar.ToolbarType {
        // Inside MissingMandatoryDataActivity the toolbar is hidden; any other host shows the full
        // registration toolbar.
        return if (activity is MissingMandatoryDataActivity)
            Toolbar.ToolbarType.HIDDEN
        else
            Toolbar.full(R.string.toolbar_registration)
    }

    fun resetAnalyticsTracking() {
        analyticsSent = false
    }

    /**
     * Scoped to the activity, so the registration steps hosted there share the same data; the step
     * 2 model below lives and dies with this fragment.
     */
    val registrationViewModel: RegistrationDataViewModel by activityViewModels()
    val step2ViewModel: Step2ViewModel by viewModels()

    /** The step's view models under the names the Java listeners read. */
    fun getViewModel(): Step2ViewModel = step2ViewModel
    fun getRegistrationDataViewModel(): RegistrationDataViewModel = registrationViewModel

    override val binding: RegistrationStep2Binding
        get() = super.binding as RegistrationStep2Binding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Inflated with attach set to false, so the view is added by hand only when the caller
        // asks for it.
        val view = inflater.inflate(R.layout.fragment_registration_business_step2, container, false)

        if (attachToParent) {
            // When attachToParent is true the container must be non-null, or the !! throws.
            container!!.addView(view)
        }
        return RegistrationStep2Binding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val nome by binding.name
        nome.addTextChangedListener(NameTextWatcher(this))
        val cognome by binding.surname
        cognome.addTextChangedListener(SurnameTextWatcher(this))
        val email by binding.email
        // Input filters change the text before it reaches the Editable, so the e-mail watcher only
        // ever sees lower-cased text.
        email.filters = arrayOf<InputFilter>(Step2LowerCaseFilter())
        email.addTextChangedListener(Step2EmailWatcher(this))
        email.onFocusChangeListener = Step2FocusListener(this)
        val cellulare by binding.phone
        cellulare.addTextChangedListener(Step2MobileWatcher(this))
        val codiceFiscale by binding.cf
        codiceFiscale.addTextChangedListener(Step2TaxCodeWatcher(this))
        binding.privacy.setOnCheckedChangeListener(CheckChangeHandler(this))

        //CREAZIONE LINK INFORMATIVA PRIVACY
        val spannable = getString(R.string.informativa_privacy_description).let {
            SpannableString(it)
        }
        // The link covers characters 45 to 55 of the string, with the end index exclusive.
        // Rewording or translating the string must keep the link text at those indices, and a
        // string shorter than 56 characters makes setSpan throw.
        spannable.setSpan(PrivacyLinkSpan(this), 45, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.description.text = spannable
        // Without this movement method, spans in the text do not react to taps.
        binding.description.movementMethod = LinkMovementMethod.getInstance()

        // The assistance button gets 0 and continue gets 1; the listener tells the two apart only
        // by this number.
        binding.assistance.setOnClickListener(Step2ClickListener(this, 0))
        binding.continueButton.setOnClickListener(Step2ClickListener(this, 1))

        // The integer passed to each Step2Observer selects which LiveData it handles, so it must
        // stay paired with the matching stream.
        // (0 continue button, 1 name and 2 surname not matching the codice fiscale, 3 e-mail
        // refused: the server's check failed, FALSE; its check passed, TRUE, lets the form go on.)
        step2ViewModel.submitEnabled.observe(viewLifecycleOwner, Step2Observer(this, 0))
        step2ViewModel.nameValid.observe(viewLifecycleOwner, Step2Observer(this, 1))
        step2ViewModel.surnameValid.observe(viewLifecycleOwner, Step2Observer(this, 2))
        // Maps the stream before observing: false becomes true, while true and null both become
        // false, so observer 3 sees true only when the server's check has explicitly answered
        // false.
        step2ViewModel.emailTaken.map { it == false }.observe(viewLifecycleOwner, Step2Observer(this, 3))

        // Sends the screen view at most once per fragment instance. AnalyticsTracker.getInstance()
        // must not return null here, or the !! throws.
        if (!analyticsSent) {
            analyticsSent = true
            AnalyticsTracker.getInstance()!!.run {
                val context = requireContext()
                val customerType = registrationViewModel.module.customerType
                val registrationType = registrationViewModel.module.registrationType
                this.trackView(
                    context,
                    object : ScreenIdProvider {
                        override fun getScreenId(): String {
                            return "registrazione_14"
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
         * Exposes the companion object itself to Java as a static field of the fragment class.
         */
        @JvmField
        val companion = this

        /**
         * Inside the companion, javaClass is the companion's own class, so this name ends in
         * ".Companion"; it falls back to an empty string when there is no canonical name.
         */
        @JvmField
        val TAG: String = javaClass.canonicalName ?: ""
    }

}
