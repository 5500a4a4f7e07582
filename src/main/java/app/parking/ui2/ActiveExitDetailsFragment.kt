/*
 * Shows the details of an active car-park exit and drives the gate button from gate-search and
 * payment events. onViewCreated reads the parking and exit arguments, registers observers on three
 * view models, starts the exit-gate search, restarts the timer and fills the form. Gate events
 * from exitViewModel pass through updateButton to show, restyle or hide the second button. A
 * confirmed exit from paymentViewModel leads to navigateToPayment, which needs the lateinit fields
 * set in onViewCreated. Analytics are sent once per view, and the flag is reset in
 * onViewDestroyed.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.account2.ClickDispatcher
import app.analytics.AnalyticsTracker
import app.binding.DetailFormBinding
import app.click.ClickHandler
import app.core2.IntentUtils
import app.nav.event.NavigationEvent
import app.nav.event.ParkingExitCompletedNavEventData
import app.parking3.ParkingAccessViewModel
import app.parking3.ParkingTimerViewModel2
import app.parking3.QboxParkingViewModel
import app.qbox.GateType
import extensions.hide
import extensions.show
import it.nornevel.move.R
import it.nornevel.move.core.parking.model.ActiveExitItem
import it.nornevel.move.core.parking.model.Parking
import it.nornevel.move.core.parking.model.ParkingPaymentModel
import app.mapping.ParkingStateMapper
import maps.MapItem
import app.time.ServerTime as ServerClock
import java.util.HashMap
import java.util.concurrent.TimeUnit

class ActiveExitDetailsFragment : AssistanceDetailFragment() {

    /**
     * The timer and payment view models are activity-scoped, so they are shared with other
     * fragments of the same activity; exitViewModel is scoped to this fragment instance.
     */
    val timerViewModel: ParkingTimerViewModel2 by activityViewModels()
    val paymentViewModel: ParkingAccessViewModel by activityViewModels()
    val exitViewModel: QboxParkingViewModel by viewModels()

    /**
     * Set only in onViewCreated; reading this or uscita earlier, for example through getMapItem,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var parcheggio: Parking
    lateinit var uscita: ActiveExitItem
    /**
     * Stays null when the optional payment argument is absent, and is passed on unchanged in the
     * navigation event.
     */
    var paymentModel: ParkingPaymentModel? = null
    /**
     * Makes the view analytics fire once per view lifetime; onViewDestroyed clears it, so a
     * recreated view tracks again.
     */
    var analyticsSent = false

    override fun onViewDestroyed() {
        analyticsSent = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        return DetailFormBinding.inflate(inflater, parent, attachToParent)
    }

    override fun getMapItem(): MapItem? = ParkingStateMapper.toMapItem(parcheggio)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both required arguments throw when absent, so any caller must put them in the bundle.
        parcheggio = arguments?.getParcelable("KEY_BUNDLE_PARCHEGGIO")
            ?: throw IllegalArgumentException("Missing KEY_BUNDLE_PARCHEGGIO parameter")

        uscita = arguments?.getParcelable("KEY_BUNDLE_USCITA")
            ?: throw IllegalArgumentException("Missing KEY_BUNDLE_USCITA parameter")

        arguments?.getParcelable<ParkingPaymentModel>("KEY_BUNDLE_PAGAMENTO")?.let {
            paymentModel = it
        }

        timerViewModel.parkingTimerLiveData.observe(viewLifecycleOwner, Observer {
            // do nothing
        })

        timerViewModel.parkingTimerExpiredLiveData.observe(viewLifecycleOwner, Observer {
        })

        // Both a Bluetooth requirement and a gate error fall back to the QRCODE state.
        exitViewModel.bluetoothRequiredEvent.observe(viewLifecycleOwner, Observer {
            updateButton(ButtonState.QRCODE)
        })

        exitViewModel.qboxErrorEvent.observe(viewLifecycleOwner, Observer {
            updateButton(ButtonState.QRCODE)
        })

        // Once the barrier is up there is nothing left to press, so the button is hidden.
        exitViewModel.barrierRaisedEvent.observe(viewLifecycleOwner, Observer {
            updateButton(ButtonState.NONE)
        })

        // The image and text are restyled here because the ACCEDI state in updateButton leaves
        // them untouched.
        exitViewModel.qboxFoundEvent.observe(viewLifecycleOwner, Observer {
            (binding as DetailFormBinding).secondButton.leftImage = requireContext().getDrawable(R.drawable.ico_access_orange)
            (binding as DetailFormBinding).secondButton.text = getString(R.string.parcheggi_struttura_exit_access_button_text)
            updateButton(ButtonState.ACCEDI)
        })

        // A confirmed exit moves straight on to the payment screen.
        paymentViewModel.parkingExitConfirmedLiveData.observe(viewLifecycleOwner, Observer {
            navigateToPayment()
        })

        // On an exit error, a dialog is shown and the gate button is hidden.
        paymentViewModel.parkingExitErrorLiveData.observe(viewLifecycleOwner, Observer {
            showGenericError()
            updateButton(ButtonState.NONE)
        })

        // Results of this search arrive only through the exitViewModel observers registered above.
        exitViewModel.startQboxParking(requireContext(), GateType.EXIT)

        // remaining time is measured against the server-corrected clock
        timerViewModel.restartTimer(
            expiryDate = uscita.expireTime - (System.currentTimeMillis() - ServerClock.offset).coerceAtLeast(0L),
            updateInterval = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.SECONDS)
        )

        (binding as DetailFormBinding).textArea.setLabel(parcheggio.name)
        (binding as DetailFormBinding).textArea.setValue(parcheggio.address)

        // The map button is enabled only when both coordinates are non-null; if either is missing,
        // it is disabled and its listener is cleared.
        parcheggio.parkingLat?.let { parkingLat ->
            parcheggio.parkingLon?.let { parkingLon ->
                (binding as DetailFormBinding).firstButton.isEnabled = true
                (binding as DetailFormBinding).firstButton.setOnClickListener {
                    openInMaps(parkingLat, parkingLon)
                }
            } ?: run {
                (binding as DetailFormBinding).firstButton.isEnabled = false
                (binding as DetailFormBinding).firstButton.setOnClickListener(null)
            }
        } ?: run {
            (binding as DetailFormBinding).firstButton.isEnabled = false
            (binding as DetailFormBinding).firstButton.setOnClickListener(null)
        }

        // The call card is shown only with a phone number; without one, the title's click listener
        // is removed as well.
        parcheggio.parkingPhoneNumber?.let { phoneNumber ->
            (binding as DetailFormBinding).chiamaCard.show()
            (binding as DetailFormBinding).titleText.setOnClickListener(ClickHandler(this, phoneNumber))
        } ?: run {
            (binding as DetailFormBinding).chiamaCard.hide()
            (binding as DetailFormBinding).titleText.setOnClickListener(null)
        }

        (binding as DetailFormBinding).secondButton.setOnClickListener(ClickDispatcher(this))

        // The check-and-set keeps a second onViewCreated on the same view lifetime from tracking
        // twice.
        if (!analyticsSent) {
            analyticsSent = true
            val analyticsData = HashMap<String, String>()
            analyticsData["parking_id"] = parcheggio.parkingId.toString()
            AnalyticsTracker.getInstance().trackView(requireContext(), this, analyticsData)
        }
    }

    /**
     * Carries the exit, the possibly null payment model and the parking to the completion
     * destination.
     */
    fun navigateToPayment() {
        postEvent(
            NavigationEvent.ParkingActivityStrutturaActiveExitCompleted(ParkingExitCompletedNavEventData(uscita, paymentModel, parcheggio))
        )
    }

    override fun getScreenName(): String {
        return "pagamenti_22"
    }

    @StringRes
    override fun getTitleResId(): Int = R.string.toolbar_active_exit_details

    /** What the gate button offers: nothing (hidden), opening the found gate, or the fallback scan. */
    enum class ButtonState { NONE, QRCODE, ACCEDI }

    /**
     * NONE hides the gate button; ACCEDI shows it enabled (restyled by the caller); QRCODE shows the
     * plain exit button again, enabled, so a tap scans anew (ClickDispatcher kind 18).
     */
    fun updateButton(state: ButtonState) {
        val button = (binding as DetailFormBinding).secondButton
        // The when covers all three states, so each gate event leaves the button in a defined
        // state.
        when (state) {
            ButtonState.NONE -> button.hide()
            ButtonState.ACCEDI -> {
                button.isEnabled = true
                button.show()
            }
            ButtonState.QRCODE -> {
                // The image is cleared and the default exit text is restored, undoing the restyle
                // applied on qboxFoundEvent.
                button.leftImage = null
                button.text = getString(R.string.parcheggi_struttura_exit_button_text)
                button.isEnabled = true
                button.show()
            }
        }
    }

    /** Directions to the car park in the maps app. */
    fun openInMaps(lat: Double, lon: Double) = IntentUtils.openMap(requireContext(), lat, lon)

    /**
     * Shows the generic unknown-error message in the base class's error dialog.
     */
    fun showGenericError() = showErrorDialog(getString(R.string.errore_sconosciuto))

    companion object {
        const val NONE: Int = 0
    }
}
