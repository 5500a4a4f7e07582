/*
 * Shows the details of one Parking taken from the fragment arguments and ties its views to three
 * view models. createBinding inflates the layout and looks up every required child to build a
 * ParkingDetailBinding. onViewCreated then reads the Parking, fills the name and address, sets up
 * the tab pager and the address button, and attaches four ParkingStateObserver instances, told
 * apart by an index, before calling userViewModel.load. buildPaymentData and launchPendingPayment
 * read parcheggio, so they are valid only after onViewCreated has assigned it.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.account2.ClickDispatcher
import app.binding.ParkingDetailBinding
import app.core2.BaseFragment
import app.nav.event.NavigationEvent
import app.nav.event.ParkingConfirmBookingNavEventData
import app.parking.ui.TabFragmentAdapter
import app.parking3.ParkingAccessViewModel
import app.parking3.SelectedTabViewModel
import app.parking3.UserViewModel
import extensions.visibleIf
import it.nornevel.move.R
import it.nornevel.move.core.parking.model.Parking
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.TabLayout
import it.nornevel.move.widget.TextArea
import it.nornevel.move.widget.Toolbar
import maps.MapItem
import mapper.paymentData

/**
 * Parking detail screen fragment
 */
class ParkingDetailFragment2 : BaseFragment() {
    /**
     * Assigned only in onViewCreated from the arguments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parcheggio: Parking
    /**
     * Exposed to Java as a plain public field; launchPendingPayment clears it, so one setting of
     * the flag leads to at most one navigation.
     */
    @JvmField var paymentPending = false

    /**
     * Scoped to this fragment, while the two activityViewModels below are shared with the host
     * activity and any other fragment that asks for them.
     */
    val paymentViewModel by viewModels<SelectedTabViewModel>()
    val detailViewModel: ParkingAccessViewModel by activityViewModels()
    val userViewModel: UserViewModel by activityViewModels()

    override fun getScreenName(): String {
        return ANALYTICS_SCREEN_NAME
    }

    /**
     * Delegates to the paymentData extension on parcheggio, so it needs onViewCreated to have run
     * first.
     */
    fun buildPaymentData(): MapItem {
        return parcheggio.paymentData
    }

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.toolbar_parking_detail)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // The container is passed for layout parameters only; attaching is done by hand below,
        // depending on attachToParent.
        val view: View =
            inflater.inflate(R.layout.fragment_parcheggi_struttura_detail, container, false)

        if (attachToParent) {
            // With attachToParent true and a null container, the !! throws a NullPointerException.
            container!!.addView(view)
        }

        // The first required view that is missing is reported by its resource name
        var viewId = R.id.address
        // Each lookup sets viewId before it searches, so an early return@run leaves viewId on the
        // missing view; for example, a missing pager leaves R.id.pager, and that name ends up in
        // the exception below.
        run {
            val address = ViewBindings.findChildViewById<TextArea>(view, viewId) ?: return@run
            viewId = R.id.address_button
            val addressButton = ViewBindings.findChildViewById<Button>(view, viewId) ?: return@run
            viewId = R.id.book_button
            val bookButton = ViewBindings.findChildViewById<Button>(view, viewId) ?: return@run
            viewId = R.id.name
            val name = ViewBindings.findChildViewById<TextArea>(view, viewId) ?: return@run
            viewId = R.id.pager
            val pager = ViewBindings.findChildViewById<ViewPager2>(view, viewId) ?: return@run
            viewId = R.id.pager_tab
            val pagerTab = ViewBindings.findChildViewById<TabLayout>(view, viewId) ?: return@run
            viewId = R.id.parcheggio_con_operatore
            val parcheggioConOperatore =
                ViewBindings.findChildViewById<Group>(view, viewId) ?: return@run
            viewId = R.id.parcheggio_con_operatore_icona
            val parcheggioConOperatoreIcona =
                ViewBindings.findChildViewById<ImageView>(view, viewId) ?: return@run
            viewId = R.id.parcheggio_con_operatore_testo
            val parcheggioConOperatoreTesto =
                ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@run
            viewId = R.id.separator
            val separator = ViewBindings.findChildViewById<View>(view, viewId) ?: return@run
            viewId = com.karumi.dexter.R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@run

            // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
            return ParkingDetailBinding(
                view as ConstraintLayout,
                address,
                addressButton,
                bookButton,
                name,
                pager,
                pagerTab,
                parcheggioConOperatore,
                parcheggioConOperatoreIcona,
                parcheggioConOperatoreTesto,
                separator,
                title
            )
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments
        // A missing arguments bundle and a missing key both end in IllegalArgumentException, so
        // the screen cannot open without a Parking.
        parcheggio = arguments?.getParcelable<Parking>("KEY_BUNDLE_PARCHEGGIO")
            ?: throw IllegalArgumentException("Missing KEY_BUNDLE_PARCHEGGIO parameter")

        val parkingBinding: ParkingDetailBinding = binding as ParkingDetailBinding
        parkingBinding.pagerTab.addOnTabSelectedListener(TabSelectedAction(this))

        parkingBinding.pager.offscreenPageLimit = 1
        // Swiping is turned off, so pages change only through code.
        parkingBinding.pager.isUserInputEnabled = false

        // The adapter receives parcheggio, so this must come after it is assigned above.
        parkingBinding.pager.adapter = TabFragmentAdapter(this, parcheggio)

        parkingBinding.name.setValue(parcheggio.name)

        parkingBinding.address.setValue(parcheggio.address)

        val parkingLat = parcheggio.parkingLat;
        val parkingLon = parcheggio.parkingLon;
        // Both coordinates are needed; if either is null, the button is disabled and its listener
        // is cleared.
        if (parkingLat != null && parkingLon != null) {
            parkingBinding.addressButton.setEnabled(true)
            parkingBinding.addressButton.setOnClickListener(
                DispatchingClickListener(this, parkingLat, parkingLon))
        } else {
            parkingBinding.addressButton.setEnabled(false)
            parkingBinding.addressButton.setOnClickListener(null)
        }

        parkingBinding.parcheggioConOperatore.visibleIf(IsManualParkingAction(this))

        userViewModel.user.let {
            // Only anonymous users get a book button listener here; for other users this code sets
            // none.
            if (it.isAnonymous) parkingBinding.bookButton.setOnClickListener(ClickDispatcher(this)) // In the anonymous user case
        }

        // All four observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed; indexes 0 to 3 tell apart which source fires.
        paymentViewModel.selectedTab.observe(viewLifecycleOwner,
            ParkingStateObserver(this, 0))

        detailViewModel.getUserParkingStatusNeedsUpdateLiveData().observe(viewLifecycleOwner,
            ParkingStateObserver(this,1))

        detailViewModel.combineWithUserViability(userViewModel.userViability)
            .observe(viewLifecycleOwner, ParkingStateObserver(this, 2))

        userViewModel.userViability.observe(viewLifecycleOwner, ParkingStateObserver(this, 3))

        // Runs after every observer has been attached.
        userViewModel.load(this)
    }

    /**
     * Launches the pending booking confirmation screen
     */
    fun launchPendingPayment() {
        // The flag is checked and cleared before navigate, so a second call does nothing until
        // paymentPending is set again.
        if (paymentPending) {
            paymentPending = false
            val eventData = ParkingConfirmBookingNavEventData(parcheggio)
            navigate(NavigationEvent.ParkingActivityStrutturaConfirmBooking(eventData))
        }
    }

    companion object {
        /**
         * Returned by getScreenName.
         */
        private const val ANALYTICS_SCREEN_NAME = "pagamenti_12"

        const val DEFAULT_INDEX = 0
    }
}
