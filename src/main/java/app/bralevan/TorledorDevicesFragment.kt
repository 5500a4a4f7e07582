/*
 * Runs the device step of the sale flow, where the user assigns plates to devices and chooses
 * where the devices are shipped. onViewCreated builds a working device list from saved device data
 * and the selected offer's additional services. The same list goes to the activity-scoped view
 * model, the adapter and the product observer, and text watchers and a radio listener are attached
 * with this fragment. updateContinueButton recomputes from that list and the address whether the
 * stepper's continue button is enabled. onContinue keeps only devices with a first plate, replaces
 * the saved device data with them plus the address and its type, then moves to the next step.
 */
package app.bralevan

import extensions.hide
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.auth.CheckedChangeListener
import app.binding.DeviceBinding
import app.core2.BindingFragment
import app.dialog.ScreenUpdateObserver
import app.torledor.ui3.PlateDeviceAdapter
import app.torledor.viewmodel.TorledorViewModel
import app.torledor.viewmodel.VehicleListViewModel
import it.nornevel.move.R
import it.nornevel.move.core.torledor.model.ShippingAddressType
import it.nornevel.move.core.torledor.model.StepLineModel
import it.nornevel.move.core.torledor.model.TelepedaggiUserAddress
import it.nornevel.move.core.torledor.model.TorledorDeviceData
import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel
import it.nornevel.move.core.torledor.model.TorledorPlatesModel
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivity
import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine
import it.nornevel.move.widget.Toolbar

/**
 * Also acts as the stepper callback, so the activity's stepper line calls onStepSelected and
 * onContinue here once onViewCreated has registered it.
 */
class TorledorDevicesFragment : BindingFragment<DeviceBinding>(), ExpandableStepperLine.StepperCallback {

    /**
     * Activity-scoped, so the process data and identifiedDevices outlive this fragment and are
     * shared with the other steps of the activity.
     */
    val viewModel: TorledorViewModel by activityViewModels()
    val sharedViewModel: VehicleListViewModel by viewModels()

    /**
     * Makes the analytics view be tracked once per view creation cycle until resetAdsFlag clears
     * it.
     */
    private var adsInitialized = false
    /**
     * Compared against ShippingAddressType().CUSTOM in updateContinueButton and saved as
     * addressSelectedType in onContinue.
     */
    @JvmField var addressType: String? = null
    /**
     * Starts as the user's residential address; onContinue stores whatever this holds as the
     * device shipping address.
     */
    @JvmField var shippingAddress: TelepedaggiUserAddress? = null
    lateinit var deviceAdapter: PlateDeviceAdapter

    companion object {
        /** The companion itself, as DeviceFieldListener reads it. */
        @JvmField val companion = this

        @JvmField
        val className: String = javaClass.canonicalName ?: ""

        /** The property references app.auth.CheckedChangeListener hands to the address TextField delegates (indexes 10-11). */
        @JvmField
        val propertyRefs: Array<kotlin.reflect.KProperty<*>> = Array(12) { TorledorDevicesFragment::addressType }

        /** The text view of the address autocomplete, as CheckedChangeListener reads it. */
        @JvmStatic
        fun getAutoCompleteView(autocomplete: it.nornevel.move.widget.Autocomplete): android.widget.AutoCompleteTextView = autocomplete.autoCompleteView
    }

    /**
     * Always inflates detached and only adds the view to the container itself when asked to, so a
     * true attachToRoot needs a non-null container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): DeviceBinding {
        val view = inflater.inflate(R.layout.fragment_torledor_dispositivi, container, false)
        if (attachToRoot) {
            container!!.addView(view)
        }
        return DeviceBinding.bind(view)
    }

    /**
     * Both flags start true, and updateContinueButton enables the button only while both are still
     * true.
     */
    @JvmField var isDataAvailable = true
    @JvmField var isFormReady = true

    /**
     * Joins name and surname with one space, turning a missing part into empty text, so a null
     * surname with name "A" gives "A ".
     */
    fun titolare(): String = "${viewModel.process.detailData?.userData?.name ?: ""} ${viewModel.process.detailData?.userData?.surname ?: ""}"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as TorledorVenditaActivity).also {
            it.getExpandableStepperLine().setButtonEnabled(false)
        }.also {
            it.getExpandableStepperLine().setCallback(this)
        }


        viewModel.setCurrentStep(4)

        // Default destination until a saved address type or the address listeners change it.
        shippingAddress = viewModel.process.detailData?.userData?.residentialAddress

        val vehicleListLiveData = sharedViewModel.vehicleListLiveData
        // Fills the vehicle list with three fixed entries, the first being the selection prompt.
        val mockList = arrayListOf("Seleziona", "Veicolo 1", "Veicolo 2")
        vehicleListLiveData.value = mockList

        // The custom address card starts hidden whatever radio button is restored below.
        binding.altroIndirizzoCard.altroIndirizzoSpedizioneCard.hide()

        viewModel.process.detailData?.userData?.residentialAddress?.let {
            binding.residenzaRadioButton.text = "Residenza - ${it.address ?: ""} - ${it.cap ?: ""} ${it.locality} (${it.province ?: ""})"
        }

        binding.indirizzoRadioGroup.setOnCheckedChangeListener(CheckedChangeListener(this))

        val identifiedDevices =  ArrayList<TorledorIdentifyDeviceModel>()

        // Saved devices are copied into new models so edits in the adapter touch only the copies,
        // not the stored device list, until onContinue replaces it.
        if(!viewModel.process.detailData?.deviceData?.identifyDeviceList.isNullOrEmpty()) {
            viewModel.process.detailData?.deviceData?.identifyDeviceList?.forEach {
                identifiedDevices.add(TorledorIdentifyDeviceModel().apply {
                    aliasDispositivo = it.aliasDispositivo
                    platesList = it.platesList
                })
            }
            // Align the number of devices with the base device plus the additional devices of the selected offer
            val lineSelectedOfferServiceSize = (viewModel.process.detailData?.offersData?.selectedOffer?.additionalSeriviceList?.filter { it.tipology.orEmpty() == "DISP_AGGIUNTIVI" }?.size ?: 0) + 1
            // Size of the saved list before any padding; the device count target is one base
            // device plus one per DISP_AGGIUNTIVI service.
            val lineDispositiviList = viewModel.process.detailData?.deviceData?.identifyDeviceList?.size ?: 0
            if(lineDispositiviList != lineSelectedOfferServiceSize){
                if (lineSelectedOfferServiceSize > lineDispositiviList){
                    // The target minus the original list size, e.g. 3 additional services (target 4)
                    // and 1 saved device adds 3 blank devices, each with two empty plate slots.
                    val size =  lineSelectedOfferServiceSize - viewModel.process.detailData?.deviceData?.identifyDeviceList!!.size
                    if(size>0) {
                        repeat(size) {
                            identifiedDevices.add(TorledorIdentifyDeviceModel().apply {
                                platesList = arrayListOf(TorledorPlatesModel(), TorledorPlatesModel())
                            })
                        }
                    }
                }else{
                    // Trims from the end, for example 5 saved devices and a target of 3 give size
                    // 2. The loop then removes index 4 and then index 3, which works because the
                    // working list starts exactly as long as the saved one.
                    val size = viewModel.process.detailData?.deviceData?.identifyDeviceList!!.size - lineSelectedOfferServiceSize
                    if (size>0){
                        repeat(size){
                            identifiedDevices.removeAt(viewModel.process.detailData?.deviceData?.identifyDeviceList?.size?.minus(it)?.minus(1)!!)
                        }
                    }
                }
            }
        }else{
            // With nothing saved, one blank device is created. At most one more is added, and only
            // when the first non-automatic DISP service starts with DISP_AGGIUNTIVI, however many
            // such services the offer has.
            identifiedDevices.add(TorledorIdentifyDeviceModel().apply {
                platesList = arrayListOf(TorledorPlatesModel(), TorledorPlatesModel())
            })
            viewModel.process.detailData?.offersData?.selectedOffer?.additionalSeriviceList?.firstOrNull { serv -> serv.tipology?.contains("DISP") == true && serv.automatico != true }?.let {
                if (it.tipology?.startsWith("DISP_AGGIUNTIVI") == true && it.automatico != true ) {
                    identifiedDevices.add(TorledorIdentifyDeviceModel().apply {
                        platesList = arrayListOf(TorledorPlatesModel(), TorledorPlatesModel())
                    })
                }
            }
        }

        // Only the second device, when present, is tied to an additional service, namely the first
        // non-automatic DISP service of the offer.
        identifiedDevices.getOrNull(1)?.apply {
            this.hasAdditionalService = true
            this.additionalServiceData = viewModel.process.detailData?.offersData?.selectedOffer?.additionalSeriviceList?.firstOrNull { serv -> serv.tipology?.contains("DISP") == true && serv.automatico != true }
        }

        // The adapter gets this same list, so plate edits made in the adapter are what
        // updateContinueButton and onContinue later read.
        viewModel.identifiedDevices = identifiedDevices

        binding.telepedaggiStep5PlatesRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        deviceAdapter =
            PlateDeviceAdapter(DeviceFieldListener(this), identifiedDevices, false)
        binding.telepedaggiStep5PlatesRecyclerView.adapter = deviceAdapter

        // The observer gets the fragment and the device list and is bound to the view lifecycle,
        // so it stops with the view.
        viewModel.getProduct(this, true).observe(viewLifecycleOwner, ScreenUpdateObserver(this,identifiedDevices))

        val pressoET by binding.altroIndirizzoCard.pressoTextField
        pressoET.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text is ignored, so clearing the field keeps the previous value;
                // onContinue copies the field text again when the custom address is checked.
                if (!s.isNullOrEmpty()) {
                    shippingAddress?.presso = s.toString()
                }
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })

        // Restores the saved radio choice; choosing RESIDENZA also resets the destination to the
        // residential address.
        if (viewModel.process.detailData?.deviceData?.addressSelectedType != null){
            if (viewModel.process.detailData?.deviceData?.addressSelectedType == ShippingAddressType().CUSTOM){
                binding.indirizzoRadioGroup.check(binding.altroIndirizzoSpedizioneRadioButton.id)
            }else if (viewModel.process.detailData?.deviceData?.addressSelectedType == ShippingAddressType().RESIDENZA){
                binding.indirizzoRadioGroup.check(binding.residenzaRadioButton.id)
                shippingAddress = viewModel.process.detailData?.userData?.residentialAddress
            }
        }

        val addressET by binding.altroIndirizzoCard.viaPiazzaTextField
        // Each watcher is handed this fragment rather than a single field.
        addressET.addTextChangedListener(AddressWatcher(this))
        val civicET by binding.altroIndirizzoCard.civicoTextField
        civicET.addTextChangedListener(CivicWatcher(this))
        val capET by binding.altroIndirizzoCard.capTextField
        capET.addTextChangedListener(CapWatcher(this))
        val comuneET by binding.altroIndirizzoCard.comuneTextField
        comuneET.addTextChangedListener(CityWatcher(this))
        val provinciaET by binding.altroIndirizzoCard.provinciaTextField
        provinciaET.addTextChangedListener(ProvinceWatcher(this))
        val statoET by binding.altroIndirizzoCard.statoTextField
        statoET.addTextChangedListener(StateWatcher(this))
        val internoScalaET by binding.altroIndirizzoCard.internoScalaTextField
        internoScalaET.addTextChangedListener(StairWatcher(this))

        if (!adsInitialized) {
            adsInitialized = true

            // The tracker is created on first use if none has been registered yet.
            if (AnalyticsTracker.getInstance() == null) {
                AnalyticsTracker.setInstance(AnalyticsTracker())
            }

            AnalyticsTracker.getInstance()!!.trackView(
                requireContext(),
                this,
                viewModel.buildAnalyticsMap()
            )
        }
        // Sets the initial button state once the list, address and listeners are in place.
        updateContinueButton()
    }

    /**
     * Enables the button only when every device has a plate number and a vehicle in its first
     * slot. An account holder must also be typed or saved, a destination must exist, both flags
     * must be true and no plate number may repeat across all slots of all devices.
     */
    fun updateContinueButton() {

        val platesList = arrayListOf<String>()
        val vehicleList = arrayListOf<TorledorPlatesModel?>()

        viewModel.identifiedDevices.forEach { m ->
            m.platesList?.forEach {
                if (!it.numberVehicle.isNullOrEmpty()) {
                    platesList.add(it.numberVehicle.orEmpty())
                }
            }
            // Only the first slot counts here, and a device with no plate list adds null, which
            // counts as incomplete.
            vehicleList.add(m.platesList?.getOrNull(0))
        }

        val noVehicle = vehicleList.none { it?.numberVehicle.isNullOrEmpty() || it?.vehicle.isNullOrEmpty() }

        val enableByPlate = noVehicle
        val accountHolder = binding.insertNomeCognomeTextField.text.toString().trim().isNotEmpty() || !viewModel.process.detailData?.deviceData?.shippingAddress?.accountHolder.isNullOrEmpty()
        // For example, plates "AB", "CD", "AB" give 2 distinct of 3, so the button stays disabled.
        val isNotDuplicate = platesList.distinct().size == platesList.size //True se non duplicata

        if (enableByPlate && shippingAddress != null && accountHolder && isDataAvailable && isFormReady && isNotDuplicate) {
            (requireActivity() as TorledorVenditaActivity).getExpandableStepperLine().setButtonEnabled(true)
            // For a custom address the earlier enable is overridden by a completeness check.
            // Address, cap, province, city, state and civic must all be filled, while presso and
            // stair are not checked.
            if (addressType == ShippingAddressType().CUSTOM) {
                val enableByShipping =
                    shippingAddress?.let{!it.address.isNullOrEmpty() && !it.cap.isNullOrEmpty() && !it.province.isNullOrEmpty() && !it.city.isNullOrEmpty() && !it.state.isNullOrEmpty() && !it.civic.isNullOrEmpty()} ?: false
                (requireActivity() as TorledorVenditaActivity).getExpandableStepperLine().setButtonEnabled(enableByShipping)
            }
        } else {
            (requireActivity() as TorledorVenditaActivity).getExpandableStepperLine().setButtonEnabled(false)
        }
        // Runs on every call, even when the button is disabled, so the holder text, blank or not,
        // is copied into the destination each time.
        shippingAddress?.apply { this.accountHolder = binding.insertNomeCognomeTextField.text.toString() }

        addressType?.let {
            // Matched by prefix, so any type beginning with the custom value also takes the stair
            // field text.
            if (it.startsWith(ShippingAddressType().CUSTOM))
                shippingAddress?.apply { this.internalStairCase = binding.altroIndirizzoCard.internoScalaTextField.text.toString() }
        }
    }

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.full(R.string.torledor_vendita_dispositivi_navbar)
    }

    override fun onStepSelected(model: StepLineModel) {
        // Ignored when the fragment is no longer attached to an activity.
        if (activity != null) {
            (activity as TorledorVenditaActivity).navigateToStep(model)
        }
    }

    override fun getStepIndex(): Int = 1

    override fun onBackPressed(): Boolean {
        // Returns true so the back press is consumed after stepping back in the flow.
        viewModel.goToPreviousStep(this)
        return true
    }

    override fun getScreenId(): String = "telepedaggi_5"

    fun resetAdsFlag() {
        adsInitialized = false
    }

    /**
     * A device is kept only if its first slot has a plate number, so a device with an empty first
     * slot and a filled second slot is dropped entirely. A kept device carries its filled slots
     * and its alias.
     */
    override fun onContinue() {

        val finalList = ArrayList<TorledorIdentifyDeviceModel>()

        viewModel.identifiedDevices.forEach { device ->

            var hasFirstVehicle: TorledorPlatesModel?

            hasFirstVehicle = device.platesList?.getOrNull(0)?.takeIf { !it.numberVehicle.isNullOrEmpty() }?.let { it }

            var hasSecondVehicle: TorledorPlatesModel? = null

            device.platesList?.getOrNull(1)?.let {
                if(!it.numberVehicle.isNullOrEmpty()){
                    hasSecondVehicle = it
                }
            }

            val list = arrayListOf<TorledorPlatesModel>()

            if(hasFirstVehicle != null){
                list.add(hasFirstVehicle)
            }

            if(hasSecondVehicle != null){
                list.add(hasSecondVehicle!!)
            }

            if(hasFirstVehicle != null) {
                finalList.add(
                    TorledorIdentifyDeviceModel().apply {
                        this.platesList = list
                        this.aliasDispositivo = device.aliasDispositivo
                    }
                )
            }
        }

        // The whole device data object is replaced, so any other field it held is lost. That is
        // why shippingAddress and addressSelectedType are written after this assignment rather
        // than before it.
        viewModel.process.detailData?.apply {
            this.deviceData = TorledorDeviceData().also {
                it.identifyDeviceList = finalList
            }
        }

        if(binding.altroIndirizzoSpedizioneRadioButton.isChecked)
            shippingAddress?.presso = binding.altroIndirizzoCard.pressoTextField.text.toString()

        viewModel.process.detailData?.deviceData?.shippingAddress = shippingAddress
        viewModel.process.detailData?.deviceData?.addressSelectedType = addressType
        // Moves on even if the process detail data is null, in which case none of the values above
        // are stored.
        viewModel.goToNextStep(this)
    }
}
