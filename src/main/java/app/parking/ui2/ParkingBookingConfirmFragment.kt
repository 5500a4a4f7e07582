/*
 * Shows the confirmation step for booking a car park that arrives in the fragment arguments.
 * createBinding inflates the layout and looks up every required child in a fixed order. It wraps
 * them all in a ContractBinding2, or fails naming the first one it could not find. onViewCreated
 * stores the Parking and then wires two activity-scoped view models through
 * ParkingDetailsObserver, with mode 0 for the vehicle selection and mode 1 for the booking result.
 * It also asks the booking view model to reload vehicles.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import app.binding.ContractBinding2
import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment
import app.parking3.ParkingAccessViewModel
import app.parking3.VehicleSelectionViewModel
import it.nornevel.move.R
import it.nornevel.move.core.parking.model.Parking
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.Card
import it.nornevel.move.widget.TextArea
import it.nornevel.move.widget.Toolbar
import androidx.viewbinding.ViewBindings

class ParkingBookingConfirmFragment : BaseFragment() {

    /**
     * Set only in onViewCreated from the arguments, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parking: Parking

    /**
     * Scoped to the host activity, so the selection is shared with the activity's other fragments
     * and outlives this fragment's view.
     */
    private val bookingViewModel: VehicleSelectionViewModel by activityViewModels()
    val parkingViewModel: ParkingAccessViewModel by activityViewModels()


    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.toolbar_book_parking)

    /**
     * Inflates without attaching and adds the view by hand only when asked, so with attachToParent
     * true a null group fails at the !! with a NullPointerException.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_parcheggi_struttura_confirm_booking, group, false)
        if (attachToParent) {
            group!!.addView(view)
        }
        // Id of the view currently looked up, reported when it is missing
        var id = R.id.address
        // Each lookup runs only if the previous one succeeded, and id is updated just before it,
        // so on failure id names the first missing view; for example, if the card is absent, id
        // stays R.id.card and the message reports the card's resource name.
        val address = ViewBindings.findChildViewById(view, R.id.address) as TextArea?
        if (address != null) {
            id = R.id.booking_duration
            val bookingDuration = ViewBindings.findChildViewById(view, R.id.booking_duration) as TextArea?
            if (bookingDuration != null) {
                id = R.id.cancel_button
                val cancelButton = ViewBindings.findChildViewById(view, R.id.cancel_button) as TextView?
                if (cancelButton != null) {
                    id = R.id.card
                    val card = ViewBindings.findChildViewById(view, R.id.card) as Card?
                    if (card != null) {
                        id = R.id.closing_hour
                        val closingHour = ViewBindings.findChildViewById(view, R.id.closing_hour) as TextArea?
                        if (closingHour != null) {
                            id = R.id.closing_hours_group
                            val closingHoursGroup = ViewBindings.findChildViewById(view, R.id.closing_hours_group) as Group?
                            if (closingHoursGroup != null) {
                                id = R.id.confirm_button
                                val confirmButton = ViewBindings.findChildViewById(view, R.id.confirm_button) as Button?
                                if (confirmButton != null) {
                                    id = R.id.edit_vehicle_button
                                    val editVehicleButton = ViewBindings.findChildViewById(view, R.id.edit_vehicle_button) as ImageView?
                                    if (editVehicleButton != null) {
                                        id = R.id.separator_bot
                                        // The separators are looked up as plain View, since the
                                        // binding needs no narrower type for them.
                                        val separatorBot = ViewBindings.findChildViewById<View>(view, R.id.separator_bot)
                                        if (separatorBot != null) {
                                            id = R.id.separator_top
                                            val separatorTop = ViewBindings.findChildViewById<View>(view, R.id.separator_top)
                                            if (separatorTop != null) {
                                                id = com.karumi.dexter.R.id.title
                                                val title = ViewBindings.findChildViewById(view, com.karumi.dexter.R.id.title) as TextView?
                                                if (title != null) {
                                                    id = R.id.vehicle
                                                    val vehicle = ViewBindings.findChildViewById(view, R.id.vehicle) as TextArea?
                                                    if (vehicle != null) {
                                                        id = R.id.warning
                                                        val warning = ViewBindings.findChildViewById(view, R.id.warning) as TextView?
                                                        if (warning != null) {
                                                            // The root must be a NestedScrollView; any other
                                                            // root type throws ClassCastException here.
                                                            return ContractBinding2(view as NestedScrollView, address, bookingDuration,
                                                                cancelButton, card, closingHour, closingHoursGroup, confirmButton,
                                                                editVehicleButton, separatorBot, separatorTop, title, vehicle, warning)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName yields the
        // package-qualified name, such as package:id/name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they are removed when this view is
     * destroyed and attached again to each new view. The vehicle observer is registered before
     * reloadVehicles, so it is already listening when the reload runs. The value from
     * parkingBookingConfirmed.get() is cast to LiveData<*>, and anything else there throws
     * ClassCastException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null arguments and a missing key both end in IllegalArgumentException. Because this
        // assignment comes before the observers are registered, parking is already set by the time
        // they are attached.
        parking = arguments?.getParcelable<Parking>("KEY_BUNDLE_PARCHEGGIO") ?: throw IllegalArgumentException("Missing KEY_BUNDLE_PARCHEGGIO parameter")

        // The selected vehicle fills the card and arms the buttons (the confirm button books, ClickHandler kind 11).
        bookingViewModel.vehicleSelection.observe(viewLifecycleOwner, ParkingDetailsObserver(this, 0))
        // The vehicles and the selected one, as the car-park map asks for them: whichever screen came before.
        bookingViewModel.reloadVehicles(this)

        // Once booked, the booking's details screen is shown (NavigationEvent.ParkingActivityStrutturaBookingConfirmed).
        (parkingViewModel.parkingBookingConfirmed.get() as LiveData<*>).observe(viewLifecycleOwner, ParkingDetailsObserver(this, 1))
    }

    companion object {
        /**
         * Compile-time constant, inlined wherever it is referenced.
         */
        const val DEFAULT_INDEX = 0
    }

}
