package app.fragments.factory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.account2.ClickDispatcher
import app.auth.CheckedChangeListener
import app.core2.BaseFragment
import app.parking3.VehicleSelectionViewModel
import app.vehicle.VehicleItem
import databinding.VehicleFormBinding
import extensions.hide
import extensions.show
import app.extensions.hideKeyboard
import it.nornevel.move.R
import it.nornevel.move.core.vehicle.model.VehiclePlate
import it.nornevel.move.core.vehicle.model.VehicleType
import navigation.NavigationOrigin
import viewmodel.ExpiryOptionsViewModel
import kotlin.reflect.KProperty

/**
 * The vehicle form: adds a vehicle, or edits the one passed under BUNDLE_KEY_MY_VEHICLE (plate,
 * name, type, tax-stamp expiry month, exemption, reminder). It is opened from the vehicle list,
 * a vehicle's details, the tax-stamp payment and the mandatory-data flow, which BUNDLE_KEY_ORIGIN
 * names; the save button (ClickDispatcher kind 17) sends it, ChangeResultObserver handles the answer.
 */
class VehicleFormFragment : BaseFragment() {

    val viewModel: ExpiryOptionsViewModel by viewModels()

    /** The host's vehicles: a vehicle added from a flow that picks one is selected there (ChangeResultObserver). */
    val vehicleViewModel: VehicleSelectionViewModel by activityViewModels()

    private val form: VehicleFormBinding get() = binding as VehicleFormBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding =
        VehicleFormBinding.inflate(inflater, container, attachToRoot)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val months = resources.getStringArray(R.array.months).toList()
        val years = viewModel.getExpiryOptions()
        // Position 0 of the expiry month is "no month" (ClickDispatcher kind 17 reads position - 1).
        form.expiryMonthSpinner.setItems(listOf("") + months)
        form.expiryYearSpinner.setItems(years)
        form.exemptionYearSpinner.setItems(years)
        form.exemptionMonthSpinner.setItems(months)

        requireArguments().getParcelable<VehicleItem>(BUNDLE_KEY_MY_VEHICLE)?.let { fill(it) }

        form.firstOption.setOnCheckedChangeListener(ExclusiveCheckListener(this, 0))
        form.secondOption.setOnCheckedChangeListener(ExclusiveCheckListener(this, 1))
        form.thirdOption.setOnCheckedChangeListener(ExclusiveCheckListener(this, 2))
        form.expiryMonthSpinner.onItemSelectedListener = ItemSelectedListener(this)
        form.exemptionRadioGroup.setOnCheckedChangeListener(CheckedChangeListener(this))
        form.saveButton.setOnClickListener(ClickDispatcher(this))
        // A rejected plate comes back as (code, message): the message is shown.
        viewModel.expiryLiveData.observe(viewLifecycleOwner, VehicleObserver(this, 0))
    }

    private fun Spinner.setItems(items: List<String>) {
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, items)
    }

    private fun fill(vehicle: VehicleItem) {
        form.plateField.setText(vehicle.vehicleLicense)
        form.aliasField.setText(vehicle.vehicleName)
        when (VehiclePlate.getTypeEnum(vehicle.type)) {
            VehicleType.CAR -> form.firstOption.isChecked = true
            VehicleType.MOTORCYCLE -> form.secondOption.isChecked = true
            else -> form.thirdOption.isChecked = true
        }
        form.notificationSwitch.isChecked = vehicle.enableAlarm == true
        // The stored expiry month (zero-based, -1 for none) is picked again, so the save sends it back.
        form.expiryMonthSpinner.setSelection(vehicle.taxCalendarMonth + 1)
    }

    fun hideReminderLayout() {
        form.promemoriaLayout.hide()
    }

    /** Without exemption the month picked is the stamp's own expiry month. */
    fun setupNoExemptionMode() {
        form.exemptionDetailsLayout.visibility = View.GONE
        form.exemptionNotice.visibility = View.VISIBLE
        form.exemptionMonthLabel.setText(R.string.vehicle_form_expiry_month)
        form.meseScandenzaEsenzioneContainer.hide()
    }

    /** The reminder can be set once an expiry month is picked. */
    fun calcolaDecorrenzaESenzione() {
        form.promemoriaLayout.show(form.expiryMonthSpinner.selectedItemPosition > 0)
    }

    /** Called by the save tap (ClickDispatcher kind 17) before the request: the keyboard is closed. */
    fun saveVehicle() {
        view?.hideKeyboard()
    }

    fun close() {
        parentFragmentManager.popBackStack()
    }

    companion object Factory {
        const val logTag = "VehicleFormFragment"
        const val BUNDLE_KEY_ORIGIN = "BUNDLE_KEY_ORIGIN"
        const val BUNDLE_KEY_MY_VEHICLE = "BUNDLE_KEY_MY_VEHICLE"

        @JvmField
        val tag = logTag

        @JvmField
        val factory: Factory = this

        @JvmField
        val companion: Factory = this

        /** The property references kind 17 of ClickDispatcher hands to TextField.getValue (4: plate, 5: alias). */
        @JvmField
        val propertyDelegates: Array<KProperty<*>> = Array(6) { VehicleFormFragment::viewModel }

        fun create(origin: NavigationOrigin) = newInstance(null, origin)

        fun newInstanceWithOrigin(origin: NavigationOrigin) = newInstance(null, origin)

        fun newInstance(vehicle: VehicleItem?, origin: NavigationOrigin) = VehicleFormFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_KEY_ORIGIN, origin.name)
                if (vehicle != null) {
                    putParcelable(BUNDLE_KEY_MY_VEHICLE, vehicle)
                }
            }
        }
    }
}
