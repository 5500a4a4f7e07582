/*
 * Hosts the parking screens and turns incoming Intents into navigation: a forward Bundle's action
 * string and NavEventData payload become a NavigationEvent passed to postNavEvent.
 * createEventListener hands every NavEventHub event to a ParkingNavigationHandler. Back presses
 * are decided by the current fragment's type. Each result launcher calls notifyCurrentFragment
 * when its started activity returns, so the visible fragment reloads its data.
 */
package it.nornevel.move.core.parking

import app.nav.event.NavEventBundleKt.clearForwardBundle
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.assistance.AssistanceFragment
import app.core2.BaseBindingActivity
import app.binding.ConstraintBinding
import app.parking.ui2.ActiveExitCompletedFragment
import app.parking.ui2.BluLinesDetailFragment
import app.parking.ui2.ModalWrapperFragment
import app.parking.ui2.ParkingAccessFragment
import app.parking.ui2.ParkingDetailFragment2
import app.parking.ui2.ParkingMapFragment
import app.parking.ui2.ParkingTabFragment
import app.parking.ui2.StrisceBluExtendParkingFragment
import app.parking.ui2.StrisceBluMapFragment
import app.parking.ui2.TerminaSostaFragment
import app.parking.ui2.ZoneListFragment
import app.bluetooth.ParkingNavigationHandler
import it.nornevel.move.R
import app.nav.event.CurrentParkingNavEventData
import app.nav.event.NavEventData
import app.nav.event.NavEventHub
import app.nav.event.NavigationEvent
import app.nav.event.ParkingActiveStopDetailsEventData
import app.nav.event.ParkingBookingDetailsEventData
import app.nav.event.ParkingExitCompletedNavEventData
import app.parking3.UserDataViewModel
import app.parking3.UserViewModel

class ParkingActivity : BaseBindingActivity<ViewBinding>() {

    /**
     * Activity-scoped view models that notifyCurrentFragment uses to refresh the map fragment
     * shown inside ParkingTabFragment.
     */
    private val navigationViewModel: UserViewModel by viewModels()
    private val parkingViewModel: UserDataViewModel by viewModels()

    /**
     * All five launchers share one callback and ignore the result code and data. Any return,
     * including a cancellation, triggers notifyCurrentFragment. They are registered as fields
     * because registerForActivityResult must be called before the activity is started.
     */
    @JvmField val mandatoryDataLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            notifyCurrentFragment()
        }
    @JvmField val secondaryDataLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            notifyCurrentFragment()
        }
    @JvmField val tertiaryDataLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            notifyCurrentFragment()
        }
    @JvmField val quaternaryDataLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            notifyCurrentFragment()
        }
    @JvmField val mandatoryDataCanceledLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            notifyCurrentFragment()
        }

    /**
     * ParkingTabFragment, TerminaSostaFragment, StrisceBluExtendParkingFragment and
     * AssistanceFragment close the activity outright. Modal, access and exit-completed screens
     * post GoBack instead. Any other fragment pops normally, unless it is already at the root
     * screen, where the activity finishes.
     */
    override fun onBackPressed() {
        when (val current = getCurrentFragment()) {
            is ParkingTabFragment,
            is TerminaSostaFragment,
            is StrisceBluExtendParkingFragment,
            is AssistanceFragment -> {
                finish()
            }
            is ModalWrapperFragment<*>,
            is ParkingAccessFragment,
            is ActiveExitCompletedFragment -> {
                postNavEvent(NavigationEvent.GoBack)
            }
            else -> {
                if (isAtRootScreen()) {
                    finish()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the launch intent through onNewIntent, so a cold start and an intent delivered
        // later to a running instance are processed the same way.
        onNewIntent(intent)
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // The view is inflated without a parent, and its root is cast to ConstraintLayout. If
        // mobContainer is missing, its resource name goes into the NullPointerException message.
        val root = inflater.inflate(R.layout.activity_parking, null, false)
        val mobContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.mobContainer)
        return if (mobContainer != null) {
            ConstraintBinding(root as ConstraintLayout, mobContainer, 7)
        } else {
            val rootName: String = root.resources.getResourceName(R.id.mobContainer)
            throw NullPointerException("Missing required view with ID: $rootName")
        }
    }

    /**
     * Does nothing beyond setIntent unless the intent has a BUNDLE_FORWARD_KEY bundle. If that
     * bundle is present, it is cleared on every path: before the cast in each known branch, and at
     * the end for an unknown or null action.
     */
    override fun handleIntent(intent: Intent?) {
        // Imposta l'intent corrente
        setIntent(intent)

        // Processa Bundle forward per la navigazione
        intent?.getBundleExtra("BUNDLE_FORWARD_KEY")?.let { bundle ->
            val eventData = bundle.getParcelable<NavEventData>("NAV_EVENT_DATA")
            when (bundle.getString("NAV_EVENT_ACTION")) {
                "NAV_ACTION_PARKING_STRUTTURA_STOP_DETAIL" ->{
                    clearForwardBundle(this)
                    // A payload of the wrong type ends handling without posting anything. For
                    // example, a STOP_DETAIL action carrying CurrentParkingNavEventData casts to
                    // null, and the method returns with the bundle already cleared.
                    val eventData = eventData as? ParkingActiveStopDetailsEventData ?: return
                    postNavEvent(NavigationEvent.ParkingActivityStrutturaActiveStopDetails(eventData))
                    return
                }
                "NAV_ACTION_PARKING_STRUTTURA_BOOKING_DETAIL" -> {
                    clearForwardBundle(this)
                    val eventData = eventData as? ParkingBookingDetailsEventData ?: return
                    postNavEvent(NavigationEvent.ParkingActivityStrutturaBookingDetails(eventData))
                    return
                }
                "NAV_ACTION_PARKING_STRUTTURA_EXIT_DETAIL" -> {
                    clearForwardBundle(this)
                    val eventData = eventData as? ParkingExitCompletedNavEventData ?: return
                    postNavEvent(NavigationEvent.ParkingActivityStrutturaActiveExitDetails(eventData))
                    return
                }
                "NAV_ACTION_STRISCE_BLU_SOSTA_ATTIVA" -> {
                    clearForwardBundle(this)
                    val eventData = eventData as? CurrentParkingNavEventData ?: return
                    postNavEvent(NavigationEvent.ParkingActivityCurrentParking(eventData))
                    return
                }
                "NAV_ACTION_PARKING" -> {
                    clearForwardBundle(this)
                    // This action needs no payload, so eventData is ignored.
                    postNavEvent(NavigationEvent.OpenParkingTab)
                    return
                }
            }

            clearForwardBundle(this)
        }
    }

    /**
     * Notifica il fragment corrente per il refresh dei dati
     */
    fun notifyCurrentFragment() {
        when (val current = getCurrentFragment()) {
            is ParkingTabFragment -> {
                // Refresh per StrisceBluMapFragment
                val currentMap = current.getCurrentFragment()
                // Only the child fragment currently shown by the tab is refreshed, each map type
                // through its own view model.
                if (currentMap is StrisceBluMapFragment) {
                    parkingViewModel.fetchUserDebit(this, currentMap)
                }

                // Refresh per ParkingMapFragment
                val currentMobMap = current.getCurrentFragment()
                if (currentMobMap is ParkingMapFragment) {
                    navigationViewModel.bindFragment(currentMobMap)
                }
            }
            is BluLinesDetailFragment -> {
                // Re-observes only while hasPendingUpdate is true, binding to the fragment's view
                // lifecycle owner, which exists only while the fragment has a view.
                if (current.viewModel.hasPendingUpdate()) {
                    val lifecycleOwner = current.viewLifecycleOwner
                    current.viewModel.observe(lifecycleOwner, current)
                }
            }
            is ParkingDetailFragment2 -> {
                current.userViewModel.load(current)
            }
            is ZoneListFragment -> {
                current.refreshStatus()
            }
        }
    }

    /**
     * The returned value is the Disposable from subscribe(), so the subscription's lifetime is
     * controlled by whoever receives it.
     */
    override fun createEventListener() =
        NavEventHub.eventStream.doOnNext(ParkingNavigationHandler(this, 0)).subscribe()

    /**
     * Runs the default back handling and skips the fragment-type rules in onBackPressed.
     */
    fun superOnBackPressed() {
        super.onBackPressed()
    }

    companion object {
        const val defaultFlags = 0
    }
}
