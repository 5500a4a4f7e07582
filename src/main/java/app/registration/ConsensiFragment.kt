/*
 * Shows the consent texts and four checkboxes of the registration's consent-editing screen, then
 * registers the user with the privacy level their ticks make. Ticking the first and third boxes
 * enables save through validateAndSubmit. privacyLevel maps the four ticks to a LivelloPrivacy
 * code, which the save handler stores on the shared RegistrationViewModel before it calls
 * register. The screen view is tracked once, and resetState allows it again.
 */
package app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.auth.viewmodel.BaseViewModel
import app.auth.viewmodel.RegistrationViewModel
import app.binding.FragmentRegistrationStep6ModificaConsensiBinding
import app.core2.BindingFragment
import app.core2.applyBoldTypeface
import app.dialog.LiveDataObserver
import it.nornevel.move.core.privacy.model.LivelloPrivacy
import tracking.ScreenIdProvider
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar

class ConsensiFragment : BindingFragment<FragmentRegistrationStep6ModificaConsensiBinding>() {

    companion object {
        @JvmField
        val TAG: String = this::class.java.canonicalName ?: ""
    }

    /**
     * Scoped to the activity, so the same instance is shared with other steps such as
     * RegistrationStep4Fragment and keeps the registration data that register sends.
     */
    private val authViewModel: RegistrationViewModel by activityViewModels()

    private val consensiViewModel: BaseViewModel by viewModels()
    /**
     * Set on the first onViewCreated so that a view rebuilt later does not track the screen again;
     * resetState clears it to allow one more tracking.
     */
    private var analyticsSent = false
    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.toolbar_modifica_consensi)

    fun resetState() {
        analyticsSent = false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentRegistrationStep6ModificaConsensiBinding {
        return FragmentRegistrationStep6ModificaConsensiBinding.inflate(inflater, container, attachToParent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set dynamic text content
        binding.consensiTv.text = getString(R.string.string_ivp_privacy_general).parseAsHtml().applyBoldTypeface(requireContext())
        binding.modificaConsensiCheckbox1.text = getString(R.string.registration_step_6_modifica_consensi_checkbox1).parseAsHtml().applyBoldTypeface(requireContext())
        binding.modificaConsensiCheckbox2.text = getString(R.string.registration_step_6_modifica_consensi_checkbox2).parseAsHtml().applyBoldTypeface(requireContext())
        binding.modificaConsensiCheckbox3.text = getString(R.string.registration_step_6_modifica_consensi_checkbox3).parseAsHtml().applyBoldTypeface(requireContext())
        binding.modificaConsensiCheckbox4.text = getString(R.string.registration_step_6_modifica_consensi_checkbox4).parseAsHtml().applyBoldTypeface(requireContext())

        // Save registers with the level that the ticked consents make (LiveDataObserver kind 8
        // goes on to the registration's end); cancel goes back to the consents step.
        binding.salvaConsensiBtn.setOnClickListener {
            // A combination with no privacy level (e.g. only the second consent) is not sent.
            if (LivelloPrivacy.values().none { it.code == privacyLevel() }) return@setOnClickListener
            // The ticks are read again here, after the guard, so the stored level is the one just
            // checked.
            authViewModel.setPrivacyConsent(privacyLevel())
            // The result is observed with viewLifecycleOwner, so the observer stops when this
            // fragment's view is destroyed.
            authViewModel.register(this).observe(viewLifecycleOwner, LiveDataObserver(this))
        }
        binding.cancelAction.setOnClickListener { requireActivity().onBackPressed() }

        // Logica attivazione checkbox
        binding.modificaConsensiCheckbox1.setOnCheckedChangeListener { _, _ -> validateAndSubmit() }
        binding.modificaConsensiCheckbox2.setOnCheckedChangeListener { _, _ -> }
        binding.modificaConsensiCheckbox3.setOnCheckedChangeListener { _, _ -> validateAndSubmit() }
        binding.modificaConsensiCheckbox4.setOnCheckedChangeListener { _, _ -> }

        if (!analyticsSent) {
            analyticsSent = true
            val screenName = ConsensiScreenName()
            // Reports the screen id with the customer and registration type taken from the
            // activity-scoped registration module.
            AnalyticsTracker.getInstance().trackView(
                requireContext(), screenName, USAnalyticsModule().apply {
                    addValue("user_customer_type", authViewModel.registrationModule.customerType)
                    addValue("user_registration_type", authViewModel.registrationModule.registrationType)
                }.params
            )
        }
    }

    /**
     * Only sets whether save is enabled and sends nothing: the first and third boxes must both be
     * ticked, whatever the second and fourth are.
     */
    private fun validateAndSubmit() {
        val privacyRequired = binding.modificaConsensiCheckbox1.isChecked
                && binding.modificaConsensiCheckbox3.isChecked
        binding.salvaConsensiBtn.isEnabled = privacyRequired
    }

    /** The privacy level that the ticked consents make, as the consent screens send it. */
    private fun privacyLevel(): String {
        val c1 = binding.modificaConsensiCheckbox1.isChecked
        val c2 = binding.modificaConsensiCheckbox2.isChecked
        val c3 = binding.modificaConsensiCheckbox3.isChecked
        val c4 = binding.modificaConsensiCheckbox4.isChecked
        // Each branch matches one full tick pattern, and unlisted patterns, such as only the
        // second box, fall to the else text, which equals no LivelloPrivacy code. With the first
        // and third ticked, as save needs, every pattern has a level: neither other box gives 05,
        // the second gives 03, both give 04, the fourth gives 08.
        return when {
            !c1 && !c2 && !c3 && !c4 -> LivelloPrivacy.CONSENSO_00.code
            c1 && !c2 && !c3 && !c4 -> LivelloPrivacy.CONSENSO_01.code
            c1 && c2 && !c3 && !c4 -> LivelloPrivacy.CONSENSO_O2.code
            c1 && c2 && c3 && !c4 -> LivelloPrivacy.CONSENSO_03.code
            c1 && c2 && c3 && c4 -> LivelloPrivacy.CONSENSO_04.code
            c1 && !c2 && c3 && !c4 -> LivelloPrivacy.CONSENSO_05.code
            c1 && !c2 && c3 && c4 -> LivelloPrivacy.CONSENSO_08.code
            else -> "Livello privacy non gestito"
        }
    }

    /**
     * Gives analytics the fixed screen id this step is tracked under.
     */
    class ConsensiScreenName : ScreenIdProvider {
        override fun getScreenId(): String = "registrazione_9"
    }
}
