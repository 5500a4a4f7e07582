/*
 * Shows nearby refuelling stations as clustered markers on a map screen and reports each search to
 * analytics. createBinding inflates the layout and checks every required child view, and
 * onViewCreated wires the search, list, back and filter controls and starts observing the login
 * status. restoreCameraState, given the map, builds a fresh cluster manager, fetches the station
 * list through an Rx chain that also posts it to refuelingsLive, and registers RefuelingObserver
 * instances on that result and on messageLive. showRefuelingMarkers redraws the cluster items,
 * while analyticsSent limits its screen-tracking call to once until resetAnalytics clears the
 * flag.
 */
package app.refueling2

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import cluster.ClusterSetup
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsTracker
import app.binding.RefuelingMapBinding
import cluster.ClusterManager
import app.common.PayloadDecoder
import app.dispatch.ResponseMapper
import app.dispatch.ResultMapper
import app.location.map.BaseMapFragment
import app.location2.KeywordSearchViewModel
import timber.log.Timber
import app.map.CommonMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory as BitmapIconFactory
import com.google.android.gms.maps.model.BitmapDescriptor as MapIcon
import app.parking3.TorledorModelMapper
import app.markers.RefuelingMarkerStyle
import app.nav.event.NavigationEvent
import app.nav.event.RefuelingDetailNavEventData
import app.refueling3.NearbyRefuelingsViewModel
import app.parking.SessionManager
import extensions.toLiveData
import cluster.ClusterZoomHandler
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import com.EldaZa.us.utility.utils.maps.view.CommonMapView
import com.soltefen.mobile.Glassbox
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import icons.IconFactory
import it.nornevel.move.R
import it.nornevel.move.core.MobApplication
import it.nornevel.move.core.refueling.model.RefuelingHelper
import it.nornevel.move.core.refueling.model.RefuelingMapClusterItem
import it.nornevel.move.core.refueling.model.RefuelingModel
import it.nornevel.move.core.refueling.model.mapRefuelingList
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.Card
import it.nornevel.move.widget.NavBar
import it.nornevel.move.widget.Toolbar

/**
 * The binding is held by BaseMapFragment and cast back to RefuelingMapBinding wherever a view is
 * needed; the cluster manager exists only after restoreCameraState has run with a context.
 */
class ParkingFragment : BaseMapFragment<RefuelingMapBinding>() {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Hands the binding's map view to the base class; the cast throws if the current binding is
     * not a RefuelingMapBinding.
     */
    public override val mapView: CommonMapView
        get() {
            val binding = binding as RefuelingMapBinding
            return binding.refuelingMap
        }

    override fun getToolbarType(): Toolbar.ToolbarType
        = Toolbar.ToolbarType.HIDDEN


    /**
     * The branch RefuelingObserver2 takes for each login status (Kotlin's mapping of a `when` over
     * the enum, by ordinal): all data given 1 (sheet hidden), a payment method missing 2, not logged 3.
     */
    object RefuelingStatusSwitchMap {
        @JvmField
        val loginStatusIndex = IntArray(NearbyRefuelingsViewModel.LoginStatus.values().size).also {
            it[NearbyRefuelingsViewModel.LoginStatus.LOGGED_NO_MISSING_DATA.ordinal] = 1
            it[NearbyRefuelingsViewModel.LoginStatus.LOGGED_WITH_MISSING_DATA.ordinal] = 2
            it[NearbyRefuelingsViewModel.LoginStatus.NOT_LOGGED.ordinal] = 3
        }
    }

    /**
     * Null until restoreCameraState builds one; every use goes through a null check, so calls made
     * before that do nothing to markers.
     */
    var clusterManager: ClusterManager? = null

    /**
     * Set by RefuelingObserver when the fetched station list arrives.
     */
    @JvmField var refuelingModels: ArrayList<RefuelingModel>? = null
    /**
     * Guards the one-time screen-tracking call in showRefuelingMarkers; resetAnalytics sets it
     * back to false so the next marker update tracks the screen again.
     */
    var analyticsSent: Boolean = false




    /**
     * Both view models are scoped to the activity, so other fragments of the same activity share
     * them and they outlive this fragment's view.
     */
    val refuelingViewModel: NearbyRefuelingsViewModel by activityViewModels()
    val sharedViewModel: KeywordSearchViewModel by activityViewModels()



    val analyticsPageName: String?
        get() = "ivpRifornimenti"

    val analyticsSectionName: String?
        get() = "rifornimenti_2"

    // The section name is the tracked screen.
    override fun getScreenName() = analyticsSectionName

    override fun shouldTrackLocation(): Boolean {
        return true
    }

    fun resetAnalytics() {
        analyticsSent = false
    }

    /**
     * Binds views by hand: each required child is looked up in turn, and id is updated before each
     * lookup so that, when one is missing, the exception names the first absent view. With root
     * true the inflated view is attached to parent, which must then be non-null.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, root: Boolean): RefuelingMapBinding {
        val view = inflater.inflate(R.layout.fragment_refueling_map, parent, false)

        if (root) parent!!.addView(view)

        var id = R.id.bottomSheet_imageView
        val bottomSheetImageView: ImageView? = ViewBindings.findChildViewById(view, R.id.bottomSheet_imageView)
        if (bottomSheetImageView != null) {
            id = R.id.bottomSheetNavigationLink_textView
            val bottomSheetNavigationLinkTextView: TextView? = ViewBindings.findChildViewById(view, R.id.bottomSheetNavigationLink_textView)
            if (bottomSheetNavigationLinkTextView != null) {
                id = R.id.bottomSheet_textView
                val bottomSheetTextView: TextView? = ViewBindings.findChildViewById(view, R.id.bottomSheet_textView)
                if (bottomSheetTextView != null) {
                    id = R.id.bottomSheet_view
                    val bottomSheetView: Card? = ViewBindings.findChildViewById(view, R.id.bottomSheet_view)
                    if (bottomSheetView != null) {
                        id = R.id.button_refueling_list
                        val buttonRefuelingList: Button? = ViewBindings.findChildViewById(view, R.id.button_refueling_list)
                        if (buttonRefuelingList != null) {
                            id = R.id.navbar_refueling
                            val navbarRefueling: NavBar? = ViewBindings.findChildViewById(view, R.id.navbar_refueling)
                            if (navbarRefueling != null) {
                                id = R.id.refueling_map
                                val refuelingMap: CommonMapView? = ViewBindings.findChildViewById(view, R.id.refueling_map)
                                if (refuelingMap != null) {
                                    id = R.id.refuelingSearchBar_button
                                    val refuelingSearchBarButton: Button? = ViewBindings.findChildViewById(view, R.id.refuelingSearchBar_button)
                                    if (refuelingSearchBarButton != null) {
                                        // Reached only when all eight children exist; the root is
                                        // cast to CoordinatorLayout, so the layout's top element
                                        // must be one.
                                        return RefuelingMapBinding(
                                            view as CoordinatorLayout,
                                            bottomSheetImageView,
                                            bottomSheetNavigationLinkTextView,
                                            bottomSheetTextView,
                                            bottomSheetView,
                                            buttonRefuelingList,
                                            navbarRefueling,
                                            refuelingMap,
                                            refuelingSearchBarButton
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if bottomSheet_view is missing, id still holds R.id.bottomSheet_view and the
        // message ends with that view's resource name.
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + name)
    }

    /**
     * The listeners and observers capture this fragment; the number passed to
     * RefuelingNavClickListener and RefuelingObserver2 selects which case that shared class
     * handles, 0 for the search bar and the keyword search, 1 for the list button.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        Timber.d("onViewCreated")




        (binding as RefuelingMapBinding).refuelingSearchBarButton.setOnClickListener(RefuelingNavClickListener(this, 0))


        // Reads the login status once per created view; reloadData repeats the same call.
        observeRefuelingStatus()




        (binding as RefuelingMapBinding).buttonRefuelingList.setOnClickListener(RefuelingNavClickListener(this, 1))

        (sharedViewModel.newKeywordSearchProperty.get() as LiveData<*>).observe(viewLifecycleOwner, RefuelingObserver2(this, 0))



        (binding as RefuelingMapBinding).navbarRefueling.setOnIconStartClickListener({
            // The start icon hands the event to the activity's back handling.
            requireActivity().onBackPressed()
        })


        (binding as RefuelingMapBinding).navbarRefueling.setOnIconEndClickListener({
            // The end icon opens RefuelingListFilterFragment as a dialog on the activity's
            // fragment manager, with an empty argument bundle and a fixed tag.
            val fragmentManager: FragmentManager = requireActivity().getSupportFragmentManager()


            val args = Bundle()
            val fragment: RefuelingListFilterFragment = RefuelingListFilterFragment()
            fragment.setArguments(args)
            fragment.show(fragmentManager, "RefuelingListFilterFragmentModal")
        })


        Glassbox.setViewAsSensitive((binding as RefuelingMapBinding).refuelingMap)
    }

    /** After the mandatory data were completed (RELOAD_USER), the sign-in state is read again. */
    fun reloadData() = observeRefuelingStatus()

    /**
     * Maps the token check to a LoginStatus through ResultMapper.INSTANCE_10 and delivers it to
     * RefuelingObserver2 case 2; toLiveData gets null here rather than the fragment. Each call
     * registers another observer on viewLifecycleOwner, and each stays attached until the view is
     * destroyed.
     */
    fun observeRefuelingStatus() {
        val application = (refuelingViewModel as androidx.lifecycle.AndroidViewModel).getApplication<Application>()
        (SessionManager.INSTANCE.hasToken(application).flatMap(ResultMapper.INSTANCE_10 as io.reactivex.functions.Function<Boolean, io.reactivex.Single<NearbyRefuelingsViewModel.LoginStatus>>)).toLiveData(null)
            .observe(viewLifecycleOwner, RefuelingObserver2(this, 2))

    }

    /**
     * Runs the base restore first, then clears old markers before the cluster manager is replaced
     * so items from a previous map are not kept. Everything after is skipped when the fragment has
     * no context.
     */
    override fun restoreCameraState(googleMap: CommonMap) {
        super.restoreCameraState(googleMap)

        clusterManager?.clearItems()


        val context = context

        if (context != null) {
            // The builder gets its manager and zoom handler before setup and build; build()
            // returns the manager used from then on.
            val builder = ClusterSetup(11)
            builder.clusterManager = ClusterManager(context, googleMap)
            builder.markerHandler = object : ClusterZoomHandler<ClusterItem>(context, googleMap) {
                // Each time the camera stops, the view model is asked for stations inside the
                // now-visible bounds.
                override fun onCameraIdle() {
                    refuelingViewModel.updateNearbyRefuelings(googleMap.visibleBounds)
                }

                // Tapping a single marker opens the detail screen with source "map" and the
                // station model held by the cluster item; returning true reports the click as
                // handled.
                override fun onClusterItemClick(clusterItem: ClusterItem): Boolean {
                    val sourceRefueling = "map"

                    this@ParkingFragment.dispatchNavEvent(
                        NavigationEvent.RefuelingActivityDetail(
                            "NAV_ACTION_REFUELING_DETAIL",
                            RefuelingDetailNavEventData(sourceRefueling, (clusterItem as RefuelingMapClusterItem).sourceItem)
                        )
                    )
                    return true
                }
            }
            // The icon factory and marker style are set here, so they apply to every item added
            // afterwards.
            builder.setup(context, googleMap, RefuelingMarkerIconFactory(), RefuelingMarkerStyle)
            clusterManager = builder.build()


            // Station query: token status, then the nearby-stations request, then response-list
            // mapping and conversion to RefuelingModel. The result is posted to refuelingsLive as
            // a side effect and delivered to RefuelingObserver kind 0, which stores it and may
            // draw markers.
            val viewModel = refuelingViewModel
            val application = (viewModel as androidx.lifecycle.AndroidViewModel).getApplication<Application>()
            val source = SessionManager.INSTANCE.checkTokenStatus(application)
            (source.flatMap(TorledorModelMapper.NEARBY_STATIONS_QUERY as io.reactivex.functions.Function<Any, io.reactivex.Single<Any>>)
                    .map(ResponseMapper.REFUELING_LIST_MAPPER as io.reactivex.functions.Function<Any, List<com.EldaZa.us.mobility.network.model.RefuelingDetailResponse>>)
                    .map(mapRefuelingList())
                    .doOnSuccess { viewModel.refuelingsLive.postValue(it) }).toLiveData(this).observe(viewLifecycleOwner, RefuelingObserver(this, googleMap, 0)) // app.dispatch.EventDispatcher kind 13


            // labelLive goes to RefuelingObserver2 case 1, while messageLive goes to
            // RefuelingObserver kind 1, which filters stations to the visible bounds.
            refuelingViewModel.labelLive.observe(viewLifecycleOwner, RefuelingObserver2(this, 1))


            refuelingViewModel.messageLive.observe(viewLifecycleOwner, RefuelingObserver(this, googleMap, 1))
        }
    }

    /**
     * Rebuilds markers from scratch: clears the cluster, adds one item per station, then forces a
     * re-cluster. Missing fields fall back to an empty id and name, position 0.0/0.0, and resource
     * 0 when the type has no entry in MARKER_LOGO_MAP.
     */
    fun showRefuelingMarkers(refuelings: List<RefuelingModel>?) {
        clusterManager?.clearItems()

        if (refuelings != null) {
            for (refueling in refuelings) {
                // With no cluster manager every station is skipped, but the analytics below still
                // run.
                val manager = clusterManager ?: continue
                val logoRes = RefuelingHelper.MARKER_LOGO_MAP[refueling.type]
                val clusterItem = RefuelingMapClusterItem(
                    refueling.refuelingId ?: "",
                    LatLng(
                        refueling.latitude ?: 0.0,
                        refueling.longitude ?: 0.0
                    ),
                    refueling.name ?: "",
                    logoRes ?: 0,
                    refueling
                )

                // Without a logo the item gets a null bitmap; with one, the drawable is rasterised
                // at its intrinsic size by toBitmap.
                val markerIcon = if (logoRes == null) null else ResourcesCompat.getDrawable(resources, logoRes, null)

                manager.addItem(
                    clusterItem, markerIcon?.toBitmap()
                )
            }
        }

        (clusterManager?.manager as com.google.maps.android.clustering.ClusterManager<*>?)?.cluster()


        // Screen tracking fires on the first call after creation or resetAnalytics; the flag is
        // set even when refuelings is null, so a null first list suppresses the screen call until
        // the next reset.
        if (!analyticsSent) {
            analyticsSent = true

            if (refuelings != null) {
                // The keyword is messageLive's current value as text, so an unset value becomes
                // the string "null".
                val keyword = refuelingViewModel.messageLive.value.toString()
                val number = refuelings.size
                val isLocationEnabled =
                    PayloadDecoder.isLocationEnabled(MobApplication.appContext())

                val module = USAnalyticsModule()
                module.addValue("research_keyword", keyword)
                module.addValue("research_scope", "distributori")
                module.addValue("research_results", number.toString())
                module.addValue(
                    "research_localization",
                    (if (isLocationEnabled) "on" else "off")
                )

                // the tracker instance is created on first use
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = AnalyticsTracker()
                }
                val tracker = AnalyticsTracker.instance!!
                tracker.trackScreen(
                    requireContext(),
                    this,
                    module.params
                )
            }
        }


        // Unlike the screen call, this search event is sent on every call with a non-null list,
        // and only while the fragment has a context. For a list of 12 stations, research_results
        // is "12".
        if (refuelings != null) {
            val keyword = refuelingViewModel.messageLive.value.toString()
            val number = refuelings.size
            val isLocationEnabled =
                PayloadDecoder.isLocationEnabled(MobApplication.appContext())

            val module = USAnalyticsModule()
            module.addValue("research_keyword", keyword)
            module.addValue("research_scope", "distributori")
            module.addValue("research_results", number.toString())
            module.addValue(
                "research_localization",
                (if (isLocationEnabled) "on" else "off")
            )

            val context = this.context
            val commonParam = module.params
            if (context != null) {
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = AnalyticsTracker()
                }
                val tracker = AnalyticsTracker.instance!!
                tracker.trackEvent(
                    context,
                    "ricerca distributore",
                    "tap",
                    "ricerca",
                    "button",
                    "keyword",
                    "mainpage",
                    "rifornimenti_2",
                    "pos1",
                    commonParam
                )
            }
        }
    }

    /**
     * Builds each marker icon from the item's markerResId; any item that is not a
     * RefuelingMapClusterItem makes the cast throw, and an item whose type had no logo carries
     * resource 0.
     */
    class RefuelingMarkerIconFactory : IconFactory<Any> {
        override fun makeicon(context: Context, item: Any): MapIcon {
            val clusterItem = item as RefuelingMapClusterItem
            return BitmapIconFactory.fromResource(clusterItem.markerResId)
        }
    }
}
