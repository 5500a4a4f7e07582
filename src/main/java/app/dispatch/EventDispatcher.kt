/*
 * Routes many unrelated callbacks through one class. Each constructor stores its argument as
 * target together with an integer kind, and the interface method that gets called casts target to
 * the type that kind implies. apply serves Rx mapping steps for parking, vehicles, licence,
 * payment, viability and refueling distances. g, reached through accept, serves Rx consumers and
 * the NavigationEvents of the privacy, sale and post-sale activities. onActivityResult serves
 * permission and picker results. onSuccess, onFailure and onApplyWindowInsets cast target without
 * checking kind, so an instance must be registered only where its constructor's type is what that
 * method expects.
 */
package app.dispatch

import app.nav.event.NavEventBundleKt.createForwardBundle
import app.nav.event.NavEventBundleKt.getForwardBundle
import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core2.PickerFragment
import app.core2.SingleEvent
import app.mapping.ParkingStateMapper
import app.nav.event.HomeSelectTabNavEventData
import app.nav.event.ContractIdNavEventData
import app.nav.event.NavigationEvent
import app.parking2.AffiliatedParkingDetailsFragment
import app.parking2.ActiveParkingServiceFragment as AffiliatedParkingDeviceFragment
import app.parking2.AffiliatedParkingsFragment
import app.parking.areac.AreaCParkingsActiveServiceFragment as AreaCParkingActiveServiceFragment
import app.mapping.ResultMapper
import app.parking3.ParkingAccessViewModel
import app.parking3.ParkingMapViewModel
import app.parking.viewmodel.ParkingViabilityViewModel
import app.parking3.PaymentViewModel
import app.parking.viewmodel.UserRequirementCheck
import app.parking.ui2.ParkingTabFragment as LocationPermissionFragment
import app.torledor.ui2.PrivacyConsentFragment
import app.privacy.PrivacyAndConsentsFragment as PrivacyTermsFragment
import app.privacy.PrivacyTermsUpdaterFragment
import app.privacy.PrivacyTermsViewerFragment
import app.refueling3.EntryValueComparator
import app.refueling3.NearbyRefuelingsViewModel
import app.requirements.UserRequirements
import app.scanner.QrCodeAnalyzer
import app.torledor.TorledorRepository
import app.torledor.ui2.ActiveConventionFragment
import app.torledor.ui2.ActiveConventionFragment as PartnerConvenzioneFragment
import app.torledor.ui2.ScontiObnoviaFragment
import app.torledor.ui2.ClaimsFragment
import torledor.postvendita.ui.ClaimsAdapter
import app.torledor.ui.ConvenzioneDetailFragment
import app.torledor.ui.SerravalleConvenzioneFragment
import app.torledor.ui.TeemAgreementFragment
import app.torledor.ui2.DeviceFoundClaimFragment
import app.torledor.ui2.ReportingDetailFragment
import app.torledor.ui2.ScannerQrFragment
import com.google.mlkit.vision.barcode.common.Barcode
import app.torledor.ui2.ChangeEmailFragment as TelepedaggiPVChangeEmailFragment
import app.torledor.ui2.ChargedBalanceFragment as TelepedaggiPVChargedBalanceFragment
import app.torledor.ui2.LanroTorMonitoringFragment as TelepedaggiPVContractFragment
import app.torledor.ui2.DocumentsFragment as TelepedaggiPVDocumentsFragment
import app.torledor.ui2.TelepedaggiInvoicesFragment as TelepedaggiPVInvoicesFragment
import app.torledor.ui2.ContractStatusFragment as TelepedaggiPVMovementsFragment
import app.torledor.postvendita.ui.TelepedaggiPVOverviewFragment
import app.torledor.ui2.ScontiObnoviaFragment as TelepedaggiPVPagePartnerFragment
import app.parking2.ServiceListFragment as TelepedaggiPVServicesFragment
import app.torledor.ui2.StatisticDataFragment as TelepedaggiPVStatisticDataFragment
import app.torledor.ui2.TelepedaggiSupportFragment as TelepedaggiPVSupportFragment
import app.torledor.ui2.TelepedaggiPvProfileFragment as LanroTorProfileFragment
import app.bralevan.FeedbackOkFragment as TelepedaggiFeedbackOkFragment
import app.torledor.vendita.TelepedaggiFirmFeaFragment
import app.torledor.vendita.TelepedaggiNoteLegaliFragment
import app.bralevan.PaymentKoFragment as TelepedaggiPaymentKoFragment
import app.bralevan.TorledorConfermaDatiFragment
import app.bralevan.TorledorDevicesFragment
import app.bralevan.TorledorFirmaFragment
import app.bralevan.TorledorInfoFragment
import app.bralevan.TorledorSummaryFragment
import app.bralevan.TorledorVoucherSearchFragment
import app.time.ServerTime
import app.origin.Origin as VehicleListOrigin
import app.fragments.factory.VehicleListFragment
import app.viability.ViabilityStateZipper
import com.EldaZa.us.mobility.network.model.BookingParkingDetail
import com.EldaZa.us.mobility.network.model.UserLicenseResponse
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import it.nornevel.move.R
import it.nornevel.move.core.BaseActivity.TabDestination
import it.nornevel.move.core.common.user.model.PaymentMethods
import it.nornevel.move.core.home.HomeActivity
import it.nornevel.move.core.parking.model.ActiveExitItem
import it.nornevel.move.core.parking.model.DefaultVehicleNotFoundException
import it.nornevel.move.core.parking.model.ParcheggiStrutturaUserViabilityState
import it.nornevel.move.core.parking.model.Parking
import it.nornevel.move.core.parking.model.ParkingPaymentModel
import it.nornevel.move.core.parking.model.UserParkingStatus
import it.nornevel.move.core.parking.model.mapParkingExitRequest
import it.nornevel.move.core.parking.model.mapParkingStatusBooked
import it.nornevel.move.core.privacy.PrivacyActivity
import it.nornevel.move.core.refueling.model.RefuelingModel
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivity
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity
import it.nornevel.move.core.vehicle.model.VehiclePlate
import it.nornevel.move.core.vehicle.model.VehicleType
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import timber.log.Timber

/**
 * Callback condivisa tra più sorgenti: il ramo eseguito dipende da [kind].
 */
class EventDispatcher private constructor(val kind: Int, @JvmField val target: Any?) :
    Function<Any, Any>,
    Consumer<Any>,
    ActivityResultCallback<Any?>,
    QrCodeAnalyzer.Listener,
    OnSuccessListener<Any>,
    OnFailureListener,
    OnApplyWindowInsetsListener,
    ClaimsAdapter.OnClaimClickListener {

    /**
     * Kind 12 has no branch of its own in apply. It falls into the final else branch, which casts
     * target to Location and returns each refueling station's distance in metres from this
     * location.
     */
    constructor(location: Location) : this(12, location)

    /**
     * Kind 1 is read by apply, which takes a Parking as input and merges it with this booking
     * detail through mapParkingStatusBooked.
     */
    constructor(bookingDetails: BookingParkingDetail) : this(1, bookingDetails)

    /**
     * Kind 4 makes apply ignore its input and always return a Single of this same licence
     * response, so an Rx chain can be switched onto an already known value.
     */
    constructor(userLicenceResponse: UserLicenseResponse) : this(4, userLicenceResponse)

    /**
     * Kind 22 is used only by onApplyWindowInsets, which hands this block the system bar insets
     * each time insets are dispatched to the view.
     */
    constructor(block: (Insets) -> Unit) : this(22, block)

    /**
     * Kind 19 reaches g's final else branch, which overwrites this reference's element with the
     * current time corrected by ServerTime.delta. The caller reads the result from the same
     * LongRef it passed in.
     */
    constructor(startTime: Ref.LongRef) : this(19, startTime)

    /**
     * Kind 0 makes apply call the exit-parking endpoint for this item's stopId, with the payment
     * method that arrives as apply's input.
     */
    constructor(exit: ActiveExitItem) : this(0, exit)

    /**
     * Kind 8 is created inside apply's kind 7 branch as the flatMap step that attaches this
     * payment to a Paid parking status.
     */
    constructor(payment: ParkingPaymentModel) : this(8, payment)

    /**
     * Kind 11 routes NavigationEvents received in g to the privacy screens, using this activity's
     * supportFragmentManager.
     */
    constructor(activity: PrivacyActivity) : this(11, activity)

    /**
     * Kind 14 routes the sale flow's NavigationEvents in g, either opening its fragments or
     * leaving for HomeActivity.
     */
    constructor(activity: TorledorVenditaActivity) : this(14, activity)

    /**
     * Kind 15 hands every NavigationEvent to handleLanroTorNavigation, which drives the post-sale
     * screens of this activity.
     */
    constructor(activity: LanroTorActivity) : this(15, activity)

    /**
     * Kind 3 is read by g together with a Pair of Booleans and this plate's tax calendar month and
     * year.
     */
    constructor(vehicle: VehiclePlate) : this(3, vehicle)

    /**
     * Kind 2 also accepts a null type; apply then picks the first plate of any type as the
     * default.
     */
    constructor(type: VehicleType?) : this(2, type)

    constructor(fragment: TelepedaggiPVOverviewFragment) : this(16, fragment)

    /**
     * Kind 17 is used by onSuccess, which reads the barcodes scanned for this fragment and reports
     * the first one to the fragment's listener.
     */
    constructor(fragment: ScannerQrFragment) : this(17, fragment)

    /**
     * Kind 13 makes g post a list of RefuelingModel into this view model's refuelings LiveData.
     */
    constructor(viewModel: NearbyRefuelingsViewModel) : this(13, viewModel)

    /**
     * Kind 5 handles the foreground location permission result in onActivityResult, and may chain
     * a background location request from there.
     */
    constructor(fragment: LocationPermissionFragment) : this(5, fragment)

    /**
     * Kind 20 is used by onFailure, which ends this emitter with the failure's exception.
     */
    constructor(emitter: CompletableEmitter) : this(20, emitter)

    /**
     * Kind 10 makes g wrap an incoming Throwable in a SingleEvent and post it for this view model.
     */
    constructor(viewModel: ParkingAccessViewModel) : this(10, viewModel)

    /**
     * Kind 6 makes g expect a UserParkingStatus.Parked and post it, wrapped in a SingleEvent, to
     * this view model's parkedEvent.
     */
    constructor(viewModel: ParkingMapViewModel) : this(6, viewModel)

    /**
     * Kind 7 makes apply load the parking status with this view model's Application and keep it
     * only if it is Paid.
     */
    constructor(viewModel: PaymentViewModel) : this(7, viewModel)

    /**
     * Kind 9 makes apply turn a logged-in flag into the user's viability state, running every user
     * requirement check when logged in.
     */
    constructor(viewModel: ParkingViabilityViewModel) : this(9, viewModel)

    /**
     * Kind 21 is served by the else branch of onActivityResult, which writes a picked String into
     * this fragment's value field.
     */
    constructor(fragment: PickerFragment) : this(21, fragment)

    /** A claim card's click (TorledorClickHandler) opens the claim's detail from this claims screen. */
    constructor(fragment: ClaimsFragment) : this(18, fragment)

    /**
     * Reads the ML Kit result as a List<Barcode> and uses only its first entry, so an empty list
     * does nothing. The value is reported, and the screen is closed with onBackPressed, only when
     * f.scanEnabled.contentIfNotHandled is non-null. A barcode without a raw value is reported as
     * an empty string.
     */
    override fun onSuccess(o: Any) {
        val f: ScannerQrFragment = target as ScannerQrFragment
        val barcodes = o as List<Barcode>
        Timber.d("Barcodes $barcodes")
        barcodes.firstOrNull()?.let {
            Timber.d("QRcode Detected ${it.rawValue}")
            f.scanEnabled.contentIfNotHandled?.let { _ ->
                f.listener?.onQrCodeScanned(f.deviceModel, it.rawValue ?: "")
                f.activity?.onBackPressed()
            }
        }
    }

    /**
     * Logs the Play services task failure and passes the same exception to the stored
     * CompletableEmitter. No kind is checked, so only a kind 20 instance can be registered as this
     * listener.
     */
    override fun onFailure(e: Exception) {
        val emitter = target as CompletableEmitter
        Timber.d("GeofenceRepository, $e")
        emitter.onError(e)
    }

    /**
     * Reads only the system bar insets and gives them to the stored block. It returns the received
     * insets object as it is, so nothing is consumed here.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val block = target as (Insets) -> Unit
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        block.invoke(systemBars)
        return insets
    }

    /**
     * Only kind 5 is tested. Every other kind is treated as a PickerFragment, so a kind 5 result
     * must be a Boolean and a picker result a String or null, otherwise the cast throws
     * ClassCastException.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            5 -> {
                val f = target as LocationPermissionFragment
                if (result as Boolean) {
                    val sdk = Build.VERSION.SDK_INT
                    Timber.d("granted, skd = $sdk")
                    // android 11
                    if (sdk >= Build.VERSION_CODES.R) {
                        // From Android 11 (API 30) background location is requested with its own
                        // launch after the foreground grant. It is asked only on that path and
                        // only when the fragment's askBackgroundLocation flag is set. Below API 30
                        // the grant is only logged.
                        if (f.askBackgroundLocation) f.backgroundLocationLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION, null)
                    } else {
                        Timber.d("access fine location granted")
                    }
                } else {
                    Timber.d("denied")
                }
            }
            else -> {
                val f = target as PickerFragment
                val value = result as String?
                if (value != null) {
                    f.setPickedValue(f.binding.valueField, value)
                }
            }
        }
    }

    /**
     * Pops every back-stack entry down to and including the newest one named tag, then replaces
     * R.id.mobContainer and pushes a new entry under the same tag. Opening a screen already on the
     * stack therefore leaves one copy. Example: stack A, B, C and tag B: the pop leaves A, and the
     * new B gives A, B.
     */
    private fun showFragment(fm: FragmentManager, f: Fragment, tag: String) {
        try {
            fm.beginTransaction().apply {
                // The pop runs at once, while the replace transaction around it is still being
                // built and not yet committed, so the replace lands on the already trimmed stack.
                fm.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                replace(R.id.mobContainer, f, tag)
                addToBackStack(tag)
                commit()
            }
        } catch (e: Exception) {
            // Any exception from the pop or the commit, such as a commit after the activity's
            // state was saved, is only logged. The screen then simply stays as it was.
            Timber.e(e)
        }
    }

    /**
     * Each kind returns a different type: an Rx Single for most kinds, a mapped status for kind 1
     * and a Map for the else branch. The caller has to treat the result as the type of the kind it
     * built.
     */
    override fun apply(o: Any): Any = when (kind) {
        0 -> {
            val item = target as ActiveExitItem
            val payment = o as PaymentMethods
            // singleOrError turns the endpoint's stream into a Single that fails unless exactly
            // one item arrives. ResultMapper.CLEAR_PARKING_STATUS runs only after a successful
            // exit call.
            ParkingCache.dispatcher.api.exitParkingStop(item.stopId.toString(), mapParkingExitRequest(payment))
                .singleOrError().doOnSuccess(ResultMapper.CLEAR_PARKING_STATUS)
        }
        1 -> {
            val bp = target as BookingParkingDetail
            val p = o as Parking
            mapParkingStatusBooked(p, bp)
        }
        2 -> {
            val t = target as VehicleType?
            (o as List<VehiclePlate>).let { list ->
                val default = list.firstOrNull { t == null || it.type == t }
                // Example: with t set to a car type and plates [moto, car1, car2], car1 is
                // emitted. With t null the first plate is emitted. An empty list, or one with no
                // plate of that type, fails with DefaultVehicleNotFoundException.
                if (default == null) Single.error<VehiclePlate>(DefaultVehicleNotFoundException()) else Single.just(default)
            }
        }
        4 -> {
            val licence = target as UserLicenseResponse
            Single.just(licence)
        }
        7 -> {
            val vm = target as PaymentViewModel
            val pay = o as ParkingPaymentModel
            // The parking status is fetched fresh each time. A kind 8 dispatcher holding this
            // payment then becomes the flatMap step, so a status that is not Paid fails the whole
            // Single.
            ParkingStatusRepository.INSTANCE.getParkingStatus((vm as androidx.lifecycle.AndroidViewModel).getApplication<Application>()).flatMap(EventDispatcher(pay) as Function<UserParkingStatus, Single<UserParkingStatus>>)
        }
        8 -> {
            val pay = target as ParkingPaymentModel
            val state = o as UserParkingStatus
            // Only a Paid status passes. It is copied with its first two components kept and its
            // third replaced by the payment held as target. Any other status becomes an error with
            // the message "User status not as expected".
            if (state is UserParkingStatus.Paid) {
                Single.just(state.copy(state.component1(), state.component2(), pay))
            } else {
                Single.error<UserParkingStatus>(Throwable("User status not as expected"))
            }
        }
        9 -> {
            val vm = target as ParkingViabilityViewModel
            val logged = o as Boolean
            // A logged-out user gets NOT_LOGGED straight away, and no requirement check is run.
            if (!logged) {
                Single.just(ParcheggiStrutturaUserViabilityState.NOT_LOGGED)
            } else {
                val requirements = UserRequirements.all()
                // One check is built per requirement, in the order UserRequirements.all() returns
                // them. ViabilityStateZipper gets that same list, in the same order as the zipped
                // results. Single.zip waits for every check and fails as soon as any one of them
                // fails.
                val checks = requirements.map { requirement ->
                    UserRequirementCheck(requirement).invoke(vm.getApplication<Application>()) as Single<*>
                }
                Single.zip(checks, ViabilityStateZipper(vm, requirements)).flatMap(ViabilityMappers.toViabilityState)
            }
        }
        else -> {
            // Reached by kind 12 and by any kind not matched above, so target must be a Location
            // here.
            val location = target as Location
            // distanza in metri dalla posizione attuale a ogni distributore con coordinate
            val mutableMap = (o as List<RefuelingModel>).mapNotNull { refueling ->
                if (refueling.latitude != null && refueling.longitude != null) {
                    val start = LatLng(location.latitude, location.longitude)
                    val end = LatLng(refueling.latitude!!, refueling.longitude!!)
                    // Mean Earth radius in metres, so the formula below yields metres.
                    val earthRadius = 6371009
                    val startLatitude = Math.toRadians(start.latitude)
                    val startLongitude = Math.toRadians(start.longitude)
                    val endLatitude = Math.toRadians(end.latitude)
                    val lngDistance = startLongitude - Math.toRadians(end.longitude)
                    val sinLat = sin((startLatitude - endLatitude) * 0.5)
                    val sinLng = sin(lngDistance * 0.5)
                    val partial = cos(startLatitude) * (sinLng * sinLng)
                    // Haversine distance: 2R·asin(√(sin²(Δlat/2) + cos lat₁·cos
                    // lat₂·sin²(Δlng/2))), truncated to whole metres. Example: from (0, 0) to (0,
                    // 1°), Δlng ≈ 0.017453 rad, sinLng ≈ 0.0087265 and the root is about
                    // 0.0087265. The asin of that times 2 × 6371009 gives about 111195 m.
                    val distance = (asin(sqrt(cos(endLatitude) * partial + sinLat * sinLat)) * 2 * earthRadius).toInt()
                    refueling to distance
                } else {
                    null
                }
            }.toMap(LinkedHashMap())
            // Entries are ordered by EntryValueComparator, and associate rebuilds a LinkedHashMap,
            // so the returned map iterates in that sorted order. An empty or all-filtered list
            // gives an empty map.
            val sortedEntries = mutableMap.entries.sortedWith(EntryValueComparator<Any>())
            sortedEntries.associate { entry -> entry.key to entry.value }
        }
    }

    /** Rx's Consumer, as VehicleRepository, ContentCache and LanroTorActivity subscribe it: the step below. */
    override fun accept(o: Any) = g(o)

    /**
     * Body behind accept. Kinds with no branch of their own, such as 19, fall into the final else,
     * which needs a Ref.LongRef target. TorledorDefaultStep calls g again with the event for the
     * current sale step. Example: currentStep 3 gives index 2, ShowTorledorVoucherSearch, which
     * opens TorledorVoucherSearchFragment. A null step gives index -1, and a step above 5 gives no
     * element, so nothing opens.
     */
    override fun g(o: Any) {
        when (kind) {
            3 -> {
                val v: VehiclePlate = target as VehiclePlate
                val pair = o as Pair<Boolean, Boolean>
                if (pair.first && !pair.second && v.taxCalendarMonth != null && v.taxCalendarYear == null) {
                    val month = v.taxCalendarMonth!!
                    var expiry = Calendar.getInstance()
                    val now = Calendar.getInstance()
                    val cal = ParkingStateMapper.calendarOf(now.get(Calendar.YEAR), month)
                    if (cal.get(Calendar.MONTH) + 1 > now.get(Calendar.MONTH) + 1) {
                        expiry = ParkingStateMapper.calendarOf(now.get(Calendar.YEAR), month)
                    } else if (cal.get(Calendar.MONTH) + 1 < now.get(Calendar.MONTH) + 1) {
                        expiry = ParkingStateMapper.calendarOf(now.get(Calendar.YEAR) + 1, month)
                    }
                    expiry.get(Calendar.MONTH)
                    expiry.get(Calendar.YEAR)
                } else if (pair.first && !pair.second && v.taxCalendarMonth != null) {
                    v.taxCalendarYear
                }
            }
            6 -> {
                val vm = target as ParkingMapViewModel
                val parked = o as UserParkingStatus.Parked
                // postValue can be called from any thread; the status reaches observers wrapped in
                // a new SingleEvent.
                vm.parkedEvent.postValue(SingleEvent(parked))
            }
            10 -> {
                val vm = target as ParkingAccessViewModel
                val t = o as Throwable
                @Suppress("UNCHECKED_CAST")
                (vm.parkingAccessErrorEvent.value as androidx.lifecycle.MutableLiveData<SingleEvent<Throwable>>).postValue(SingleEvent(t))
            }
            11 -> {
                val a = target as PrivacyActivity
                // Each recognised event opens one privacy screen through showFragment. Idle and
                // unknown events are only logged.
                when (val event = o as NavigationEvent) {
                    is NavigationEvent.DefaultEvent -> {
                        val fm = a.supportFragmentManager
                        val f = PrivacyTermsFragment()
                        showFragment(fm, f, PrivacyTermsFragment.TAG)
                    }
                    is NavigationEvent.PrivacyTermsUpdaterFragment -> {
                        val fm = a.supportFragmentManager
                        val f = PrivacyTermsUpdaterFragment.newInstance(event.data.versioneTerminiCondizioni, event.data.origin)
                        f.origin = event.data.origin
                        showFragment(fm, f, PrivacyTermsUpdaterFragment.TAG)
                    }
                    is NavigationEvent.PrivacyActivityTermsViewer -> {
                        val fm = a.supportFragmentManager
                        val f = PrivacyTermsViewerFragment.newInstance(event.data)
                        showFragment(fm, f, PrivacyTermsViewerFragment.TAG)
                    }
                    // The consent chooser, opened from the privacy menu with where it was reached from.
                    is NavigationEvent.PrivacyActivityChooser -> {
                        val f = app.privacy.PrivacyChooserFragment()
                        // The chooser is built directly, and its privacyLevel comes from the
                        // event's origin before the screen is shown.
                        f.privacyLevel = event.data.origin
                        showFragment(a.supportFragmentManager, f, app.privacy.PrivacyChooserFragment.TAG)
                    }
                    is NavigationEvent.ShowPrivacyConsent -> {
                        val fm = a.supportFragmentManager
                        val f = PrivacyConsentFragment.newInstance(event.data.title, event.data.content)
                        val tag = PrivacyConsentFragment.TAG
                        try {
                            // Unlike showFragment, the consent screen is added over the current
                            // one and nothing is popped by tag first, so repeated events stack
                            // consent screens. It slides in on entry and slides out when popped.
                            fm.beginTransaction().apply {
                                setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out)
                                add(R.id.mobContainer, f, tag)
                                addToBackStack(tag)
                                commit()
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                    is NavigationEvent.Idle -> {
                        Timber.d("NOTHING")
                    }
                    else -> {
                        Timber.d("Skip")
                    }
                }
            }
            13 -> {
                val vm = target as NearbyRefuelingsViewModel
                val refuelings = o as List<RefuelingModel>
                vm.refuelings.postValue(refuelings)
            }
            14 -> {
                val a = target as TorledorVenditaActivity
                // Several groups below match an is-check and a plain object together, so one
                // screen serves both the Show event and the step event of the sale flow.
                when (o as NavigationEvent) {
                    is NavigationEvent.GoHome -> {
                        // HomeActivity starts with the "NAV_ACTION_HOME" action and no data, in a
                        // new task that clears this one. A non-null forward bundle from
                        // getForwardBundle(a) is passed on under BUNDLE_FORWARD_KEY.
                        val action = createForwardBundle(a, "NAV_ACTION_HOME", null)
                        Intent(a, HomeActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            getForwardBundle(a)?.let {
                                putExtra("BUNDLE_FORWARD_KEY", it)
                            }
                            putExtras(action)
                            a.startActivity(this)
                        }
                    }
                    is NavigationEvent.ShowTorledorInfo, NavigationEvent.TorledorPreContractInfo -> {
                        val fm = a.supportFragmentManager
                        val f = TorledorInfoFragment()
                        showFragment(fm, f, TorledorInfoFragment.TAG)
                    }
                    is NavigationEvent.ShowTorledorSummary -> {
                        val fm = a.supportFragmentManager
                        val f = TorledorSummaryFragment()
                        showFragment(fm, f, TorledorSummaryFragment.TAG)
                    }
                    is NavigationEvent.ShowTorledorDevices, NavigationEvent.TorledorDevice -> {
                        val fm = a.supportFragmentManager
                        val f = TorledorDevicesFragment()
                        showFragment(fm, f, TorledorDevicesFragment.className)
                    }
                    is NavigationEvent.ShowTorledorConfermaDati, NavigationEvent.TorledorPersonalData -> {
                        val fm = a.supportFragmentManager
                        val f = TorledorConfermaDatiFragment()
                        showFragment(fm, f, TorledorConfermaDatiFragment.TAG)
                    }
                    is NavigationEvent.ShowTorledorVoucherSearch, NavigationEvent.TorledorPayment -> {
                        val fm = a.supportFragmentManager
                        val f = TorledorVoucherSearchFragment()
                        showFragment(fm, f, TorledorVoucherSearchFragment.tag)
                    }
                    is NavigationEvent.ShowTorledorFeedbackOk -> {
                        val fm = a.supportFragmentManager
                        // The feedback and payment-failure screens are shown with show(fm, tag),
                        // so they skip showFragment's pop-by-tag and back-stack handling.
                        TelepedaggiFeedbackOkFragment().show(fm, "TelepedaggiFeedbackOkFragment")
                    }
                    is NavigationEvent.ShowTorledorPaymentKo -> {
                        val fm = a.supportFragmentManager
                        TelepedaggiPaymentKoFragment().show(fm, "TelepedaggiPaymentKoFragment")
                    }
                    is NavigationEvent.ShowTorledorFirma, NavigationEvent.TorledorContractSignature, NavigationEvent.SummaryConfirmed -> {
                        val fm = a.supportFragmentManager
                        val f = TorledorFirmaFragment()
                        showFragment(fm, f, TorledorFirmaFragment.TAG)
                    }
                    // The sale process's current step (1 data, 2 pre-contract info, 3 IBAN, 4 devices, 5 summary) opens its screen.
                    NavigationEvent.TorledorDefaultStep -> listOf(NavigationEvent.ShowTorledorConfermaDati, NavigationEvent.ShowTorledorInfo, NavigationEvent.ShowTorledorVoucherSearch,
                        NavigationEvent.ShowTorledorDevices, NavigationEvent.ShowTorledorSummary).getOrNull((a.viewModel2.process.currentStep ?: 0) - 1)?.let { g(it) }
                    is NavigationEvent.CloseTorledorSale -> {
                        // The stored sale state is reset before leaving, then home opens exactly
                        // as for GoHome.
                        TorledorRepository.reset()
                        val action = createForwardBundle(a, "NAV_ACTION_HOME", null)
                        Intent(a, HomeActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            getForwardBundle(a)?.let {
                                putExtra("BUNDLE_FORWARD_KEY", it)
                            }
                            putExtras(action)
                            a.startActivity(this)
                        }
                    }
                    else -> {}
                }
            }
            15 -> handleLanroTorNavigation(o)
            else -> {
                val startTime = target as Ref.LongRef
                // Example: with the clock at 1,000,000 ms and ServerTime.delta 250, element
                // becomes 999,750.
                startTime.element = System.currentTimeMillis() - ServerTime.delta
            }
        }
    }

    /** The tipology under CONV_NAME_KEY, its conventions under the key the screen reads; tagged by its class. */
    private fun showConvention(a: LanroTorActivity, f: Fragment, listKey: String, tipology: String, obnovia: List<*>) {
        // Items in the convention list that are not Parcelable are dropped without notice before
        // the list is put into the arguments.
        f.arguments = Bundle().apply {
            putString("CONV_NAME_KEY", tipology)
            putParcelableArrayList(listKey, ArrayList(obnovia.filterIsInstance<Parcelable>()))
        }
        // The tag is the fragment class's canonical name, so each operator's screen keeps its own
        // back-stack entry.
        showFragment(a.supportFragmentManager, f, f.javaClass.canonicalName.orEmpty())
    }

    private fun handleLanroTorNavigation(o: Any) {
        // Target must be a LanroTorActivity. Every branch either shows a fragment in its
        // supportFragmentManager or restarts HomeActivity.
        val a = target as LanroTorActivity
        when (val event = o as NavigationEvent) {
            is NavigationEvent.ShowPVOverview -> {
                val fm = a.supportFragmentManager
                val f = TelepedaggiPVOverviewFragment()
                showFragment(fm, f, TelepedaggiPVOverviewFragment.TAG)
            }
            is NavigationEvent.ShowPVServices -> {
                val fm = a.supportFragmentManager
                val f = TelepedaggiPVServicesFragment()
                showFragment(fm, f, TelepedaggiPVServicesFragment.TAG)
            }
            is NavigationEvent.TlpdPostVenditaStoricoMovimenti -> {
                val fm = a.supportFragmentManager
                val f: Fragment = TelepedaggiPVMovementsFragment()
                // The flag comes from the notaSpese extension at the end of the file, which reads
                // the event data's isActive.
                f.arguments = bundleOf("NOTA_SPESE_KEY" to event.data.notaSpese)
                showFragment(fm, f, TelepedaggiPVMovementsFragment.TAG)
            }
            // The charged balance's go-to-movements: the active contract's movements (MovementsClickListener kind 4).
            is NavigationEvent.TlpdPaymentStatus ->
                handleLanroTorNavigation(NavigationEvent.TlpdPostVenditaStoricoMovimenti(ContractIdNavEventData(a.viewModel.activeContract, false)))
            is NavigationEvent.TlpdSpeseFattura -> {
                val fm = a.supportFragmentManager
                val f = TelepedaggiPVChargedBalanceFragment()
                showFragment(fm, f, "TelepedaggiPVChargedBalanceFragment")
            }
            is NavigationEvent.TlpdListaFatture -> {
                val fm = a.supportFragmentManager
                val f = TelepedaggiPVInvoicesFragment()
                showFragment(fm, f, "TelepedaggiPVInvoicesFragment")
            }
            is NavigationEvent.ShowPVContract -> {
                val fm = a.supportFragmentManager
                val f = TelepedaggiPVContractFragment()
                showFragment(fm, f, TelepedaggiPVContractFragment.TAG)
            }
            is NavigationEvent.ShowPVDocuments -> {
                val fm = a.supportFragmentManager
                val f = TelepedaggiPVDocumentsFragment()
                showFragment(fm, f, TelepedaggiPVDocumentsFragment.TAG)
            }
            is NavigationEvent.TlpdAssistanceForm -> {
                val fm = a.supportFragmentManager
                val f: Fragment = TelepedaggiPVSupportFragment()
                val bundle = Bundle()
                // The support landing's actions below also open this form, passing a
                // TlpdAssistanceForm built with its defaults, so both values carry whatever those
                // defaults are.
                bundle.putParcelable("MOVIMENT_SELECTED", event.moviment)
                bundle.putString("KEY_FLOW", event.flow)
                f.arguments = bundle
                showFragment(fm, f, "TelepedaggiPVSupportFragment")
            }
            is NavigationEvent.TlpdReportDetail -> {
                val fm = a.supportFragmentManager
                val f: Fragment = ReportingDetailFragment()
                val bundle = Bundle()
                // id and state are the private extensions at the end of the file, which read
                // reportId and reportState.
                bundle.putString("KEY_ID", event.data.id)
                bundle.putString("KEY_STATE", event.data.state)
                f.arguments = bundle
                showFragment(fm, f, ReportingDetailFragment.TAG)
            }
            is NavigationEvent.TlpdClaimDetail -> {
                val fm = a.supportFragmentManager
                val f = DeviceFoundClaimFragment()
                val bundle = Bundle()
                bundle.putString("KEY_ID", event.data.id)
                bundle.putString("KEY_STATE", event.data.state)
                // KEY_DEVICE_FOUND is read from the fragment just created, so it carries that
                // fragment's initial deviceFound value rather than anything from the event.
                bundle.putBoolean("KEY_DEVICE_FOUND", f.deviceFound)
                f.arguments = bundle
                showFragment(fm, f, DeviceFoundClaimFragment.TAG)
            }
            is NavigationEvent.TlpdPartnerPage -> {
                val fm = a.supportFragmentManager
                val f: Fragment = TelepedaggiPVPagePartnerFragment()
                val bundle = Bundle()
                bundle.putString("CODE_KEY", event.codiceSconto)
                f.arguments = bundle
                showFragment(fm, f, "TelepedaggiPVPagePartnerFragment")
            }
            is NavigationEvent.ShowPVStatisticData -> {
                val fm = a.supportFragmentManager
                val f = TelepedaggiPVStatisticDataFragment()
                showFragment(fm, f, "TelepedaggiPVStatisticDataFragment")
            }
            is NavigationEvent.ShowPVVehicles -> {
                val fm = a.supportFragmentManager
                val f = VehicleListFragment.newInstance(VehicleListOrigin.FROM_TORLEDOR, false)
                showFragment(fm, f, VehicleListFragment.TAG)
            }
            is NavigationEvent.TlpdNoteLegali -> {
                val fm = a.supportFragmentManager
                val noteLegali = event.noteLegali
                val f = TelepedaggiNoteLegaliFragment()
                val bundle = Bundle().apply { putString("NOTE_LEGALI", noteLegali) }
                // The legal notes are set both on the fragment's field and in its arguments under
                // NOTE_LEGALI.
                f.noteLegali = noteLegali
                f.arguments = bundle
                showFragment(fm, f, "TelepedaggiNoteLegaliFragment")
            }
            is NavigationEvent.TlpdPostVenditaProfile -> {
                val fm = a.supportFragmentManager
                val f = LanroTorProfileFragment.newInstance(event.data)
                showFragment(fm, f, "LanroTorProfileFragment")
            }
            is NavigationEvent.TlpdChangeEmail -> {
                val fm = a.supportFragmentManager
                val f: Fragment = TelepedaggiPVChangeEmailFragment()
                val bundle = Bundle()
                bundle.putString("email_key", event.data.email)
                f.arguments = bundle
                showFragment(fm, f, "TelepedaggiPVChangeEmailFragment")
            }
            is NavigationEvent.TlpdPostVenditaGaranziaSinistri -> {
                val fm = a.supportFragmentManager
                val f = ClaimsFragment()
                showFragment(fm, f, ClaimsFragment.TAG)
            }
            is NavigationEvent.ShowPVFirmFea -> {
                val fm = a.supportFragmentManager
                // Opened with no data: both newInstance arguments are null.
                val f = TelepedaggiFirmFeaFragment.newInstance(null, null)
                showFragment(fm, f, "TelepedaggiFirmFeaFragment")
            }
            is NavigationEvent.ShowPVConvenzioneDetail -> {
                val fm = a.supportFragmentManager
                val f: Fragment = ConvenzioneDetailFragment()
                val bundle = Bundle()
                bundle.putString("CONV_NAME_KEY", event.nomeConv)
                bundle.putParcelableArrayList("OBNOVIA_LIST", event.obnovia)
                f.arguments = bundle
                showFragment(fm, f, ConvenzioneDetailFragment.TAG)
            }
            is NavigationEvent.ShowPVPartnerConvenzione -> {
                val fm = a.supportFragmentManager
                val f: Fragment = PartnerConvenzioneFragment()
                val bundle = Bundle()
                bundle.putString("CONV_NAME_KEY", event.nomeConv)
                bundle.putParcelableArrayList("OBNOVIA_LIST", event.obnovia)
                f.arguments = bundle
                showFragment(fm, f, PartnerConvenzioneFragment.TAG)
            }
            is NavigationEvent.ShowPVScontiObnovia -> {
                val fm = a.supportFragmentManager
                val f: Fragment = ScontiObnoviaFragment()
                val bundle = Bundle()
                bundle.putParcelableArrayList("OBNOVIA_LIST_KEY", event.obnovia)
                f.arguments = bundle
                showFragment(fm, f, ScontiObnoviaFragment.TAG)
            }
            is NavigationEvent.ShowPVActiveConventions -> {
                val fm = a.supportFragmentManager
                val f: Fragment = ActiveConventionFragment()
                val bundle = Bundle()
                bundle.putParcelableArrayList("OBNOVIA_LIST", event.obnovia)
                f.arguments = bundle
                showFragment(fm, f, ActiveConventionFragment.TAG)
            }
            // A convention tapped in the active conventions list (TipologyDispatcher): its operator's screen.
            is NavigationEvent.TlpdPostVenditaAtiva -> showConvention(a, ActiveConventionFragment(), "OBNOVIA_LIST", event.tipology, event.obnovia)
            is NavigationEvent.TlpdPostVenditaBrebemi -> showConvention(a, ConvenzioneDetailFragment(), "OBNOVIA_LIST", event.tipology, event.obnovia)
            is NavigationEvent.TlpdPostVenditaSerravalle -> showConvention(a, SerravalleConvenzioneFragment(), "OBNOVIA_LIST", event.tipology, event.obnovia)
            is NavigationEvent.TlpdPostVenditaTeem -> showConvention(a, TeemAgreementFragment(), "OBNOVIA_LIST_KEY", event.tipology, event.obnovia)
            is NavigationEvent.AffiliatedParkings -> {
                val fm = a.supportFragmentManager
                val f = AffiliatedParkingsFragment()
                showFragment(fm, f, "AffiliatedParkingsFragment")
            }
            is NavigationEvent.TlpdParcheggiAreac -> {
                val fm = a.supportFragmentManager
                val data = event.data
                val f: Fragment = AreaCParkingActiveServiceFragment()
                val bundle = Bundle()
                // Device list, contract id and originating section all come from the event's data
                // and go into the fragment's arguments.
                bundle.putParcelableArrayList("ARG_DEVICE_LIST", data.deviceList)
                bundle.putString("ARG_CONTRACT_ID", data.contractId)
                bundle.putString("ARG_FROM_SECTION", data.fromSection)
                f.arguments = bundle
                showFragment(fm, f, "AreaCParkingActiveServiceFragment")
            }
            is NavigationEvent.TlpdAffiliatedParkingDetails -> {
                val fm = a.supportFragmentManager
                val bundle = Bundle()
                val f: Fragment = AffiliatedParkingDetailsFragment()
                // The parking comes through the parking extension, which reads affiliatedParking
                // from the event data.
                bundle.putParcelable("KEY_BUNDLE_PARCHEGGIO_CONVENZIONATO", event.data.parking)
                f.arguments = bundle
                showFragment(fm, f, "AffiliatedParkingDetailsFragment")
            }
            is NavigationEvent.GoHomeTorledor -> {
                // Opens home on the torledor tab. The task is cleared and this activity is
                // finished explicitly as well.
                val action = createForwardBundle(a, "NAV_ACTION_HOME_LIVE", HomeSelectTabNavEventData(TabDestination.TORLEDOR))
                Intent(a, HomeActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    getForwardBundle(a)?.let {
                        putExtra("BUNDLE_FORWARD_KEY", it)
                    }
                    putExtras(action)
                    a.startActivity(this)
                }
                a.finish()
            }
            is NavigationEvent.GoProfileFromAffiliatedParkings -> {
                // Same home launch as GoHomeTorledor, but with the profile action for affiliated
                // parkings and no tab data. This activity finishes right after startActivity.
                val action = createForwardBundle(a, "NAV_ACTION_TLPD_PROFILE_FROM_AFFILIATED_PARKINGS", null)
                Intent(a, HomeActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    getForwardBundle(a)?.let {
                        putExtra("BUNDLE_FORWARD_KEY", it)
                    }
                    putExtras(action)
                    a.startActivity(this)
                }
                a.finish()
            }
            is NavigationEvent.GoProfileFromAreaCParkings -> {
                // Same launch again, with the profile action for Area C parkings, followed by
                // finish.
                val action = createForwardBundle(a, "NAV_ACTION_TLPD_PROFILE_FROM_AREAC_PARKINGS", null)
                Intent(a, HomeActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    getForwardBundle(a)?.let {
                        putExtra("BUNDLE_FORWARD_KEY", it)
                    }
                    putExtras(action)
                    a.startActivity(this)
                }
                a.finish()
            }
            is NavigationEvent.TlpdActiveAffiliatedParking -> {
                val fm = a.supportFragmentManager
                val f: Fragment = AffiliatedParkingDeviceFragment()
                val bundle = Bundle()
                bundle.putParcelable("ARG_DEVICE", event.device)
                bundle.putString("ARG_FROM_SECTION", event.fromSection)
                f.arguments = bundle
                showFragment(fm, f, "AffiliatedParkingDeviceFragment")
            }
            is NavigationEvent.TlpdPrivacyActivityTermsViewer -> {
                val fm = a.supportFragmentManager
                val f = PrivacyTermsViewerFragment.newInstance(event.data)
                showFragment(fm, f, PrivacyTermsViewerFragment.TAG)
            }
            // The support landing (the monitoring screen's support, NAV_ACTION_TLPD_SUPPORT_LANDING): the latest tickets.
            is NavigationEvent.TlpdPostVenditaSupportLanding ->
                showFragment(a.supportFragmentManager, app.torledor.ui2.TelepedaggiSupportLandingFragment(), app.torledor.ui2.TelepedaggiSupportLandingFragment.TAG)
            // The support landing's "new request" and contract box (ContractButtonListener kinds 0 and 2): the support form, as kind 1 opens it.
            is NavigationEvent.TlpdLandingAction, is NavigationEvent.TlpdSupportAction -> handleLanroTorNavigation(NavigationEvent.TlpdAssistanceForm())
            // Its "see all": all the contract's tickets.
            is NavigationEvent.TlpdReportingList -> showFragment(a.supportFragmentManager, app.torledor.ui2.ReportingListFragment(), "ReportingListFragment")
            // The tolls FAQ (NAV_ACTION_TLPD_FAQ).
            is NavigationEvent.TlpdFaq -> showFragment(a.supportFragmentManager,
                app.assistance.FrequentQuestionFragment.companion.newInstance(VehicleListOrigin.FROM_TORLEDOR, true), app.assistance.FrequentQuestionFragment.className)
            // The claims list's "see documents": the contract's documents.
            is NavigationEvent.Claims -> showFragment(a.supportFragmentManager, TelepedaggiPVDocumentsFragment(), TelepedaggiPVDocumentsFragment.TAG)
            // The profile's privacy consents, over the profile.
            is NavigationEvent.ShowPrivacyConsent ->
                showFragment(a.supportFragmentManager, PrivacyConsentFragment.newInstance(event.data.title, event.data.content), PrivacyConsentFragment.TAG)
            else -> {}
        }
    }
}

/** The screens' data under the names the LanroTor navigation above reads them by. */
private val app.nav.event.ReportNavEventData.id: String get() = reportId
/**
 * The state shown on the report detail screen, read under KEY_STATE.
 */
private val app.nav.event.ReportNavEventData.state: String get() = reportState
/**
 * The claim's id, put under KEY_ID for the device-found claim screen.
 */
private val app.nav.event.ClaimReportNavEventData.id: String get() = claimId
private val app.nav.event.ClaimReportNavEventData.state: String get() = reportState
/**
 * Nullable, so the change-email screen may get no current address under email_key.
 */
private val app.nav.event.ChangeEmailNavEventData.email: String? get() = currentEmail
private val app.nav.event.AffiliatedParkingDetailsEventData.parking get() = affiliatedParking
/**
 * The LiveData that kind 13 posts refueling lists into.
 */
private val NearbyRefuelingsViewModel.refuelings get() = refuelingsLive
/** The movements screen's expense-note mode: the one flag the balance screen sends (false: plain movements). */
private val app.nav.event.ContractIdNavEventData.notaSpese: Boolean get() = isActive
/** The consents screen of kind 11, with the title and text it is opened with in its arguments. */
private fun PrivacyConsentFragment.Companion.newInstance(title: String?, content: String?) =
    PrivacyConsentFragment().apply { arguments = bundleOf("title" to title, "content" to content) }
