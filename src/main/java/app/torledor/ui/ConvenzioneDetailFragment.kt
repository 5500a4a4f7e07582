package app.torledor.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.DocumentUploadBinding
import app.binding.TeemDetailBinding
import app.core2.BaseFragment
import app.documents.DocumentsViewModel
import app.obnovia.ConvenzioneDeviceAdapter
import app.ui.util.setClickableLink
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import extensions.hide
import extensions.show
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceStatus
import it.nornevel.move.core.torledorPostVendita.model.URL_BREBEMI_REF
import it.nornevel.move.widget.SpinnerAdapter
import it.nornevel.move.widget.Toolbar
import torledor.offers.TelepedaggiAfterSalesViewModel

/**
 * The Brebemi agreement (NavigationEvent.ShowPVConvenzioneDetail): the plates' service states, the
 * green price request and the cancellation. Each form asks for a plate and its documents; the
 * documents go to slots 2 to 6 of the agreement view model (the same slots as the TEEM screen's
 * green price and cancellation forms), whose flags enable the send buttons. A request goes out
 * through ConventionButtonClickListener and its answer rebuilds the contract's agreements.
 */
class ConvenzioneDetailFragment : BaseFragment() {

    val serviceViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()

    val agreementViewModel: DocumentsViewModel by viewModels()

    /** The agreement requests are sent by the same view model that holds the documents. */
    val conventionViewModel: DocumentsViewModel get() = agreementViewModel

    @JvmField
    var obnovia: ArrayList<TlpdObnoviaModel> = arrayListOf()

    private var analyticsSent = false

    override fun getScreenName(): String = "dettaglioconvenzione_1"

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.tlpd_convenzione_brebemi)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding =
        TeemDetailBinding.inflate(inflater, container, attachToRoot)

    /** A picked document goes to the card whose request code started the picker. */
    override fun onRequestPictureResult(requestCode: Int, images: ArrayList<Uri>?) {
        if (!images.isNullOrEmpty()) {
            agreementViewModel.uploadDocument(images.last(), requestCode, requireContext())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding() as TeemDetailBinding
        obnovia = arguments?.getParcelableArrayList<TlpdObnoviaModel>("OBNOVIA_LIST") ?: arrayListOf()
        binding.deviceList.layoutManager = LinearLayoutManager(requireContext())
        binding.deviceList.adapter = ConvenzioneDeviceAdapter().apply { submitList(obnovia) }
        // The request listener looks the selected plate up among the devices' first plates.
        val plates = obnovia.map { it.device?.plateOne.orEmpty() }

        // Activation is offered while a plate has the service not active or deactivated, the
        // cancellation while one has it active.
        if (obnovia.any { it.service?.state == TlpdServiceStatus.NON_ATTIVO || it.service?.state == TlpdServiceStatus.DISATTIVATO }) {
            binding.greenPriceButton.show()
        } else {
            binding.greenPriceButton.hide()
        }
        if (obnovia.any { it.service?.state == TlpdServiceStatus.ATTIVO }) {
            binding.disdiciButton.show()
            binding.disdiciText.show()
        } else {
            binding.disdiciButton.hide()
            binding.disdiciText.hide()
        }

        with(binding.greenPriceLayout) {
            plateSpinner.adapter = SpinnerAdapter(plates)
            bindCard(moduloCard, 2, 0, agreementViewModel.thirdDocsLive)
            bindCard(identityDocumentCard, 3, 1, agreementViewModel.fourthDocsLive)
            bindCard(librettoCard, 4, 2, agreementViewModel.fifthDocsLive)
            moduloCard.helpText.setClickableLink(URL_BREBEMI_REF, 0, URL_BREBEMI_REF.length,
                ContextCompat.getColor(requireContext(), R.color.secondary), OpenBrebemiAction(this@ConvenzioneDetailFragment))
            activationButton.isEnabled = false
            agreementViewModel.secondEnabled.observe(viewLifecycleOwner) { activationButton.isEnabled = it }
            activationButton.setOnClickListener(ConventionButtonClickListener(this@ConvenzioneDetailFragment, 2))
            actionButton.setOnClickListener(ConventionButtonClickListener(this@ConvenzioneDetailFragment, 1))
        }
        with(binding.disactivationLayout) {
            plateSpinner.adapter = SpinnerAdapter(plates)
            bindCard(moduloCard, 5, 3, agreementViewModel.sixthDocsLive)
            bindCard(identityDocumentCard, 6, 4, agreementViewModel.seventhDocsLive)
            librettoCard.root.hide()
            moduloCard.helpText.setClickableLink(URL_BREBEMI_REF, 0, URL_BREBEMI_REF.length,
                ContextCompat.getColor(requireContext(), R.color.secondary), OpenBrebemiActionAlt(this@ConvenzioneDetailFragment))
            activationButton.isEnabled = false
            agreementViewModel.thirdEnabled.observe(viewLifecycleOwner) { activationButton.isEnabled = it }
            activationButton.setOnClickListener(ConventionButtonClickListener(this@ConvenzioneDetailFragment, 4))
            actionButton.setOnClickListener(ConventionButtonClickListener(this@ConvenzioneDetailFragment, 3))
        }
        binding.greenPriceButton.setOnClickListener(ConventionButtonClickListener(this, 0))
        binding.disdiciButton.setOnClickListener(ConventionButtonClickListener(this, 5))

        if (!analyticsSent) {
            analyticsSent = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this,
                USAnalyticsModule().apply { addValue("agreement_name", "brebemi") }.params)
        }
    }

    /**
     * A document card: camera (imageView) and file (actionLayout) pick into the view model's slot,
     * and the slot's list fills the card through DocumentsObserver's variant.
     */
    private fun bindCard(card: DocumentUploadBinding, slot: Int, variant: Int,
                         documents: androidx.lifecycle.LiveData<ArrayList<it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel>>) {
        card.imageView.setOnClickListener(PermissionRequestClickListener(this, slot, 0))
        card.actionLayout.setOnClickListener(PermissionRequestClickListener(this, slot, 1))
        card.tlpdDocumentiRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        documents.observe(viewLifecycleOwner, DocumentsObserver(card.tlpdDocumentiRecyclerView, card, this, variant))
    }

    companion object {
        @JvmField
        val TAG: String = ConvenzioneDetailFragment::class.java.canonicalName ?: ""
    }
}
