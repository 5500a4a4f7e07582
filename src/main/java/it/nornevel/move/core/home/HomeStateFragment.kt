/*
 * Shows the home bottom sheet of service rows and turns each tap into permission requests, a
 * privacy check and then the start of a section's activity. Parking and refueling taps set
 * shouldNavigate, which onPrivacyChecked and the two open...Section methods read and clear so that
 * one request starts at most one screen. Permission results come back through launchers created
 * with the fragment; backgroundLocationLauncher and bleMultiPermissionLauncher are handed to
 * PermissionManager, and that chain ends in openParkingSection. A logged-in user is routed through
 * checkPrivacyConsents, which opens either the privacy terms or the section, while a user who is
 * not logged in goes straight to the section.
 */
package it.nornevel.move.core.home

import app.nav.event.NavEventBundleKt.createActionOnlyBundle
import app.nav.event.NavEventBundleKt.getForwardBundle
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.navigation.fragment.findNavController
import app.core2.BindingFragment
import binding.ParkingTabSelectedListener
import app.home.HomeStateClickListener
import app.config.FeatureFlags
import app.dialogs.GenericAlertDialog
import extensions.toLiveData
import extensions.hide
import extensions.show
import it.nornevel.move.R
import it.nornevel.move.core.privacy.PrivacyEntryPoint
import app.core2.SingleEvent
import app.nav.event.NavigationEvent
import app.nav.event.PrivacyTermsNavEventData
import payment.PaymentConditions
import permissions.PermissionManager
import app.torledor.vm.TermsVersionMapper
import app.torledor.vm.TermsViewModel
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeStateFragment : BindingFragment<ParkingTabSelectedListener>() {

    /**
     * Scoped to this fragment; it answers isLogged() for both open...Section methods and is passed
     * to TermsVersionMapper on each privacy check.
     */
    val termsViewModel by viewModels<TermsViewModel>()

    /**
     * Errors reported to this fragment are dropped, with no log and no UI.
     */
    override fun onError(throwable: Throwable) {
    }

    /**
     * Starts true and only ever becomes false: the pay, affiliated-parking and refueling taps and
     * the not-logged-in branches of both open...Section methods clear it.
     */
    var isInitialLaunch = true

    /**
     * Every launcher is created as a property initializer because the AndroidX result API requires
     * registration before the fragment reaches CREATED; later code only launches them.
     */
    val parkingPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.any { it != true }) {
            Timber.d("Permissions not granted")
        } else {
            openParkingSection()
        }
    }

    val backgroundPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.any { it != true }) {
            Timber.d("Permissions not granted")
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionManager.requestAccessBackgroundLocation()
        }
    }

    val bleMultiPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.any { it != true }) {
            Timber.d("Permissions not granted")
        } else {
            openParkingSection()
        }
    }

    val refuelingLocationLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            Timber.d("granted")
            openRefuelingSection()
        } else {
            Timber.d("refueling location permission denied")
        }
    }

    val fineLocationParkingLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            // With fine location granted, API 30 and newer first asks for background location
            // through PermissionManager, whose answer lands in backgroundLocationLauncher; older
            // versions open parking at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                PermissionManager.requestAccessBackgroundLocation()
            } else {
                openParkingSection()
            }
        } else {
            Timber.d("denied")
        }
    }

    val backgroundLocationLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            // On API 31 and newer a grant continues to the Bluetooth check; below that, parking
            // opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                checkBLEPermissions()
            } else {
                openParkingSection()
            }
        } else {
            Timber.d("access background location denied")
        }
    }

    /**
     * The last privacy answer: whether consent is needed, and the terms version. onPrivacyChecked
     * writes both, and they keep their values between checks.
     */
    @JvmField var privacyRequired = false
    @JvmField var privacyVersion: Int = 0
    /**
     * Marks that a tap asked to open a section; each path that starts a screen clears it, so later
     * answers open nothing.
     */
    @JvmField var shouldNavigate = false
    // Set once a location permission has been asked for (HomeStateClickListener).
    @JvmField var locationPermissionRequested = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ParkingTabSelectedListener {
        val root = inflater.inflate(R.layout.fragment_home_page_bottom_sheet, container, false)
        // Inflated with attachToRoot false and added by hand, so the root is attached at most
        // once; with attachToRoot true, a null container throws here.
        if(attachToRoot) container!!.addView(root)
        return ParkingTabSelectedListener.bind(root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Points PermissionManager's background-location launcher at this instance, so those
        // results reach this fragment's callbacks.
        PermissionManager.backgroundLocationLauncher = backgroundLocationLauncher

        binding.homeDeviPagareQualcosa.setOnClickListener {
            isInitialLaunch = false
            shouldNavigate = false
            // The pay row opens the payments on pagoPA (HomeStateClickListener kind 4).
            HomeStateClickListener(this, 4).onClick(it)
        }

        binding.affiliatedParkingsItem.setOnClickListener {

            // The privacy answer is delivered later on the main thread, after the flag is cleared
            // below, so for this row it only refreshes privacyRequired and privacyVersion.
            shouldNavigate = true
            isInitialLaunch = false
            checkPrivacyConsents(PrivacyEntryPoint.FROM_AFF_PARKING)
            shouldNavigate = false
            // The affiliated car parks open in the tolls screen (HomeStateClickListener kind 1).
            HomeStateClickListener(this, 1).onClick(it)
        }
        // Visibility follows the feature flag each time the view is created; the click listener is
        // set either way.
        if (FeatureFlags.tlpdServicesActive){
            binding.affiliatedParkingsItem.show()
        } else {
            binding.affiliatedParkingsItem.hide()
        }

        binding.homePerLAuto.setOnClickListener {
            shouldNavigate = true
            isInitialLaunch = false
            // The privacy check and the permission request run side by side, and whichever reaches
            // an opening path first while shouldNavigate is still true starts a screen and clears
            // the flag.
            checkPrivacyConsents(PrivacyEntryPoint.FROM_REFUELING)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                refuelingLocationLauncher.launch( Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                openRefuelingSection()
            }
        }

        // The car tax (a guest first gives the mandatory data) and the payment slip open the payments on their action.
        binding.bolloItem.setOnClickListener(HomeStateClickListener(this, 3))

        binding.bottomSheetBackground.setOnClickListener {
            // Tapping outside the rows closes the sheet by popping it off the navigation back
            // stack.
            findNavController().popBackStack()
        }

        binding.beltanoItem.setOnClickListener(HomeStateClickListener(this, 5))

    }

    /**
     * Bluetooth step of the parking chain. On API 31 and newer it sets this fragment's launcher
     * and openParkingSection as PermissionManager's callbacks, then requests SCAN and CONNECT
     * together if either is missing, or otherwise runs the callback. Below API 31 these runtime
     * permissions do not exist, so parking opens at once.
     */
    fun checkBLEPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val context = requireContext()
            PermissionManager.bleLauncher = bleMultiPermissionLauncher
            PermissionManager.onPermissionsGranted = this::openParkingSection
            val blePermissions = arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            val allGranted = blePermissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
            if (!allGranted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PermissionManager.bleLauncher?.launch(
                        arrayOf(
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_SCAN
                        ),
                        null
                    )
                }
                return
            }
            // Both permissions are already held, so the callback set above (openParkingSection)
            // runs now.
            PermissionManager.onPermissionsGranted?.invoke()
            return
        }
        openParkingSection()
    }

    /**
     * Fetches the mobility payment conditions on the IO scheduler and delivers them on the main
     * thread as LiveData. Each value is mapped through TermsVersionMapper into a second LiveData,
     * whose events go to onPrivacyChecked. The observer is tied to viewLifecycleOwner, so this
     * must be called while the view exists, and delivery stops when the view is destroyed.
     */
    fun checkPrivacyConsents(entryPoint: PrivacyEntryPoint?) {
        val viewModel = termsViewModel
        val termOB = PaymentConditions.getMobilityPaymentConditions().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val cardsObservable = termOB.toLiveData(this)
        cardsObservable.switchMap { TermsVersionMapper<Any, Any>(viewModel).apply(it) as LiveData<*> }
            .observe(viewLifecycleOwner) { onPrivacyChecked(entryPoint, it as SingleEvent<*>) }
    }

    /**
     * The privacy check's answer (the screen hub's kind 2, kept here): a pending privacy code
     * overrides it (no consent needed, that code as the version). Then, if a navigation was asked
     * for, the flag is cleared and either the privacy terms open or the entry point's section does
     * (refueling, or parking with its action); other entry points only clear the flag.
     */
    private fun onPrivacyChecked(entryPoint: PrivacyEntryPoint?, event: SingleEvent<*>) {
        val pendingCode = PaymentConditions.cachedId
        if (pendingCode == null) {
            (event.getContentIfNotHandled() as Pair<*, *>?)?.let {
                privacyRequired = it.first as Boolean
                privacyVersion = (it.second as Number).toInt()
            }
        } else {
            privacyRequired = false
            privacyVersion = pendingCode
        }
        if (!shouldNavigate) return
        // Cleared before any start, so a repeated answer cannot open a second screen.
        shouldNavigate = false
        if (privacyRequired) {
            navigate(NavigationEvent.PrivacyTerms(PrivacyTermsNavEventData(privacyVersion, entryPoint)))
            return
        }
        val activity = requireActivity()
        // entryPoint must be non-null once no consent is needed; a null value throws here.
        val intent = when (entryPoint!!) {
            PrivacyEntryPoint.FROM_REFUELING -> Intent().setClassName(activity, REFUELING_ACTIVITY)
            PrivacyEntryPoint.FROM_PARKING -> Intent().setClassName(activity, PARKING_ACTIVITY)
                .putExtras(createActionOnlyBundle(activity, "NAV_ACTION_PARKING"))
            else -> return
        }
        // When the activity has a forward bundle, it travels under BUNDLE_FORWARD_KEY, the same
        // key the other section starts use.
        getForwardBundle(activity)?.let { intent.putExtra("BUNDLE_FORWARD_KEY", it) }
        activity.startActivity(intent)
    }

    /**
     * Offers this app's system settings page, where location can be granted by hand; the right
     * button only dismisses the dialog.
     */
    fun showLocationPermissionDialog() {
        val dialog = GenericAlertDialog.newInstance("",getString(R.string.localizzazione_title),getString(R.string.localizzazione_message), getString(R.string.settings), getString(R.string.close_text))
        dialog.setListener(object : GenericAlertDialog.GenericAlertListener {
            override fun onLeftButtonClick(button: Int, alert: DialogFragment) {
                alert.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.parse("package:${context?.packageName}")
                intent.data = uri
                startActivity(intent)
            }

            override fun onRightButtonClick(button: Int, alert: DialogFragment) {
                alert.dismiss()
            }
        })
        dialog.show(requireActivity().supportFragmentManager, GenericAlertDialog.TAG)
    }

    /**
     * End of the parking chain. Logged-in users go through checkPrivacyConsents with FROM_PARKING,
     * which decides between the privacy terms and ParkingActivity; users who are not logged in
     * skip the privacy check.
     */
    fun openParkingSection() {
        if (termsViewModel.isLogged()){
            checkPrivacyConsents(PrivacyEntryPoint.FROM_PARKING)
        } else {
            isInitialLaunch = false
            // Not logged in: open the section only when a navigation was requested
            if (shouldNavigate) {
                val activity = requireActivity()
                val bundle = createActionOnlyBundle(requireActivity(), "NAV_ACTION_PARKING")
                val intent = Intent().setClassName(activity, PARKING_ACTIVITY)
                val forwardBundle = getForwardBundle(activity)
                if (forwardBundle != null) {
                    intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle)
                }
                // The action bundle is added after the forward bundle, so if it holds an entry
                // under the same key, that entry wins.
                intent.putExtras(bundle)
                activity.startActivity(intent)
                shouldNavigate = false
            }
        }
    }

    // Opens the payments screen on an action, as the car tax and payment slip rows do through HomeStateClickListener (no bottom sheet
    // of the page's navigation graph exists to show first).
    private fun openPayments(action: String) {
        val activity = requireActivity()
        val intent = Intent().setClassName(activity, "it.nornevel.move.core.payments.PaymentsActivity")
        getForwardBundle(activity)?.let { intent.putExtra("BUNDLE_FORWARD_KEY", it) }
        intent.putExtras(createActionOnlyBundle(activity, action))
        activity.startActivity(intent)
    }

    /**
     * Same split as openParkingSection, but here the intent for a user who is not logged in
     * carries only the forward bundle and no action bundle.
     */
    fun openRefuelingSection(){
        if (termsViewModel.isLogged()) {
            checkPrivacyConsents(PrivacyEntryPoint.FROM_REFUELING)
        } else {
            isInitialLaunch = false

            if (shouldNavigate) {
                val activity = requireActivity()
                val intent = Intent().setClassName(activity, REFUELING_ACTIVITY)
                val forwardBundle = getForwardBundle(activity)
                if (forwardBundle != null) {
                    intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle)
                }
                activity.startActivity(intent)
                shouldNavigate = false
            }
        }

    }

    companion object {

        const val DEFAULT_INDEX = 0
        const val DEFAULT_STATE = 0

        // The sections' activities, started by class name (as AnalyticsTracker starts the feedback).
        const val PARKING_ACTIVITY = "it.nornevel.move.core.parking.ParkingActivity"
        /**
         * Class names are resolved only when startActivity runs; a name with no matching activity
         * throws ActivityNotFoundException at that point.
         */
        const val REFUELING_ACTIVITY = "it.nornevel.move.core.refueling.RefuelingActivity"
    }
}
