/*
 * Shows a registration step with consent text, navigation and two privacy actions, and builds its
 * view binding by hand. createBinding inflates the layout, looks up each required child in a fixed
 * order and throws naming the first one that is absent. onViewCreated wires the nav bar and the
 * click listeners, joins several string resources into HTML for the consent text, and logs a
 * screen view only while analyticsTracked is false. The RegistrationViewModel is scoped to the
 * host activity, so the customer and registration types read for analytics come from state shared
 * with the other steps.
 */
package app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.parseAsHtml
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsTracker
import tracking.ScreenIdProvider
import app.auth.viewmodel.RegistrationViewModel
import app.binding.ConsentsStepBinding as StepperBinding
import app.core2.BindingFragment
import app.core2.applyBoldTypeface
import extensions.visibleIf
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.NavBar
import it.nornevel.move.widget.NavigationStepper
import it.nornevel.move.widget.Toolbar

class ConsentsStepFragment : BindingFragment<StepperBinding>() {

    /**
     * The toolbar is hidden only when the host is MissingMandatoryDataActivity. A null activity,
     * as before attach, and any other host both get the full registration toolbar.
     */
    override fun getToolbarType(): Toolbar.ToolbarType
        = when (activity) {
            null -> Toolbar.full(R.string.toolbar_registration)
            is MissingMandatoryDataActivity -> Toolbar.ToolbarType.HIDDEN
            else -> Toolbar.full(R.string.toolbar_registration)
        }

    /**
     * As a fragment field this outlives view recreation, for example on returning from the back
     * stack, so the screen view is logged once until resetState clears it.
     */
    var analyticsTracked = false

    /**
     * After this, the next onViewCreated logs the screen view again.
     */
    fun resetState() {
        analyticsTracked = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): StepperBinding {
        // The view is inflated detached and added by hand only when attachToRoot is true, so
        // container must then be non-null or the assertion throws.
        val view = inflater.inflate(R.layout.fragment_registration_step6_consensi, container, false)
        if (attachToRoot) {
            container!!.addView(view)
        }
        // Every required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.accept_all_consents_btn
        // Example: if the button and consensi_tv are found but edit_consents_cts is not, missingId
        // holds edit_consents_cts when the chain falls through, and the exception names that
        // entry.
        val button = ViewBindings.findChildViewById<Button>(view, R.id.accept_all_consents_btn)
        if (button != null) {
            missingId = R.id.consensi_tv
            val consentsText = ViewBindings.findChildViewById<TextView>(view, R.id.consensi_tv)
            if (consentsText != null) {
                missingId = R.id.edit_consents_cts
                val editConsentsText = ViewBindings.findChildViewById<TextView>(view, R.id.edit_consents_cts)
                if (editConsentsText != null) {
                    missingId = R.id.footer_layout
                    val footerLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.footer_layout)
                    if (footerLayout != null) {
                        missingId = R.id.navBar
                        val navBar = ViewBindings.findChildViewById<NavBar>(view, R.id.navBar)
                        if (navBar != null) {
                            missingId = R.id.punto_1
                            val point1 = ViewBindings.findChildViewById<TextView>(view, R.id.punto_1)
                            if (point1 != null) {
                                missingId = R.id.punto_1_text
                                val point1Text = ViewBindings.findChildViewById<TextView>(view, R.id.punto_1_text)
                                if (point1Text != null) {
                                    missingId = R.id.punto_2
                                    val point2 = ViewBindings.findChildViewById<TextView>(view, R.id.punto_2)
                                    if (point2 != null) {
                                        missingId = R.id.punto_2_text
                                        val point2Text = ViewBindings.findChildViewById<TextView>(view, R.id.punto_2_text)
                                        if (point2Text != null) {
                                            missingId = R.id.punto_3
                                            val point3 = ViewBindings.findChildViewById<TextView>(view, R.id.punto_3)
                                            if (point3 != null) {
                                                missingId = R.id.punto_3_text
                                                val point3Text = ViewBindings.findChildViewById<TextView>(view, R.id.punto_3_text)
                                                if (point3Text != null) {
                                                    missingId = R.id.punto_4
                                                    val point4 = ViewBindings.findChildViewById<TextView>(view, R.id.punto_4)
                                                    if (point4 != null) {
                                                        missingId = R.id.punto_4_text
                                                        val point4Text = ViewBindings.findChildViewById<TextView>(view, R.id.punto_4_text)
                                                        if (point4Text != null) {
                                                            missingId = R.id.stepper
                                                            val stepper = ViewBindings.findChildViewById<NavigationStepper>(view, R.id.stepper)
                                                            if (stepper != null) {
                                                                // The root must be a ConstraintLayout, and the
                                                                // argument order must match the binding's
                                                                // constructor parameters.
                                                                return StepperBinding(
                                                                    view as ConstraintLayout, button, consentsText,
                                                                    editConsentsText, footerLayout, navBar, point1, point1Text,
                                                                    point2, point2Text, point3, point3Text, point4, point4Text,
                                                                    stepper
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null. getResourceName gives the package-qualified
        // entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * activityViewModels returns the same instance to every fragment of the host activity.
     */
    val viewModel: RegistrationViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Whether the nav bar is visible is decided by the PrivacyMissingDataCheck built for this
        // fragment.
        binding.navBar.visibleIf(PrivacyMissingDataCheck(this))
        binding.navBar.setOnIconEndClickListener(LoginNavigateLambda(this))
        binding.navBar.setOnIconStartClickListener(ViewLambda(this))

        // Five strings are joined with a double line break between each pair, so markup in the
        // resources is rendered by parseAsHtml.
        val consentsText =
            getString(R.string.string_ivp_privacy_general) +
                    "<br><br>" + getString(R.string.registration_step_6_modifica_consensi_checkbox1) +
                    "<br><br>" + getString(R.string.registration_step_6_modifica_consensi_checkbox2) +
                    "<br><br>" + getString(R.string.registration_step_6_modifica_consensi_checkbox3) +
                    "<br><br>" + getString(R.string.registration_step_6_modifica_consensi_checkbox4)

        // The HTML is parsed into styled text, and applyBoldTypeface is then applied to it with
        // the current context.
        binding.titleText.text = consentsText.parseAsHtml().applyBoldTypeface(requireContext())

        // The same listener class is used for the button with 0 and for the subtitle text with 1.
        binding.button.setOnClickListener(PrivacyClickListener(this, 0))

        binding.subtitleText.setOnClickListener(PrivacyClickListener(this, 1))

        if (analyticsTracked.not()) {
            // The flag is set before tracking, so a later view creation skips this block even if
            // trackView throws.
            analyticsTracked = true
            // The shared tracker is created on first use and then reused through
            // AnalyticsTracker.instance.
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = AnalyticsTracker()
            }
            val tracker = AnalyticsTracker.instance!!
            val customerType = viewModel.registrationModule.customerType
            val registrationType = viewModel.registrationModule.registrationType
            // The module's params carry the customer and registration types under fixed keys
            // alongside the screen id.
            tracker.trackView(
                requireContext(),
                RegistrationScreenId(),
                USAnalyticsModule().apply {
                    addValue("user_customer_type", customerType)
                    addValue("user_registration_type", registrationType)
                }.params
            )
        }
    }

    /**
     * Supplies the fixed screen id for this step's view event.
     */
    class RegistrationScreenId : ScreenIdProvider {
        override fun getScreenId(): String = "registrazione_8"
    }

    companion object {
        /**
         * Evaluated inside the companion object, javaClass names the companion's own class, and a
         * null canonical name falls back to an empty string.
         */
        @JvmField
        val TAG: String = javaClass.canonicalName ?: ""
    }
}
