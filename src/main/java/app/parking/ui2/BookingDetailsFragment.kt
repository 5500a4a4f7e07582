/*
 * Shows one active parking booking. onViewCreated reads the parking and the booking from the
 * arguments, copies the booking's start and end times into the activity-scoped timer view model,
 * registers its observers and then starts the countdown. Those observers keep the remaining-time
 * text, the expired card and the free-slot title up to date, and the access view model's cancelled
 * event shows a toast and closes the activity. The buttons open navigation to the parking, dial
 * its phone, open the QR code screen when slots are free, or cancel through onConfirm, the
 * DeleteBookingDialog listener callback.
 */
package app.parking.ui2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.parking3.ParkingAccessViewModel
import app.parking3.ParkingTimerViewModel
import app.resource.DateUtils
import extensions.hide
import extensions.show
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.core.parking.model.ActiveBookingItem
import it.nornevel.move.core.parking.model.Parking
import app.binding.BookingDetailsBinding
import maps.ScreenState
import app.mapping.ParkingStateMapper
import app.dialogs.GenericAlertDialog

class BookingDetailsFragment :
    ModalWrapperFragment<BookingDetailsBinding>(),
    DeleteBookingDialog.DeleteBookingListener {

    /**
     * Stops sendAnalyticsEvent from tracking the screen a second time when onViewCreated runs
     * again on the same instance. Only clearState sets it back to false.
     */
    private var analyticsSent = false

    /**
     * Scoped to the activity, so its timer state and LiveData are shared with other fragments of
     * that activity.
     */
    val detailsViewModel by activityViewModels<ParkingTimerViewModel>()

    /**
     * Both are set from the arguments at the start of onViewCreated. Reading either one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var parcheggio: Parking
    lateinit var prenotazione: ActiveBookingItem
    /**
     * Exposed to Java as a plain public field with no getter or setter. It starts as null.
     */
    @JvmField var pendingIndex: Int? = null

    /**
     * The cast expects binding to hold the BookingDetailsBinding created by inflateBinding, and
     * throws ClassCastException otherwise.
     */
    private val bookingBinding: BookingDetailsBinding
        get() = binding as BookingDetailsBinding

    override fun clearState() {
        analyticsSent = false
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        val binding = BookingDetailsBinding.inflate(inflater, container, attachToRoot)
        return binding
    }

    /**
     * Reads parcheggio, so it only works after onViewCreated has assigned it.
     */
    override fun createScreenState(): ScreenState {
        return ParkingStateMapper.toMapItem(parcheggio)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either a null arguments bundle or a missing key throws IllegalArgumentException, so the
        // screen fails instead of showing empty data.
        parcheggio = arguments
            ?.getParcelable("KEY_BUNDLE_PARCHEGGIO")
            ?: throw IllegalArgumentException("Missing KEY_BUNDLE_PARCHEGGIO parameter")

        prenotazione = arguments
            ?.getParcelable("KEY_BUNDLE_PRENOTAZIONE")
            ?: throw IllegalArgumentException("Missing KEY_BUNDLE_PRENOTAZIONE parameter")
        // Both times are written before any observer is registered and before startCountdown is
        // called.
        detailsViewModel.endTimeMillis = prenotazione.bookingEndTimeMillis
        detailsViewModel.startTimeMillis = prenotazione.bookingStartTimeMillis

        // On this event the error toast is shown and the whole activity is finished, not only this
        // fragment.
        bookingViewModel.parkingBookingCanceledDelegate
            .observe(viewLifecycleOwner, Observer {
                longToast(getString(R.string.error_booking_deletion))
                requireActivity().finish()
            })

        // At the start the expired card goes and the time left shows (BookingObserver kind 1); the lambda writes its first value.
        detailsViewModel.startEventSource.observe(viewLifecycleOwner, BookingObserver(this, 1))
        // Two observers are on the same source. LiveData calls both for each value, in the order
        // they were added.
        detailsViewModel.startEventSource.observe(viewLifecycleOwner, Observer {
            bookingBinding.bookingTimeLeft.setValue(TimeUtils.stringifyRemainingTime(resources, 0))
        })

        // A false value shows the expired card and a true value leaves it unchanged, so this
        // observer never hides the card.
        detailsViewModel.tickEventSource.observe(viewLifecycleOwner, Observer {
            if (!it) {
                bookingBinding.bookingTimeExpiredCard.isVisible = true
            }
        })

        detailsViewModel.finishEventSource.observe(viewLifecycleOwner, Observer {
            // On finish, the remaining-time text is set to zero, the expired card is shown,
            // and the user state is loaded again.
            bookingBinding.bookingTimeLeft.setValue(TimeUtils.stringifyRemainingTime(resources, 0))
            bookingBinding.bookingTimeExpiredCard.isVisible = true
            // The same user-state reload that setup performs once below.
            detailsViewModel.getUserState(this)
        })

        // Each value is already formatted text and is written as it is.
        detailsViewModel.tickRemainingEventSource.observe(viewLifecycleOwner, Observer {
            bookingBinding.bookingTimeLeft.setValue(it)
        })
        // Before the end each tick shows the time left (BookingObserver kind 2).
        detailsViewModel.tickEvent.observe(viewLifecycleOwner, BookingObserver(this, 2))

        detailsViewModel.getUserState(this)

        // toInt() only chooses the plural form; the Long itself fills the placeholder, so 1 and 3
        // select different forms of the same string.
        detailsViewModel.freeSlotSource.observe(viewLifecycleOwner, Observer { availableSlot ->
            val slots = resources.getQuantityString(
                R.plurals.n_posti_disponibili_oggi,
                availableSlot.toInt(),
                availableSlot
            )
            bookingBinding.title.text =
                getString(R.string.parcheggi_struttura_conferma_prenotazione_header, slots)
        })

        // The free cancellations left, which a paid delete's dialog counts (BookingObserver's default kind keeps them as pendingIndex).
        detailsViewModel.freeSlotSource.map { it.toInt() }.observe(viewLifecycleOwner, BookingObserver(this, 5))

        bookingBinding.address.setLabel(parcheggio.name)
        bookingBinding.address.setValue(parcheggio.address)

        // Copied into locals so the null checks smart-cast and stay valid inside the click lambda.
        val parkingLat = parcheggio.parkingLat
        val parkingLon = parcheggio.parkingLon
        if (parkingLat != null && parkingLon != null) {
            bookingBinding.addressButton.isEnabled = true
            bookingBinding.addressButton.setOnClickListener {
                // The destination label is the name and the address on two lines.
                val destination = Address("${parcheggio.name}\n${parcheggio.address}")
                destination.latitude = parkingLat
                destination.longitude = parkingLon

                val testDrive = TestDrive(
                    destination = destination,
                    unlocked = true,
                    unlockedOnReturn = true
                )
                val uri = UriUtils.getDispatchingToDepartureUri(listOf(testDrive))

                // ACTION_VIEW lets the system choose the app that handles the uri. startActivity
                // throws ActivityNotFoundException if no app can.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                requireContext().startActivity(intent)
            }
        } else {
            // Without both coordinates the button is disabled and any earlier listener is removed.
            bookingBinding.addressButton.isEnabled = false
            bookingBinding.addressButton.setOnClickListener(null)
        }

        val parkingPhoneNumber = parcheggio.parkingPhoneNumber
        if (parkingPhoneNumber != null) {
            bookingBinding.chiamaGroup.show()
            bookingBinding.chiamaButton.setOnClickListener { view ->
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:$parkingPhoneNumber")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                view.context.startActivity(intent)
            }
        } else {
            bookingBinding.chiamaGroup.hide()
            bookingBinding.chiamaButton.setOnClickListener(null)
        }

        // Called last among the timer steps, after every observer is in place.
        detailsViewModel.startCountdown(prenotazione.bookingEndTimeMillis)

        parcheggio.parkingCloseTime?.let {
            // The close time is treated as epoch milliseconds and shown as hours and minutes. A
            // null value hides the row.
            val time = DateUtils.format(it.toLong(), "HH:mm")
            bookingBinding.closingTime.show()
            bookingBinding.closingTime.setValue(getString(R.string.parcheggi_struttura_conferma_prenotazione_orario_chiusura, time))
        } ?: bookingBinding.closingTime.hide()

        // The delete dialog with its texts for a free or a paid cancellation, answering onConfirm.
        bookingBinding.cancelBookingButton.setOnClickListener(BookingDeleteClickListener(this, 1))

        bookingBinding.accessParkingButton.setOnClickListener {
            // The value is read at click time. If nothing has been emitted yet, null counts as 0
            // and the no-slots dialog is shown.
            var availableSlots = detailsViewModel.freeSlotSource.value ?: 0L
            if (availableSlots > 0) {
                parkingNavigator.goToQRCode(this, parcheggio, prenotazione.bookingStartTimeMillis.toInt())
            } else {
                noSlotsAlertDialog()
                return@setOnClickListener
            }
        }

        sendAnalyticsEvent()
    }

    override fun onConfirm() {
        // Runs only when bookingId is non-null; otherwise confirming does nothing.
        prenotazione.bookingId?.let {
            bookingViewModel.deleteBooking(it, this)
        }
    }

    private fun sendAnalyticsEvent() {
        if (!analyticsSent) {
            analyticsSent = true
            // The event carries a fixed source type and name, the parking id as text and a booked
            // flag of "true".
            val parkingId: String = parcheggio.parkingId.toString()

            val params = USAnalyticsModule()
            params.addValue("source_type", "parcheggi")
            params.addValue("source_name", "mappa")
            params.addValue("parking_id", parkingId)
            params.addValue("parking_booked", "true")
            AnalyticsTracker.getInstance()
                .trackScreen(requireContext(), this, params.params)
        }
    }

    override fun getScreenName(): String {
        return "pagamenti_15"
    }

    override fun getTitleResId(): Int {
        return R.string.toolbar_booking_details
    }

    /**
     * Declared below onViewCreated, but property initializers run at construction, so it is set
     * before any click.
     */
    private val parkingNavigator = ParkingNavigator

    /** Access refused: no free slot is known. */
    private fun noSlotsAlertDialog() {
        // The message is the plural text for zero, matching the count wording used in the title.
        val dialog = GenericAlertDialog.newInstance("", getString(R.string.parcheggi_struttura_access_title),
            resources.getQuantityString(R.plurals.n_posti_disponibili_oggi, 0, 0), getString(R.string.close_text))
        dialog.listener = DialogNoOpListener()
        dialog.show(childFragmentManager, GenericAlertDialog.TAG)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Delegated lazily, so it resolves on first access in onViewCreated even though it is declared
     * last.
     */
    private val bookingViewModel by activityViewModels<ParkingAccessViewModel>()
}
