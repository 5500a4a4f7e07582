/*
 * Drives the quotation step for ending an active parking. The view model's error, expected-amount
 * and closing streams all go to one `ParkingDataObserver` class, told apart by codes 0, 1 and 2.
 * The vehicle list uses code 3. When the arguments carry the active item, the fragment observes
 * vehicles and requests a closing quotation for that item's parking id and end date. The continue
 * and cancel buttons share `ParkingActionClickListener`, with codes 1 and 0.
 */
package app.parking.ui2

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import app.binding.ChargeState
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.core2.BaseFragment
import app.dispatch.VehicleRepository
import extensions.toLiveData
import app.nav.event.CurrentParkingNavEventData
import app.parking3.QuotationViewModel
import it.nornevel.move.R
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.TextArea
import it.nornevel.move.widget.Toolbar

/**
 * Fragment that shows the expected cost of closing an active parking session.
 */
class TerminaSostaFragment : BaseFragment() {

    /**
     * The value therefore ends in ".Companion" rather than the fragment's own name.
     */
    companion object {
        // Resolved from the companion object's own class
        @JvmField
        val TAG: String = javaClass.canonicalName ?: ""
    }

    override fun getToolbarType(): Toolbar.ToolbarType =
        Toolbar.default(R.string.toolbar_termina_sosta)

    /**
     * Scoped to this fragment by `viewModels()`, so it outlives view re-creation and configuration
     * changes.
     */
    val viewModel by viewModels<QuotationViewModel>()

    /**
     * Set only when the arguments contain `BUNDLE_KEY_ACTIVE_ITEM`; otherwise reading it throws.
     */
    lateinit var activeItem: CurrentParkingNavEventData

    /**
     * Each required child must be present or a `NullPointerException` names the missing resource;
     * the root must be a NestedScrollView.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding {
        // The layout is always inflated detached, container and attachToRoot are not used
        val view = inflater.inflate(R.layout.fragment_termina_sosta, null, false)

        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val amountLabel = ViewBindings.findChildViewById(view, R.id.amount_label) as TextView?
            ?: missing(R.id.amount_label)
        val cancelOperation = ViewBindings.findChildViewById(view, R.id.cancel_operation) as TextView?
            ?: missing(R.id.cancel_operation)
        val carArea = ViewBindings.findChildViewById(view, R.id.car_area) as TextArea?
            ?: missing(R.id.car_area)
        val continueButton = ViewBindings.findChildViewById(view, R.id.continue_button) as Button?
            ?: missing(R.id.continue_button)
        val startSostaArea = ViewBindings.findChildViewById(view, R.id.start_sosta_area) as TextArea?
            ?: missing(R.id.start_sosta_area)
        val zoneCodeArea = ViewBindings.findChildViewById(view, R.id.zone_code_area) as TextArea?
            ?: missing(R.id.zone_code_area)

        // Arguments are positional, so their order must match `ChargeState`'s parameters.
        return ChargeState(
            view as NestedScrollView,
            amountLabel,
            cancelOperation,
            carArea,
            continueButton,
            startSostaArea,
            zoneCodeArea
        )
    }

    override fun getScreenName(): String {
        return "strisce_blu_13"
    }

    override fun getScreenId(): String {
        return "ivpStrisceBlu"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = viewModel

        // Observers are tied to `viewLifecycleOwner`, so they detach when the view is destroyed
        // while the view model keeps its data.
        viewModel.errorNewQuotationLiveData.observe(viewLifecycleOwner, ParkingDataObserver(this, 0))

        viewModel.expectedAmountLiveData.observe(viewLifecycleOwner, ParkingDataObserver(this, 1))

        viewModel.closingParkingLiveData.observe(viewLifecycleOwner, ParkingDataObserver(this, 2))

        // Without this argument, no quotation is requested and vehicles are not observed, though
        // both buttons are still wired.
        arguments?.getParcelable<CurrentParkingNavEventData>("BUNDLE_KEY_ACTIVE_ITEM")?.let { activeItem ->
            this@TerminaSostaFragment.activeItem = activeItem

            (VehicleRepository.instance.getVehicleList(requireActivity().application)).toLiveData(this).observe(viewLifecycleOwner, ParkingDataObserver(this, 3))

            // A null `parkingId` is sent as an empty string rather than skipping the request.
            viewModel.requestClosingQuotation(
                activeItem.bluLinesActiveParkingItem.parkingId ?: "",
                activeItem.bluLinesActiveParkingItem.endDate,
                this
            )
        }

        // Continue stops the parking at a fresh closing quotation; cancel goes back.
        binding<ChargeState>().continueButton.setOnClickListener(ParkingActionClickListener(this, 1))
        binding<ChargeState>().cancelOperation.setOnClickListener(ParkingActionClickListener(this, 0))
    }
}
