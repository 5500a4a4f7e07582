/*
 * Shows the details of an active stop at a parking structure and lets the user navigate, call or
 * end the stop. getBinding inflates the layout and builds an ActiveStopDetailsBinding, and
 * onViewCreated casts the inherited binding to that type, so the binding must exist before the
 * view is set up. onViewCreated reads a Parking and an ActiveStopItem from the arguments and fills
 * the controls from them. It also wires observers to the activity-scoped ParkingStopViewModel and
 * starts its stop timer. A view-tracking event is sent once and is sent again only after
 * clearAnalyticsFlag resets analyticsSent.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsTracker
import androidx.viewbinding.ViewBinding
import app.click.ClickHandler
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import app.account2.ClickDispatcher
import extensions.hide
import extensions.show
import it.nornevel.move.R
import it.nornevel.move.core.parking.model.ActiveStopItem
import it.nornevel.move.core.parking.model.Parking
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.TextArea
import app.binding.ActiveStopDetailsBinding
import app.mapping.ParkingStateMapper
import maps.MapItem
import app.parking3.ParkingStopViewModel
import androidx.viewbinding.ViewBindings
class ActiveStopDetailsFragment : AssistanceDetailFragment() {


    /**
     * Set on the first onViewCreated, so recreating the view on the same fragment instance does
     * not track the screen twice.
     */
    var analyticsSent: Boolean = false

    /**
     * Allows the next onViewCreated to send the analytics event again.
     */
    override fun clearAnalyticsFlag() {
        analyticsSent = false
    }

    /**
     * Assigned only in onViewCreated from the arguments, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parcheggio: Parking

    lateinit var sosta: ActiveStopItem

    /**
     * Inflates without attaching and adds the view by hand only when attachToParent is true, so in
     * that case container must be non-null or the !! throws. Each required view is looked up
     * inside the previous success, so the first missing one ends the chain.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_parcheggi_struttura_active_stop_details, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }

        // Tracks the id being looked up so a missing view can be reported by name
        var missingId = R.id.address
        val address = ViewBindings.findChildViewById(view, R.id.address) as TextArea?
        if (address != null) {
            missingId = R.id.address_button
            val addressButton = ViewBindings.findChildViewById(view, R.id.address_button) as Button?
            if (addressButton != null) {
                missingId = R.id.chiama_button
                val chiamaButton = ViewBindings.findChildViewById(view, R.id.chiama_button) as Button?
                if (chiamaButton != null) {
                    missingId = R.id.chiama_group
                    val chiamaGroup = ViewBindings.findChildViewById(view, R.id.chiama_group) as Group?
                    if (chiamaGroup != null) {
                        missingId = R.id.chiama_label
                        val chiamaLabel = ViewBindings.findChildViewById(view, R.id.chiama_label) as TextView?
                        if (chiamaLabel != null) {
                            missingId = R.id.costo
                            val costo = ViewBindings.findChildViewById(view, R.id.costo) as TextArea?
                            if (costo != null) {
                                missingId = R.id.separator
                                val separator = ViewBindings.findChildViewById<View>(view, R.id.separator)
                                if (separator != null) {
                                    missingId = R.id.tempo_sosta
                                    val tempoSosta = ViewBindings.findChildViewById(view, R.id.tempo_sosta) as TextArea?
                                    if (tempoSosta != null) {
                                        missingId = R.id.termina_sosta
                                        val terminaSostaButton = ViewBindings.findChildViewById(view, R.id.termina_sosta) as Button?
                                        if (terminaSostaButton != null) {
                                            // The title id comes from a different R class than the
                                            // other ids, so the layout must contain a view with
                                            // exactly that id.
                                            missingId = com.karumi.dexter.R.id.title
                                            val title = ViewBindings.findChildViewById(view, com.karumi.dexter.R.id.title) as TextView?
                                            if (title != null) {
                                                // The layout root is cast to ConstraintLayout, so a
                                                // different root type throws ClassCastException.
                                                return ActiveStopDetailsBinding(
                                                    view = view as ConstraintLayout,
                                                    address = address,
                                                    addressButton = addressButton,
                                                    chiamaButton = chiamaButton,
                                                    chiamaGroup = chiamaGroup,
                                                    chiamaLabel = chiamaLabel,
                                                    costo = costo,
                                                    separator = separator,
                                                    tempoSosta = tempoSosta,
                                                    terminaSostaButton = terminaSostaButton,
                                                    title = title)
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
        // Example: if chiama_group is absent, missingId still holds R.id.chiama_group and the
        // message carries that resource's full name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * Depends on parcheggio, so it works only after onViewCreated has read the arguments.
     */
    override fun getMapItem(): MapItem? {
        return ParkingStateMapper.toMapItem(parcheggio)
    }

    override fun getTitleResId(): Int {
        return R.string.toolbar_active_stop_details
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both arguments are required, and a missing bundle or key throws
        // IllegalArgumentException. They are read before any step below that uses parcheggio or
        // sosta.
        parcheggio = getArguments()?.getParcelable<Parking>("KEY_BUNDLE_PARCHEGGIO") ?: throw IllegalArgumentException("Missing KEY_BUNDLE_PARCHEGGIO parameter")
        sosta = getArguments()?.getParcelable<ActiveStopItem>("KEY_BUNDLE_SOSTA") ?: throw IllegalArgumentException("Missing KEY_BUNDLE_SOSTA parameter")

        // Observers are tied to the view lifecycle and detach when the view is destroyed. The view
        // model is activity-scoped, so its values outlive this fragment's view.
        viewModel.parkingTimerLiveData.observe(
            getViewLifecycleOwner(),
            ActiveStopObserver(this, 0)
        )

        viewModel.parkingCostFormattedLiveData.observe(
            getViewLifecycleOwner(),
            ActiveStopObserver(this, 1)
        )

        (binding as ActiveStopDetailsBinding).address.setLabel(parcheggio.name)
        (binding as ActiveStopDetailsBinding).address.setValue(parcheggio.address)

        // The address button is enabled only when both coordinates are present. Otherwise its
        // listener is cleared, so no listener from an earlier state stays attached.
        val lat = parcheggio.parkingLat
        val lon = parcheggio.parkingLon
        if (lat != null && lon != null) {
            (binding as ActiveStopDetailsBinding).addressButton.setEnabled(true)
            (binding as ActiveStopDetailsBinding).addressButton.setOnClickListener(
                DispatchingClickListener(
                    this,
                    lat,
                    lon))
        } else {
            (binding as ActiveStopDetailsBinding).addressButton.setEnabled(false)
            (binding as ActiveStopDetailsBinding).addressButton.setOnClickListener(null)
        }

        val phoneNumber = parcheggio.parkingPhoneNumber
        // The call group is shown and the button wired only when a phone number exists. Otherwise
        // it is hidden and the listener cleared.
        if (phoneNumber != null) {
            (binding as ActiveStopDetailsBinding).chiamaGroup.show()
            (binding as ActiveStopDetailsBinding).chiamaButton.setOnClickListener(
                ClickHandler(
                    this,
                    phoneNumber))
        } else {
            (binding as ActiveStopDetailsBinding).chiamaGroup.hide()
            (binding as ActiveStopDetailsBinding).chiamaButton.setOnClickListener(null)
        }

        (binding as ActiveStopDetailsBinding).terminaSostaButton.setOnClickListener(ClickDispatcher(this))


        // Runs on every view creation, unlike the analytics block below.
        viewModel.startStopTimer(sosta, null)

        if (!analyticsSent) {
            analyticsSent = true

            val parkingId = parcheggio.parkingId.toString()

            val module = USAnalyticsModule()
            // Compares enum names, so a null parkingType yields null, which does not equal AUTO's
            // name and gives "parcheggio con operatore".
            val parkingType = if (parcheggio.parkingType?.name == com.EldaZa.us.mobility.network.model.ParkingControlAccess.AUTO.name) "parcheggio con sbarra" else "parcheggio con operatore"
            module.addValue("parking_id", parkingId)
            module.addValue("parking_started", "true")
            module.addValue("parking_type", parkingType)

            // Creates the shared tracker lazily on first use.
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = AnalyticsTracker()
            }
            AnalyticsTracker.instance!!.trackView(requireContext(), this, module.params)
        }
    }

    /**
     * Scoped to the host activity, so fragments of that activity get the same instance.
     */
    val viewModel: ParkingStopViewModel by activityViewModels()

    override fun getScreenName(): String {
        return "pagamenti_18"
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
