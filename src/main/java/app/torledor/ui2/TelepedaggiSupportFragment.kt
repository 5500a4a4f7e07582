/*
 * Builds the customer-support request form for a contract and decides when it may be sent.
 * onViewCreated wires the parts. It loads the support parameters, whose results
 * TelepedaggiSupportObserver applies; it also loads the contract detail and keeps the attachment
 * list in sync with filesLiveData. It connects the toll-booth autocomplete to
 * CaselloSearchWatcher. The request type, detail and object chosen in resourceViewModel decide,
 * through fixed id checks, which fields are shown and which rules apply. Movement picks arrive in
 * onMovementSelected, and booth, device, plate, note and file changes update the shared fields.
 * Every one of these paths ends in updateSubmitButton, which rebuilds the send button's state from
 * all of that state at once.
 */
package app.torledor.ui2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.text.parseAsHtml
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DetailFormBinding2
import app.core2.BindingFragment
import base.formattedToSpannedrn
import com.soltefen.mobile.Glassbox
import app.ui.util.FormatUtils as DateFormatter
import torledor.postvendita.ui.TelepedaggiPVSegnalationFileAdapter
import extensions.hide
import extensions.invisible
import extensions.selectItem
import extensions.show
import format.AmountFormatter as PriceFormatter
import app.fragments.factory.SpinnerBinder
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.ADDEBITATO
import it.nornevel.move.core.torledorPostVendita.model.AREA_C_TIPOLOGY
import it.nornevel.move.core.torledorPostVendita.model.DA_ADDEBITARE
import it.nornevel.move.core.torledorPostVendita.model.DA_RIMBORSARE
import it.nornevel.move.core.torledorPostVendita.model.ELIMINATO
import it.nornevel.move.core.torledorPostVendita.model.PARCHEGGI_TIPOLOGY
import it.nornevel.move.core.torledorPostVendita.model.PEDAGGI_TIPOLOGY
import it.nornevel.move.core.torledorPostVendita.model.RIMBORSATO
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVCaselloModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationFileModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportDeviceModel
import it.nornevel.move.widget.AutocompleteAddressAdapter
import it.nornevel.move.widget.Toolbar
import kotlin.reflect.KProperty
import app.analytics.AnalyticsTracker as TrackingManager
import app.validation.EmailValidator
import torledor.offers.SupportViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel

/**
 * Holds the booth data read by CaselloSearchWatcher through resourceViewModel.
 * Support request form for a contract. Holds the chosen movement, toll booth and attachment total,
 * and keeps the submit button enabled only while every rule in updateSubmitButton holds.
 */
class TelepedaggiSupportFragment : BindingFragment<DetailFormBinding2>(), TelepedaggiPVSegnalationFileAdapter.OnSegnalationFileListener, TelepedaggiToolsDialog.MovementSelectionListener {
    /**
     * Activity-scoped. Supplies the business flag, tracking data, contract number, loading state
     * and error LiveData shared with other screens of the same activity.
     */
    val supportViewModel by activityViewModels<TelepedaggiAfterSalesViewModel>()
    /**
     * Activity-scoped holder of the chosen support type, detail and object, the booth list, the
     * attached files and the load calls. CaselloSearchWatcher reads its caselli through this
     * property.
     */
    val resourceViewModel: SupportViewModel by activityViewModels()

    private val telepedaggiActionsViewModel: TelepedaggiAfterSalesViewModel by viewModels()
    @JvmField
    var contractDetail: TelepedaggiContractDetailModel = TelepedaggiContractDetailModel()
    /**
     * When true, updateSubmitButton also requires a device and a plate to be chosen.
     */
    @JvmField var plateRequired = false
    var plateNames: ArrayList<String> = ArrayList()
    var deviceNames: ArrayList<String> = ArrayList()
    @JvmField var deviceList: List<TelepedaggiPVDeviceModel>? = null
    @JvmField var enabledOnStart = true
    /**
     * Makes onViewCreated track the screen only once; a recreated view is not tracked again until
     * resetFirstLoad clears the flag.
     */
    private var isFirstLoad = false
    /**
     * Running total of attachment sizes. Each size emitted by addDocument is added, and
     * onFileDelete subtracts the removed file's size, counting 0 when the size is null. Sending
     * needs the total to stay below 2000.
     */
    var totalFileSize = 0L
    /**
     * Replaced on every files emission. docAdapter's !! throws if it is read before onViewCreated
     * assigns this.
     */
    private var fileAdapter: TelepedaggiPVSegnalationFileAdapter? = null
    /**
     * Filled by loadSupportDevices. For object 099, at least one entry must be marked selected.
     */
    @JvmField var supportDevices: List<TelepedaggiPVSupportDeviceModel>? = null
    /**
     * Comes from the MOVIMENT_SELECTED argument or from onMovementSelected. updatePedaggioLayout
     * clears it outside the special case.
     */
    @JvmField var selectedMoviment: TelepedaggiPVMovimentModel? = null
    /**
     * Set when the user picks an autocomplete entry. It is cleared by the delete button, by every
     * movement selection, and by updatePedaggioLayout outside the special case.
     */
    @JvmField
    var selectedCasello: TelepedaggiPVCaselloModel? = null

    /** The attachments adapter under the name the observers use; set in onViewCreated. */
    val docAdapter: TelepedaggiPVSegnalationFileAdapter get() = fileAdapter!!

    /** The devices offered in the device spinner, under the name the observers use. */
    var selectableDevices: List<TelepedaggiPVDeviceModel>
        get() = deviceList.orEmpty()
        set(value) { deviceList = value }

    /** The object-request spinner's entries, under the name the selection listeners use. */
    val spinnerItems: ArrayList<String> get() = deviceNames

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.torledor_post_vendita_assistenza_clienti_navbar)

    fun getScreenType() = 1

    override fun getScreenName() = "telepedaggi_40"

    /**
     * Only the first returned URI is added, and the request code, as a string, is used as the
     * document type id. Each size the returned LiveData emits is added to totalFileSize before the
     * button is checked again.
     */
    override fun onRequestPictureResult(requestCode: Int, uriList: ArrayList<Uri>?) {
        uriList?.let { images ->
            val idTipoDocumento = requestCode.toString()

            val uri = images.first()

            resourceViewModel.addDocument(this, idTipoDocumento, uri).observe(viewLifecycleOwner) { size ->
                totalFileSize += size
                updateSubmitButton()
            }
        }
    }

    /**
     * Lets callers make the next onViewCreated track the screen again.
     */
    fun resetFirstLoad() {
        isFirstLoad = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DetailFormBinding2 = DetailFormBinding2.inflate(inflater, container, attachToParent)

    /**
     * Every spinner list starts with this placeholder at position 0. That is why all selection
     * checks use selectedItemPosition > 0.
     */
    fun defaultOptions(): ArrayList<String> = arrayListOf("Seleziona")

    /**
     * Only detail "048" needs toll data. If the "not found" booth entry is chosen, a non-blank
     * note replaces the booth, and a movement is needed either way. Any other detail is no toll
     * request (TelepedaggiClickListener2 kind 3 then keeps the device chosen, not a movement's).
     */
    fun isPedaggioValid(): Boolean {
        val dettaglio = resourceViewModel.supportDetail
        if (dettaglio?.idDettaglio == "048") {
            if (selectedCasello?.descrizione == getString(R.string.telepedaggipv_casello_non_trovato_item)) {
                // Reads the note field through the binding's delegate. For example, a note of two
                // spaces with a movement chosen fails the check, while a note "x" with a movement
                // chosen passes it.
                val note by getBinding().inputField
                val value = note.text
                if (value.isNullOrBlank().not() && selectedMoviment != null) return true
            } else if (selectedCasello != null && selectedMoviment != null) return true
            return false
        }
        return false
    }

    /**
     * Fills the three request spinners from the support parameters, selects type 008, detail 012
     * and object 015, and then locks all three. If an id is absent, the matching selection is null
     * and the spinner is asked to select an empty name. Device loading is started here as well.
     */
    fun populateSpinners(c: SupportViewModel.SupportDataHolder) {
        val objectRequestOptions = defaultOptions().apply {
            // Null names become empty entries, so spinner positions after the placeholder still
            // line up with tipoRichiesta.
            addAll(c.parameters?.tipoRichiesta?.map { it.nomeRichiesta ?: "" } ?: listOf())
        }
        SpinnerBinder.bindSpinner(objectRequestOptions, null, 2, null, getBinding().telepedaggiSupportTipologySpinner)

        // Preselect the request type, detail and object with fixed ids
        resourceViewModel.supportType = c.parameters?.tipoRichiesta?.find { it.idRichiesta == "008" }
        resourceViewModel.supportDetail = resourceViewModel.supportType?.dettaglioRichiesta?.find { it.idDettaglio == "012" }
        resourceViewModel.supportObject = resourceViewModel.supportDetail?.oggettoRichiesta?.find { it.idOggetto == "015" }

        // Detail and object options come only from the preselected type and detail. If either is
        // missing, that spinner holds just the placeholder.
        val detailOptions = defaultOptions().apply {
            addAll(resourceViewModel.supportType?.dettaglioRichiesta?.map { it.nomeDettaglio ?: "" } ?: listOf())
        }

        val objectOptions = defaultOptions().apply {
            addAll(resourceViewModel.supportDetail?.oggettoRichiesta?.map { it.nomeOggetto ?: "" } ?: listOf())
        }
        SpinnerBinder.bindSpinner(detailOptions, null, 2, null, getBinding().telepedaggiSupportDetailRequestSpinner)
        SpinnerBinder.bindSpinner(objectOptions, null, 2, null, getBinding().telepedaggiSupportObjectRequestSpinner)

        getBinding().telepedaggiSupportTipologySpinner.selectItem(resourceViewModel.supportType?.nomeRichiesta ?: "")
        getBinding().telepedaggiSupportDetailRequestSpinner.selectItem(resourceViewModel.supportDetail?.nomeDettaglio ?: "")
        getBinding().telepedaggiSupportObjectRequestSpinner.selectItem(resourceViewModel.supportObject?.nomeOggetto ?: "")

        // This flow hides the booth entry and the device spinner, and shows the IVA typology and
        // description instead.
        getBinding().nestedBinding.telepedaggiSupportCaselloEntrataLayout.visibility = View.GONE
        getBinding().telepedaggiSupportDeviceSpinner.visibility = View.GONE
        getBinding().telepedaggiSupportTipologySpinner.isEnabled = false
        getBinding().telepedaggiSupportDetailRequestSpinner.isEnabled = false
        getBinding().telepedaggiSupportObjectRequestSpinner.isEnabled = false

        getBinding().telepedaggiSupportIVATypology.visibility = View.VISIBLE
        getBinding().telepedaggiSupportIVADescription.visibility = View.VISIBLE

        // Devices arrive asynchronously. Each emission replaces supportDevices and checks the
        // button again.
        resourceViewModel.loadSupportDevices(this).observe(viewLifecycleOwner) { devices ->
            supportDevices = devices
            updateSubmitButton()
        }

        // Checks the button once straight away, before any devices have loaded.
        updateSubmitButton()
    }

    /**
     * True only for type 020, detail 053 and object 127. In that case updatePedaggioLayout hides
     * the date, title and selector, and updateSubmitButton skips the date and movement checks.
     */
    fun isSpecialCase() = resourceViewModel.supportObject?.idOggetto == "127" && resourceViewModel.supportDetail?.idDettaglio == "053" && resourceViewModel.supportType?.idRichiesta == "020"

    /**
     * Outside the special case, this clears the chosen movement and booth, resets the date text to
     * its placeholder, and hides both movement cards. The pedaggio selector is shown but disabled.
     */
    fun updatePedaggioLayout() {
        if (!isSpecialCase()) {
            selectedMoviment = null
            selectedCasello = null
            getBinding().nestedBinding.telepedaggiSupportDateTextView.setText(getString(R.string.telepedaggipv_data_placeholder))

            getBinding().nestedBinding.telepedaggipvSupportSelectPedaggio.show()
            getBinding().nestedBinding.telepedaggiSupportDateTextView.show()

            getBinding().nestedBinding.telepedaggiSupportPedaggioTitle.show()
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.root.hide()
            getBinding().nestedBinding.telepedaggipvSupportParcheggioLayout.root.hide()
            getBinding().nestedBinding.telepedaggipvSupportSelectPedaggio.isEnabled = false
        } else {
            getBinding().nestedBinding.telepedaggiSupportDateTextView.invisible()
            getBinding().nestedBinding.telepedaggiSupportPedaggioTitle.invisible()
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.root.hide()
            getBinding().nestedBinding.telepedaggipvSupportParcheggioLayout.root.hide()
            getBinding().nestedBinding.telepedaggipvSupportSelectPedaggio.visibility = View.GONE
        }
    }

    /**
     * True for type 020 combined with detail 051 and object 122, or with detail 052 and object 125
     * or 126.
     */
    fun hasSpecialDetail(): Boolean {
        val special1 = resourceViewModel.supportObject?.idOggetto == "122" &&
                resourceViewModel.supportDetail?.idDettaglio == "051" &&
                resourceViewModel.supportType?.idRichiesta == "020"
        val special2 = resourceViewModel.supportObject?.idOggetto == "125" &&
                resourceViewModel.supportDetail?.idDettaglio == "052" &&
                resourceViewModel.supportType?.idRichiesta == "020"
        val special3 = resourceViewModel.supportObject?.idOggetto == "126" &&
                resourceViewModel.supportDetail?.idDettaglio == "052" &&
                resourceViewModel.supportType?.idRichiesta == "020"
        return special1 || special2 || special3
    }

    /**
     * Choosing a device rebuilds the plate list from the matching contract device. The plate
     * spinner is enabled only when the device is past the placeholder. Choosing a plate enables
     * the date field in the same way. Both listeners reset the pedaggio layout or check the button
     * again.
     */
    fun setupSpinnerListeners() {
        getBinding().telepedaggiSupportDeviceSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val devicePlates = defaultOptions().apply {
                    // The device is matched by comparing the spinner's displayed text with
                    // deviceCode. With no match, the plate spinner holds only the placeholder.
                    val device = contractDetail.deviceList?.find { it.deviceCode == getBinding().telepedaggiSupportDeviceSpinner.selectedItem.toString() }

                    device?.plateOne?.let { add(it) }
                    device?.plateTwo?.let { add(it) }
                }
                // For example, a device with only plateOne gives the list placeholder and
                // plateOne. Choosing position 1 enables the plate spinner, while position 0
                // disables it.
                getBinding().nestedBinding.telepedaggiSupportPlateSpinner.isEnabled = position > 0
                SpinnerBinder.bindSpinner(devicePlates, null, 2, null, getBinding().nestedBinding.telepedaggiSupportPlateSpinner)

                updatePedaggioLayout()

                updateSubmitButton()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The plate spinner stays disabled until a device past the placeholder is chosen.
        getBinding().nestedBinding.telepedaggiSupportPlateSpinner.isEnabled = false
        getBinding().nestedBinding.telepedaggiSupportPlateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                getBinding().nestedBinding.telepedaggiSupportDateTextView.isEnabled = position > 0
                updateSubmitButton()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Only object 099 needs a selected support device. A null device list fails that case, and
     * every other object passes.
     */
    fun hasSelectedDevice(): Boolean {
        if (resourceViewModel.supportObject?.idOggetto == "099")
            return supportDevices?.firstOrNull { it.isSelected == true } != null
        return true
    }

    /**
     * Rebuilds the send button's state from scratch by ANDing each rule in turn, so every
     * condition must hold at once. For example, a private customer with name, surname, a valid
     * email and a phone, all three request spinners past the placeholder, plateRequired false,
     * detail not 048, object 015 with a STANDARD typology and a 1500 file total gets an enabled
     * button.
     */
    fun updateSubmitButton() {
        var text: Boolean
        // Business customers need a denomination, a legal address and a VAT number. Private
        // customers need a name, a surname and an email that passes EmailValidator.
        if (supportViewModel.isBusiness) {
            text = getBinding().telepedaggiSupportDenominationTextValue.getValue().isNotEmpty() && getBinding().telepedaggiSupportLegalAddressTextValue.getValue().isNotEmpty() && getBinding().telepedaggiSupportPIvaTextValue.getValue().isNotEmpty()
        } else {
            text = getBinding().telepedaggiSupportNameTextValue.getValue().isNotEmpty() && getBinding().telepedaggiSupportSurnameTextValue.getValue().isNotEmpty() && EmailValidator.isValidEmail(getBinding().telepedaggiSupportEmailTextValue.getValue())
        }
        text = text && getBinding().telepedaggiSupportPhoneTextValue.getValue().isNotEmpty() && getBinding().telepedaggiSupportTipologySpinner.selectedItemPosition > 0 && getBinding().telepedaggiSupportDetailRequestSpinner.selectedItemPosition > 0 && getBinding().telepedaggiSupportObjectRequestSpinner.selectedItemPosition > 0

        // With plateRequired, the device and the plate must both be past the placeholder. Outside
        // the special case, the date view must also have children and a movement must be chosen.
        text = text && if (plateRequired) {
            if (isSpecialCase())
                getBinding().telepedaggiSupportDeviceSpinner.selectedItemPosition > 0 && getBinding().nestedBinding.telepedaggiSupportPlateSpinner.selectedItemPosition > 0
            else
                getBinding().telepedaggiSupportDeviceSpinner.selectedItemPosition > 0 && getBinding().nestedBinding.telepedaggiSupportPlateSpinner.selectedItemPosition > 0 && getBinding().nestedBinding.telepedaggiSupportDateTextView.childCount != 0 && selectedMoviment != null
        } else {
            true
        }
        // Detail 048 must also pass isPedaggioValid, which needs a booth (or a note) and a
        // movement.
        text = text && (resourceViewModel.supportDetail?.idDettaglio != "048" || isPedaggioValid())
        // Next comes the IVA rule for object 015. A placeholder typology always blocks sending, a
        // STANDARD typology passes, and any other typology passes only once
        // resourceViewModel.files has an entry.
        text = text && hasSelectedDevice()
        // A non standard IVA typology needs at least one document
        text = text && !(
            resourceViewModel.supportObject?.idOggetto == "015" &&
                (getBinding().telepedaggiSupportIVATypologySpinner.selectedItemPosition <= 0 || !getBinding().telepedaggiSupportIVATypologySpinner.selectedItem.toString().contains("STANDARD")) &&
                (getBinding().telepedaggiSupportIVATypologySpinner.selectedItemPosition <= 0 || resourceViewModel.files.isEmpty())
            )

        // For example, a 1500 total plus a new 600 file gives 2100, which disables sending until a
        // file is deleted.
        text = text && totalFileSize < 2000L

        getBinding().telepedaggiSupportSendReportButton.isEnabled = text
    }

    /**
     * The watcher is attached before the booth text is restored, so the restore also runs through
     * CaselloSearchWatcher. The empty file adapter exists before filesLiveData can emit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().numeroVerdeDescriptionLabel.text = getString(R.string.torledor_post_vendita_assistenza_clienti_numero_verde_description).parseAsHtml().formattedToSpannedrn(requireContext())

        // With no such argument this sets selectedMoviment to null, dropping any earlier choice.
        selectedMoviment = arguments?.getParcelable<TelepedaggiPVMovimentModel>("MOVIMENT_SELECTED")

        // Marks the road-trip text as sensitive for the Glassbox session recorder.
        Glassbox.setViewAsSensitive(getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementFinalRoadTrip)

        if (!isFirstLoad) {
            isFirstLoad = true
            // Creates the shared tracker on demand before it is used.
            if (TrackingManager.instance == null) {
                TrackingManager.instance = TrackingManager()
            }
            val trackingManager = TrackingManager.instance
            trackingManager!!.trackScreen(requireContext(), this, supportViewModel.trackingData())
        }

        // Results arrive through resultLiveData, observed just below. Failures go to the shared
        // error LiveData.
        resourceViewModel.loadSupportParameters(this, supportViewModel.errorLiveData)

        // The personal data, the request's spinners for the flow opened (the IVA relief's through populateSpinners) and the send button.
        resourceViewModel.resultLiveData.observe(viewLifecycleOwner, TelepedaggiSupportObserver(this, 1))

        getBinding().telepedaggiPVSupportFormPhonecontactCallBtn.setOnClickListener {
            // Opens the system dialer with the number shown on screen; ACTION_DIAL does not place
            // the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getBinding().numeroTelefonoTextView.text)))
        }

        // The call may return null. In that case contractDetail keeps its empty default, so device
        // plate lists stay empty.
        supportViewModel.loadContractDetail(this, supportViewModel.contractNumber, false)?.observe(viewLifecycleOwner) { detail ->
            contractDetail = detail
            updateSubmitButton()
        }

        val recyclerView = getBinding().telepedaggiSupportDocumentRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // Created first so that docAdapter works before any files arrive. Each emission builds a
        // fresh adapter over a copy of the list and attaches it.
        fileAdapter = TelepedaggiPVSegnalationFileAdapter(ArrayList(), this)
        resourceViewModel.filesLiveData.observe(viewLifecycleOwner) { documents ->
            fileAdapter = TelepedaggiPVSegnalationFileAdapter(ArrayList(documents), this)
            recyclerView.adapter = fileAdapter
        }

        // Booth names are shown (a null name becomes ""); CaselloSearchWatcher does the matching, so
        // no booth is left out here.
        val adapter = AutocompleteAddressAdapter<TelepedaggiPVCaselloModel>(
            emptyList(),
            { casello -> casello.descrizione ?: "" },
            { false }
        )
        // On each edit, the watcher filters resourceViewModel's booths and pushes the matches,
        // plus a "not found" entry, into this adapter.
        getBinding().nestedBinding.telepedaggiSupportSearchCasello.addTextChangedListener(CaselloSearchWatcher(this, adapter))
        // Any picked entry, including "not found", becomes selectedCasello. isPedaggioValid
        // compares its description with that same string.
        getBinding().nestedBinding.telepedaggiSupportSearchCasello.setOnItemClickListener { _, _, position, _ ->
            selectedCasello = adapter.getItem(position)
            getBinding().nestedBinding.torledorCaselloSelectedTextView.text = selectedCasello?.descrizione
            getBinding().nestedBinding.torledorCaselloSelectedLayout.show()
            updateSubmitButton()
        }
        getBinding().nestedBinding.telepedaggiSupportSearchCasello.setAdapter(adapter)
        // Restores the previously chosen booth name. The selected-booth layout is hidden right
        // afterwards either way.
        getBinding().nestedBinding.telepedaggiSupportSearchCasello.setText(selectedCasello?.descrizione ?: "")
        getBinding().nestedBinding.torledorCaselloSelectedLayout.hide()

        // Delete clears the booth and the search text, so detail 048 again needs a new booth or a
        // note.
        getBinding().nestedBinding.torledorCaselloSelectedDeleteButton.setOnClickListener {
            selectedCasello = null
            getBinding().nestedBinding.telepedaggiSupportSearchCasello.setText("")
            getBinding().nestedBinding.torledorCaselloSelectedLayout.hide()
            updateSubmitButton()
        }

        val note by getBinding().inputField
        note.addTextChangedListener(SearchTextWatcher4(this))

        // Clears the shared loading state once the form is wired.
        supportViewModel.setLoading(false)
    }

    /**
     * For example, an 1800 total minus a 300 file leaves 1500, which can enable sending again.
     */
    override fun onFileDelete(model: TelepedaggiPVSegnalationFileModel) {
        totalFileSize -= model.size ?: 0L
        resourceViewModel.removeDocument(model)
        updateSubmitButton()
    }

    /**
     * Parking movements fill the parking card. Any other movement fills the movement card through
     * finishMovement. Both paths set selectedMoviment and clear selectedCasello, so a booth must
     * be picked again after every movement change.
     */
    override fun onMovementSelected(item: TelepedaggiPVMovimentModel) {
        getBinding().nestedBinding.telepedaggiSupportCaselloEntrataLayout.visibility = View.VISIBLE
        getBinding().nestedBinding.telepedaggipvSupportSelectPedaggio.visibility = View.GONE

        if (item.tipology == PARCHEGGI_TIPOLOGY) {
            getBinding().nestedBinding.telepedaggipvSupportParcheggioLayout.root.visibility = View.VISIBLE
            getBinding().nestedBinding.telepedaggipvSupportParcheggioLayout.telepedaggiPVSupportParcheggioNomeStruttura.text = item.nomeStruttura ?: "--"

            // If the formatted price is empty, the state is shown alone. Otherwise the price and
            // the state are placed into tlpd_movement_price.
            val formattedPrice = item.price.formatPrice()
            val stateText = item.stateBalance.stateBalanceToString()
            val dayBalanceString = context?.getString(R.string.tlpd_movement_price, formattedPrice, stateText)

            // Set price and state
            getBinding().nestedBinding.telepedaggipvSupportParcheggioLayout.telepedaggiPVSupportParcheggioState.text = if (formattedPrice.isNotEmpty()) {
                dayBalanceString
            } else {
                stateText
            }

            // Without dateTripEnd, both date views keep whatever text they held before.
            item.dateTripEnd?.let { dateTrip ->
                val formattedDate = DateFormatter.format(dateTrip)
                getBinding().nestedBinding.telepedaggipvSupportParcheggioLayout.telepedaggiPVSupportParcheggioDate.text = formattedDate
                getBinding().nestedBinding.telepedaggiSupportDateTextView.setText(formattedDate)
            }

            // Set tipology and device
            getBinding().nestedBinding.telepedaggipvSupportParcheggioLayout.telepedaggiPVSupportParcheggioTipologyTextArea.setValue(item.tipology ?: "")
            getBinding().nestedBinding.telepedaggipvSupportParcheggioLayout.telepedaggiPVSupportParcheggioDeviceTextArea.setValue(item.device ?: "")

            // Plate handling
            if (item.plate?.isNotEmpty() == true) {
                getBinding().nestedBinding.telepedaggipvSupportParcheggioLayout.telepedaggiPVSupportParcheggioPlateTextArea.show()
                getBinding().nestedBinding.telepedaggipvSupportParcheggioLayout.telepedaggiPVSupportParcheggioPlateTextArea.setValue(item.plate ?: "")
            }

            // Time
            if (item.timeStart?.isNotEmpty() == true) {
                getBinding().nestedBinding.telepedaggipvSupportParcheggioLayout.telepedaggiPVSupportParcheggioTimeTextArea.setValue("${item.timeStart ?: ""} - ${item.timeEnd ?: ""}")
            }

            // Price
            if (item.price?.isNotEmpty() == true) {
                getBinding().nestedBinding.telepedaggipvSupportParcheggioLayout.telepedaggiPVSupportParcheggioImportoTextArea.visibility = View.VISIBLE
                getBinding().nestedBinding.telepedaggipvSupportParcheggioLayout.telepedaggiPVSupportParcheggioImportoTextArea.setValue("${PriceFormatter.format(item.price ?: "")} €")
            } else {
                getBinding().nestedBinding.telepedaggipvSupportParcheggioLayout.telepedaggiPVSupportParcheggioImportoTextArea.visibility = View.VISIBLE
                getBinding().nestedBinding.telepedaggipvSupportParcheggioLayout.telepedaggiPVSupportParcheggioImportoTextArea.setValue("--")
            }
            selectedMoviment = item
            selectedCasello = null

        } else {
            // Shows the start and end of the route, with "--" for a missing start.
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementFinalRoadTrip.text = "${item.roadTripInizio ?: "--"} - ${item.roadTripFine ?: ""}"
            // Set date
            item.dateTripEnd?.let { dateTrip ->
                val formattedDate = DateFormatter.format(dateTrip)
                getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMomententDate.text = formattedDate
                getBinding().nestedBinding.telepedaggiSupportDateTextView.setText(formattedDate)
            }

            // Set device
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementDeviceTextArea.setValue(item.device ?: "")

            // Set plate
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementPlateTextArea.setValue(item.plate ?: "")

            // Set time
            if (item.timeStart?.isNotEmpty() == true && resourceViewModel.supportDetail?.idDettaglio != "048") {
                getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementTimeTextArea.setValue("${item.timeStart ?: ""} - ${item.timeEnd ?: ""}")
            } else {
                getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementTimeTextArea.setValue("-- - ${item.timeEnd ?: ""}")
            }
            finishMovement(item)
            updateSubmitButton()
        }
        updateSubmitButton()
    }

    /**
     * Fills the movement card's price, state, route and tipology, shows the card, and records the
     * movement. For detail 048, the price and route start are masked and the state is fixed to the
     * missing-entry text. The booths for the movement's idConcessionario are also loaded for the
     * autocomplete; if that id is null, nothing is loaded.
     */
    private fun finishMovement(
        item: TelepedaggiPVMovimentModel,
        placeholderText: String = "-- - "
    ) {
        // Set price
        if (item.price?.isNotEmpty() == true && resourceViewModel.supportDetail?.idDettaglio != "048") {
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementImportoTextArea.visibility = View.VISIBLE
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementImportoTextArea.setValue("${PriceFormatter.format(item.price ?: "")} €")
        } else {
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementImportoTextArea.visibility = View.VISIBLE
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementImportoTextArea.setValue("--")
        }

        // Show additional layout elements
        getBinding().nestedBinding.telepedaggipvSupportMovementLayout.root.visibility = View.VISIBLE
        getBinding().nestedBinding.telepedaggipvSupportSelectPedaggio.visibility = View.GONE
        getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementExpandedLayout.visibility = View.VISIBLE

        // Handle plate field visibility
        if (item.plate?.isNotEmpty() == true) {
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementPlateTextArea.show()
        } else {
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementPlateTextArea.hide()
        }

        val stateText = item.stateBalance.stateBalanceToString()
        selectedMoviment = item
        // A new movement always invalidates the booth chosen for the previous one.
        selectedCasello = null

        if (resourceViewModel.supportDetail?.idDettaglio == "048") {
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMomententState.setText(getString(R.string.tlpd_mancato_ingresso))
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementFinalRoadTrip.text = "${placeholderText}${item.roadTripFine ?: ""}"
            item.idConcessionario?.let {
                resourceViewModel.loadCaselli(this, it, supportViewModel.serviceErrorLiveData)
            }
        } else {
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementFinalRoadTrip.text =
                "${item.roadTripInizio ?: "--"} - ${item.roadTripFine ?: ""}"
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMomententState.text = stateText
        }

        // Set tipology if available
        if (item.tipology?.isNotEmpty() == true) {
            // Known tipology constants map to their labels. An unknown, non-empty tipology shows
            // an empty label.
            val tipologyText = when (selectedMoviment?.tipology) {
                AREA_C_TIPOLOGY -> context?.getString(R.string.tlpd_movement_areaC) ?: ""
                PARCHEGGI_TIPOLOGY -> context?.getString(R.string.tlpd_movement_parcheggio_conv)
                    ?: ""

                PEDAGGI_TIPOLOGY -> context?.getString(R.string.tlpd_movement_pedaggio_autostradale)
                    ?: ""

                else -> ""
            }
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementTipologyTextArea.setValue(tipologyText)
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementTipologyTextArea.show()
        } else {
            getBinding().nestedBinding.telepedaggipvSupportMovementLayout.telepedaggiPVSupportMovementTipologyTextArea.hide()
        }
    }

    /**
     * Maps balance-state constants to labels. A null or unknown state reads as the missing-entry
     * text. Without a context the known states become "", while the fallback uses getString, which
     * needs the fragment attached.
     */
    private fun String?.stateBalanceToString(): String {
        val context = context
        return when (this) {
            DA_ADDEBITARE -> context?.getString(R.string.lanrotor_da_addebitare) ?: ""
            ADDEBITATO -> context?.getString(R.string.lanrotor_addebitato) ?: ""
            ELIMINATO -> context?.getString(R.string.lanrotor_eliminato) ?: ""
            DA_RIMBORSARE -> context?.getString(R.string.lanrotor_da_rimborsare) ?: ""
            RIMBORSATO -> context?.getString(R.string.lanrotor_rimborsato) ?: ""
            else -> getString(R.string.tlpd_mancato_ingresso)
        }
    }

    /**
     * Null becomes an empty string before formatting, so the result is what PriceFormatter gives
     * for "".
     */
    private fun String?.formatPrice(): String {
        return PriceFormatter.format(this ?: "")
    }

    /**
     * All four entries of the array refer to selectedCasello.
     */
    companion object {
        /**
         * Property descriptors of the note field's delegate, read by TelepedaggiClickListener2 at
         * index 3; TextField's getValue does not look at them.
         */
        @JvmField
        val propertyDelegates: Array<KProperty<*>> = Array(4) { TelepedaggiSupportFragment::selectedCasello }
    }
}
