/*
 * Runs a registration step with two text fields, a FAQ link, an assistance link and a continue
 * button. createBinding inflates the layout and gathers six required views into a
 * RegistrationBusinessStep1Binding, throwing if any is missing. onViewCreated attaches
 * VatTextWatcher to one field and a lowercase filter and EmailTextWatcher to the other. It also
 * wires click listeners keyed 0 to 2 and LiveData observers keyed 0 and 1, each of which is handed
 * this fragment. Those helpers reach the step's view model and the activity-scoped registration
 * data through getViewModel and registrationDataViewModel.
 */
package otp

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.auth.viewmodel.RegistrationDataViewModel
import app.auth.viewmodel.Step1ViewModel
import app.binding.RegistrationBusinessStep1Binding
import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment
import it.nornevel.move.R
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.NavBar
import it.nornevel.move.widget.TextField
import it.nornevel.move.widget.Toolbar

class ReviewFragment : BaseFragment() {

    /**
     * Set once the screen view is sent; initTracking clears it so the view can be tracked again.
     */
    private var analyticsSent = false
    /**
     * Both this and registrationDataViewModel below delegate to activityViewModels, so they
     * resolve to the same activity-scoped instance.
     */
    private val registrationViewModel: RegistrationDataViewModel by activityViewModels()

    /**
     * Scoped to this fragment rather than the activity, so it is not shared with other steps.
     */
    private val sharedViewModel: Step1ViewModel by viewModels()

    /** The step's view model and the shared registration data, under the names the Java listeners read. */
    fun getViewModel(): Step1ViewModel = sharedViewModel

    /**
     * Exposed as the Lazy itself, so a Java caller must call getValue(); reading it before the
     * fragment is attached to an activity throws.
     */
    @JvmField
    val registrationDataViewModel: Lazy<RegistrationDataViewModel> = activityViewModels()

    /**
     * @return [ToolbarType]
     */
    override fun getToolbarType(): Toolbar.ToolbarType
        {
            // Inside MissingMandatoryDataActivity the toolbar is hidden; in any other host it is a
            // modal toolbar titled with the registration string.
            return if (activity is MissingMandatoryDataActivity) {
                Toolbar.ToolbarType.HIDDEN
            } else {
                Toolbar.modal(R.string.toolbar_registration)
            }
        }

    /**
     * Initialize tracking
     */
    override fun initTracking() {
        analyticsSent = false
    }

    /**
     * Create binding
     *
     * @param inflater  Inflater
     * @param container Container
     * @param attach    Attach
     * @return [ViewBinding]
     */
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, attach: Boolean
    ): ViewBinding {
        // Inflated with attachToRoot false and added to the container by hand only when attach is
        // set; with attach true, a null container throws.
        val view: View =
            inflater.inflate(R.layout.fragment_registration_business_step1, container, false)
        if (attach) {
            container!!.addView(view)
        }

        @IdRes
        val assistanceId = R.id.assistance

        @IdRes
        val continueButtonId = R.id.continue_button

        @IdRes
        val emailAziendaleId = R.id.email_aziendale

        @IdRes
        val faqId = R.id.faq

        @IdRes
        val navBarId = R.id.navBar

        @IdRes
        val pIvaId = R.id.p_iva
        // Each lookup nests inside the previous one, so the first missing view decides which ID
        // the exception names. The order is assistance, continue, email, faq, navBar, then pIva,
        // and the root must be a LinearLayout.
        return view.findViewById<TextView?>(assistanceId)?.let { assistance ->
            view.findViewById<Button?>(continueButtonId)
                ?.let { continueButton ->
                    view.findViewById<TextField?>(emailAziendaleId)
                        ?.let { emailAziendale ->
                            view.findViewById<TextView?>(faqId)
                                ?.let { faq ->
                                    view.findViewById<NavBar?>(navBarId)
                                        ?.let { navBar ->
                                            view.findViewById<TextField?>(pIvaId)
                                                ?.let { pIva ->
                                                    RegistrationBusinessStep1Binding(
                                                        root = view as LinearLayout,
                                                        assistance = assistance,
                                                        continueButton = continueButton,
                                                        emailAziendale = emailAziendale,
                                                        faq = faq,
                                                        navBar = navBar,
                                                        pIva = pIva,
                                                    )
                                                }
                                                ?: throw NullPointerException(
                                                    "Missing required view with ID: ${
                                                        view.resources.getResourceName(
                                                            pIvaId
                                                        )
                                                    }"
                                                )
                                        }
                                        ?: throw NullPointerException(
                                            "Missing required view with ID: ${
                                                view.resources.getResourceName(
                                                    navBarId
                                                )
                                            }"
                                        )
                                }
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ${view.resources.getResourceName(faqId)}"
                                )
                        }
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(emailAziendaleId)}"
                        )
                }
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(continueButtonId)}"
                )
        }
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(assistanceId)}"
            )
    }

    /**
     * Initialize View
     * @param view [View]
     * @param savedInstanceState [Bundle]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val partitaIva by (binding as RegistrationBusinessStep1Binding).pIva
        partitaIva.addTextChangedListener(VatTextWatcher(this))
        val emailAziendale by (binding as RegistrationBusinessStep1Binding).emailAziendale
        // Assigning a one-element array replaces any filters the field had, leaving only
        // LowerCaseFilter.
        emailAziendale.filters = arrayOf<InputFilter>(LowerCaseFilter())
        emailAziendale.addTextChangedListener(EmailTextWatcher(this))
        (binding as RegistrationBusinessStep1Binding).faq.setOnClickListener(
            RegistrationClickListener(
                this@ReviewFragment,
                0,
            )
        )
        (binding as RegistrationBusinessStep1Binding).assistance.setOnClickListener(
            RegistrationClickListener(
                this@ReviewFragment,
                1,
            )
        )
        (binding as RegistrationBusinessStep1Binding).continueButton.setOnClickListener(
            RegistrationClickListener(
                this@ReviewFragment,
                2,
            )
        )
        // The click listeners above are told apart by index: 0 for faq, 1 for assistance and 2 for
        // continue. The observers here use 0 for isValid and 1 for customerReadEvent. Tying them
        // to viewLifecycleOwner removes them when the view is destroyed, so a recreated view does
        // not get duplicate observers.
        sharedViewModel.isValid
            .observe(viewLifecycleOwner, RegistrationObserver(this, 0))
        sharedViewModel.customerReadEvent
            .observe(viewLifecycleOwner, RegistrationObserver(this, 1))
        // Unlike ProfileFragment, no parameters are passed, so no customer or registration type
        // goes with this view.
        if (!analyticsSent) {
            analyticsSent = true
            val analyticsTracker = AnalyticsTracker.instance()
            analyticsTracker.trackView(
                requireContext(), this, null
            )
        }
    }

    /**
     * @return [String]
     */
    override fun getScreenName(): String
        {
            // Fixed screen ID reported for this step.
            return "registrazione_13"
        }


    companion object {


        /**
         * Refers to the companion object itself, exposed as a static field for Java callers.
         */
        @JvmField
        val companion = this

        /**
         * javaClass here is the companion's class, so this is the canonical name of
         * ReviewFragment.Companion, or empty if it has none.
         */
        @JvmField
        val TAG: String = javaClass.canonicalName ?: ""
    }

}
