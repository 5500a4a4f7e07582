/*
 * Shows the summary after an exit payment completes. `onViewCreated` reads a required
 * `ActiveExitItem` and an optional payment model and parking from the arguments. It fills the
 * plate, amount, date and stop fields, and wires the close and receipts links to
 * `ParkingPaymentClickListener`. `createBinding` builds the view binding by hand and fails fast on
 * any missing child. The `hasTracked` flag makes the analytics view event fire once per fragment
 * instance until `resetTracking` clears it.
 */
package app.parking.ui2

import extensions.formatAmount
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsTracker
import app.binding.ActiveExitCompletedBinding
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.core2.BaseFragment
import app.nav.event.NavigationEvent
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.core.parking.model.ActiveExitItem
import it.nornevel.move.core.parking.model.Parking
import it.nornevel.move.core.parking.model.ParkingPaymentModel
import it.nornevel.move.widget.NavBar
import it.nornevel.move.widget.TextArea
import it.nornevel.move.widget.Toolbar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ActiveExitCompletedFragment : BaseFragment() {

    /**
     * The layout's own NavBar supplies the title and close action instead.
     */
    override fun getToolbarType(): Toolbar.ToolbarType =
             Toolbar.ToolbarType.HIDDEN

    /**
     * Set on the first `onViewCreated`, so a later view re-creation on the same instance does not
     * send the view event again.
     */
    var hasTracked: Boolean = false

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Assigned only in `onViewCreated`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var uscita: ActiveExitItem

    /**
     * Stays null when the arguments lack `KEY_BUNDLE_PAGAMENTO`.
     */
    @JvmField var paymentModel: ParkingPaymentModel? = null

    /**
     * Re-arms tracking so the next `onViewCreated` sends the analytics view again.
     */
    fun resetTracking() {

        this.hasTracked = false
    }

    /**
     * Optional; when null, tracking sends `parking_id` as the string "null" and the operator
     * parking type.
     */
    private var parking: Parking? = null

    override fun getScreenName(): String {
        return "pagamenti_24"
    }

    /**
     * Inflates detached and adds the view manually when `attachToRoot` is true; in that case a
     * null container throws at `container!!`.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {

        val layoutId = R.layout.fragment_parcheggi_struttura_active_exit_completed
        val view = inflater.inflate(layoutId, container, false)
        if (attachToRoot) container!!.addView(view)

        // Returns `Nothing`, so it can sit on the right of each `?:` and report the missing view
        // by resource name.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every child must exist, and the root must be a ConstraintLayout or the cast throws. The
        // content id is taken from another library's R class.
        val binding = ActiveExitCompletedBinding(
            view = view as ConstraintLayout,
            card = ViewBindings.findChildViewById(view, R.id.card) as CardView? ?: missing(R.id.card),
            cardSeparator = ViewBindings.findChildViewById(view, R.id.card_separator) ?: missing(R.id.card_separator),
            cardTitle = ViewBindings.findChildViewById(view, R.id.card_title) as TextView? ?: missing(R.id.card_title),
            content = ViewBindings.findChildViewById(view, com.karumi.dexter.R.id.content) as FrameLayout?
                ?: missing(com.karumi.dexter.R.id.content),
            data = ViewBindings.findChildViewById(view, R.id.data) as TextArea? ?: missing(R.id.data),
            linkChiudi = ViewBindings.findChildViewById(view, R.id.link_chiudi) as TextView? ?: missing(R.id.link_chiudi),
            linkRicevute = ViewBindings.findChildViewById(view, R.id.link_ricevute) as TextView?
                ?: missing(R.id.link_ricevute),
            navBar = ViewBindings.findChildViewById(view, R.id.navBar) as NavBar? ?: missing(R.id.navBar),
            separator = ViewBindings.findChildViewById(view, R.id.separator) ?: missing(R.id.separator),
            sosta = ViewBindings.findChildViewById(view, R.id.sosta) as TextArea? ?: missing(R.id.sosta),
            targa = ViewBindings.findChildViewById(view, R.id.targa) as TextArea? ?: missing(R.id.targa),
            totale = ViewBindings.findChildViewById(view, R.id.totale) as TextArea? ?: missing(R.id.totale)
        )

        return binding
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
        ) {

        super.onViewCreated(view, savedInstanceState)

        // A missing key or null arguments throws `IllegalArgumentException` before any field is
        // filled.
        arguments?.getParcelable<ActiveExitItem>("KEY_BUNDLE_USCITA")?.let {
            this@ActiveExitCompletedFragment.uscita = it
        } ?: throw IllegalArgumentException("Missing KEY_BUNDLE_USCITA parameter")
        // The payment and parking entries are optional; an absent key leaves the field unchanged.
        arguments?.getParcelable<ParkingPaymentModel>("KEY_BUNDLE_PAGAMENTO")?.let {
            this@ActiveExitCompletedFragment.paymentModel = it
        }
        arguments?.getParcelable<Parking>("KEY_BUNDLE_PARCHEGGIO")?.let {
            this@ActiveExitCompletedFragment.parking = it
        }

        binding<ActiveExitCompletedBinding>().run {
            navBar.title = getResources().getString(R.string.toolbar_active_exit_completed)
            navBar.setOnIconEndClickListener {
                dispatchNavEvent(NavigationEvent.Close)
            }

            targa.setValue(uscita.vehiclePlate)
            totale.setValue(uscita.amount.toString().formatAmount())
            // `SimpleDateFormat` uses the device's default time zone, so millis 0 shows as
            // "01/01/1970" in UTC zones.
            data.setValue(SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).format(Date(uscita.paidParkingTimeMillis)))
            sosta.setValue(uscita.stopId.toString())

            // Both links share one listener class; the integer code (0 for close, 1 for receipts)
            // tells the listener which link was tapped.
            linkChiudi.setOnClickListener(ParkingPaymentClickListener(this@ActiveExitCompletedFragment, 0))
            linkRicevute.setOnClickListener(ParkingPaymentClickListener(this@ActiveExitCompletedFragment, 1))

            if (!this@ActiveExitCompletedFragment.hasTracked) {
                this@ActiveExitCompletedFragment.hasTracked = true
                val parkingInfo = parking
                val amount = uscita.amount.toString()
                val analyticsModule = USAnalyticsModule()
                // Compares enum names, so a null parking or null `parkingType` falls to
                // "parcheggio con operatore".
                val parkingType = if ((parkingInfo?.parkingType?.name) ==
                    com.EldaZa.us.mobility.network.model.ParkingControlAccess.AUTO.name
                ) "parcheggio con sbarra"
                else "parcheggio con operatore"
                analyticsModule.addValue("parking_id", parkingInfo?.parkingId.toString())
                analyticsModule.addValue("parking_amount", amount)
                analyticsModule.addValue("parking_type", parkingType)
                // Lazily creates the shared tracker the first time any screen needs it.
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = AnalyticsTracker()
                }
                val tracker = AnalyticsTracker.instance!!
                tracker.trackView(requireContext(), this@ActiveExitCompletedFragment, analyticsModule.params)
            }
        }
    }
}
