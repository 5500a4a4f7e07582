/*
 * Lists the steps of a flow with an estimated time and a start button, in one of two variants
 * picked by the type of the Parcelable stored under DATA_KEY: mandatory-data flow data or
 * registration-steps data. Each variant fills its own lateinit property and selectedFlow, which
 * getScreenName reads. It then sets the title, description, bullets adapter and the click events
 * sent to action. newInstance writes only the mandatory-data variant's arguments. When the navbar
 * flag is false, the navbar is restyled and the content is pushed below the top inset.
 * handleMissingDataResult turns a dialog result into closing the host or popping its back stack.
 */
package ui.registration

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.FragmentBulletsBinding
import app.core2.BaseFragment
import app.core2.capitalizeWords
import app.dialog.BaseDialogFragment
import app.nav.event.MissingMandatoryDataFlowNavEventData
import app.nav.event.RegistrationStepsNavEventData
import app.user.UserRepository
import bullets.BulletsAdapter
import estimate.EstimateViewModel
import flow.OriginFlow
import flow.StepHeader
import it.nornevel.move.R
import it.nornevel.move.core.missing.mandatory.data.MandatoryDataHost
import it.nornevel.move.widget.Toolbar
import extensions.dpToPx
import views.applyDefaultStyle
import views.runWhenLaidOut
import ui2.applyInsets

class ScreenFragment : BaseFragment() {
    /**
     * Used only for estimatedTimeLabel, which turns the final step list into the time text.
     */
    private val viewModel: EstimateViewModel by viewModels()

    /**
     * One adapter is shared by both variants; whichever branch runs fills its items.
     */
    private val bulletsAdapter = BulletsAdapter()

    /**
     * Set only in the mandatory-data branch of onViewCreated; reading it before then, or in the
     * registration variant, throws UninitializedPropertyAccessException.
     */
    lateinit var navEventData: MissingMandatoryDataFlowNavEventData

    /** The mandatory-data flow this screen was opened with (null in the registration variant). */
    val data: MissingMandatoryDataFlowNavEventData?
        get() = arguments?.getParcelable<Parcelable>(DATA_KEY) as? MissingMandatoryDataFlowNavEventData
    /**
     * Set only in the registration branch, with the same uninitialized-read rule as navEventData.
     */
    lateinit var registrationStepsData: RegistrationStepsNavEventData

    /**
     * Null until onViewCreated finds either kind of flow data.
     */
    var selectedFlow: OriginFlow? = null

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.ToolbarType.HIDDEN

    override fun getStepIndex(): Int = 1

    /**
     * For example, PRIVATE_REGISTRATION gives "registrazione_1", while null or any other flow
     * gives "registrazione_18".
     */
    override fun getScreenName(): String =
        when (selectedFlow) {
            OriginFlow.PRIVATE_REGISTRATION, OriginFlow.BUSINESS_REGISTRATION -> "registrazione_1"
            else -> "registrazione_18"
        }

    companion object {
        /**
         * javaClass here is the companion object's class, so keys built from CLASS_NAME use that
         * name rather than TAG.
         */
        private val CLASS_NAME: String = javaClass.canonicalName ?: ""
        @JvmField
        val TAG: String = ScreenFragment::class.java.canonicalName ?: ""
        /**
         * Both variants read this key; the safe casts in onViewCreated decide which branch runs.
         */
        val DATA_KEY: String = "${CLASS_NAME}_BUNDLE_KEY_DATA"
        private val NAVBAR_VISIBLE_KEY: String = "${CLASS_NAME}_IS_NAVBAR_VISIBLE"
        /** The navigator's name for the navbar flag (true: the screen keeps its own navbar). */
        val FLAG_KEY: String get() = NAVBAR_VISIBLE_KEY

        /**
         * Builds only the mandatory-data variant; the registration variant needs arguments written
         * elsewhere under DATA_KEY.
         */
        fun newInstance(
            data: MissingMandatoryDataFlowNavEventData,
            isNavbarVisible: Boolean,
        ): ScreenFragment =
            ScreenFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelable(DATA_KEY, data)
                        putBoolean(NAVBAR_VISIBLE_KEY, isNavbarVisible)
                    }
            }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding {
        // Inflated unattached; the root is added only when attachToParent is set, and parent must
        // then be non-null.
        val bindingInternal = FragmentBulletsBinding.inflate(inflater, parent, false)
        return bindingInternal.also { binding ->
            if (attachToParent) parent!!.addView(binding.root)
        }
    }

    /** The data-enrichment flow started from here came back: the sign-in goes on (as on the login screens). */
    fun onDataEnrichmentResult() = fetchServiceStatus()

    /**
     * Only acts inside a MandatoryDataHost or the activity whose class name matches the string
     * below; any other host is left untouched.
     */
    fun handleMissingDataResult(result: BaseDialogFragment.OnDialogBackPressedHandler?) {
        if (activity is MandatoryDataHost) {
            val act = requireActivity()

            result?.let {
                // Result code 1 with a RELOAD_USER extra goes back to whoever started the host.
                if (it.setResult) {
                    act.setResult(
                        1,
                        Intent().apply {
                            putExtra(
                                "RELOAD_USER",
                                "RELOAD_USER",
                            )
                        },
                    )
                }

                // Checked separately from setResult, so a result may set the code, finish the
                // host, do both, or do neither.
                if (it.finishActivity) {
                    (act as MandatoryDataHost).cancelAndFinish()
                }
            }

            // With no result, the back stack is popped up to and including the entry named by the
            // first fragment's tag.
            if (result == null) {
                try {
                    // An empty fragment list makes fragments[0] throw; the catch logs it and the
                    // pop is skipped.
                    val fragment = act.supportFragmentManager.fragments[0]
                    act.supportFragmentManager.popBackStack(
                        fragment.tag,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE,
                    )
                } catch (ex: Exception) {
                    "MissingMandatoryDataActivity error: $ex".log()
                }
            }

            // Ends here so a MandatoryDataHost never reaches the name check below.
            return
        }

        // Compares the exact class name, so a subclass of that activity does not match.
        if (activity?.javaClass?.name == "it.nornevel.move.core.authentication.AuthenticationActivity") {
            val act = activity

            act?.let {
                try {
                    val fragment = act.supportFragmentManager.fragments[0]
                    act.supportFragmentManager.popBackStack(
                        fragment.tag,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE,
                    )
                } catch (ex: Exception) {
                    "MissingMandatoryDataActivity error: $ex".log()
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        (arguments?.getParcelable<Parcelable>(DATA_KEY) as? MissingMandatoryDataFlowNavEventData)?.let { data ->
            "BulletsFragment origin flow: ${data.originFlow}".log()

            val flow = data.originFlow
            selectedFlow = flow
            navEventData = data
            binding<FragmentBulletsBinding>().apply {
                // A data-enrichment flow or a logged-in user gets the mandatory-data title; any
                // other case only gets the default navbar style and no title from here.
                if (flow == OriginFlow.DATA_ENRICHMENT) {
                    navbar.setTitle(getString(R.string.data_enrichment_mandatory_data_label))
                } else if (data.isUserLogged) {
                    navbar.setTitle(getString(R.string.data_enrichment_mandatory_data_label))
                } else {
                    navbar.setNavBarStyle(R.style.NavBar_Default)
                }
            }

            // Logged-out users outside the business registration flows get the default header step first
            val steps = navEventData.steps.toMutableList().apply {
                if (!navEventData.isUserLogged) {
                    if (!(navEventData.originFlow == OriginFlow.BUSINESS_REGISTRATION || navEventData.originFlow == OriginFlow.BUSINESS_REGISTRATION_TORLEDOR)) {
                        // For example, a logged-out PRIVATE_SALE flow with steps [A, B] shows
                        // [DEFAULT, A, B], while BUSINESS_REGISTRATION keeps [A, B].
                        add(0, StepHeader.DEFAULT)
                    }
                }
            }

            binding<FragmentBulletsBinding>().apply {
                // The flow's label is formatted with the user's name, capitalized, or with an
                // empty string when the name is null.
                disambiguationTitle.text =
                    getString(
                        navEventData.originFlow.labelRes,
                        (UserRepository.mobUser.name ?: "").capitalizeWords(),
                    )
                // Deferred until layout so that lineCount is known; it counts the lines of the
                // text already shown, and that number becomes the format argument.
                disambiguationDescription.runWhenLaidOut { view ->
                    with(view as TextView) {
                        when (flow) {
                            // Only these four sale flows replace the description; every other flow
                            // keeps the layout's text.
                            OriginFlow.PRIVATE_SALE, OriginFlow.BUSINESS_SALE, OriginFlow.SALE_TORLEDOR, OriginFlow.POST_SALE_TORLEDOR -> {
                                text =
                                    getString(
                                        R.string.sale_disambiguation_description,
                                        lineCount,
                                    )
                            }
                            else -> {
                            }
                        }
                    }
                }

                stepsRv.apply {
                    // Items are set before the adapter is attached, so the first bind already sees
                    // the final list, header step included.
                    bulletsAdapter.items = steps
                    bulletsAdapter.notifyDataSetChanged()
                    adapter = bulletsAdapter
                }

                // Takes the list after the header step was added, so the estimate counts that step
                // too.
                estimatedTimeTv.text = viewModel.estimatedTimeLabel(steps)

                // A fixed label overrides the computed estimate for the two TORLEDOR sale flows.
                if (flow == OriginFlow.SALE_TORLEDOR || flow == OriginFlow.POST_SALE_TORLEDOR) {
                    estimatedTimeTv.text = "Ci metterai poco più di un minuto"
                }

                start.setOnClickListener { action(ScreenClickEvent.Start) }

                navbar.setOnIconEndClickListener {
                    // The close icon is handled by whoever handles the action event, not by this
                    // fragment.
                    action(ScreenClickEvent.End)
                }

                // Back is the host's own (the mandatory-data host decides whether this page may be
                // left).
                navbar.setOnIconStartClickListener {
                    requireActivity().onBackPressed()
                }
            }
        }

        (arguments?.getParcelable<Parcelable>(DATA_KEY) as? RegistrationStepsNavEventData)?.let { data ->
            "BulletsFragment origin flow: ${data.originFlow}".log()

            // getScreenName reads this value, so the registration variant also gets its screen
            // name.
            selectedFlow = data.originFlow
            registrationStepsData = data

            binding<FragmentBulletsBinding>().apply {
                navbar.setNavBarStyle(R.style.NavBar_Default)
                navbar.setTitle(getString(R.string.registrati))
            }
            // Unlike the mandatory-data branch, no header step is added here.
            val steps = registrationStepsData.steps.toMutableList()
            binding<FragmentBulletsBinding>().disambiguationTitle.text =
                getString(registrationStepsData.originFlow.labelRes)

            binding<FragmentBulletsBinding>().disambiguationDescription.runWhenLaidOut { view ->
                val resId =
                    when (data.originFlow) {
                        // Only BUSINESS_REGISTRATION gets the business text. Every other flow,
                        // including BUSINESS_REGISTRATION_TORLEDOR, gets the private one.
                        OriginFlow.BUSINESS_REGISTRATION ->
                            R.string.business_registration_disambiguation_description
                        else ->
                            R.string.private_registration_disambiguation_description
                    }
                // Runs after layout, like the mandatory-data description, though this text does
                // not depend on the line count.
                with(view as TextView) {
                    text = getString(resId)
                }
            }
            binding<FragmentBulletsBinding>().apply {
                stepsRv.apply {
                    bulletsAdapter.items = steps
                    bulletsAdapter.notifyDataSetChanged()
                    adapter = bulletsAdapter
                }

                estimatedTimeTv.text = viewModel.estimatedTimeLabel(steps)

                // Unlike the mandatory-data variant, back is sent as an event instead of going
                // through the activity's back handling.
                start.setOnClickListener { action(RegistrationStepsEvent.Start) }

                navbar.setOnIconStartClickListener {
                    action(RegistrationStepsEvent.BackClick)
                }

                navbar.setOnIconEndClickListener {
                    action(RegistrationStepsEvent.EndClick)
                }
            }
        }

        // A missing key also reads as false, so arguments without the flag get this styling and
        // inset handling.
        arguments?.takeIf { !it.getBoolean(NAVBAR_VISIBLE_KEY) }?.let {
            binding<FragmentBulletsBinding>().navbar.applyDefaultStyle()

            // Keeps the content below the top system inset
            binding<FragmentBulletsBinding>().parentContainer.applyInsets { insets ->
                (binding<FragmentBulletsBinding>().parentContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // The top margin becomes the top system inset plus 24dp converted to pixels;
                    // the left, right and bottom margins keep their current values.
                    setMargins(
                        leftMargin,
                        insets.top + 24.dpToPx(requireContext()),
                        rightMargin,
                        bottomMargin,
                    )
                    // Assigning the params back applies the new margin to the container.
                    binding<FragmentBulletsBinding>().parentContainer.layoutParams = this
                }
            }
        }
    }
}
