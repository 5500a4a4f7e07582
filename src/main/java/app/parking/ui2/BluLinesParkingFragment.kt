/*
 * Drives the screen where the user sets the end time of a blue-line parking stop. It reads the
 * zone item, geofence position and reminder flag from its arguments, fills in the zone details,
 * and wires the slider, date and time labels and the confirm button to listeners built from the
 * fragment and a numeric code. The chosen end time lives in the shared calendar field:
 * updateDateLabel keeps it from lying in the past, and refreshParkingState checks it against the
 * next-day limit before asking the activity-scoped ParkingViewModel for a quote. bindStopState
 * takes an amount and tooltip lines, updates the amount text and confirm state, and builds the
 * info tooltip.
 */
package app.parking.ui2

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.parseAsHtml
import androidx.fragment.app.activityViewModels
import app.core2.BindingFragment
import app.core2.applyBoldTypeface
import com.google.android.gms.maps.model.LatLng
import app.binding.FragmentBluLinesParkingBinding
import app.binding.TooltipBinding
import app.ui.util.FormatUtils.formatShortDate
import app.ui.util.FormatUtils.formatTime
import dates.setTimeOfDay
import extensions.dpToPx
import extensions.formatAmount
import extensions.hide
import extensions.show
import it.nornevel.move.R
import it.nornevel.move.core.parking.model.BluLinesItem
import it.nornevel.move.widget.Toolbar
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import resources.resolveColor
import transition.Tooltip
import app.parking3.ParkingViewModel
import app.parking3.VehicleSelectionViewModel

class BluLinesParkingFragment() : BindingFragment<FragmentBluLinesParkingBinding>() {

    /**
     * The getter gets a distinct JVM name so it does not clash with the explicit
     * getParkingViewModel() method declared below. The view model is scoped to the host activity,
     * so it is shared with other fragments in that activity.
     */
    @get:JvmName("parkingViewModelDelegate") private val parkingViewModel: ParkingViewModel by activityViewModels()
    /**
     * Holds the vehicle selection observed in onViewCreated. reloadVehicles is called on it once a
     * zone item is present.
     */
    private val dataViewModel: VehicleSelectionViewModel by activityViewModels()

    companion object {
        @JvmField
        val CANONICAL_NAME = javaClass.canonicalName.orEmpty()
        @JvmField
        val BLULINES_ITEM_KEY = CANONICAL_NAME + "KEY_BUNDLE_BLULINES_ITEM"
        @JvmField
        val GEOFENCE_LAT_LNG_KEY = CANONICAL_NAME + "KEY_BUNDLE_GEOFENCE_LAT_LNG"
        @JvmField
        val CITY_CODE_KEY = CANONICAL_NAME + "KEY_BUNDLE_CITY_CODE"
        @JvmField
        val REQUIRE_TALLONCINO_KEY = CANONICAL_NAME + "KEY_BUNDLE_REQUIRE_TALLONCINO"

        // Shows the parking amount and builds the info tooltip from the given lines
        @JvmStatic
        fun bindStopState(view: BluLinesParkingFragment, state: Pair<Int?, List<String>?>?) {
            // With a null state the amount and confirm handling is skipped, but the stop
            // description is still shown and the tooltip is built with no lines.
            if (state != null) {
                state.first?.let {
                    view.getParkingViewModel().selectedCityIndex = it
                    // Only a positive value counts as a chargeable stop. Zero or a negative value
                    // shows the main description and disables confirmation. In both cases the
                    // value is stored as selectedCityIndex and formatted into the amount text.
                    if (it > 0) {
                        view.binding.text.text = view.getString(R.string.blulines_parking_description_before)
                        view.enableConfirm()
                    } else {
                        view.binding.text.text = view.getString(R.string.strisce_blu_set_parking_main_description)
                        view.disableConfirm()
                    }
                    view.binding.fragmentBluLinesParkingStopDescription.text = view.getString(
                        R.string.blulines_parking_settings_amount_text,
                        it.toString().formatAmount()
                    )
                }
            }

            // Shown unconditionally, which matters because updateDateLabel only re-enables
            // confirmation while this view is not GONE.
            view.binding.fragmentBluLinesParkingStopDescription.show()

            val layout = LayoutInflater.from(view.context).inflate(R.layout.layout_view_tooltip, null, false)
            val bind: TooltipBinding = TooltipBinding.bindTooltip(layout)
            // Each line is followed by a newline, so ["A", "B"] gives "A\nB\n" and an empty or
            // null list leaves the text empty.
            var text = ""
            state?.second?.let {
                for (t in it) {
                    text += t + "\n"
                }
            }
            // This branch always appends at least "\n", so when the reminder flag is set the text
            // is never empty and the info icon is always shown.
            if (view.requireTalloncino) {
                val t = view.getString(R.string.blulines_parking_hour_tooltip)
                text += "\n" + t
                val linkText = view.getString(R.string.blulines_parking_hour_tooltip_link)
                // Locates the link phrase inside the combined text so that only that range becomes
                // clickable. LinkMovementMethod is needed for the span to receive taps.
                val startIndex = text.indexOf(linkText)
                val span = SpannableString(text)
                val clickableSpan = LinkClickSpan(view)
                span.setSpan(clickableSpan, startIndex, startIndex + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                (bind.thirdView as TextView).text = span
                (bind.thirdView as TextView).movementMethod = LinkMovementMethod.getInstance()
            } else {
                (bind.thirdView as TextView).text = text
            }

            // No lines and no reminder means there is nothing to explain, so the icon is hidden
            // and no tooltip or click handler is set up.
            if (text.isEmpty()) {
                view.binding.iconInfo.hide()
            } else {
                view.binding.iconInfo.show()
                val tooltip = Tooltip(Tooltip.TooltipAnchorProvider(view), view.binding.iconInfo, null)
                tooltip.autoHide(false, 0L)
                tooltip.position(Tooltip.Position.BOTTOM)
                tooltip.tooltipView.setDistanceWithView(view.requireContext().dpToPx(20))
                tooltip.tooltipView.setArrowHeight(0)
                tooltip.tooltipView.setCorner(view.requireContext().dpToPx(24))
                tooltip.tooltipView.setTooltipWidthMargins(view.requireContext().dpToPx(20))
                val color = view.requireContext().resolveColor(R.color.primary)
                tooltip.tooltipView.setColor(color)
                tooltip.customView(layout)
                tooltip.tooltipView.setListenerDisplay(TooltipShownListener(view))
                tooltip.tooltipView.setListenerHide(TooltipDismissListener(view))
                // Kept on the fragment so it can be reached from the listeners that get the
                // fragment as an argument.
                view.parkingTooltip = tooltip
                (bind.secondView as AppCompatImageView).setOnClickListener(PickerClickListener(view, 6))
                view.binding.iconInfo.setOnClickListener(PickerClickListener(view, 7))
            }
        }
    }

    /**
     * Selected end time of the stop. It is read and adjusted by updateDateLabel, checked against
     * the limit in refreshParkingState, and its millis are passed to the quote.
     */
    @JvmField val calendar: Calendar = Calendar.getInstance()
    /**
     * Together with calendarSelected, this decides the label returned by getSelectionMode. Both
     * start false and are set outside this class.
     */
    @JvmField var rotellaSelected = false
    var calendarSelected = false
    var bluLinesItem : BluLinesItem? = null
    var geofenceLatLng : LatLng? = null
    var requireTalloncino : Boolean = false
    var plateId : String? = null
    var stalloNumberRequired : Boolean = false
    var parkingTooltip : Tooltip? = null
    var stalloTooltip : Tooltip? = null
    var parkingTooltipVisible = false
    var stalloTooltipVisible = false
    @JvmField var timestamp = 0L

    val pageType: Int
        get() = 1

    override fun getScreenName(): String =
        "strisce_blu_4"

    override fun getScreenId(): String =
        "ivpStrisceBlu"

    override fun getToolbarType(): Toolbar.ToolbarType =
        Toolbar.default(R.string.toolbar_parking_detail)

    // Reports which input (wheel, calendar or both) set the end time
    fun getSelectionMode(): String {
        // When neither flag is set, the else branch still returns "calendario", the same as when
        // only the calendar was used.
        return when {
            rotellaSelected && calendarSelected -> "entrambi"
            rotellaSelected && !calendarSelected -> "rotella"
            else -> "calendario"
        }
    }

    fun disableConfirm() {
        binding.confirmButton.isEnabled = false
    }

    fun enableConfirm() {
        binding.confirmButton.isEnabled = true
    }

    fun getParkingViewModel(): ParkingViewModel {
        return parkingViewModel
    }

    /**
     * Returns true only when the selected time is strictly after now. Any past or present time is
     * first moved to the current instant, so the labels never show a past time.
     */
    fun updateDateLabel(): Boolean {

        val isFutureDate = calendar.timeInMillis > System.currentTimeMillis()

        val dateText = if (isFutureDate) {
            val selectedDate = formatShortDate(calendar.time)
            val todayDate = formatShortDate(Date())

            // A future time that falls later today is labelled with the today text instead of the
            // date.
            if (selectedDate == todayDate) {
                getString(R.string.parking_settings_today_text)
            } else {
                selectedDate
            }
        } else {
            calendar.timeInMillis = System.currentTimeMillis()
            getString(R.string.parking_settings_today_text)
        }

        binding.fragmentBluLinesParkingSettingsDate.text = dateText
        binding.fragmentBluLinesParkingSettingsTime.text = formatTime(calendar.time)

        // Confirmation is only re-enabled here, never disabled. It requires a visible amount
        // description and, when a stall number is required, a non-empty stall field.
        if (binding.fragmentBluLinesParkingStopDescription.visibility != View.GONE) {
            if (!stalloNumberRequired) {
                enableConfirm()
            } else if (binding.stalloField.text.toString().isNotEmpty()) {
                enableConfirm()
            }
        }

        return isFutureDate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave the item and position null and the reminder flag false.
        arguments?.let{
            bluLinesItem = it.getParcelable(BLULINES_ITEM_KEY)
            geofenceLatLng = it.getParcelable(GEOFENCE_LAT_LNG_KEY)
            requireTalloncino = it.getBoolean(REQUIRE_TALLONCINO_KEY)
            it.getString(CITY_CODE_KEY, "")
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, so it stops with the view rather than with
        // the fragment.
        dataViewModel.vehicleSelection.observe(viewLifecycleOwner, PlateObserver(this, 0))

        if (requireTalloncino) {
            binding.talloncinoReminderView.show()
            binding.talloncinoReminderView.setOnClickListener(PickerClickListener(this, 0))
        } else {
            binding.talloncinoReminderView.hide()
        }

        // Without a zone item none of the pickers, the confirm button or the stall tooltip are
        // wired, and only the vehicle observer and reminder view are active.
        if(bluLinesItem!=null){
            val blulinesItem = bluLinesItem!!
            plateId = blulinesItem.id
            binding.zoneName.text = blulinesItem.name
            binding.zoneData.text = blulinesItem.description.orEmpty().trim()
            binding.gestore.setValue(blulinesItem.vendorName.orEmpty())
            binding.myCiceroLabel.text = getString(R.string.by_mycicero).parseAsHtml().applyBoldTypeface(this.requireContext())

            if(blulinesItem.stalloNumberRequest) {
                binding.stalloField.show()
            } else {
                binding.stalloField.hide()
            }

            dataViewModel.reloadVehicles(this)
            // Must be set before updateDateLabel runs below, because that method reads it to
            // decide whether to enable confirmation.
            stalloNumberRequired = blulinesItem.stalloNumberRequest

            updateDateLabel()

            binding.crownSliderView.setOnSliderMovedListener(StopTimeSliderListener(this))

            // Lets touches on the extended view reach the crown slider.
            binding.extendTouchView.on(binding.crownSliderView)

            binding.fragmentBluLinesParkingSettingsDate.setOnClickListener(PickerClickListener(this, 1))

            binding.fragmentBluLinesParkingSettingsTime.setOnClickListener(PickerClickListener(this, 2))

            binding.confirmButton.setOnClickListener(PickerClickListener(this, 3))

            // Builds the stall tooltip from the same layout as the parking tooltip but anchors it
            // above the stall info icon, with its own show and hide listeners.
            val text = getString(R.string.blulines_parking_stallo_tooltip)
            val layout = LayoutInflater.from(context).inflate(R.layout.layout_view_tooltip, null, false)
            val bind: TooltipBinding = TooltipBinding.bindTooltip(layout)
            (bind.thirdView as TextView).text = text
            val tooltip = Tooltip(Tooltip.TooltipAnchorProvider(this), binding.stalloIconInfo, null)
            tooltip.autoHide(false, 0L)
            tooltip.tooltipView.setPosition(Tooltip.Position.TOP)
            tooltip.tooltipView.setDistanceWithView(requireContext().dpToPx(20))
            tooltip.tooltipView.setArrowHeight(0)
            tooltip.tooltipView.setCorner(requireContext().dpToPx(24))
            tooltip.tooltipView.setTooltipWidthMargins(requireContext().dpToPx(20))
            val color = requireContext().resolveColor(R.color.primary)
            tooltip.tooltipView.setColor(color)
            tooltip.tooltipView.setCustomView(layout)
            tooltip.tooltipView.setListenerDisplay(ToggleOnListener(this))
            tooltip.tooltipView.setListenerHide(ToggleOffListener(this))
            stalloTooltip = tooltip
            (bind.secondView as AppCompatImageView).setOnClickListener(PickerClickListener(this, 4))
            binding.stalloIconInfo.setOnClickListener(PickerClickListener(this, 5))

        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentBluLinesParkingBinding {
        return FragmentBluLinesParkingBinding.inflate(
            inflater,
            null,
            false
        )
    }

    /**
     * Re-evaluates the current end time. Within the limit it requests a quote, or flags the empty
     * stall field. Beyond it, it blocks confirmation.
     */
    fun refreshParkingState() {

        // Parking may end no later than tomorrow at 23:45
        val today = GregorianCalendar().apply {
            add(Calendar.DAY_OF_MONTH, 1)
            setTimeOfDay(23, 45)
        }

        // The limit is inclusive, so exactly 23:45 tomorrow is allowed.
        if (calendar.timeInMillis <= today.timeInMillis) {
            // Without a stall requirement a quote is requested directly. The "Targa:" prefix is
            // removed from the car field value before it is sent, and the result is observed with
            // code 1.
            if (!stalloNumberRequired) {
                binding.parkingCircularButton.setClickable(true)
                getParkingViewModel().quoteParking(
                    this,
                    calendar.timeInMillis,
                    binding.carTextArea.getValue().replace("Targa:", "").trim(),
                    plateId,
                    binding.stalloField.text.toString()
                ).observe(
                    viewLifecycleOwner,
                    PlateObserver(this, 1)
                )
            } else if(binding.stalloField.text.toString().isNotEmpty()) {
                // The stall number is required and present, so any earlier error is cleared before
                // quoting with code 2.
                showStalloError(false)
                binding.parkingCircularButton.setClickable(true)
                getParkingViewModel().quoteParking(
                    this,
                    calendar.timeInMillis,
                    binding.carTextArea.getValue().replace("Targa:", "").trim(),
                    plateId,
                    binding.stalloField.text.toString()
                ).observe(
                    viewLifecycleOwner,
                    PlateObserver(this, 2)
                )
            } else {
                // In this branch the stall field is always empty, so the error is always shown and
                // the circular button stays unclickable until a number is entered.
                binding.parkingCircularButton.setClickable(false)
                showStalloError(binding.stalloField.text.toString().isEmpty())
            }
        } else {
            // Hiding the amount description also stops updateDateLabel from re-enabling
            // confirmation until the description is shown again.
            disableConfirm()
            binding.fragmentBluLinesParkingStopDescription.hide()
            binding.parkingCircularButton.setClickable(false)
        }
    }

    /**
     * True shows the stall error text on the field, and false clears it.
     */
    fun showStalloError(show: Boolean) {
        if (show) {
            binding.stalloField.setError(getString(R.string.parking_stallo_error))
        } else {
            binding.stalloField.resetError()
        }
    }

}
