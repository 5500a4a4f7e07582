/*
 * Shows the summary screen for ending an active stop in a car park: the car park's name and
 * address, the vehicle plate and the running total, with a confirm button and a cancel link. The
 * Parking and ActiveStopItem come from the fragment arguments and must both be present, or
 * onViewCreated throws before anything is bound. The total and the vehicle come from two
 * activity-scoped view models whose LiveData are observed for the lifetime of the view, and the
 * stop timer is started for this stop. Confirming emits a navigation event that carries the stop,
 * and cancelling goes back.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import app.binding.FragmentParcheggiStrutturaStopTerminationBinding
import app.core2.BaseFragment
import app.nav.event.NavigationEvent
import app.nav.event.ParcheggioStrutturaPayUseNavEventData
import app.parking3.ParkingStopViewModel
import app.parking3.VehicleSelectionViewModel
import it.nornevel.move.R
import it.nornevel.move.core.parking.model.ActiveStopItem
import it.nornevel.move.core.parking.model.Parking
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.Card
import it.nornevel.move.widget.TextArea
import it.nornevel.move.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class StopTerminationFragment : BaseFragment() {

    /**
     * Both view models are shared with the host activity, so their state outlives this fragment's
     * view.
     */
    private val stopViewModel: ParkingStopViewModel by activityViewModels()
    private val terminationViewModel: VehicleSelectionViewModel by activityViewModels()

    /**
     * Both are assigned from the arguments in onViewCreated before any listener that reads them is
     * set. Touching them before that throws UninitializedPropertyAccessException.
     */
    lateinit var parking: Parking
    lateinit var sosta: ActiveStopItem

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.toolbar_active_stop_termination)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding {
        // Inflated without attaching and added to group only when attachToParent is true. A null
        // group in that case fails at group!!.
        val view = inflater.inflate(R.layout.fragment_parcheggi_struttura_stop_termination, group, false)
        if (attachToParent) {
            group!!.addView(view)
        }
        // Holds the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.annulla_link
        // Ten required views are checked in the order below. The first one missing leaves its id
        // in missingId and falls through to the throw, so only that one is reported.
        val annullaLink = ViewBindings.findChildViewById(view, R.id.annulla_link) as TextView?
        if (annullaLink != null) {
            missingId = R.id.card_riepilogo
            val cardRiepilogo = ViewBindings.findChildViewById(view, R.id.card_riepilogo) as Card?
            if (cardRiepilogo != null) {
                missingId = R.id.card_totale
                val cardTotale = ViewBindings.findChildViewById(view, R.id.card_totale) as Card?
                if (cardTotale != null) {
                    missingId = R.id.riepilogo_address
                    val riepilogoAddress = ViewBindings.findChildViewById(view, R.id.riepilogo_address) as TextArea?
                    if (riepilogoAddress != null) {
                        missingId = R.id.riepilogo_conferma_button
                        val riepilogoConfermaButton = ViewBindings.findChildViewById(view, R.id.riepilogo_conferma_button) as Button?
                        if (riepilogoConfermaButton != null) {
                            missingId = R.id.riepilogo_title
                            val riepilogoTitle = ViewBindings.findChildViewById(view, R.id.riepilogo_title) as TextView?
                            if (riepilogoTitle != null) {
                                missingId = R.id.riepilogo_veicolo
                                val riepilogoVeicolo = ViewBindings.findChildViewById(view, R.id.riepilogo_veicolo) as TextArea?
                                if (riepilogoVeicolo != null) {
                                    missingId = R.id.titolo
                                    val titolo = ViewBindings.findChildViewById(view, R.id.titolo) as TextView?
                                    if (titolo != null) {
                                        missingId = R.id.totale_label
                                        val totaleLabel = ViewBindings.findChildViewById(view, R.id.totale_label) as TextView?
                                        if (totaleLabel != null) {
                                            missingId = R.id.totale_value
                                            val totaleValue = ViewBindings.findChildViewById(view, R.id.totale_value) as TextView?
                                            if (totaleValue != null) {
                                                // The root must be a NestedScrollView, or this cast
                                                // throws ClassCastException rather than the
                                                // missing-view error.
                                                return FragmentParcheggiStrutturaStopTerminationBinding(
                                                    view as NestedScrollView,
                                                    annullaLink,
                                                    cardRiepilogo,
                                                    cardTotale,
                                                    riepilogoAddress,
                                                    riepilogoConfermaButton,
                                                    riepilogoTitle,
                                                    riepilogoVeicolo,
                                                    titolo,
                                                    totaleLabel,
                                                    totaleValue
                                                )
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
        // Reached only when a lookup returned null. For example, if only totale_value is missing,
        // the nine earlier checks pass and the message gives totale_value's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument, or a null value under either key, throws IllegalArgumentException.
        // Parking is checked first, so when both are absent only its error appears.
        parking = arguments?.getParcelable<Parking>("KEY_BUNDLE_PARCHEGGIO") ?: throw IllegalArgumentException(
            "Missing KEY_BUNDLE_PARCHEGGIO parameter"
        )
        sosta = arguments?.getParcelable<ActiveStopItem>("KEY_BUNDLE_SOSTA") ?: throw IllegalArgumentException(
            "Missing KEY_BUNDLE_SOSTA parameter"
        )

        (stopViewModel.parkingCostFormattedDelegate.get() as LiveData<String>).observe(viewLifecycleOwner) { parkingCost ->

            (binding!! as FragmentParcheggiStrutturaStopTerminationBinding).totaleValue.text = parkingCost
        }

        // Like the total observer above, this one is tied to viewLifecycleOwner, so it is removed
        // when the view is destroyed and not stacked when the view is recreated. If the lookup
        // yields null or a vehicle without a license, the plate stored on the stop is shown
        // instead, as "Targa: " followed by sosta.vehiclePlate.
        terminationViewModel.loadVehicle(sosta.vehiclePlate, this).observe(viewLifecycleOwner) {
            (binding!! as FragmentParcheggiStrutturaStopTerminationBinding).riepilogoVeicolo.setValue("Targa: " + (it?.license ?: sosta.vehiclePlate))
        }
        // Called after both observers are registered, and again each time the view is recreated,
        // always for the stop read from the arguments.
        stopViewModel.startStopTimer(sosta, this)

        // The summary names the car park and its address, as the stop's details do.
        (binding as FragmentParcheggiStrutturaStopTerminationBinding).riepilogoAddress.setLabel(parking.name)
        (binding as FragmentParcheggiStrutturaStopTerminationBinding).riepilogoAddress.setValue(parking.address)
        // The confirm goes on to the payment of the stop's use and its amount (ParkingNavigationHandler's
        // PayUse); annulla goes back to the stop.
        (binding as FragmentParcheggiStrutturaStopTerminationBinding).riepilogoConfermaButton.setOnClickListener {
            // Only the stop is carried in the event data. The parking read above is not passed on.
            navigate(NavigationEvent.ParkingActivityStrutturaPayUse(ParcheggioStrutturaPayUseNavEventData(sosta)))
        }
        (binding as FragmentParcheggiStrutturaStopTerminationBinding).annullaLink.setOnClickListener { requireActivity().onBackPressed() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
