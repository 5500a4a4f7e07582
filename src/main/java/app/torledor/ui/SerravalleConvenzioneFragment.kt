/*
 * Shows the Milano Serravalle agreement detail screen for the devices passed in the "OBNOVIA_LIST"
 * argument. Their service states decide whether the cancel and divider views are visible, and the
 * same list fills the device recycler. An upload card sends picked or captured pictures to the
 * fragment-scoped documents view model, whose live data redraws the document list. The activation
 * button shows one of two popups depending on whether any document was uploaded, and confirming
 * clears them. A view-tracking event is sent once per fragment instance until resetTracking clears
 * the flag.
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
import app.analytics.AnalyticsTracker
import app.binding.ImageCardBinding as DocumentsLayoutBinding
import app.binding.SerravalleConvenzioneBinding
import app.obnovia.ConvenzioneDeviceAdapter
import app.core2.BindingFragment
import app.core2.TextStyler
import app.dialog.NavigableFragment
import app.ui.util.setClickableLink
import app.network.NetworkException
import app.observers.DispatchingObserver
import app.parking.ui2.DocumentsObserver
import app.torledor.state.TorledorDocumentsViewModel
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceStatus
import it.nornevel.move.core.torledorPostVendita.model.URL_SERRAVALLE_MILANO
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.Toolbar
import torledor.offers.TelepedaggiAfterSalesViewModel

class SerravalleConvenzioneFragment : BindingFragment<SerravalleConvenzioneBinding>() {
    /**
     * Guards the trackView call in onViewCreated, so recreating the view does not send the event
     * again; only resetTracking rearms it.
     */
    private var analyticsSent: Boolean = false

    /**
     * This view model is fragment-scoped, so uploaded documents are kept only while this fragment
     * lives, whereas the obnovia one below is shared with the activity.
     */
    val serravalleViewModel: TorledorDocumentsViewModel by viewModels()
    val obnoviaViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()

    /**
     * Replaced by the argument list in onViewCreated; it stays empty when the argument is absent.
     */
    @JvmField var obnovia: ArrayList<TlpdObnoviaModel> = ArrayList()

    override fun getToolbarType() = Toolbar.default(R.string.tlpd_dettaglio_serravalle_title)

    /**
     * Only the first returned image is uploaded, and a null list does nothing. The name comes from
     * the current count, so with 2 documents already present the next one is "Allegato_3".
     */
    override fun onRequestPictureResult(requestCode: Int, images: ArrayList<Uri>?) {
        images?.let {
            serravalleViewModel.uploadDocument(
                uri = it?.getOrNull(0) as Uri?,
                name = "Allegato_${serravalleViewModel.documents.size + 1}"
            )
        }
    }

    fun resetTracking() {
        analyticsSent = false
    }

    override fun getScreenName(): String = SERRAVALLE_OBNOVIA_SCREEN_NAME

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SerravalleConvenzioneBinding {
        // attachToParent is ignored here, so the view is never added to the container by this
        // method.
        val view = inflater.inflate(
            R.layout.fragment_tlpd_convenzione_serravalle,
            container, false
        )
        return SerravalleConvenzioneBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Everything in this block, including the upload and activation listeners, is set up
            // only when the "OBNOVIA_LIST" argument is present.
            arguments?.getParcelableArrayList<TlpdObnoviaModel>("OBNOVIA_LIST")
                ?.let {
                    obnovia = it
                    // The cancel view shows when at least one device is NON_ATTIVO or DISATTIVATO;
                    // for example, states [ATTIVO, DISATTIVATO] make it visible. A device with a
                    // null service matches neither state.
                    if (obnovia.any {
                            it.service?.state == TlpdServiceStatus.NON_ATTIVO || it.service?.state == TlpdServiceStatus.DISATTIVATO
                        }) {
                        disdiciConvenzione.visibility = View.VISIBLE;
                    } else {
                        disdiciConvenzione.visibility = View.GONE;
                    }
                    // The divider shows only if some device is ATTIVO, so an empty list or one
                    // with only inactive devices hides it.
                    if (obnovia.isNullOrEmpty()
                            .not() && obnovia.any { it.service?.state == TlpdServiceStatus.ATTIVO }) {
                        divider.visibility = View.VISIBLE;
                    } else {
                        divider.visibility = View.GONE;
                    }
                    with(richiediAttivazioneLayout) {
                        // The HTML string is parsed in legacy mode first, and bold styling is
                        // applied to the parsed spans.
                        summaryText.text =
                            TextStyler.applyBoldTypeface(
                                HtmlCompat.fromHtml(
                                    getString(R.string.tlpd_convenzione_richiedi_attivazione_serravalle),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                ), requireContext()
                            )
                        serravalleViewModel.hasDocuments.observe(
                            viewLifecycleOwner,
                            DispatchingObserver(this)
                        )
                        (this.tertiaryView as Button).setOnClickListener(NoOpClickListener.instance)
                        with(secondaryView as DocumentsLayoutBinding) {
                            helpText.text = getString(R.string.tlpd_serravalle_text_card_module_title)
                            tlpdDocumentiDescriptionTextview.text =
                                getString(R.string.tlpd_serravalle_text_card_module_description)
                            // The clickable span covers exactly the first occurrence of the URL
                            // inside the description, ending at start plus the URL length.
                            val linkStartOffset =
                                getString(R.string.tlpd_serravalle_text_card_module_description).indexOf(
                                    URL_SERRAVALLE_MILANO
                                )
                            val linkEndOffset = linkStartOffset + URL_SERRAVALLE_MILANO.length
                            tlpdDocumentiDescriptionTextview.setClickableLink(
                                getString(R.string.tlpd_serravalle_text_card_module_description),
                                linkStartOffset,
                                linkEndOffset,
                                ContextCompat.getColor(requireContext(), R.color.secondary),
                                OpenSerravalleUrlAction(this@SerravalleConvenzioneFragment)
                            )
                            // Tapping the image picks a picture, while the action layout below
                            // takes a new one, with the fragment passed as both arguments.
                            imageView.setOnClickListener {
                                serravalleViewModel.selectPicture(this@SerravalleConvenzioneFragment)
                            }
                            actionLayout.setOnClickListener {
                                serravalleViewModel.takePicture(
                                    this@SerravalleConvenzioneFragment,
                                    this@SerravalleConvenzioneFragment
                                )
                            }
                            // The document list is a vertical recycler, and DocumentsObserver
                            // refills it each time the documents live data changes.
                            footerButton.layoutManager = LinearLayoutManager(requireContext())
                            serravalleViewModel.documentsLiveData.observe(
                                viewLifecycleOwner,
                                DocumentsObserver(footerButton, this, this@SerravalleConvenzioneFragment)
                            )
                        }
                    }
                    // Cancelling opens a message built from the Serravalle cancellation URL, with
                    // no extra argument.
                    disdiciConvenzione.setOnClickListener {
                        NavigableFragment.showMessage(
                            this@SerravalleConvenzioneFragment,
                            Constants.UrlBuilder.MILANO_SERRAVALLE_DISDICI_CONVENZIONE_URL,
                            null
                        )
                    }
                    (richiediAttivazioneLayout.tertiaryView as Button).setOnClickListener {
                        ActionClickListener(this@SerravalleConvenzioneFragment, 2).onClick(it)
                    }
                    // The device adapter receives the same list used for the visibility checks
                    // above.
                    with(serravalleRecyclerView) {
                        layoutManager = LinearLayoutManager(requireContext())
                        adapter = ConvenzioneDeviceAdapter().apply { submitList(obnovia) }
                    }
                }
            // This and the listeners below are set even when the argument is missing, unlike the
            // block above.
            discountTextView.text = TextStyler.applyBoldTypeface(
                HtmlCompat.fromHtml(
                    getString(R.string.tlpd_serravalle_description_discount),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ), requireContext()
            )
            (richiediAttivazioneLayout.quaternaryView as Button).setOnClickListener {
                // With no documents uploaded, a popup offers to open obnovia. Otherwise a
                // confirmation is shown whose OK action deletes every document, so a second tap
                // after confirming again shows the first popup.
                if (serravalleViewModel.documents.isEmpty()) {
                    showActionPopup(
                        this@SerravalleConvenzioneFragment,
                        serravalleViewModel.getText(TLPD_TORLEDOR_SERRAVALLE_POPUP_DESCRIPTION),
                        serravalleViewModel.getText(TLPD_TORLEDOR_SERRAVALLE_POPUP_BUTTON),
                        OpenObnoviaAction()
                    )
                } else {
                    showConfirmPopup(
                        this@SerravalleConvenzioneFragment,
                        serravalleViewModel.getText(TLPD_ATTIVAZIONE_INVIATA),
                        serravalleViewModel.getText(TLPD_ATTIVAZIONE_INVIATA_DESCRIPTION),
                        "OK",
                        { serravalleViewModel.deleteAllDocuments() },
                        null
                    )
                }
            }
            // Tapping the divider shows a navigation popup, passing "Offertemilanoserravalle" as
            // its target.
            divider.setOnClickListener {
                showNavigationPopup(
                    this@SerravalleConvenzioneFragment,
                    serravalleViewModel.getText(TLPD_DISABILITA_OBNOVIA_POPUP_DESCRIPTION),
                    serravalleViewModel.getText(TLPD_DISABILITA_OBNOVIA_POPUP_BUTTON),
                    "Offertemilanoserravalle"
                )
            }
        }
        // The flag is set before tracking, so the event is sent at most once even if tracking
        // fails.
        if (!analyticsSent) {
            analyticsSent = true
            AnalyticsTracker.getInstance().trackView(
                requireContext(),
                this@SerravalleConvenzioneFragment,
                USAnalyticsModule().apply { addValue("agreement_name", "milano serravalle") }.params
            )
        }
    }

    /**
     * Network failures show their own error message; any other throwable goes to the base
     * handling.
     */
    override fun handleError(throwable: Throwable) {
        if (throwable is NetworkException) {
            NavigableFragment.showMessage(this, throwable.errorMessage)
        } else {
            super.handleError(throwable)
        }
    }

    companion object {
        // Canonical name of this companion object's class
        val CANONICAL_NAME = this::class.java.canonicalName.orEmpty()
        /**
         * Returned by getScreenName.
         */
        private const val SERRAVALLE_OBNOVIA_SCREEN_NAME = "dettaglioconvenzione_1"
    }

}
