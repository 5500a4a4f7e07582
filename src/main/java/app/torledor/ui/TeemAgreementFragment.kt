/*
 * Sets up a screen that lists the devices passed in the fragment arguments and lays out three
 * sections: two activation sections and one deactivation section, each with buttons, a plate
 * spinner and document cards. onViewCreated wires all of them in one pass. The argument list feeds
 * three things: the device RecyclerView, the plate list shared by every spinner, and the checks
 * that show or hide the activation and cancellation buttons. Each document card gets an index that
 * ties its click listeners to one of seven document LiveData lists in the fragment-scoped
 * DocumentsViewModel, and three enabled flags from that view model unlock the section buttons.
 * Picked files come back through onRequestPictureResult and go to the same view model for upload.
 */
package app.torledor.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.obnovia.ConvenzioneDeviceAdapter
import app.core2.BaseFragment
import app.core2.applyBoldTypeface
import app.documents.DocumentsViewModel
import extensions.hide
import extensions.show
import app.network.NetworkException
import app.ui.util.setClickableLink
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceStatus
import it.nornevel.move.core.torledorPostVendita.model.URL_TANGENZIALE_MILANO
import app.binding.TeemDocumentCardBinding as CardTlpdBinding
import app.binding.FragmentTlpdConvenzioneTeemBinding
import it.nornevel.move.widget.SpinnerAdapter
import it.nornevel.move.widget.Toolbar
import torledor.offers.TelepedaggiAfterSalesViewModel

/**
 * All state is set up in onViewCreated, and the view model observers use viewLifecycleOwner.
 * Recreating the view therefore rebuilds the wiring without stacking observers. The fields below
 * survive while the view is recreated.
 */
class TeemAgreementFragment : BaseFragment() {

    /**
     * Assigned only inside the arguments branch of onViewCreated. It holds the same list that
     * obnovia and targhe are built from.
     */
    private lateinit var obnoviaAdapter: ConvenzioneDeviceAdapter
    /**
     * Lives on the fragment instance rather than the view, so a second onViewCreated on the same
     * instance skips the view event unless resetAnalyticsFlag runs first.
     */
    private var analyticsSent = false
    /**
     * One instance is handed to all three SpinnerAdapter objects. onViewCreated clears and refills
     * it in place before those adapters are created, so they all see the same plates in the
     * argument order.
     */
    private var targhe: ArrayList<String> = arrayListOf()
    /**
     * Exposed as a plain field for Java callers. onViewCreated replaces it with the argument list,
     * and the cancellation check near the end of onViewCreated reads it.
     */
    @JvmField
    var obnovia: ArrayList<TlpdObnoviaModel> = arrayListOf()

    /**
     * Scoped to this fragment, so its document lists and enabled flags are dropped with the
     * fragment. agreementViewModel below is scoped to the hosting activity instead.
     */
    val teemViewModel: DocumentsViewModel by viewModels()
    val agreementViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()

    /**
     * Network failures show their errorCode in a dialog. Every other throwable goes to the base
     * class handling unchanged.
     */
    override fun handleError(throwable: Throwable) {
        if (throwable is NetworkException) {
            showErrorDialog(message = throwable.errorCode)
        } else {
            super.handleError(throwable)
        }
    }

    override fun getScreenName(): String = "dettaglioconvenzione_1"

    /**
     * Lets the next onViewCreated on this instance send the view event again.
     */
    fun resetAnalyticsFlag() {
        analyticsSent = false
    }

    /**
     * The binding getter below casts to FragmentTlpdConvenzioneTeemBinding, so the type inflated
     * here must stay the same class or that cast fails.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding = FragmentTlpdConvenzioneTeemBinding.inflate(inflater, container, attachToRoot)

    override val binding: FragmentTlpdConvenzioneTeemBinding get() = super.binding as FragmentTlpdConvenzioneTeemBinding

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.tlpd_teem_toolbar)

    /**
     * Only the last Uri of the picked list is uploaded, and requestCode passes through to the view
     * model unchanged. A null list is ignored. A non-null list must hold at least one Uri, because
     * last() throws on an empty list.
     */
    override fun onRequestPictureResult(requestCode: Int, pickedFile: ArrayList<Uri>?) {
        if (pickedFile != null) {
            teemViewModel.uploadDocument(pickedFile.last(), requestCode, requireContext())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This local binding shadows the property of the same name for the rest of the method, so
        // every reference below uses this cast of requireBinding().
        val binding = requireBinding() as FragmentTlpdConvenzioneTeemBinding
        arguments?.getParcelableArrayList<TlpdObnoviaModel>("OBNOVIA_LIST_KEY")
            ?.let { list ->
                obnoviaAdapter = ConvenzioneDeviceAdapter().apply { submitList(list) }
                // Plates are copied in list order, and each spinner adapter below reads this list.
                // A position in any spinner therefore matches the same position in obnovia. A
                // missing plate becomes an empty entry instead of being skipped, which keeps the
                // positions aligned.
                targhe.clear()
                targhe.addAll(list.map {
                    it.targa.orEmpty()
                })
                obnovia = list
                // Activation is offered only when at least one plate has the service not active or deactivated
                if (list.firstOrNull {
                        it.service?.state == TlpdServiceStatus.NON_ATTIVO || it.service?.state == TlpdServiceStatus.DISATTIVATO
                    } != null) {
                    binding.tlpdTEEMBestPriceButton.show()
                    binding.tlpdTEEMGreenPriceButton.show()
                } else {
                    binding.tlpdTEEMBestPriceButton.hide()
                    binding.tlpdTEEMGreenPriceButton.hide()
                }
            }
        // If no list arrives in the arguments, obnoviaAdapter is never assigned and the
        // lateinit read here throws.
        with(binding.tlpdTEEMDeviceRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = obnoviaAdapter
        }
        // The string resource is parsed as HTML in legacy mode, and the result then goes through
        // applyBoldTypeface before it is shown. The same pattern repeats for each section's
        // activation text.
        binding.tlpdTEEMBestTextView.text =
            HtmlCompat.fromHtml(getString(R.string.tlpd_teem_best_price), HtmlCompat.FROM_HTML_MODE_LEGACY).applyBoldTypeface(requireContext())


        binding.tlpdTEEMBestPriceActiovationLayout.activationText.text =
            HtmlCompat.fromHtml(
                getString(R.string.tlpd_teem_best_price_activation),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).applyBoldTypeface(requireContext())
        binding.tlpdTEEMBestPriceActiovationLayout.pointOne.text = getString(R.string.tlpd_teem_best_price_point_1)
        binding.tlpdTEEMBestPriceActiovationLayout.pointTwo.text = getString(R.string.tlpd_teem_best_price_point_2)
        // The best price section has no libretto card. The green price section shows the same
        // included layout and binds it as card index 4.
        binding.tlpdTEEMBestPriceActiovationLayout.tlpdLayoutTeemLibrettoCard.root.hide()
        binding.tlpdTEEMBestPriceActiovationLayout.activationButton.setOnClickListener(
            TeemActionClickListener(
                this,
                5
            )
        )
        // The best price activation starts disabled and is only switched by the firstEnabled
        // observer further down.
        binding.tlpdTEEMBestPriceActiovationLayout.activationButton.isEnabled = false
        binding.tlpdTEEMBestPriceActiovationLayout.spinner.adapter =
            SpinnerAdapter(targhe)
        binding.tlpdTEEMBestPriceActiovationLayout.spinner.onItemSelectedListener =
            EmptySpinnerSelectionListener()

        // Card indexes 0 to 6 are unique across the three sections. They are paired with the same
        // index in the matching TeemDocumentsObserver, so taps and document lists stay tied to one
        // card. Reusing an index would mix up two cards' documents.
        binding.tlpdTEEMBestPriceActiovationLayout.tlpdLayoutTeemModuloCard.bindCardActions(0)
        binding.tlpdTEEMBestPriceActiovationLayout.tlpdLayoutTeemModuloCard.helpText.text =
            getString(R.string.tlpd_teem_best_price_text_card_module_title)
        binding.tlpdTEEMBestPriceActiovationLayout.tlpdLayoutTeemModuloCard.tlpdDocumentiDescriptionTextview.text =
            getString(R.string.tlpd_teem_best_price_text_card_module_description)
        // indexOf returns -1 when the resource text does not contain URL_TANGENZIALE_MILANO
        // verbatim, and the range below would then start at -1. For example, if the constant
        // starts at character 40 and is 25 characters long, the span passed is 40 to 65. Every
        // translation must keep the constant text unchanged.
        val startIndexModule =
            getString(R.string.tlpd_teem_best_price_text_card_module_description).indexOf(
                URL_TANGENZIALE_MILANO
            )
        binding.tlpdTEEMBestPriceActiovationLayout.tlpdLayoutTeemModuloCard.tlpdDocumentiDescriptionTextview.setClickableLink(
            getString(R.string.tlpd_teem_best_price_text_card_module_description),
            startIndexModule,
            startIndexModule + URL_TANGENZIALE_MILANO.length,
            ContextCompat.getColor(requireContext(), R.color.secondary),
            OpenTangenzialeUrlAction(this)
        )

        // Each footerButton is given a vertical LinearLayoutManager before its observer is
        // attached. A RecyclerView without a layout manager does not lay out the document rows
        // pushed by the observer.
        binding.tlpdTEEMBestPriceActiovationLayout.tlpdLayoutTeemModuloCard.footerButton.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        // Observing with viewLifecycleOwner detaches this observer when the view is destroyed. A
        // recreated view therefore gets one fresh observer per list, not duplicates bound to old
        // views.
        teemViewModel.firstDocsLive.observe(
            viewLifecycleOwner,
            TeemDocumentsObserver(
                binding.tlpdTEEMBestPriceActiovationLayout.tlpdLayoutTeemModuloCard.footerButton,
                binding.tlpdTEEMBestPriceActiovationLayout.tlpdLayoutTeemModuloCard,
                this,
                0
            )
        )

        binding.tlpdTEEMBestPriceActiovationLayout.tlpdLayoutTeemIdentityDocumentCard.bindCardActions(1)
        binding.tlpdTEEMBestPriceActiovationLayout.tlpdLayoutTeemIdentityDocumentCard.helpText.text =
            getString(R.string.tlpd_teem_best_price_text_card_IdentityC_title)
        binding.tlpdTEEMBestPriceActiovationLayout.tlpdLayoutTeemIdentityDocumentCard.tlpdDocumentiDescriptionTextview.text =
            getString(R.string.tlpd_teem_best_price_text_card_generic_description)
        binding.tlpdTEEMBestPriceActiovationLayout.tlpdLayoutTeemIdentityDocumentCard.footerButton.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        teemViewModel.secondDocsLive.observe(
            viewLifecycleOwner,
            TeemDocumentsObserver(
                binding.tlpdTEEMBestPriceActiovationLayout.tlpdLayoutTeemIdentityDocumentCard.footerButton,
                binding.tlpdTEEMBestPriceActiovationLayout.tlpdLayoutTeemIdentityDocumentCard,
                this,
                1
            )
        )
        // Each emission replaces the enabled state, so the button can turn off again if the flag
        // goes back to false.
        teemViewModel.firstEnabled.observe(viewLifecycleOwner) {
            binding.tlpdTEEMBestPriceActiovationLayout.activationButton.isEnabled =
                it
        }

        binding.tlpdTEEMGreenTextView.text =
            HtmlCompat.fromHtml(
                getString(R.string.tlpd_teem_green_price),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).applyBoldTypeface(requireContext())


        binding.tlpdTEEMGreenPriceActiovationLayout.activationText.text =
            HtmlCompat.fromHtml(
                getString(R.string.tlpd_teem_green_price_activation),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).applyBoldTypeface(requireContext())
        // The green section reuses the best price point strings for its first two points and adds
        // its own third point below.
        binding.tlpdTEEMGreenPriceActiovationLayout.pointOne.text =
            getString(R.string.tlpd_teem_best_price_point_1)
        binding.tlpdTEEMGreenPriceActiovationLayout.pointTwo.text =
            getString(R.string.tlpd_teem_best_price_point_2)
        binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemPointThree.text =
            getString(R.string.tlpd_teem_green_price_point_3)
        // Compared with the best price section, this one shows point three and the libretto card
        // and hides the divider, giving it three document cards.
        binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemPointThree.show()
        binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemLibrettoCard.root.show()
        binding.tlpdTEEMGreenPriceActiovationLayout.tlpdTEEMDivider.hide()
        binding.tlpdTEEMGreenPriceActiovationLayout.spinner.adapter =
            SpinnerAdapter(targhe)
        // This button also starts disabled until secondEnabled emits a value, so the green price
        // request cannot be sent before its documents are ready.
        binding.tlpdTEEMGreenPriceActiovationLayout.activationButton.isEnabled =
            false
        binding.tlpdTEEMGreenPriceActiovationLayout.activationButton.setOnClickListener(
            TeemActionClickListener(
                this,
                6
            )
        )
        binding.tlpdTEEMGreenPriceActiovationLayout.spinner.onItemSelectedListener =
            NoOpSpinnerListener()

        // Indexes 2, 3 and 4 belong to this section's module, identity and libretto cards, in that
        // order.
        binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemModuloCard.bindCardActions(2)
        binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemModuloCard.helpText.text =
            getString(R.string.tlpd_teem_green_price_text_card_module_title)
        binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemModuloCard.tlpdDocumentiDescriptionTextview.text =
            getString(R.string.tlpd_teem_green_price_text_card_module_description)
        val startIndex =
            getString(R.string.tlpd_teem_green_price_text_card_module_description).indexOf(
                URL_TANGENZIALE_MILANO
            )
        binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemModuloCard.tlpdDocumentiDescriptionTextview.setClickableLink(
            getString(R.string.tlpd_teem_green_price_text_card_module_description),
            startIndex,
            startIndex + URL_TANGENZIALE_MILANO.length,
            ContextCompat.getColor(requireContext(), R.color.secondary),
            OpenTangenzialeMilanoActionAlt(this)
        )

        binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemModuloCard.footerButton.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        teemViewModel.thirdDocsLive.observe(
            viewLifecycleOwner,
            TeemDocumentsObserver(
                binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemModuloCard.footerButton,
                binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemModuloCard,
                this,
                2
            )
        )

        binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemIdentityDocumentCard.bindCardActions(3)
        binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemIdentityDocumentCard.helpText.text =
            getString(R.string.tlpd_teem_best_price_text_card_IdentityC_title)
        binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemIdentityDocumentCard.tlpdDocumentiDescriptionTextview.text =
            getString(R.string.tlpd_teem_best_price_text_card_generic_description)
        binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemIdentityDocumentCard.footerButton.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        teemViewModel.fourthDocsLive.observe(
            viewLifecycleOwner,
            TeemDocumentsObserver(
                binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemIdentityDocumentCard.footerButton,
                binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemIdentityDocumentCard,
                this,
                3
            )
        )

        binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemLibrettoCard.bindCardActions(4)
        binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemLibrettoCard.helpText.text =
            getString(R.string.tlpd_teem_libretto_card_title)
        binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemLibrettoCard.tlpdDocumentiDescriptionTextview.text =
            getString(R.string.tlpd_teem_best_price_text_card_generic_description)
        binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemLibrettoCard.footerButton.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        teemViewModel.fifthDocsLive.observe(
            viewLifecycleOwner,
            TeemDocumentsObserver(
                binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemLibrettoCard.footerButton,
                binding.tlpdTEEMGreenPriceActiovationLayout.tlpdLayoutTeemLibrettoCard,
                this,
                4
            )
        )
        // This flag drives only the green price activation button, in the same way firstEnabled
        // drives the best price one.
        teemViewModel.secondEnabled.observe(viewLifecycleOwner) {
            binding.tlpdTEEMGreenPriceActiovationLayout.activationButton.isEnabled =
                it
        }

        // Deactivation starts disabled and follows thirdEnabled, just as the two activation
        // buttons follow their own flags.
        binding.tlpdTEEMDisactiovationLayout.activationButton.isEnabled = false

        binding.tlpdTEEMDisactiovationLayout.activationText.text =
            HtmlCompat.fromHtml(
                getString(R.string.tlpd_teem_disactivation_description),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).applyBoldTypeface(requireContext())
        binding.tlpdTEEMDisactiovationLayout.pointOne.text =
            getString(R.string.tlpd_teem_disactivation_point_one)
        binding.tlpdTEEMDisactiovationLayout.pointTwo.text = getString(
            R.string.tlpd_teem_disactivation_point_two
        )
        // Only the deactivation section sets its own spinner label. The two activation sections
        // keep the label from their layout.
        binding.tlpdTEEMDisactiovationLayout.spinnerText.text = getString(
            R.string.tlpd_teem_disactivation_text_spinner
        )
        // The deactivation layout hides point three, the libretto card and the divider, leaving
        // two document cards with indexes 5 and 6.
        binding.tlpdTEEMDisactiovationLayout.tlpdLayoutTeemPointThree.hide()
        binding.tlpdTEEMDisactiovationLayout.tlpdLayoutTeemLibrettoCard.root.hide()
        binding.tlpdTEEMDisactiovationLayout.tlpdTEEMDivider.hide()
        binding.tlpdTEEMDisactiovationLayout.spinner.adapter =
            SpinnerAdapter(targhe)
        // This section wires two action codes: 7 on its action button and 8 on its activation
        // button, which the thirdEnabled observer enables.
        binding.tlpdTEEMDisactiovationLayout.actionButton.setOnClickListener(
            TeemActionClickListener(
                this,
                7
            )
        )
        binding.tlpdTEEMDisactiovationLayout.activationButton.setOnClickListener(
            TeemActionClickListener(
                this,
                8
            )
        )
        teemViewModel.thirdEnabled.observe(viewLifecycleOwner) { enable ->
            binding.tlpdTEEMDisactiovationLayout.activationButton.isEnabled =
                enable
        }

        binding.tlpdTEEMDisactiovationLayout.tlpdLayoutTeemModuloCard.bindCardActions(5)
        binding.tlpdTEEMDisactiovationLayout.tlpdLayoutTeemModuloCard.helpText.text =
            getString(R.string.tlpd_teem_disactivation_card_module_title)
        binding.tlpdTEEMDisactiovationLayout.tlpdLayoutTeemModuloCard.tlpdDocumentiDescriptionTextview.text =
            getString(R.string.tlpd_teem_disactivation_card_module_description)
        val startIndexOfDisactiovation =
            getString(R.string.tlpd_teem_disactivation_card_module_description).indexOf(
                URL_TANGENZIALE_MILANO
            )
        binding.tlpdTEEMDisactiovationLayout.tlpdLayoutTeemModuloCard.tlpdDocumentiDescriptionTextview.setClickableLink(
            getString(
                R.string.tlpd_teem_disactivation_card_module_description
            ),
            startIndexOfDisactiovation,
            startIndexOfDisactiovation + URL_TANGENZIALE_MILANO.length,
            ContextCompat.getColor(requireContext(), R.color.secondary),
            OpenTangenzialeMilanoAction(this)
        )

        binding.tlpdTEEMDisactiovationLayout.tlpdLayoutTeemModuloCard.footerButton.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        teemViewModel.sixthDocsLive.observe(
            viewLifecycleOwner,
            TeemDocumentsObserver(
                binding.tlpdTEEMDisactiovationLayout.tlpdLayoutTeemModuloCard.footerButton,
                binding.tlpdTEEMDisactiovationLayout.tlpdLayoutTeemModuloCard,
                this,
                5
            )
        )

        binding.tlpdTEEMDisactiovationLayout.tlpdLayoutTeemIdentityDocumentCard.bindCardActions(6)
        binding.tlpdTEEMDisactiovationLayout.tlpdLayoutTeemIdentityDocumentCard.helpText.text =
            getString(R.string.tlpd_teem_best_price_text_card_IdentityC_title)
        binding.tlpdTEEMDisactiovationLayout.tlpdLayoutTeemIdentityDocumentCard.tlpdDocumentiDescriptionTextview.text =
            getString(R.string.tlpd_teem_best_price_text_card_generic_description)
        binding.tlpdTEEMDisactiovationLayout.tlpdLayoutTeemIdentityDocumentCard.footerButton.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        // Card index n shows the view model's list n (uploads with request code 5 go to sixthDocs,
        // 6 to seventhDocs), so its remove listener deletes from the list it shows.
        teemViewModel.seventhDocsLive.observe(
            viewLifecycleOwner,
            TeemDocumentsObserver(
                binding.tlpdTEEMDisactiovationLayout.tlpdLayoutTeemIdentityDocumentCard.footerButton,
                binding.tlpdTEEMDisactiovationLayout.tlpdLayoutTeemIdentityDocumentCard,
                this,
                6
            )
        )


        // Action codes 0 to 9 each appear once in this method. The section buttons use 0 to 3, the
        // activation buttons 5, 6 and 8, and the deactivation action button 7. Codes 9 and 4 are
        // both set on the cancellation button.
        binding.tlpdTEEMDisdiciButton.setOnClickListener(
            TeemActionClickListener(
                this,
                9
            )
        )
        // This is the button whose visibility depends on the non-active check at the top of
        // onViewCreated.
        binding.tlpdTEEMBestPriceButton.setOnClickListener(
            TeemActionClickListener(
                this,
                0
            )
        )
        binding.tlpdTEEMBestPriceActiovationLayout.actionButton.setOnClickListener(
            TeemActionClickListener(
                this,
                1
            )
        )
        binding.tlpdTEEMGreenPriceButton.setOnClickListener(
            TeemActionClickListener(
                this,
                2
            )
        )
        binding.tlpdTEEMGreenPriceActiovationLayout.actionButton.setOnClickListener(
            TeemActionClickListener(
                this,
                3
            )
        )
        // Cancellation is offered only when at least one plate has an active service
        if (obnovia.map { it.service }
                .firstOrNull { it?.state == TlpdServiceStatus.ATTIVO } != null) {
            binding.tlpdTEEMDisdiciButton.show()
            binding.tlpdTEEMDisdiciText.show()
        } else {
            binding.tlpdTEEMDisdiciButton.hide()
            binding.tlpdTEEMDisdiciText.hide()
        }
        // A view holds a single click listener, so this call replaces the code 9 listener set
        // earlier. Taps on the cancellation button therefore reach TeemActionClickListener with
        // code 4.
        binding.tlpdTEEMDisdiciButton.setOnClickListener(
            TeemActionClickListener(
                this,
                4
            )
        )
        // The flag is set before tracking, so the event is sent at most once per fragment instance
        // until resetAnalyticsFlag clears it.
        if (!analyticsSent) {
            analyticsSent = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this,
                USAnalyticsModule().apply {
                    addValue("agreement_name", "tangenziale est milano")
                }.params)
        }
    }

    // Both the card image and its action view react to taps, told apart by the last argument
    private fun CardTlpdBinding.bindCardActions(index: Int) {
        // The extension receiver is the card binding, so the same helper serves all seven cards.
        // The index passed in must match the index given to that card's TeemDocumentsObserver.
        imageView.setOnClickListener(PermissionClickListener(this@TeemAgreementFragment, index, 0))
        actionLayout.setOnClickListener(PermissionClickListener(this@TeemAgreementFragment, index, 1))
    }

    companion object {
        /**
         * Companion::class resolves to the companion object's own class, so the name ends in
         * ".Companion". The elvis falls back to an empty string when canonicalName returns null.
         */
        val TAG: String = Companion::class.java.canonicalName ?: ""
    }

}
