/*
 * Shows one saved vehicle read-only: onCreate takes the VehicleItem passed under the "vehicle"
 * argument, and onViewCreated copies its type, plate, name, stamp, tax month and year and alarm
 * flag into the binding's labelled areas. The tax month and year rows are shown or hidden from the
 * month, the year and the stamp flag taken together, and the year row always ends hidden when the
 * stamp is not checked. Two listeners, built with the codes 0 and 1, go on the modify and delete
 * controls, and the screen view is tracked once until initTracking clears the flag.
 */
package app.fragments.factory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.FragmentMyVehicleDetailsBinding
import app.core2.BaseFragment
import app.core2.PhoneValidator
import app.vehicle.VehicleItem
import it.nornevel.move.R
import it.nornevel.move.core.vehicle.model.VehiclePlate
import it.nornevel.move.core.vehicle.model.VehicleType
import it.nornevel.move.widget.Toolbar
import it.nornevel.move.widget.value
import viewmodel.MyVehicleDetailsViewModel

/**
 * Schermata "I miei veicoli" parte 2 :
 * Una vista che mostra i dettagli del veicolo selezionato
 */
class MyVehicleDetailsFragment : BaseFragment() {

    lateinit var viewModel: MyVehicleDetailsViewModel

    /**
     * Set in onCreate from the arguments; it must be there before onViewCreated reads it, or the
     * lateinit access throws.
     */
    lateinit var vehicle: VehicleItem

    override fun getStepIndex(): Int = 1
    override fun getScreenName(): String = "veicoli_2"
    /**
     * Guards the analytics view event so onViewCreated reports it at most once; a recreated view
     * does not report again unless initTracking ran in between.
     */
    private var adShown = false

    override fun initTracking() {
        adShown = false
    }
    override fun getToolbarType() = Toolbar.default(
        R.string.veicoli
    )

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) : ViewBinding {
        val viewBinding = FragmentMyVehicleDetailsBinding.inflate(layoutInflater, container, attachToRoot)

        return viewBinding
    }

    companion object {
        /**
         * Inside the companion object javaClass is the companion's own class, so the tag is the
         * canonical name of the nested Companion, or an empty string if there is none.
         */
        val TAG: String = javaClass.canonicalName ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the caller put no VehicleItem under "vehicle".
        vehicle = requireArguments().getParcelable<VehicleItem>("vehicle")!!
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(MyVehicleDetailsViewModel::class.java)

        val binding = (binding as FragmentMyVehicleDetailsBinding)

        val type = vehicle.type
        // Any type the enum lookup maps to none of the three cases below leaves the area empty.
        val vehicleType = VehiclePlate.getTypeEnum(type)
        binding.typeArea.value = when (vehicleType) {
            VehicleType.CAR -> "Auto"
            VehicleType.MOTORCYCLE -> "Moto"
            VehicleType.TRAILER -> "Camper"
            else -> ""
        }
        binding.licenseArea.value = vehicle.vehicleLicense
        binding.nameArea.value = vehicle.vehicleName

        // isStampChecked is nullable; null counts as no, the same as false.
        if (vehicle.isStampChecked == true) {
            val yes = binding.stampArea.resources.getString(R.string.yes)
            binding.stampArea.value = PhoneValidator.capitalizeWords(yes)
        } else {
            val no = binding.stampArea.resources.getString(R.string.no)
            binding.stampArea.value = PhoneValidator.capitalizeWords(no)
        }

        binding.yearArea.value = "${vehicle.taxCalendarYear}"

        val months = arrayListOf(*resources.getStringArray(R.array.months))

        // A negative month hides the month row; otherwise the month indexes the months array and
        // must be below its size. With month 3 and year 2024 both rows are first made visible;
        // with year 9999 or 0 the year row is hidden and the month row stays only when the stamp
        // is not checked.
        if (vehicle.taxCalendarMonth >= 0) {
            if (vehicle.taxCalendarYear == 9999 || vehicle.taxCalendarYear == 0) {
                if (vehicle.isStampChecked == true) {
                    binding.monthArea.visibility = View.GONE
                    binding.yearArea.visibility = View.GONE
                } else {
                    binding.monthArea.visibility = View.VISIBLE
                    binding.yearArea.visibility = View.GONE
                }
            } else {
                binding.monthArea.visibility = View.VISIBLE
                binding.yearArea.visibility = View.VISIBLE
            }
            // A month of 0 shows the first entry of the array; a value past its end throws.
            binding.monthArea.value = months[vehicle.taxCalendarMonth]
        } else {
            binding.monthArea.visibility = View.GONE
        }

        // Runs after the branch above and overrides it: with the stamp unchecked and year 2024,
        // the year row set VISIBLE there ends GONE here.
        if (vehicle.isStampChecked != true) {
            binding.yearArea.visibility = View.GONE
        }

        // A null alarm flag shows as Disattivo, like false.
        binding.alarmArea.value = if (vehicle.enableAlarm == true) "Attivo" else "Disattivo"

        // Both controls get the same listener class and fragment; only the integer, 0 here and 1
        // below, tells the two taps apart.
        binding.modifyButton.setOnClickListener (VehicleActionListener(this, 0))
        binding.deleteTextView.setOnClickListener (VehicleActionListener(this, 1))

        if (!adShown) {
            adShown = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, null)
        }
    }
}
