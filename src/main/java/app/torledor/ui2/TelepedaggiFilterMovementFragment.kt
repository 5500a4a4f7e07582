/*
 * Builds a movement filter screen. onViewCreated reads device and type lists from the fragment
 * arguments, puts a prompt string ahead of each list, and wires three spinners, two date fields
 * that share one calendar dialog, a period radio group, save and clear buttons, and the nav bar
 * close icon. Every handler receives this fragment, so code outside this file reads and writes the
 * public selection fields and adapters declared here. The activity-scoped view model's
 * movementFilterLiveData is observed for the view's lifetime. The nullable listener field holds a
 * FilterSelectionListener, whose one method takes a TelepedaggiFilterMovementSelectionModel.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.account2.CheckChangeHandler
import app.binding.DeviceSettingsBinding
import app.core2.BaseFilterFragment
import app.observers.DispatchingObserver
import extensions.visibleIf
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiFilterMovementSelectionModel
import it.nornevel.move.widget.SpinnerNegativeAdapter
import torledor.offers.TelepedaggiAfterSalesViewModel
import ui2.applyWindowInsets

class TelepedaggiFilterMovementFragment : BaseFilterFragment() {
    /**
     * activityViewModels returns the instance owned by the host activity, so this fragment shares
     * its state with the activity's other fragments and that state outlives the fragment.
     */
    private val viewModel by activityViewModels<TelepedaggiAfterSalesViewModel>()

    @JvmField var selectedDevice: String? = null
    @JvmField var selectedTipology: String? = null
    @JvmField var selectedService: String = String()

    /**
     * onViewCreated replaces this list by reference with the argument list when one is present;
     * otherwise it stays empty.
     */
    @JvmField var devices = arrayListOf<String>()
    private var tipologies = arrayListOf<String>()
    lateinit var deviceAdapter: SpinnerNegativeAdapter<String>
    lateinit var tipologyAdapter: SpinnerNegativeAdapter<String>
    lateinit var orderAdapter: SpinnerNegativeAdapter<String>

    /**
     * This getter is valid only while the view exists, because binding!! throws otherwise; the
     * cast relies on inflateBinding returning a DeviceSettingsBinding.
     */
    private val settingsBinding: DeviceSettingsBinding
        get() = binding!! as DeviceSettingsBinding

    /** The binding while the view exists, else null (CheckChangeHandler kind 9 reads it). */
    val _binding: DeviceSettingsBinding?
        get() = binding as DeviceSettingsBinding?

    override fun inflateBinding(
        inflater: LayoutInflater,
        context: ViewGroup?,
        attachToContext: Boolean
    ): ViewBinding {
        // The parent and the attach flag pass through unchanged to the generated inflate.
        val binding : DeviceSettingsBinding = DeviceSettingsBinding.inflate(inflater, context, attachToContext)
        return binding
    }

    fun getLayoutResId(): Int = 2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = settingsBinding
        binding.navbar.applyWindowInsets(bottom = true)

        // If a key is missing, the matching field keeps its current list; the prompt entries are
        // added to separate copies below, not to these fields.
        arguments?.getStringArrayList("DEVICE_LIST_KEY")?.let { devices = it }
        arguments?.getStringArrayList("TIPOLOGY_LIST_KEY")?.let { tipologies = it }

        //check change listener
        binding.menuFilterPersonalizeRadioButton.setOnCheckedChangeListener(CheckChangeHandler(this@TelepedaggiFilterMovementFragment))

        //device spinner
        val deviceList =
            arrayListOf(getString(R.string.torledor_post_vendita_filtro_movimenti_seleziona_dispositivo)).apply {
                // With devices ["A","B"], deviceList becomes [prompt,"A","B"], so spinner position
                // n maps to devices[n-1].
                this.addAll(devices)
            }
        deviceAdapter = SpinnerNegativeAdapter(binding.menuFilterMovementDeviceSpinner, deviceList)
        binding.menuFilterMovementDeviceSpinner.adapter = deviceAdapter
        binding.menuFilterMovementDeviceSpinner.onItemSelectedListener = SpinnerItemSelectedListener(this@TelepedaggiFilterMovementFragment)

        // Two separate checks over the same devices list control the label and the spinner.
        val devicePredicate = HasItemsPredicate(devices)
        binding.menuFilterMovementDeviceText.visibleIf(devicePredicate)
        binding.menuFilterMovementDeviceSpinner.visibleIf(StringListNotEmptyCheck(devices))

        //tipology spinner
        val tipologyList =
            arrayListOf(getString(R.string.torledor_post_vendita_filtro_movimenti_seleziona_tipologia)).apply {
                this.addAll(tipologies)
            }
        // The prompt first: the listener skips position 0, and a restored filter's type selects position 1 (the first type).
        tipologyAdapter = SpinnerNegativeAdapter(binding.menuFilterMovementTipologySpinner, tipologyList)
        binding.menuFilterMovementTipologySpinner.visibleIf(StringListNotEmptyCheck(tipologies)) // as the device spinner
        binding.menuFilterMovementTipologySpinner.onItemSelectedListener = TipologySpinnerListener(this@TelepedaggiFilterMovementFragment)
        binding.menuFilterMovementTipologySpinner.adapter = tipologyAdapter

        //order spinner
        val orderList =
            arrayListOf<String>().apply {
                // The order list comes entirely from the resource array with no prompt, so
                // position 0 is a real option.
                this.addAll(resources.getStringArray(R.array.telepedaggi_filtro_ordine).toList())
            }
        orderAdapter = SpinnerNegativeAdapter(binding.menuFilterMovementOrderSpinner, orderList)
        binding.menuFilterMovementOrderSpinner.adapter = orderAdapter
        binding.menuFilterMovementOrderSpinner.onItemSelectedListener =
            OrderSortSpinnerListener(this@TelepedaggiFilterMovementFragment)

        ///////   CALENDAR DIALOG SETUP
        val calendar = TelepedaggiPvCalendarDialog().apply {
            arguments = Bundle().apply {
                putBoolean("RANGE_SELECTION_KEY", true)
            }
            listener = DateRangeListener(this@TelepedaggiFilterMovementFragment)
        }
        // The from-date field passes 0 and the to-date field passes 1 to the same kind of click
        // listener.
        binding.menuFilterMovementFromDate.setOnClickListener(
            CalendarClickListener(
                calendar,
                this@TelepedaggiFilterMovementFragment
                , 0
            )
        )
        binding.menuFilterMovementToDate.setOnClickListener(
            CalendarClickListener(
                calendar,
                this@TelepedaggiFilterMovementFragment, 1
            )
        )

        binding.menuFilterMovementRadiogroup.setOnCheckedChangeListener(
            PeriodRadioListener(this@TelepedaggiFilterMovementFragment)
        )
        // The default period is checked after the listener is attached, and RadioGroup.check fires
        // OnCheckedChangeListener, so PeriodRadioListener also runs for this initial choice.
        binding.menuFilterMovementRadiogroup.check(binding.itemTelepedaggiRadioButton10Days.id)

        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, and
        // LiveData delivers its current value again to each new view.
        viewModel.movementFilterLiveData.observe(
            viewLifecycleOwner,
            DispatchingObserver(this@TelepedaggiFilterMovementFragment)
        )

        // Save passes 0 and clear passes 1, so both buttons share one listener type.
        binding.buttonSaveFilterMovement.setOnClickListener(
            FilterButtonClickListener(
                this@TelepedaggiFilterMovementFragment,
                0
            )
        )

        binding.buttonClearFilterMovement.setOnClickListener(
            FilterButtonClickListener(
                this@TelepedaggiFilterMovementFragment,
                1
            )
        )

        binding.navbar.setOnIconEndClickListener {
            // The nav bar's end icon dismisses the filter with both flags false.
            dismissFilter(false, false)
        }
    }

    interface FilterSelectionListener {
        fun onFilterSelected(model: TelepedaggiFilterMovementSelectionModel)
    }

    companion object {
        /**
         * Inside a companion object, javaClass is the companion's own class, so this tag is that
         * class's canonical name, or an empty string if it has none.
         */
        val TAG = javaClass.canonicalName.orEmpty()
    }

    @JvmField var listener: FilterSelectionListener? = null

}
