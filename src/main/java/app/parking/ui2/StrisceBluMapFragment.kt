package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.EldaZa.us.utility.utils.maps.view.CommonMapView
import com.soltefen.mobile.Glassbox
import app.binding.StrisceBluMapBinding
import app.dialogs.GenericAlertDialog
import extensions.hide
import extensions.show
import ui.LocationHolder
import app.location.map.BaseMapFragment
import timber.log.Timber
import app.map.CommonMap
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener as CameraIdleListener
import app.dispatch.EventDispatcher
import app.parking3.LocationConsumer
import app.parking3.ParkingMapViewModel
import app.parking3.ParkingViewModel
import app.parking3.UserDataViewModel
import app.parking3.VehicleSelectionViewModel
import it.nornevel.move.R
import it.nornevel.move.utils.MapPolygonHolder
import java.util.Locale
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

internal class StrisceBluMapFragment() : BaseMapFragment<StrisceBluMapBinding>() {

    /**
     * Activity-scoped instance shared with other fragments; only its debug stream is read here.
     * mapViewModel below is a separate fragment-scoped instance of the same type.
     */
    val mapModelProvider: ParkingMapViewModel by activityViewModels()

    val mapViewModel: ParkingMapViewModel by viewModels()
    val activeParkingViewModel: ParkingViewModel by activityViewModels()
    val searchViewModel: UserDataViewModel by activityViewModels()
    val cardViewModel: VehicleSelectionViewModel by activityViewModels()

    /**
     * Polygons last drawn from the blue-lines result; kept so camera-idle and the forced layout
     * can put them back on the map.
     */
    @JvmField val pendingItems: MutableList<MapPolygonHolder> = mutableListOf()

    /** The location subscription of the current view; released when the view is destroyed. */
    private var locationDisposable: Disposable? = null

    /** The map, once the map view has made it. */
    val map: CommonMap? get() = getCommonMap2()

    /** The camera is inside a blue-lines area (BluLinesMapObserver kind 5: inside or uncovered). */
    var areaCovered = false

    override fun shouldTrackLocation(): Boolean = true

    override val mapView: CommonMapView get() {
        return binding.strisceBluMap
    }

    override fun restoreCameraState(map: CommonMap) {
        // Each time the camera settles, the search button is hidden and the kept polygons are
        // drawn again, then the visible bounds and zoom go to the view model so it can reload
        // areas for the new viewport.
        map.setListener(object : CameraIdleListener {
            override fun onCameraIdle() {
                binding.searchButton.hide()
                // redraw the kept polygons on the map currently held by the base fragment
                this@StrisceBluMapFragment.map?.addAll(pendingItems)
                map.getVisibleBounds().let {
                    mapViewModel.onCameraChanged(it.toGoogleLatLongBounds(), map.getZoom())
                }
            }
        })

        // The area under the camera: loading, zoom in, uncovered, or the zone's card, and the zone list's button (BluLinesMapObserver kind 5).
        mapViewModel.mapStatus.observe(viewLifecycleOwner, BluLinesMapObserver(this, 5))

        // The blue-lines areas are drawn as polygons and kept in pendingItems (BluLinesPolygonObserver).
        mapViewModel.getBlueLinesAreas().observe(viewLifecycleOwner, BluLinesPolygonObserver(this, map))
    }

    /**
     * Picks the enabled or disabled pin for the car marker; the marker is hidden either way, so
     * only the next show makes the icon visible.
     */
    fun updateCarMarker(isInViolation: Boolean) {
        if (isInViolation) {
            binding.carMarker.setImageResource(R.drawable.ic_assets_icon_l_pin_macchina)
        } else {
            binding.carMarker.setImageResource(R.drawable.ic_assetsiconlpinmacchinadisabled)
        }
        binding.carMarker.hide()
    }

    /** The display-mode button's modal (ActionClickListener2 kind 0): the operator of the zone under the camera. */
    fun showOperatorInfo() {
        GenericAlertDialog.newInstance(null, getString(R.string.strisce_blu_alert_infocard_subtitle),
            getString(R.string.strisce_blu_alert_infocard_title, mapViewModel.mapStatus.value?.area?.vendorName.orEmpty()),
            getString(R.string.generic_ok)).setListener(object : GenericAlertDialog.GenericAlertListener {
            override fun onLeftButtonClick(dialogCode: Int, theDF: DialogFragment) = theDF.dismiss()
            override fun onRightButtonClick(dialogCode: Int, theDF: DialogFragment) = theDF.dismiss()
        }).show(childFragmentManager, GenericAlertDialog.TAG)
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): StrisceBluMapBinding {
        return StrisceBluMapBinding.inflate(inflater, container, attachToParent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("onViewCreated")
        Glassbox.setViewAsSensitive(binding.strisceBluMap)

        // The location subscription is added to the view model's disposables and is also
        // released when this view is destroyed.
        val disposables = mapViewModel.disposables
        val locationSingle = LocationHolder.LocationRepository.getLocationFlow().observeOn(AndroidSchedulers.mainThread())
        val locationObserver = locationSingle.subscribe(LocationConsumer(mapViewModel, false)) { mapViewModel.errorLocation.postValue(it) }
        disposables.add(locationObserver)
        locationDisposable = locationObserver

        // A location fix moves the camera (to the chosen city, the visible area or the fix) and the pin (kind 0).
        mapViewModel.currentLocation.observe(viewLifecycleOwner, BluLinesMapObserver(this, 0))

        mapViewModel.errorLocation.observe(viewLifecycleOwner, LocationErrorLogger.INSTANCE)
        // The sticky card: the selected vehicle (kind 1); signed in, the missing data or the
        // default vehicle (kinds 2, 3); else the sign-in prompt.
        cardViewModel.getVehicleSelection().observe(viewLifecycleOwner, BluLinesMapObserver(this, 1))

        searchViewModel.isUserLoggedLiveData.observe(viewLifecycleOwner, BluLinesMapObserver(this, 2))

        // The zone list of the areas nearest the camera, and the blue-lines screen (ActionClickListener2).
        binding.searchButton.setOnClickListener(ActionClickListener2(this, 1))
        binding.displayModeButton.setOnClickListener(ActionClickListener2(this, 0))

        searchViewModel.fetchUserDebit(requireContext(), null)
        activeParkingViewModel.fetchActiveParking()
    }

    override fun onDestroyView() {
        locationDisposable?.dispose()
        locationDisposable = null
        super.onDestroyView()
    }

    override fun getScreenName(): String = "strisce_blu_2"

    companion object {
        const val DEFAULT_CODE = 0
    }
}
