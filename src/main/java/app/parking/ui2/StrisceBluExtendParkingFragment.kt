/*
 * Lets the user move back the end of an active blue-lines parking session. The screen reads the
 * session from its arguments and shows zone, vendor and vehicle details. The candidate end lives
 * in currentCalendar, which the date/time pickers, the crown slider and the confirm button share
 * through listener objects that receive this fragment. updateDateDisplay keeps that time past the
 * current end and refreshes the labels, and confirmExtension checks it against the latest allowed
 * end before asking the view model for a price. mData must be set from the arguments before either
 * runs.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.binding.FragmentStrisceBluExtendParkingBinding
import app.core2.BindingFragment
import app.core2.applyBoldTypeface
import app.dialogs.GenericAlertDialog
import extensions.hide
import extensions.toLiveData
import app.nav.event.ExtendActiveParkingNavEventData
import app.parking3.ParkingViewModel
import app.parking3.VehicleSelectionViewModel
import app.ui.util.FormatUtils
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import com.bumptech.glide.Glide
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class StrisceBluExtendParkingFragment : BindingFragment<FragmentStrisceBluExtendParkingBinding>() {

    private val extendViewModel by activityViewModels<ParkingViewModel>()
    val settingsViewModel by viewModels<VehicleSelectionViewModel>()

    /**
     * Filled only in onViewCreated when the arguments hold the parcel; reading it earlier, or when
     * the parcel is absent, throws UninitializedPropertyAccessException.
     */
    lateinit var mData: ExtendActiveParkingNavEventData

    @JvmField var lastSelectedTime = 0L
    var firstCount = 0
    @JvmField var secondCount = 0

    var dateDialogOpen = false
    var timeDialogOpen = false
    /**
     * The candidate new end, in the device's default time zone; the pickers, the slider and
     * confirmExtension all read or write this one instance.
     */
    @JvmField val currentCalendar: Calendar = Calendar.getInstance()
    /**
     * Reset in onViewDestroyed, so the tracking in onViewCreated runs once for each view the
     * fragment creates.
     */
    private var analyticsSent = false

    /** The extension's price from the last quotation (VehicleObserver kind 2); confirm pays it. */
    @JvmField var amount = 0
    /** The new end was picked with the date/time pickers or the wheel (both sent on confirm). */
    @JvmField var calendarUsed = false
    @JvmField var wheelUsed = false


    companion object {
        const val ZERO = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
        const val REQUEST_CODE = 0
    }

    override fun getToolbarType(): Toolbar.ToolbarType =
        Toolbar.default(R.string.toolbar_estendi_sosta)

    override fun onViewDestroyed() {
        analyticsSent = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentStrisceBluExtendParkingBinding {
        return FragmentStrisceBluExtendParkingBinding.inflate(inflater)
    }

    override fun getScreenName(): String = "strisce_blu_10"

    // Verifica il limite massimo di estensione e richiede il preventivo
    fun confirmExtension() {
        // The latest allowed end is today plus one day, at 23:45. Example: opened Monday 14:00,
        // the limit is Tuesday 23:45, and a pick of Tuesday 23:50 takes the else branch.
        val maxEndCalendar = GregorianCalendar()
        maxEndCalendar.add(Calendar.DATE, 1)
        FormatUtils.setTimeOfDay(maxEndCalendar, 23, 45)
        val maxExtendTimeInMillis = maxEndCalendar.timeInMillis

        // The limit is inclusive, so exactly 23:45 tomorrow is allowed.
        if (currentCalendar.timeInMillis <= maxExtendTimeInMillis) {
            // Set again here because the rejected branch disables the button, so a later valid
            // pick makes it usable again.
            binding.confirmButton.isEnabled = true

            // Each call adds a new observer tied to the view lifecycle; a null parkingId is sent
            // as an empty string.
            binding.apply {
                // Chiamata alla funzione che comunica le informazioni al backend
                extendViewModel.requestBluLinesExtendParkingQuotation(
                    parkingId = mData.bluLinesActiveParkingItem.parkingId.orEmpty(),
                    endTime = currentCalendar.timeInMillis
                ).toLiveData(this@StrisceBluExtendParkingFragment)
                    // The price is shown and kept; the confirm button then opens the payment (ExtendDialogClickListener).
                    .observe(viewLifecycleOwner, VehicleObserver(this@StrisceBluExtendParkingFragment, 2))
            }

        } else {
            // For a too-late end the description is hidden and confirmation is blocked until a
            // valid end is quoted.
            binding.fragmentBluLinesParkingStopDescription.hide()
            binding.confirmButton.isEnabled = false
            GenericAlertDialog.newInstance(
                null,
                getString(R.string.gestione_pagamenti_alertTitle),
                getString(R.string.dialog_time_too_long_error_message),
                getString(R.string.ok),
                null
            ).setListener(DismissDialogListener() // its only button (Ok) closes it
            ).show(requireActivity().supportFragmentManager, GenericAlertDialog.TAG)
        }
    }

    /**
     * Keeps the picked end only if it is later than the current end plus 120000 ms; otherwise it
     * sets the shared calendar to exactly that minimum and returns false. Example: end 10:00, pick
     * 10:01 gives 10:02 and false; pick 10:30 is kept and gives true. The time label is refreshed
     * in both cases.
     */
    fun updateDateDisplay(): Boolean {
        var isValid = false
        if (currentCalendar.timeInMillis >
            mData.bluLinesActiveParkingItem.endDate + 120000
        ) {
            var dateText = FormatUtils.formatShortDate(currentCalendar.time)
            isValid = true

            // The short dates are compared as text, so any time on the current day shows the
            // "today" string instead of a date.
            if (dateText == FormatUtils.formatShortDate(Date())) {
                dateText = getString(R.string.parking_settings_today_text)
            }
            binding.fragmentBluLinesParkingSettingsDate.text = dateText
        } else {
            currentCalendar.timeInMillis = mData.bluLinesActiveParkingItem.endDate + 120000

            var dateText = FormatUtils.formatShortDate(currentCalendar.time)
            isValid = false

            if (dateText == FormatUtils.formatShortDate(Date())) {
                dateText = getString(R.string.parking_settings_today_text)
            }
            binding.fragmentBluLinesParkingSettingsDate.text = dateText
        }

        binding.fragmentBluLinesParkingSettingsTime.text = FormatUtils.formatTime(currentCalendar.time)
        return isValid
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The selected plate is shown; its icon opens the plate choice (VehicleObserver kind 0).
        settingsViewModel.getVehicleSelection().observe(viewLifecycleOwner, VehicleObserver(this, 0))

        // When the arguments or the parcel are missing, nothing below runs, mData stays unset and
        // no listeners are attached.
        arguments?.let { bundle ->
            (bundle.getParcelable("StrisceBluExtendParkingFragmentKEY_BUNDLE_BLULINES_DATA") as ExtendActiveParkingNavEventData?)?.let {
                mData = it

                // The vehicle is looked up by the session's licence, or an empty string when it
                // has none. A non-null result also goes through VehicleObserver kind 1.
                settingsViewModel.loadVehicle(mData.bluLinesActiveParkingItem.license.orEmpty(), null)
                    .observe(viewLifecycleOwner) { vehicle ->
                        vehicle?.let { VehicleObserver(this@StrisceBluExtendParkingFragment, 1).onChanged(it) }
                        binding.let{ binding ->
                            val placeholder = when (vehicle?.vehicleType) {
                                VEHICLE_TYPE_CAR -> R.drawable.car_image
                                VEHICLE_TYPE_MOTOR -> R.drawable.motorbike_image
                                else -> R.drawable.car_image
                            }
                            binding.parkingCircularButton.let {
                                Glide.with(requireContext())
                                    .load(vehicle?.icon)
                                    .placeholder(placeholder)
                                    .into(binding.parkingCircularButton)
                            }
                        }
                    }

                // The zone fields are optional. A null bluLinesItem leaves the name null and makes
                // the description and vendor empty.
                binding.zoneName.text = mData.bluLinesItem?.name
                binding.zoneData.text =
                    mData.bluLinesItem?.description.orEmpty().trim()
                binding.gestore.setValue(mData.bluLinesItem?.vendorName.orEmpty())
                binding.myCiceroLabel.text = getString(R.string.by_mycicero)
                    .parseAsHtml().applyBoldTypeface(requireContext())

                // otteniamo la data di fine sosta dal parcheggio attivo
                currentCalendar.timeInMillis = mData.bluLinesActiveParkingItem.endDate
                //aggiorniamo la UI
                updateDateDisplay()

                // The calendar was just set to the current end, so the updateDateDisplay call
                // above always clamps it. The screen therefore opens at the current end plus
                // 120000 ms.
                binding.crownSliderView.setOnSliderMovedListener(CalculatorSliderListener(this@StrisceBluExtendParkingFragment))

                binding.extendTouchView.on(binding.crownSliderView)

                // One listener class serves the date label (0), the time label (1) and the confirm
                // button (2), told apart by the kind number.
                binding.fragmentBluLinesParkingSettingsDate.setOnClickListener(ExtendDialogClickListener(this@StrisceBluExtendParkingFragment, 0))
                binding.fragmentBluLinesParkingSettingsTime.setOnClickListener(ExtendDialogClickListener(this@StrisceBluExtendParkingFragment, 1))
                binding.confirmButton.setOnClickListener(ExtendDialogClickListener(this@StrisceBluExtendParkingFragment, 2))
            }
        }

        if (!analyticsSent) {
            analyticsSent = true

            // False when the arguments or the parcel are missing or the flag is not true. The
            // bundle is read again here, not through mData.
            val isFromPush = arguments
                ?.let { bundle -> bundle.getParcelable("StrisceBluExtendParkingFragmentKEY_BUNDLE_BLULINES_DATA") as ExtendActiveParkingNavEventData? }
                ?.isFromPushNotification == true

            if (isFromPush) {
                USAnalyticsModule().apply {
                    addValue("source_type", "push notification")
                    addValue("source_name", "estensione sosta strisce blu")
                    AnalyticsTracker.getInstance().trackView(requireContext(),this@StrisceBluExtendParkingFragment, params)
                }
            } else {
                USAnalyticsModule().apply {
                    addValue("source_type", "strisce blu")
                    // provenienza may be null, and it is passed to the tracker as it is.
                    addValue("source_name", arguments
                        ?.let { bundle -> bundle.getParcelable("StrisceBluExtendParkingFragmentKEY_BUNDLE_BLULINES_DATA") as ExtendActiveParkingNavEventData? }?.provenienza
                    )

                    AnalyticsTracker.getInstance().trackView(requireContext(),this@StrisceBluExtendParkingFragment, params)
                }
            }
        }
    }
}
