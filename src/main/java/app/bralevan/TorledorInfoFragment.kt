/*
 * Shows the precontract information step of a sale flow inside TorledorVenditaActivity, and
 * records acceptance in the shared view model. On view creation, the fragment disables the
 * activity's stepper button and sets up the checkbox and card button. It also starts loading the
 * precontract documents, observed for the lifetime of the view. When onContinue runs, it fills
 * viewModel.process.detailData.policyData with flags, the document, the verification result and
 * the document id, then moves to the next step. That stored result is what the next onViewCreated
 * reads to show the step as already accepted.
 */
package app.bralevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.account2.CheckChangeHandler
import app.analytics.AnalyticsTracker
import app.billing.ClickHandler
import app.binding.CardButtonBinding
import app.core2.BindingFragment
import app.torledor.viewmodel.TorledorViewModel
import com.EldaZa.us.mobility.network.model.tlpd.eDocumentiTipologiaResponse
import it.nornevel.move.R
import it.nornevel.move.core.torledor.model.FlagInformationModel
import it.nornevel.move.core.torledor.model.StepLineModel
import it.nornevel.move.core.torledor.model.TelepedaggiDocumentInformativiModel
import it.nornevel.move.core.torledor.model.TorledorPolicyData
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivity
import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine
import it.nornevel.move.widget.Toolbar

class TorledorInfoFragment : BindingFragment<CardButtonBinding>(), ExpandableStepperLine.StepperCallback {

    val viewModel: TorledorViewModel by activityViewModels()
    /**
     * onContinue stores this as the single document only when it is non-null and the policy's
     * document list is null or empty.
     */
    @JvmField var documentModel: TelepedaggiDocumentInformativiModel? = null
    private var initialized: Boolean = false
    /**
     * Copied from policyData on view creation, or empty when it is missing, and written back
     * unchanged in onContinue.
     */
    @JvmField var documentId = ""

    override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
    ): CardButtonBinding = CardButtonBinding.inflate(inflater, parent, attachToParent)

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.full(
        R.string.torledor_vendita_informativa_precontrattuale_navbar
    )

    /**
     * Clearing the flag lets the next onViewCreated send the view event again.
     */
    fun resetTracking() {
        initialized = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as TorledorVenditaActivity
        // The button starts disabled. It is turned on below only if a previous verification
        // succeeded.
        activity.expandableStepperLine.buttonEnabled = false
        // The fragment registers as the stepper callback only when an offer has been selected.
        if (viewModel.process.detailData?.offersData?.selectedOffer != null) {
            activity.expandableStepperLine.setCallback(this)
        }
                viewModel.currentStep = 2
        binding.checkBox.setOnCheckedChangeListener(CheckChangeHandler(this))
        documentId = viewModel.process.detailData?.policyData?.documentId ?: ""
        binding.cardButton.setOnClickListener(ClickHandler(this))
        // onContinue writes this same string into resultVerify. So on a return to this step, the
        // button is enabled and the checkbox is checked and locked.
        if (viewModel.process.detailData?.policyData?.resultVerify == getString(R.string.telepedaggi_otp_response_OK)) {
            (requireActivity() as TorledorVenditaActivity).expandableStepperLine.buttonEnabled = true
                    binding.checkBox.isChecked = true
            binding.checkBox.isEnabled = false
        }
        // The observer is tied to viewLifecycleOwner, so it stops receiving updates when the view
        // is destroyed.
        viewModel.loadInformativeDocuments(eDocumentiTipologiaResponse.PRECONTRACT.key, this).observe(viewLifecycleOwner, TorledorObserver(this, 0))


        if (!initialized) {
            initialized = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, viewModel.buildAnalyticsMap())
        }
    }

    override fun onStepSelected(model: StepLineModel) {
        // Navigation is skipped when the fragment is not attached to an activity.
        if (activity != null) {
            (activity as TorledorVenditaActivity).navigateToStep(model)
        }
    }

    /**
     * Back goes to the view model's previous-step logic, and the method reports it as handled.
     */
    override fun onBackPressed(): Boolean {
        viewModel.goToPreviousStep(this)
        return true
    }

    override fun getStepIndex(): Int {
        return 1
    }

        override fun getScreenName(): String {
            return "telepedaggi_3"
        }

    /**
     * Every step uses safe calls. If detailData is null, no data is written, but goToNextStep
     * still runs.
     */
    override fun onContinue() {
        if (viewModel.process.detailData?.policyData == null) {
            viewModel.process.detailData?.policyData = TorledorPolicyData()
        }
        // Flags and the document are set only the first time. A second continue keeps what was
        // stored before. For example, if documenti is null, it becomes an empty list and is then
        // replaced by a list holding just this document.
        if (viewModel.process.detailData?.policyData?.flagsInformationsModel == null) {
            val flags: MutableList<FlagInformationModel> = mutableListOf()
            flags.add(FlagInformationModel("Torledor", true))

            val document = documentModel
            if (document != null) {
                if (viewModel.process.detailData?.policyData?.documenti == null) {
                    viewModel.process.detailData?.policyData?.documenti = mutableListOf()
                }
                if (viewModel.process.detailData?.policyData?.documenti?.isEmpty() == true) {
                    viewModel.process.detailData?.policyData?.documenti = mutableListOf(document)
                }
            }
                    // The flags are stored even when documentModel is null.
                    viewModel.process.detailData?.policyData?.flagsInformationsModel = flags
        }
        // Saving the OK result makes the next view creation show the step as accepted.
        viewModel.process.detailData?.policyData?.resultVerify = getString(R.string.telepedaggi_otp_response_OK)
        viewModel.process.detailData?.policyData?.documentId = documentId
        viewModel.goToNextStep(this)
    }

    companion object {
        /**
         * Inside the companion, javaClass is the companion's own class, so the tag names
         * TorledorInfoFragment.Companion, or is empty if there is no canonical name.
         */
        val TAG: String = javaClass.canonicalName ?: ""

        /** The companion itself, under the name PermissionGrantedListener reads. */
        @JvmField val companion = this
    }

}
