/*
 * Drives the step of a stepper flow hosted by LanroTorActivity where the user picks a shipping
 * address, either the profile's residence or legal seat or a custom one, and assigns plates to
 * devices. onViewCreated fills the form from the profile or from data saved in the shared
 * after-sales view model, reconciles the device list against the purchased extra devices, and
 * wires the radio group and text watchers, each of which receives the fragment itself.
 * updateConfirmButton turns the stepper's continue button on or off from that state. onContinue
 * writes the devices, address, holder and type back into dataDetail and moves to step 2.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsTracker
import app.auth.CheckedChangeListener
import app.auth.ResidenceTypeHelper
import app.binding.AddressFormBinding
import app.binding.ModifyShippingAddressBinding
import app.torledor.ui3.PlateDeviceAdapter
import app.core2.BaseFragment
import app.core2.PhoneValidator.formatName
import app.common.setMaxLength
import it.nornevel.move.R
import it.nornevel.move.core.torledor.model.ShippingAddressType
import it.nornevel.move.core.torledor.model.StepLineModel
import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel
import it.nornevel.move.core.torledor.model.TorledorPlatesModel
import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceDataProcessModel
import torledor.offers.TelepedaggiAfterSalesViewModel
import torledor.offers.VehicleListViewModel
import it.nornevel.move.widget.TextField
import it.nornevel.move.widget.Toolbar

/**
 * Registered as the activity stepper line's callback in onViewCreated, so the stepper's continue
 * action reaches onContinue.
 */
class ModifyShippingAddressFragment : BaseFragment(), ExpandableStepperLine.StepperCallback {

    /**
     * Activity-scoped, so the same instance and its dataProcessModel are shared with the other
     * steps of the flow.
     */
    private val sharedViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()

    val viewModel: VehicleListViewModel by viewModels()

    val activityViewModel: TelepedaggiAfterSalesViewModel
        get() = sharedViewModel

    /**
     * Keeps the analytics view event to one per fragment instance until resetLoaded clears it.
     */
    private var profileLoaded = false

    private lateinit var deviceAdapter: PlateDeviceAdapter

    /**
     * Compared against ShippingAddressType().CUSTOM, by prefix in some places and by equality in
     * others; it stays null until onViewCreated sets it.
     */
    @JvmField var selectedAddressType: String? = null

    /**
     * Either the profile's residence or legal-seat address object itself, or a custom address.
     * updateConfirmButton writes accountHolder and internalStairCase straight into it.
     */
    @JvmField var selectedAddress: TelepedaggiPVAddressModel? = null

    /**
     * An extra gate that updateConfirmButton ANDs into the enable condition; it defaults to true.
     */
    @JvmField var canConfirm = true

    override val binding get() = super.binding as ModifyShippingAddressBinding

    companion object {

        /**
         * Falls back to an empty string when the class has no canonical name.
         */
        @JvmField val canonicalName: String = this.javaClass.canonicalName ?: ""
        val className: String get() = canonicalName

        /** The property references app.auth.CheckedChangeListener hands to the address TextField delegates (indexes 11-12). */
        @JvmField
        val propertyRefs: Array<kotlin.reflect.KProperty<*>> = Array(13) { ::canonicalName }

        /** The text view of the address autocomplete, as CheckedChangeListener reads it. */
        @JvmStatic
        fun getAutoCompleteView(autocomplete: it.nornevel.move.widget.Autocomplete): android.widget.AutoCompleteTextView = autocomplete.autoCompleteView

    }

    /**
     * Selecting a step in the stepper line has no effect on this screen.
     */
    override fun onStepSelected(model: StepLineModel) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Flags the shared model as having a pending change as soon as this step is shown.
        activityViewModel.hasPendingChange = true
        activityViewModel.setLoading(false)

        // Tracks the screen view only on the first creation of this instance, because the view can
        // be recreated while the fragment lives on.
        if (profileLoaded.not()) {
            profileLoaded = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, activityViewModel.getAnalyticsFullParams())
        }
        (requireActivity() as LanroTorActivity).expandableStepperLine.setCallback(this)
        val nomePersonalizzatoET by binding.nomeCognomeTextField
        val isBusinessAccount: Boolean = activityViewModel.isBusinessAccount
        // Business accounts get the company name. Private accounts pass " nome cognome", with a
        // leading space, to formatName; for example "MARIO" and "ROSSI" become " MARIO ROSSI"
        // before formatting.
        nomePersonalizzatoET.setText(
            if (isBusinessAccount) {
                activityViewModel.profile?.userBusinessData?.denominazione.orEmpty()
            } else {
                val nome = activityViewModel.profile?.userData?.nome.orEmpty()
                val cognome = activityViewModel.profile?.userData?.cognome.orEmpty()
                formatName(" $nome $cognome")
            },
        )
        // The alternative-address card always starts hidden here, whatever address type was saved.
        val alternativeAddressCard = binding.addressForm.altroIndirizzoSpedizioneCard
        alternativeAddressCard.visibility = View.GONE
        val dataProfileModel = activityViewModel.dataProcessModel.dataDetail
        // Restores the state saved by an earlier pass through this step, if there was one.
        dataProfileModel?.let { processModel ->
            val datiDispositivi = processModel.datiDispositivi
            if (datiDispositivi != null) {
                selectedAddressType = datiDispositivi.selectedAddressType ?: ResidenceTypeHelper.getResidenceType()
                binding.addressForm.pressoTextField.setText(datiDispositivi.shippingAddress?.presso ?: "")
                // A saved holder replaces the profile name only when it is non-empty.
                if (!datiDispositivi.shippingAddress?.accountHolder.isNullOrEmpty()) {
                    nomePersonalizzatoET.setText(datiDispositivi.shippingAddress?.accountHolder ?: "")
                }
                // Matched by prefix, so any saved type beginning with CUSTOM refills the street,
                // civic, postal code and stair fields.
                if (datiDispositivi.selectedAddressType?.startsWith(ShippingAddressType().CUSTOM) == true) {
                    datiDispositivi.shippingAddress?.also {
                        binding.addressForm.viaPiazzaTextField.setText(it.address ?: "")
                        binding.addressForm.civicoTextField.setText(it.civic ?: "")
                        binding.addressForm.capTextField.setText(it.cap ?: "")
                        binding.addressForm.internoScalaTextField.setText(it.internalStairCase ?: "")
                        datiDispositivi.shippingAddress = it
                    }
                    // At this point identifyDeviceList still holds whatever an earlier visit left,
                    // because reconciliation happens further down; the call at the end of this
                    // method evaluates the state again.
                    updateConfirmButton()
                }
                // These 80 and 40 character limits apply only when saved device data exists.
                nomePersonalizzatoET.setMaxLength(80)
                val pressoET by binding.addressForm.pressoTextField
                pressoET.setMaxLength(40)
            }
        }
        nomePersonalizzatoET.addTextChangedListener(SearchTextWatcher(this))
        // Street, province and municipality are read-only, while civic number, postal code and
        // stair stay editable; the state field is left unchanged.
        binding.addressForm.viaPiazzaTextField.isEnabled = false
        binding.addressForm.civicoTextField.isEnabled = true
        binding.addressForm.capTextField.isEnabled = true
        binding.addressForm.provinciaTextField.isEnabled = false
        binding.addressForm.comuneTextField.isEnabled = false
        binding.addressForm.internoScalaTextField.isEnabled = true

        if (activityViewModel.isBusinessAccount.not()) {
            // Yields, for example, "RESIDENZA - Via Roma 1, Milano". When the profile address is
            // missing, the radio text is set to null.
            val text = activityViewModel.profile?.userData?.residenceAddress?.let { address ->
                "RESIDENZA - ${address.address.orEmpty()} ${address.civic.orEmpty()}, " + address.city
            }
            binding.residenzaRadioButton.text = text
        } else {
            val text = activityViewModel.profile?.userBusinessData?.indirizzoSedeLegale?.let { address ->
                "SEDE LEGALE - ${address.address.orEmpty()} ${address.civic.orEmpty()}, " + address.city
            }
            binding.residenzaRadioButton.text = text
        }
        binding.radioGroup.setOnCheckedChangeListener(CheckedChangeListener(this))
        val viewModel1 = activityViewModel
        val isBusinessAccount2: Boolean = viewModel1.isBusinessAccount
        // A fresh copy that holds only the non-null saved devices, so the changes below do not
        // touch the saved list itself.
        val identifyDeviceList = ArrayList<TorledorIdentifyDeviceModel>().apply {
            addAll(viewModel1.dataProcessModel.dataDetail?.datiDispositivi?.indentifyDeviceList.orEmpty().filterNotNull())
        }
        // Devices still to be added to the list (negative: devices to remove)
        val deviceToAdd = if (isBusinessAccount2) {
            // Business: the selected quantity of the first manual DISP_AGGIUNTIVI service, minus
            // (devices that have idCM − 1). For example, 3 selected and 2 devices with idCM give 3
            // − 1 = 2. A missing service or quantity gives 0.
            val countIdCM: Int = identifyDeviceList.count { it.idCM != null }
            val addDeviceCount = viewModel1.dataProcessModel.dataDetail?.datiOfferta?.offerta?.pocket?.additionalServiceList
                ?.firstOrNull { it.tipology?.contains("DISP_AGGIUNTIVI") == true && it.automatico != true }?.quantitaSelezionata
            addDeviceCount?.minus(countIdCM - 1) ?: 0
        } else {
            (viewModel1.dataProcessModel.dataDetail?.datiOfferta?.offerta?.pocket?.additionalServiceList
                ?.count { it.tipology?.contains("DISP_AGGIUNTIVI") == true && it.idCM.isNullOrEmpty() && it.automatico != true }
                ?: 0) - identifyDeviceList.count { it.idCM.isNullOrEmpty() }
        }
        // For business accounts slots are only added when the shortfall differs from the number
        // of entries already lacking idCM, so reopening the step with all slots present does not
        // duplicate them. The private shortfall already excludes existing slots.
        if (deviceToAdd > 0 && (!isBusinessAccount2 || deviceToAdd != identifyDeviceList.filter { it.idCM.isNullOrEmpty() }.size)) {
            // Each new slot starts with two empty plate models, which the adapter and onContinue
            // read as plates 0 and 1.
            repeat(deviceToAdd) {
                identifyDeviceList.add(TorledorIdentifyDeviceModel().apply {
                    platesList = arrayListOf(TorledorPlatesModel(), TorledorPlatesModel())
                })
            }
        }
        // Removes entries from the end of the list, whether or not they have an idCM. For example,
        // business quantity 1 with 3 devices that have idCM gives 1 − 2 = −1, so one entry is
        // dropped.
        if (deviceToAdd < 0) {
            repeat(-deviceToAdd) { identifyDeviceList.removeLast() }
        }
        // Stores the reconciled list back, because updateConfirmButton and onContinue read it from
        // the view model rather than from the adapter.
        viewModel1.identifyDeviceList = identifyDeviceList
        // filter keeps the same model objects, so any change the adapter makes to them is also
        // visible through identifyDeviceList.
        val list = identifyDeviceList.filter { it.idCM.isNullOrEmpty() }
        binding.platesRecycler.apply {
            layoutManager = LinearLayoutManager(this@ModifyShippingAddressFragment.context, LinearLayoutManager.VERTICAL, false)
            deviceAdapter = PlateDeviceAdapter(PlateAssignmentHandler(this@ModifyShippingAddressFragment), list, true)
            adapter = deviceAdapter
        }
        val modelType = activityViewModel.dataProcessModel.dataDetail?.datiDispositivi?.selectedAddressType
        if (modelType != null) {
            // Here the type is matched by exact equality. A saved type that only starts with
            // CUSTOM, or any other value, checks neither radio button and leaves selectedAddress
            // untouched.
            when (activityViewModel.dataProcessModel.dataDetail?.datiDispositivi?.selectedAddressType) {
                ShippingAddressType().CUSTOM -> {
                    // For CUSTOM, only the radio button is checked; selectedAddress is not
                    // assigned in this method.
                    binding.radioGroup.check(binding.altroRadioButton.id)
                }

                ShippingAddressType().RESIDENZA -> {
                    binding.radioGroup.check(binding.residenzaRadioButton.id)
                    selectedAddress = if (activityViewModel.isBusinessAccount.not()) {
                        activityViewModel.profile?.userData?.residenceAddress
                    } else {
                        activityViewModel.profile?.userBusinessData?.indirizzoSedeLegale
                    }
                }
            }

        } else {
            // With no saved type, the flow defaults to the residence or legal-seat address and the
            // helper's residence type.
            binding.radioGroup.check(binding.residenzaRadioButton.id)
            selectedAddress = if (activityViewModel.isBusinessAccount.not()) {
                activityViewModel.profile?.userData?.residenceAddress
            } else {
                activityViewModel.profile?.userBusinessData?.indirizzoSedeLegale
            }
            selectedAddressType = ResidenceTypeHelper.getResidenceType()
        }
        // Every address field gets its own watcher, and each watcher is handed this fragment.
        val addressET by binding.addressForm.viaPiazzaTextField
        addressET.addTextChangedListener(AddressTextWatcher(this))
        val civicET by binding.addressForm.civicoTextField
        civicET.addTextChangedListener(CivicTextWatcher(this))
        val capET by binding.addressForm.capTextField
        capET.addTextChangedListener(PostalCodeWatcher(this))
        val comuneET by binding.addressForm.comuneTextField
        comuneET.addTextChangedListener(CityTextWatcher(this))
        val provinciaET by binding.addressForm.provinciaTextField
        provinciaET.addTextChangedListener(ProvinceTextWatcher(this))
        val statoET by binding.addressForm.statoTextField
        statoET.addTextChangedListener(StateTextWatcher(this))
        val internoScalaET by binding.addressForm.internoScalaTextField
        internoScalaET.addTextChangedListener(StairCaseTextWatcher(this))
        // The final evaluation, now that the device list, address and radio state are all in
        // place.
        updateConfirmButton()
    }

    /**
     * Rebuilds the device list from the view model, keeping only devices whose first plate has a
     * vehicle number.
     */
    override fun onContinue() {
        val viewModel1 = activityViewModel
        val list = ArrayList<TorledorIdentifyDeviceModel>()
        viewModel1.identifyDeviceList.forEach {
            // A plate counts only if numberVehicle is non-empty. For example, a device with only
            // its second plate filled is dropped completely, because plate1 is null.
            val plate1 = it.platesList?.getOrNull(0)?.takeIf { plate -> !plate.numberVehicle.isNullOrEmpty() }
            val plate2 = it.platesList?.getOrNull(1)?.takeIf { plate -> !plate.numberVehicle.isNullOrEmpty() }
            val plates = arrayListOf<TorledorPlatesModel>().apply {
                plate1?.let { model -> add(model) }
                plate2?.let { model -> add(model) }
            }
            if (plate1 != null) {
                list.add(TorledorIdentifyDeviceModel().also { newModel ->
                    newModel.platesList = plates
                    newModel.aliasDispositivo = it.aliasDispositivo
                    newModel.idCM = it.idCM
                    newModel.id = it.id
                })
            }
        }
        // Replaces datiDispositivi with a new object that holds only the device list, which drops
        // any earlier address and type. The assignments below must come after this step, or they
        // would be written to the discarded object.
        viewModel1.dataProcessModel.dataDetail?.also {
            it.datiDispositivi = TelepedaggiPVDeviceDataProcessModel().also { deviceData ->
                deviceData.indentifyDeviceList = list
            }
        }
        val dataProcessModel = activityViewModel.dataProcessModel
        val dataProfileModel = dataProcessModel.dataDetail
        // Stores the selectedAddress reference itself. When residence is chosen, setting holder
        // and presso below also changes the profile's address object.
        dataProfileModel?.datiDispositivi?.shippingAddress = selectedAddress
        dataProfileModel?.datiDispositivi?.shippingAddress?.accountHolder = binding.nomeCognomeTextField.text.toString()
        dataProfileModel?.datiDispositivi?.shippingAddress?.presso = binding.addressForm.pressoTextField.text.toString()
        dataProfileModel?.datiDispositivi?.selectedAddressType = selectedAddressType
        // Moves to the next step only after dataDetail has been fully written.
        activityViewModel.goToStep(2, this)
    }

    /**
     * This screen's position in the stepper; onContinue goes to step 2 and back goes to step 0.
     */
    override fun getStepIndex() = 1

    override fun getScreenId() = "telepedaggi_28"

    override fun getToolbarType() = Toolbar.default(R.string.torledor_post_vendita_modifica_offerta_navbar)

    override fun onBackPressed(): Boolean {
        // Returns true to consume the back press after sending the flow to step 0.
        activityViewModel.goToStep(0, this)
        return true
    }

    /**
     * Lets the next onViewCreated track the screen view again.
     */
    fun resetLoaded() {
        profileLoaded = false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding {
        // The view is inflated without attaching it, then attached by hand when asked; container
        // must be non-null in that case, or the !! throws.
        val view = inflater.inflate(R.layout.fragment_telepedaggi_pv_modify_shipping_address, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }
        // Each required view that is missing throws a NullPointerException naming its resource ID.
        val description = ViewBindings.findChildViewById<TextView>(view, R.id.description_textView)
                   ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.description_textView)}")
        val questionAddress = ViewBindings.findChildViewById<TextView>(view, R.id.indirizzo_question_textView)
                   ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.indirizzo_question_textView)}")
        val spedizione = ViewBindings.findChildViewById<TextView>(view, R.id.indirizzo_spedizione_textView)
                   ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.indirizzo_spedizione_textView)}")
        val addressLayout = ViewBindings.findChildViewById<View>(view, R.id.telepedaggiModifyShippingAddressAltroAddessCard)
                   ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.telepedaggiModifyShippingAddressAltroAddessCard)}")
        // The nested address form is bound from the card view found just above.
        val addressFormBinding = AddressFormBinding.bind(addressLayout)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.telepedaggiPVAddressPlatesRecyclerView)
                   ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.telepedaggiPVAddressPlatesRecyclerView)}")
        val altroRadio = ViewBindings.findChildViewById<RadioButton>(view, R.id.telepedaggiPV_altro_indirizzo_spedizione_RadioButton)
                   ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.telepedaggiPV_altro_indirizzo_spedizione_RadioButton)}")
        val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.telepedaggiPV_indirizzo_RadioGroup)
                   ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.telepedaggiPV_indirizzo_RadioGroup)}")
        val nota = ViewBindings.findChildViewById<TextField>(view, R.id.telepedaggiPV_insertNomeCognome_textField)
                   ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.telepedaggiPV_insertNomeCognome_textField)}")
        val residenzaRadio = ViewBindings.findChildViewById<RadioButton>(view, R.id.telepedaggiPV_residenza_RadioButton)
                   ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.telepedaggiPV_residenza_RadioButton)}")
        // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
        return ModifyShippingAddressBinding(view as NestedScrollView, description, questionAddress, spedizione, addressFormBinding, recyclerView, altroRadio, radioGroup, nota, residenzaRadio)
    }

    /**
     * Enables the stepper button only when every device without idCM has a first plate number, an
     * address is selected, the name is not blank and canConfirm is true. An empty device list
     * passes the plate check.
     */
    fun updateConfirmButton() {
        val viewModel1 = activityViewModel
        val platesList = viewModel1.identifyDeviceList.filter { it.idCM.isNullOrEmpty() }.map { it.platesList?.getOrNull(0) }
        val isNotEmptyPlates =
            platesList.none { it?.numberVehicle.isNullOrEmpty() }
        val nota = binding.nomeCognomeTextField.text.toString()
        val line = (requireActivity() as LanroTorActivity).expandableStepperLine
        if (isNotEmptyPlates && selectedAddress != null && nota.trim().isNotEmpty() && canConfirm) {
            line.setButtonEnabled(true)
            // For an exact CUSTOM type, the button stays enabled only if address, cap, province,
            // city and state are all non-empty.
            if (selectedAddressType == ShippingAddressType().CUSTOM) {
                line.setButtonEnabled(
                    selectedAddress?.address.isNullOrEmpty().not() &&
                            selectedAddress?.cap.isNullOrEmpty().not() &&
                            selectedAddress?.province.isNullOrEmpty().not() &&
                            selectedAddress?.city.isNullOrEmpty().not() &&
                            selectedAddress?.state.isNullOrEmpty().not(),
                )
            }
        } else {
            line.setButtonEnabled(false)
        }
        // This runs on every call, even when the button stays disabled, so the selected address
        // always carries the current name.
        selectedAddress?.accountHolder = nota
        // The prefix match here means the stair field is copied for every CUSTOM-prefixed type,
        // not just an exact CUSTOM.
        if (selectedAddressType?.startsWith(ShippingAddressType().CUSTOM) == true) {
            selectedAddress?.internalStairCase = binding.addressForm.internoScalaTextField.text.toString()
        }
    }
}
