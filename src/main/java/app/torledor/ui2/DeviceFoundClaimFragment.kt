/*
 * Shows one after-sales claim in detail: the claim number, subject, date, a status line, optional
 * device, plate and observations, a list of attachments, and state-dependent panels. The claim
 * state comes from the KEY_STATE argument in onCreate, and the claim id from KEY_ID; onViewCreated
 * asks the fragment-scoped SegnalationViewModel to load the request and sends each submitResult
 * emission to bindModel, which fills the views. A detail button opens FoundDeviceDialogFragment;
 * its dismiss callback records an analytics action, calls doOnDeviceFound and binds the new result
 * again. createBinding builds the view binding by hand and throws if any required view is absent
 * from the layout.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment
import app.binding.FragmentTelepedaggioPostVenditaGaranzieSinistri3Binding
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationRequestModel
import it.nornevel.move.widget.Card
import it.nornevel.move.widget.Toolbar
import torledor.postvendita.ui.DocumentListAdapter
import torledor.postvendita.ui.TorledorClickHandler
import app.ui.util.FormatUtils
import torledor.offers.SegnalationViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel
import androidx.viewbinding.ViewBindings

/**
 * Implements FoundDeviceDialogFragment.DismissListener so that the dialog opened in onViewCreated,
 * whose listener is set to this fragment, can call back into onDismiss.
 */
class DeviceFoundClaimFragment : BaseFragment(), FoundDeviceDialogFragment.DismissListener {

    /**
     * Scoped to the host activity by activityViewModels, so every fragment of that activity sees
     * the same instance; its invoiceLiveData and analytics account parameters are read here but
     * never replaced.
     */
    val stateViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()

    /**
     * Scoped to this fragment by viewModels, so the loaded request and its submitResult LiveData
     * live as long as the fragment, not just its view.
     */
    private val requestViewModel: SegnalationViewModel by viewModels()

    /**
     * Stored on the fragment, not on its view, so it survives view destruction and re-creation,
     * for example when the fragment comes back from the back stack; trackView therefore fires once
     * per fragment instance until resetTracking clears it.
     */
    private var viewTracked = false

    /**
     * Holds the KEY_STATE argument and is never changed after onCreate, so every call to bindModel
     * takes the same branch of its state chain. An absent argument gives an empty value, which is
     * compared like any other.
     */
    private var claimState = ""

    /**
     * Overwritten on every bindModel call from model.dispositivoRitrovato, with null counted as
     * false; it is public, so other code can read the last bound value.
     */
    var deviceFound : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, before any view exists, so claimState is set before the first
        // submitResult emission reaches bindModel.
        claimState = arguments?.getString("KEY_STATE")?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // KEY_ID is passed through as a nullable value here, while onDismiss passes an empty value
        // when the argument is missing.
        requestViewModel.loadSegnalationRequest(this, stateViewModel.invoiceLiveData, arguments?.getString("KEY_ID"))
        // Observing with viewLifecycleOwner ties the observer to the current view, so it is
        // removed when the view is destroyed and added again on the next onViewCreated.
        requestViewModel.submitResult.observe(viewLifecycleOwner) { bindModel(it) }
        (requireBinding() as FragmentTelepedaggioPostVenditaGaranzieSinistri3Binding).telepedaggiClaimDeviceFoundButtonDetail.setOnClickListener {
            // Builds a new dialog on each tap and registers this fragment as its listener before
            // showing it in childFragmentManager under the dialog's own TAG.
            FoundDeviceDialogFragment().apply { listener = this@DeviceFoundClaimFragment }.show(childFragmentManager, FoundDeviceDialogFragment.TAG)
        }

        // The flag is set before trackView, so a re-created view skips the view event unless
        // resetTracking ran in between.
        if (!viewTracked) {
            viewTracked = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, stateViewModel.getAnalyticsAccountParams())
        }
    }

    /**
     * The same screen name is passed as a parameter of the action event sent from onDismiss.
     */
    override fun getScreenName(): String {
        return "telepedaggi_51"
    }

    /**
     * Runs when the dialog reports dismissal: it first records the confirm tap, then asks the view
     * model to act on the device-found request, then observes submitResult so the new result is
     * bound.
     */
    override fun onDismiss() {
        requireContext()?.let { context ->
            AnalyticsTracker.getInstance().trackAction(
                context,
                "ritrovamento dispositivo",
                "tap",
                "conferma",
                "button|conferma",
                "conferma",
                "popup",
                "telepedaggi_51",
                "pos2")
        }
        // Uses the same shared invoiceLiveData as the initial load; a missing KEY_ID becomes an
        // empty value here rather than null.
        requestViewModel.doOnDeviceFound(this, stateViewModel.invoiceLiveData, arguments?.getString("KEY_ID") ?: "")
        requestViewModel.submitResult.observe(viewLifecycleOwner) { bindModel(it) }
    }

    /**
     * The toolbar only carries this screen's title string resource.
     */
    override fun getToolbarType() =
        Toolbar.default(R.string.torledor_post_vendita_garanzie_sinistri_3_toolbar)

    /**
     * Clearing the flag lets the next onViewCreated send trackView again for this fragment
     * instance.
     */
    fun resetTracking() {
        viewTracked = false
    }

    /** Goes back to the screen with this tag on the back stack (nothing when it is absent). */
    fun openScreen(tag: String) = popFragmentByTag(tag)

    /**
     * Inflates the layout with attachToRoot false and adds it to the container by hand only when
     * asked, then looks up every required child in a fixed order. Each lookup first stores its id,
     * so when one returns null the nesting falls through to the exception below with the id of the
     * first missing view. Only when every lookup succeeds is the binding built and returned.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val allegatiLabel: TextView?
        val dataTextView: TextView?
        val dataLabel: TextView?
        val dataLayout: LinearLayout?
        val descrizioneAccadutoTextView: TextView?
        val descriptionLabel: TextView?
        val cardObservations: Card?
        val dispositivoLabel: TextView?
        val dispositivoLayout: LinearLayout?
        val dispositivoTextView: TextView?
        val divider: View?
        val divider2: View?
        val label: TextView?
        val numeroSinistroTextView: TextView?
        val presaInCaricoLabel: TextView?
        val presaInCaricoLayout: LinearLayout?
        val presaInCaricoTextView: TextView?
        val descriptionRichieste: TextView?
        val titleRichieste: TextView?
        val imageStatus: ImageView?
        val layoutStatus: ConstraintLayout?
        val cardStatus: Card?
        val labelStatus: TextView?
        val targaLabel: TextView?
        val targaLayout: LinearLayout?
        val targaTextView: TextView?
        val telePVClaimAddDocumentButton: TextView?
        val telePVClaimAddDocumentLayout: Card?
        val textView: TextView?
        val layout: View = inflater.inflate(R.layout.fragment_torledor_post_vendita_garanzie_sinistri3, container, false)
        // When attachToRoot is true the container must not be null; the !! throws a
        // NullPointerException before any lookup otherwise.
        if (attachToRoot) {
            container!!.addView(layout)
        }
        // The id of the view being looked up, reported if that view is missing
        var id = R.id.allegati_label
        // ViewBindings.findChildViewById searches the inflated view's descendants by id. The cast
        // "as TextView?" lets a missing view become null, but a view of another type throws
        // ClassCastException instead of reaching the missing-view message.
        allegatiLabel = ViewBindings.findChildViewById(layout, R.id.allegati_label) as TextView?
        if (allegatiLabel != null) {
            id = R.id.data_label
            // Same pattern as above: record the id, look it up, and descend one level only when it
            // is found.
            dataLabel = ViewBindings.findChildViewById(layout, R.id.data_label) as TextView?
            if (dataLabel != null) {
                id = R.id.data_layout
                dataLayout = ViewBindings.findChildViewById(layout, R.id.data_layout) as LinearLayout?
                if (dataLayout != null) {
                    id = R.id.data_textView
                    dataTextView = ViewBindings.findChildViewById(layout, R.id.data_textView) as TextView?
                    if (dataTextView != null) {
                        id = R.id.descrizione_accaduto_label
                        descriptionLabel = ViewBindings.findChildViewById(layout, R.id.descrizione_accaduto_label) as TextView?
                        if (descriptionLabel != null) {
                            id = R.id.descrizione_accaduto_textView
                            descrizioneAccadutoTextView = ViewBindings.findChildViewById(layout, R.id.descrizione_accaduto_textView) as TextView?
                            if (descrizioneAccadutoTextView != null) {
                                id = R.id.descrizione_card
                                // This card is stored in the binding as descrizioneCard, the card
                                // bindModel hides when there are no observations.
                                cardObservations = ViewBindings.findChildViewById(layout, R.id.descrizione_card) as Card?
                                if (cardObservations != null) {
                                    id = R.id.dispositivo_label
                                    dispositivoLabel = ViewBindings.findChildViewById(layout, R.id.dispositivo_label) as TextView?
                                    if (dispositivoLabel != null) {
                                        id = R.id.dispositivo_layout
                                        dispositivoLayout = ViewBindings.findChildViewById(layout, R.id.dispositivo_layout) as LinearLayout?
                                        if (dispositivoLayout != null) {
                                            id = R.id.dispositivo_textView
                                            dispositivoTextView = ViewBindings.findChildViewById(layout, R.id.dispositivo_textView) as TextView?
                                            if (dispositivoTextView != null) {
                                                id = R.id.divider
                                                // Both dividers are kept as plain View, with no
                                                // cast, so any view type with these ids is accepted.
                                                divider = ViewBindings.findChildViewById(layout, R.id.divider)
                                                if (divider != null) {
                                                    id = R.id.divider2
                                                    divider2 = ViewBindings.findChildViewById(layout, R.id.divider2)
                                                    if (divider2 != null) {
                                                        id = R.id.numero_sinistro_label
                                                        // The local named label holds the
                                                        // numero_sinistro_label view; only its position in
                                                        // the constructor call decides which binding
                                                        // property it becomes.
                                                        label = ViewBindings.findChildViewById(layout, R.id.numero_sinistro_label) as TextView?
                                                        if (label != null) {
                                                            id = R.id.numero_sinistro_textView
                                                            numeroSinistroTextView = ViewBindings.findChildViewById(layout, R.id.numero_sinistro_textView) as TextView?
                                                            if (numeroSinistroTextView != null) {
                                                                id = R.id.presa_carico_label
                                                                presaInCaricoLabel = ViewBindings.findChildViewById(layout, R.id.presa_carico_label) as TextView?
                                                                if (presaInCaricoLabel != null) {
                                                                    id = R.id.presa_carico_layout
                                                                    // The presa_carico views become the presaCarico
                                                                    // properties that bindModel fills with the request
                                                                    // subject.
                                                                    presaInCaricoLayout = ViewBindings.findChildViewById(layout, R.id.presa_carico_layout) as LinearLayout?
                                                                    if (presaInCaricoLayout != null) {
                                                                        id = R.id.presa_carico_textView
                                                                        presaInCaricoTextView = ViewBindings.findChildViewById(layout, R.id.presa_carico_textView) as TextView?
                                                                        if (presaInCaricoTextView != null) {
                                                                            id = R.id.richiestiDocumentiIntegrativiDescription
                                                                            descriptionRichieste = ViewBindings.findChildViewById(layout, R.id.richiestiDocumentiIntegrativiDescription) as TextView?
                                                                            if (descriptionRichieste != null) {
                                                                                id = R.id.richiestiDocumentiIntegrativiTitle
                                                                                titleRichieste = ViewBindings.findChildViewById(layout, R.id.richiestiDocumentiIntegrativiTitle) as TextView?
                                                                                if (titleRichieste != null) {
                                                                                    id = R.id.sinistro_imageView
                                                                                    imageStatus = ViewBindings.findChildViewById(layout, R.id.sinistro_imageView) as ImageView?
                                                                                    if (imageStatus != null) {
                                                                                        id = R.id.sinistroSelectedItemBox
                                                                                        // The status box, image, card and label are looked
                                                                                        // up here; bindModel only writes to the label,
                                                                                        // through statoPresaCaricoLabel.
                                                                                        layoutStatus = ViewBindings.findChildViewById(layout, R.id.sinistroSelectedItemBox) as ConstraintLayout?
                                                                                        if (layoutStatus != null) {
                                                                                            id = R.id.stato_presa_carico_card
                                                                                            cardStatus = ViewBindings.findChildViewById(layout, R.id.stato_presa_carico_card) as Card?
                                                                                            if (cardStatus != null) {
                                                                                                id = R.id.stato_presa_carico_label
                                                                                                labelStatus = ViewBindings.findChildViewById(layout, R.id.stato_presa_carico_label) as TextView?
                                                                                                if (labelStatus != null) {
                                                                                                    id = R.id.targa_label
                                                                                                    targaLabel = ViewBindings.findChildViewById(layout, R.id.targa_label) as TextView?
                                                                                                    if (targaLabel != null) {
                                                                                                        id = R.id.targa_layout
                                                                                                        targaLayout = ViewBindings.findChildViewById(layout, R.id.targa_layout) as LinearLayout?
                                                                                                        if (targaLayout != null) {
                                                                                                            id = R.id.targa_textView
                                                                                                            targaTextView = ViewBindings.findChildViewById(layout, R.id.targa_textView) as TextView?
                                                                                                            if (targaTextView != null) {
                                                                                                                id = R.id.telePVClaimAddDocumentButton
                                                                                                                // This text view gets a TorledorClickHandler on
                                                                                                                // every bind, and its card below is shown only in
                                                                                                                // the missing-documentation state.
                                                                                                                telePVClaimAddDocumentButton = ViewBindings.findChildViewById(layout, R.id.telePVClaimAddDocumentButton) as TextView?
                                                                                                                if (telePVClaimAddDocumentButton != null) {
                                                                                                                    id = R.id.telePVClaimAddDocumentLayout
                                                                                                                    telePVClaimAddDocumentLayout = ViewBindings.findChildViewById(layout, R.id.telePVClaimAddDocumentLayout) as Card?
                                                                                                                    if (telePVClaimAddDocumentLayout != null) {
                                                                                                                        id = R.id.telepedaPVClaimsGoToProfile
                                                                                                                        // Bound as telepedaPVClaimsGoToProfile, the view
                                                                                                                        // whose click opens DeviceFoundDetailFragment in the
                                                                                                                        // shipped-device branches of bindModel.
                                                                                                                        textView = ViewBindings.findChildViewById(layout, R.id.telepedaPVClaimsGoToProfile) as TextView?
                                                                                                                        if (textView != null) {
                                                                                                                            id = R.id.telepedaggiClaimDeviceFoundButtonDetail
                                                                                                                            // This is the button onViewCreated attaches the
                                                                                                                            // dialog-opening click listener to, and the layout
                                                                                                                            // looked up next is the card bindModel shows or
                                                                                                                            // hides around it.
                                                                                                                            val buttonDetail = ViewBindings.findChildViewById(layout, R.id.telepedaggiClaimDeviceFoundButtonDetail) as TextView?
                                                                                                                            if (buttonDetail != null) {
                                                                                                                                id = R.id.telepedaggiClaimDeviceFoundButtonDetailLayout
                                                                                                                                val detailButtonLayout = ViewBindings.findChildViewById(layout, R.id.telepedaggiClaimDeviceFoundButtonDetailLayout) as Card?
                                                                                                                                if (detailButtonLayout != null) {
                                                                                                                                    id = R.id.telepedaggiClaimDeviceFoundDetailContainerText
                                                                                                                                    val detailContainerText =
                                                                                                                                        ViewBindings.findChildViewById(layout, R.id.telepedaggiClaimDeviceFoundDetailContainerText) as Card?
                                                                                                                                    if (detailContainerText != null) {
                                                                                                                                        id = R.id.telepedaggiClaimDeviceFoundDetailDescription
                                                                                                                                        // The detail title and description are the two texts
                                                                                                                                        // bindModel replaces depending on state and on
                                                                                                                                        // whether the device was found.
                                                                                                                                        val detailDescription = ViewBindings.findChildViewById(layout, R.id.telepedaggiClaimDeviceFoundDetailDescription) as TextView?
                                                                                                                                        if (detailDescription != null) {
                                                                                                                                            id = R.id.telepedaggiClaimDeviceFoundDetailLayout
                                                                                                                                            val detailLayout = ViewBindings.findChildViewById(layout, R.id.telepedaggiClaimDeviceFoundDetailLayout) as LinearLayout?
                                                                                                                                            if (detailLayout != null) {
                                                                                                                                                id = R.id.telepedaggiClaimDeviceFoundDetailTitle
                                                                                                                                                val detailTitle = ViewBindings.findChildViewById(layout, R.id.telepedaggiClaimDeviceFoundDetailTitle) as TextView?
                                                                                                                                                if (detailTitle != null) {
                                                                                                                                                    id = R.id.torledor_pv_ClaimsDetailDeviceInArrivoLayout
                                                                                                                                                    // Bound as
                                                                                                                                                    // torledorPvClaimsDetailDeviceInArrivoLayout, shown
                                                                                                                                                    // only when the request has a shipping address in
                                                                                                                                                    // the in-progress and positive-close states.
                                                                                                                                                    val deviceInArrivoLayout = ViewBindings.findChildViewById(layout, R.id.torledor_pv_ClaimsDetailDeviceInArrivoLayout) as LinearLayout?
                                                                                                                                                    if (deviceInArrivoLayout != null) {
                                                                                                                                                        id = R.id.telepedaggipvClaimDetailDocRecyclerView
                                                                                                                                                        // The recycler view receives a layout manager and
                                                                                                                                                        // adapter later, in bindModel, only when the model
                                                                                                                                                        // has attachments.
                                                                                                                                                        val recyclerViewDoc = ViewBindings.findChildViewById(layout, R.id.telepedaggipvClaimDetailDocRecyclerView) as RecyclerView?
                                                                                                                                                        if (recyclerViewDoc != null) {
                                                                                                                                                            id = R.id.telepedaggipvClaimDetailDocumentLayout
                                                                                                                                                            val layoutDoc = ViewBindings.findChildViewById(layout, R.id.telepedaggipvClaimDetailDocumentLayout) as ConstraintLayout?
                                                                                                                                                            if (layoutDoc != null) {
                                                                                                                                                                // The arguments must follow the binding
                                                                                                                                                                // constructor's parameter order exactly; the
                                                                                                                                                                // binding's property names used in bindModel come
                                                                                                                                                                // from that constructor, not from the local names
                                                                                                                                                                // here. The root is cast to NestedScrollView, so a
                                                                                                                                                                // layout with another root type throws
                                                                                                                                                                // ClassCastException.
                                                                                                                                                                return FragmentTelepedaggioPostVenditaGaranzieSinistri3Binding(layout as NestedScrollView, allegatiLabel, dataLabel,
                                                                                                                                                                    dataLayout, dataTextView, descriptionLabel, descrizioneAccadutoTextView, cardObservations,
                                                                                                                                                                    dispositivoLabel, dispositivoLayout, dispositivoTextView, divider,
                                                                                                                                                                    divider2, label, numeroSinistroTextView, presaInCaricoLabel, presaInCaricoLayout,
                                                                                                                                                                    presaInCaricoTextView, descriptionRichieste, titleRichieste, imageStatus, layoutStatus,
                                                                                                                                                                    cardStatus, labelStatus, targaLabel, targaLayout, targaTextView, telePVClaimAddDocumentButton,
                                                                                                                                                                    telePVClaimAddDocumentLayout, textView, buttonDetail, detailButtonLayout, detailContainerText,
                                                                                                                                                                    detailDescription, detailLayout, detailTitle, deviceInArrivoLayout,
                                                                                                                                                                    recyclerViewDoc, layoutDoc)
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
        // Reached only when some lookup returned null; id then holds that view's id, and
        // getResourceName turns it into the full resource name for the message.
        val resourceName = layout.resources.getResourceName(id)
        // The exception carries the resource name of the first missing view, so a layout change
        // that drops or renames an id fails at inflation instead of later in bindModel.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * with on the cast binding makes the unqualified view names below binding properties, while
     * getString, arguments and requireActivity still resolve to the fragment. Views whose
     * visibility no branch sets keep their value from the layout or from an earlier bind, which
     * matters because onDismiss can bind a second model.
     */
    fun bindModel(model: TelepedaggiPVSegnalationRequestModel) = with(requireBinding() as FragmentTelepedaggioPostVenditaGaranzieSinistri3Binding) {
        // The claim number shown comes from the KEY_ID argument, not from the model.
        numeroSinistroTextView.text = arguments?.getString("KEY_ID")?: ""
        // Stored before the state chain because the delivery branch below reads deviceFound
        // together with idOggettoRichiesta.
        deviceFound = model.dispositivoRitrovato ?: false
        presaCaricoTextView.text = model.oggettoRichiesta
        // The raw model.dataSegnalazione is passed through FormatUtils.isoToItalianDate and the
        // result is shown as is.
        dataTextView.text = FormatUtils.isoToItalianDate(model.dataSegnalazione)
        // The states are compared with string resources in order and the first match wins. Each
        // branch builds the status line by replacing every "%s" in the tlpd_stato_placehoder
        // template with a state string, so a template like "Stato: %s" with "A" gives "Stato: A".
        if(claimState==getString(R.string.tlpd_inLavorazione_status)){
            statoPresaCaricoLabel.text = getString(R.string.tlpd_stato_placehoder).replace("%s", getString(R.string.tlpd_inLavorazione_placeholder))
            // Both conditions must hold: the type id equals "007" and a shipping address is
            // present; otherwise the else hides both the found-device detail and the in-arrival
            // panel.
            if(model.idTipologiaRichiesta == "007" && model.indirizzoSpedizione !=null){
                telepedaggiClaimDeviceFoundDetailLayout.visibility = View.GONE
                torledorPvClaimsDetailDeviceInArrivoLayout.visibility = View.VISIBLE
                // setOnClickListener keeps a single listener, so setting it on each bind replaces
                // the previous one instead of stacking them.
                telepedaPVClaimsGoToProfile.setOnClickListener {
                    DeviceFoundDetailFragment.open(requireActivity())
                }

            } else{
                telepedaggiClaimDeviceFoundDetailLayout.visibility = View.GONE
                torledorPvClaimsDetailDeviceInArrivoLayout.visibility = View.GONE
            }
        } else if (claimState==getString(R.string.tlpd_presainConsegna_status)){
            // Unlike most branches, this one puts the status string itself into the template
            // rather than a separate placeholder string.
            statoPresaCaricoLabel.text = getString(R.string.tlpd_stato_placehoder).replace("%s", getString(R.string.tlpd_presainConsegna_status))
            // For any other type id this branch changes only the status line, leaving every panel
            // as the layout or an earlier bind left it.
            if (model.idTipologiaRichiesta == "007"){
                telepedaggiClaimDeviceFoundDetailLayout.visibility = View.VISIBLE
                telepedaggiClaimDeviceFoundDetailContainerText.visibility = View.VISIBLE
                torledorPvClaimsDetailDeviceInArrivoLayout.visibility = View.GONE
                // Trace: the first bind has dispositivoRitrovato null and idOggettoRichiesta
                // "060", so deviceFound is false and the else shows the taken-in-charge texts with
                // the detail button visible. If a later model bound from onDismiss has
                // dispositivoRitrovato true, this branch replaces them with the request-sent texts
                // and hides the button.
                if (deviceFound && model.idOggettoRichiesta=="060"){
                    telepedaggiClaimDeviceFoundDetailTitle.text = getString(R.string.torledor_post_vendita_garanzie_sinistri_3_richiesta_inviata_title)
                    telepedaggiClaimDeviceFoundDetailDescription.text = getString(R.string.torledor_post_vendita_garanzie_sinistri_3_dispositivo_richiesta_inviata_description)
                    telepedaggiClaimDeviceFoundButtonDetailLayout.visibility = View.GONE
                }else {
                    if (model.idOggettoRichiesta=="060") {
                        telepedaggiClaimDeviceFoundDetailTitle.text =
                            getString(R.string.torledor_post_vendita_garanzie_sinistri_3_dispositivo_richiesta_presa_in_carico_title)
                        telepedaggiClaimDeviceFoundDetailDescription.text =
                            getString(R.string.torledor_post_vendita_garanzie_sinistri_3_documenti_caricati_description)
                        telepedaggiClaimDeviceFoundButtonDetailLayout.visibility = View.VISIBLE
                    }
                }
            }
        } else if(claimState==getString(R.string.tlpd_chiusoEsitoNeg_status)){
            // A negative close hides both the found-device detail and the in-arrival panel,
            // whatever the model holds.
            statoPresaCaricoLabel.text = getString(R.string.tlpd_stato_placehoder).replace("%s",
                getString(R.string.tlpd_chiusoEsitoNeg_placeholder))
            telepedaggiClaimDeviceFoundDetailLayout.visibility = View.GONE
            torledorPvClaimsDetailDeviceInArrivoLayout.visibility = View.GONE
        } else if(claimState==getString(R.string.tlpd_chiusoEsitoPos_status)){
            // Handles the positive close like the in-progress state: the same "007" and
            // shipping-address test chooses between the in-arrival panel and hiding both panels.
            statoPresaCaricoLabel.text = getString(R.string.tlpd_stato_placehoder).replace("%s",
                getString(R.string.tlpd_chiusoEsitoPos_placeholder))
            if(model.idTipologiaRichiesta == "007" && model.indirizzoSpedizione !=null){
                telepedaggiClaimDeviceFoundDetailLayout.visibility = View.GONE
                torledorPvClaimsDetailDeviceInArrivoLayout.visibility = View.VISIBLE
                telepedaPVClaimsGoToProfile.setOnClickListener {
                    DeviceFoundDetailFragment.open(requireActivity())
                }

            } else{
                telepedaggiClaimDeviceFoundDetailLayout.visibility = View.GONE
                torledorPvClaimsDetailDeviceInArrivoLayout.visibility = View.GONE
            }
        }else if (claimState==getString(R.string.tlpd_documentazioneMancante_status)){
            // Missing documentation shows the add-document card and the detail layout but hides
            // the text container and detail button inside it; the in-arrival panel is not touched.
            statoPresaCaricoLabel.text = getString(R.string.tlpd_stato_placehoder).replace("%s",
                getString(R.string.tlpd_documentazioneMancante_placeholder))
            telePVClaimAddDocumentLayout.visibility = View.VISIBLE
            telepedaggiClaimDeviceFoundDetailLayout.visibility = View.VISIBLE
            telepedaggiClaimDeviceFoundDetailContainerText.visibility = View.GONE
            telepedaggiClaimDeviceFoundButtonDetailLayout.visibility = View.GONE
        }else if (claimState==getString(R.string.tlpd_dispRitrovato_status)){
            // A found-device state always shows the request-sent texts and hides the detail
            // button, the same result as a found device with idOggettoRichiesta "060" in the
            // delivery branch, but without checking the model.
            statoPresaCaricoLabel.text = getString(R.string.tlpd_stato_placehoder).replace("%s",
                getString(R.string.tlpd_dispRitrovato_placeholder))
            telepedaggiClaimDeviceFoundDetailLayout.visibility = View.VISIBLE
            torledorPvClaimsDetailDeviceInArrivoLayout.visibility = View.GONE
            telepedaggiClaimDeviceFoundDetailTitle.text = getString(R.string.torledor_post_vendita_garanzie_sinistri_3_dispositivo_richiesta_inviata_title)
            telepedaggiClaimDeviceFoundDetailDescription.text = getString(R.string.torledor_post_vendita_garanzie_sinistri_3_dispositivo_richiesta_inviata_description)
            telepedaggiClaimDeviceFoundButtonDetailLayout.visibility = View.GONE

        }else if (claimState == getString(R.string.tlpd_scaduto_status)){
            // The expired state, like the delivery state, puts the status string itself into the
            // template.
            statoPresaCaricoLabel.text = getString(R.string.tlpd_stato_placehoder).replace("%s",
                getString(R.string.tlpd_scaduto_status))
            telepedaggiClaimDeviceFoundDetailLayout.visibility = View.GONE
            torledorPvClaimsDetailDeviceInArrivoLayout.visibility = View.GONE
        } else {
            // Any state matching none of the resources clears the status line and hides both
            // panels.
            statoPresaCaricoLabel.text = ""
            telepedaggiClaimDeviceFoundDetailLayout.visibility = View.GONE
            torledorPvClaimsDetailDeviceInArrivoLayout.visibility = View.GONE
        }
        // isNullOrEmpty treats null and an empty value alike, so the device row appears only when
        // there is text to show.
        if (model.dispositivo.isNullOrEmpty()) {
            dispositivoLayout.visibility = View.GONE
        } else {
            dispositivoLayout.visibility = View.VISIBLE
            dispositivoTextView.text = model.dispositivo ?: ""
        }

        // The plate row follows the same rule as the device row.
        if (model.targa.isNullOrEmpty()) {
            targaLayout.visibility = View.GONE
        } else {
            targaLayout.visibility = View.VISIBLE
            targaTextView.text = model.targa ?: ""
        }

        // Observations control the whole descrizioneCard, so the label inside the card disappears
        // along with the text.
        if (model.osservazioni.isNullOrEmpty()) {
            descrizioneCard.visibility = View.GONE
        } else {
            descrizioneCard.visibility = View.VISIBLE
            descrizioneAccadutoTextView.text = model.osservazioni
        }


        // A new handler holding the current model is set on each bind, so a click after a rebind
        // acts on the latest model.
        telePVClaimAddDocumentButton.setOnClickListener(
            TorledorClickHandler(
                this@DeviceFoundClaimFragment,
                model))

        // Runs only for a non-null, non-empty list; the ?: emptyList() below is the fallback for a
        // null list.
        if(!model.allegati.isNullOrEmpty()){
            // Each attachment becomes a TelepedaggiContractDocumentModel carrying only its
            // idDocumento and nomeFile, with the first and last constructor arguments set to null;
            // copy() returns an equal new instance.
            val claimsDocument = model.allegati?.map {
                TelepedaggiContractDocumentModel(
                    null,
                    it.idDocumento,
                    it.nomeFile,
                    null
                ).copy()
            } ?: emptyList()

            telepedaggipvClaimDetailDocumentLayout.visibility = View.VISIBLE

            // A new layout manager and adapter are set on every bind, so a second bind fully
            // replaces the list shown before.
            with(telepedaggipvClaimDetailDocRecyclerView) {
                // Vertical and not reversed, so documents appear top to bottom in the order of
                // model.allegati.
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter =
                    DocumentListAdapter(
                        claimsDocument,
                        DocumentPermissionHandler(
                            this@DeviceFoundClaimFragment
                        )
                    )
            }
        }else {
            // With no attachments the whole document section is hidden, which also hides a list
            // left from an earlier bind.
            telepedaggipvClaimDetailDocumentLayout.visibility = View.GONE
        }



    }

    /**
     * javaClass here is the companion object's class, so TAG falls back to an empty value only if
     * that class reports no canonical name.
     */
    companion object {
        // Canonical name of the companion object's class
        val TAG: String =
            javaClass.canonicalName ?: ""


    }
}
