/*
 * Shows a summary of a finished parking session that is read from the fragment arguments.
 * createBinding builds an EndedParkingBinding by looking up every required child. onViewCreated
 * fills the summary fields, attaches listeners to the two buttons and the nav bar end icon, and
 * observes a city lookup. cityRequest is created lazily from the item's bluLinesCityCode, so
 * findCityByCode runs at most once per fragment instance. The same result is then observed again
 * on every new view and handed, together with the item, to a ScreenUpdateObserver.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.EndedParkingBinding
import app.core2.BaseFilterFragment
import app.dialog.ScreenUpdateObserver
import app.nav.event.NavigationEvent
import app.parking3.ParkingMapViewModel
import app.resource.DateUtils
import extensions.formatAmount
import ui2.applyWindowInsets
import it.nornevel.move.R
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem
import it.nornevel.move.widget.Card
import it.nornevel.move.widget.NavBar
import it.nornevel.move.widget.TextArea
import java.util.Locale

/**
 * "Sosta terminata" screen
 */
class ParkingEndedFragment : BaseFilterFragment() {
    /**
     * Scoped to this fragment, so it outlives each view and keeps cityRequest's source across view
     * recreation.
     */
    private val endedParkingViewModel by viewModels<ParkingMapViewModel>()
    var requestSent = false

    /**
     * On first access this calls findCityByCode once and caches the returned value. If the item or
     * its code is missing, an empty code is passed. The key must match the one read in
     * onViewCreated.
     */
    private val cityRequest by lazy {
        endedParkingViewModel.findCityByCode(
            arguments?.getParcelable<BluLinesActiveParkingItem>(
                "SostaTerminataFragmentKEY_BUNDLE_BLULINE_PARKING_ITEM")?.bluLinesCityCode ?: "")
    }

    fun getLayoutType(): Int {
        return 2
    }

    override fun getScreenName(): String {
        return ANALYTICS_SCREEN_NAME
    }

    override fun createBinding(inflater: LayoutInflater,
                               container: ViewGroup?,
                               attachToParent: Boolean): ViewBinding {
        val view: View =
            inflater.inflate(R.layout.fragment_sosta_terminata, null, false)

        // The first required view that is missing is reported by its resource name
        var viewId = R.id.amount_text_area
        // As in the detail screen, viewId is updated before each lookup; for example, a missing
        // go_to_bill exits the run block with viewId set to R.id.go_to_bill, and that name is
        // reported.
        run {
            val amountTextArea = ViewBindings.findChildViewById<TextArea>(view, viewId) ?: return@run
            viewId = R.id.area_text_area
            val areaTextArea = ViewBindings.findChildViewById<TextArea>(view, viewId) ?: return@run
            viewId = R.id.close_cta
            val closeCta = ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@run
            viewId = R.id.end_parking_text_area
            val endParkingTextArea =
                ViewBindings.findChildViewById<TextArea>(view, viewId) ?: return@run
            viewId = R.id.go_to_bill
            val goToBill = ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@run
            viewId = R.id.nav_bar
            val navBar = ViewBindings.findChildViewById<NavBar>(view, viewId) ?: return@run
            viewId = R.id.parent_container
            val parentContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, viewId) ?: return@run
            viewId = R.id.riepilogo_card
            val riepilogoCard = ViewBindings.findChildViewById<Card>(view, viewId) ?: return@run
            viewId = R.id.start_parking_text_area
            val startParkingTextArea =
                ViewBindings.findChildViewById<TextArea>(view, viewId) ?: return@run
            viewId = R.id.vehicle_text_area
            val vehicleTextArea = ViewBindings.findChildViewById<TextArea>(view, viewId) ?: return@run

            // The root is cast to NestedScrollView; any other root type throws ClassCastException.
            return EndedParkingBinding(
                view as NestedScrollView,
                amountTextArea,
                areaTextArea,
                closeCta,
                endParkingTextArea,
                goToBill,
                navBar,
                parentContainer,
                riepilogoCard,
                startParkingTextArea,
                vehicleTextArea
            )
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Used before navigating away, so neither button reacts to further taps while navigation is
     * under way.
     */
    private fun setButtonsEnabled(goToBillEnabled: Boolean, closeEnabled: Boolean) {
        (binding as EndedParkingBinding).goToBill.isEnabled = goToBillEnabled
        (binding as EndedParkingBinding).closeCta.isEnabled = closeEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding: EndedParkingBinding = binding as EndedParkingBinding

        binding.navBar.applyWindowInsets(top = true)

        hideLoading(false)

        // Both buttons share one listener class; index 0 marks goToBill and 1 marks closeCta.
        binding.goToBill.setOnClickListener(
            SostaTerminataClickListener(this, 0))

        binding.closeCta.setOnClickListener(
            SostaTerminataClickListener(this, 1))

        // Disables both buttons first, then navigates with the default event.
        binding.navBar.setOnIconEndClickListener {
            setButtonsEnabled(false, false)
            navigate(NavigationEvent.DefaultEvent)
        }

        val parkingItem = arguments?.getParcelable<BluLinesActiveParkingItem>(
            "SostaTerminataFragmentKEY_BUNDLE_BLULINE_PARKING_ITEM")

        // With no item, the fields keep their layout defaults and no city request is made.
        if (parkingItem != null) {
            // A null name is shown as "--" and a null license as an empty value.
            binding.areaTextArea.setValue(parkingItem.bluLinesParkingName ?: "--")
            // Locale.ROOT keeps the uppercasing the same on every device locale, so a letter such
            // as "i" never turns into a locale-specific capital.
            binding.vehicleTextArea.setValue((parkingItem.license ?: "").toUpperCase(Locale.ROOT))
            // Start and end dates use the same pattern: hours:minutes, a dash, then
            // day/month/year.
            binding.startParkingTextArea.setValue(
                DateUtils.format(
                    parkingItem.startDate, "HH:mm - dd/MM/yyyy"))
            binding.endParkingTextArea.setValue(
                DateUtils.format(
                    parkingItem.endDate, "HH:mm - dd/MM/yyyy"))
            // The amount is turned into its string form first, then formatted with a currency
            // sign.
            binding.amountTextArea.setValue(
                parkingItem.amount.toString().formatAmount(withCurrency = true))

            // The city is requested only once; its result is observed on every new view
            if (!requestSent) {
                requestSent = true
            }
            // Each new view adds its own observer to the one cached request, and that observer is
            // removed when the view is destroyed.
            cityRequest.observe(viewLifecycleOwner, ScreenUpdateObserver(this, parkingItem))
        }
    }

    companion object {
        /**
         * Returned by getScreenName.
         */
        private const val ANALYTICS_SCREEN_NAME = "strisce_blu_15"

        const val DEFAULT_INDEX = 0
    }
}
