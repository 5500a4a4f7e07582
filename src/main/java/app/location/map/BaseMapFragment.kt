/*
 * Hosts a map view inside a binding-backed fragment: it forwards each lifecycle callback to the
 * map view and, once the map is ready, configures the map, restores the camera and attaches
 * observers. Camera target and zoom are written to a fragment-scoped view model in onStop and
 * re-applied in restoreCameraState when the map is ready again, so they outlive view recreation.
 * Location tracking is configured on resume and disposed on pause only when the subclass's
 * shouldTrackLocation returns true. Two activity-scoped view models feed the map: current-location
 * updates and keyword-search results, each through a MapStateObserver of its own kind. Subclasses
 * supply the map view and the tracking decision.
 */
package app.location.map

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.core2.BindingFragment
import app.location.permission.PermissionLaunchers
import app.location2.CurrentLocationViewModel
import app.location2.KeywordSearchViewModel
import app.location2.LocationViewModel
import app.map.CommonCameraUpdate
import app.map.CommonCameraUpdateFactory
import app.map.CommonMap
import app.map.CommonMapUtils
import app.map.callback.MapReadyCallback
import app.mapping.CallbackDispatcher
import com.EldaZa.us.utility.utils.maps.model.CommonCameraPosition
import com.EldaZa.us.utility.utils.maps.model.CommonMapStyleOptions
import com.EldaZa.us.utility.utils.maps.model.LatLng
import com.EldaZa.us.utility.utils.maps.view.CommonMapView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import it.nornevel.move.R
import timber.log.Timber

abstract class BaseMapFragment<T> : BindingFragment<T>(), MapReadyCallback
    where T : ViewBinding {

    companion object {
        /**
         * Kind given to the MapStateObserver for current-location updates; keyword-search results
         * use kind 1.
         */
        const val initialValue = 0
    }

    // Activity-scoped, so every fragment of the same activity shares this instance.
    val detailViewModel: KeywordSearchViewModel by activityViewModels()
    private val locationViewModel: CurrentLocationViewModel by activityViewModels()
    // Fragment-scoped, so the saved camera survives destruction and recreation of the view while
    // the fragment itself lives.
    private val cameraViewModel: LocationViewModel by viewModels()

    var trackingEnabled = true

    var enableLocationByDefault = true

    // Set until the first location fix, which centres the camera and resolves its address (MapStateObserver kind 0).
    @JvmField
    var firstLocation = true

    val markerIcon by lazy {
        LocationOverlay(requireContext(), R.drawable.ic_assets_icon_l_geolocalizzatore_positive,
                android.R.color.transparent, null,
                40.toDouble(),
                80.toDouble())
    }

    abstract val mapView: CommonMapView

    // Registered in a field initializer because the result API requires registration before the
    // fragment is created.
    private val accessFineLocationResultLauncher: ActivityResultLauncher<String> =
            registerForActivityResult(ActivityResultContracts.RequestPermission(),
                    CallbackDispatcher(this)::onActivityResult)

    override fun onMapReady(map: CommonMap) {

        // Settings come first, then the camera restore, which also triggers the permission check;
        // the observers below are bound to the view lifecycle, so they detach when the view is
        // destroyed.
        applyMapSettings(map)
        restoreCameraState(map)

        getLocationTrackingViewModel().currentLocation.observe(viewLifecycleOwner,
                MapStateObserver(this, initialValue))
        detailViewModel.newLocation.observe(viewLifecycleOwner,
                MapStateObserver(this, 1))
    }

    // Called back by the permission check once fine location is granted; empty by default.
    protected open fun onLocationPermissionsGranted() {
    }

    open fun requestLocationPermission() {
        PermissionLaunchers.checkFineLocationPermission(requireContext(), accessFineLocationResultLauncher,
                ::onLocationPermissionsGranted)
    }

    open fun applyMapSettings(map: CommonMap) {

        fun configureMap(context: Context) {
            map.setIsIndoorEnabled(false)
            map.setMapStyle(CommonMapStyleOptions.loadRawResourceStyle(context, R.raw.map_style))
            map.setIsTrafficEnabled(false)
            map.setIsBuildingsEnabled(false)
            map.isMyLocationEnabled = false
            map.setIsMapToolbarEnabled(false)
            map.setBounds(CommonMapUtils.italyBounds)
            map.setMinZoomPreference(5f)
        }

        // The map can become ready after the fragment is detached; without this guard
        // requireContext would throw.
        if (isAdded && context != null) {
            configureMap(requireContext())
        }
    }

    fun getLocationTrackingViewModel(): CurrentLocationViewModel = locationViewModel

    open fun isTrackingEnabled(): Boolean = trackingEnabled

    // Animates to zoom 17 on the given point; nothing happens when getCommonMap2 returns null.
    open fun moveCamera(latitude: Double, longitude: Double) {
        val cameraPosition = CommonCameraPosition.Builder()
                .target(LatLng(latitude, longitude))
                .zoom(17f)
                .build()

        getCommonMap2()?.let {
            val cameraUpdate =
                    CommonCameraUpdateFactory.newCameraPosition(cameraPosition)
            it.animateCamera(cameraUpdate)
        }

    }

    open fun restoreCameraState(map: CommonMap) {
        // Runs every time the map becomes ready, before any camera state is applied.
        requestLocationPermission()

        val cameraViewModel = cameraViewModel
        val commonMap = getCommonMap2()

        var cameraTarget = cameraViewModel.position
        var zoom = cameraViewModel.radius

        when {
            // Only when onStop has stored both target and zoom; on the first display both are null
            // and the camera is left alone.
            cameraTarget != null && zoom != null -> {
                val lat = cameraTarget.latitude
                val lng = cameraTarget.longitude
                val cameraPosition = CameraPosition.Builder()
                        .target(LatLng(lat, lng).mapsLatLng)
                        .zoom(zoom)
                        .build()
                val cameraUpdate =
                        CommonCameraUpdate(CameraUpdateFactory.newCameraPosition(cameraPosition))
                commonMap?.animateCamera(cameraUpdate)
            }
        }
    }

    fun getCommonMap2() : CommonMap? {
        return mapView.commonMap
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        if (shouldTrackLocation()) {
            getLocationTrackingViewModel().dispose()
        }
    }

    override fun onResume() {
        super.onResume()

        mapView.onResume()

        if (shouldTrackLocation()) {
            getLocationTrackingViewModel().configureTracking()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Any failure while the map view saves its state is logged at debug level and swallowed,
        // so state saving never propagates it.
        try {
            mapView.onSaveInstanceState(outState)
        } catch (e: Throwable) {
            Timber.d(e)
        }

    }

    override fun onStart() {
        super.onStart()

        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        val cameraViewModel = cameraViewModel
        val commonMap = getCommonMap2()
        // Position and zoom are read before mapView.onStop, so restoreCameraState can re-apply
        // them later.
        if (commonMap != null) {
            cameraViewModel.position = commonMap.getPosition()
            cameraViewModel.radius = commonMap.getLevel()
        }

        mapView.onStop()

    }

    override fun onDestroyView() {
        // The map is destroyed before super.onDestroyView, while the view that holds it still
        // exists.
        mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate must reach the map view before the ready callback is requested; onMapReady
        // arrives afterwards.
        mapView.onCreate(savedInstanceState)

        mapView.getMapReadyCallback(this)
    }

    abstract fun shouldTrackLocation(): Boolean
}
