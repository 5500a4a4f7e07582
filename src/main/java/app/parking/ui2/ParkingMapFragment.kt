package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import app.analytics.AnalyticsTracker
import app.binding.ParkingMapBinding
import app.location.map.BaseMapFragment
import app.map.CommonCameraUpdate
import app.map.CommonMap
import app.parking3.CalculatorViewModel
import app.parking3.ParkingAccessViewModel
import app.parking3.QboxParkingViewModel
import app.parking3.UserViewModel
import app.parking3.VehicleSelectionViewModel
import cluster.ClusterManager as MapTask
import extensions.dpToPx
import com.EldaZa.us.utility.utils.maps.model.LatLng
import com.EldaZa.us.utility.utils.maps.view.CommonMapView
import com.soltefen.mobile.Glassbox
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import it.nornevel.move.widget.addAfterTouchListener

class ParkingMapFragment : BaseMapFragment<ParkingMapBinding>() {
    private val viewModel by viewModels<CalculatorViewModel>()
    override fun getScreenName(): String =
        "pagamenti_10"
    private val structureViewModel by viewModels<ParkingAccessViewModel>()
    val locationViewModel by activityViewModels<UserViewModel>()
    val vehiclesViewModel by activityViewModels<VehicleSelectionViewModel>()
    val debtViewModel by viewModels<QboxParkingViewModel>()
    @JvmField var mapSubscription: MapTask? = null
    var dataLoaded = false
    override fun shouldTrackLocation(): Boolean = true

    /** The car-park view model as the Java listeners reach it (the same instance as structureViewModel). */
    @JvmField val parkingViewModel = viewModels<ParkingAccessViewModel>()

    /** The calculator (hours, prices, pins) for the Java listeners. */
    fun getCalculatorViewModel(): CalculatorViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ParkingMapBinding =
        ParkingMapBinding.inflate(inflater, container, attachToParent)

    override val mapView: CommonMapView get() = binding.map

    override fun restoreCameraState(commonMap: CommonMap) {
        super.restoreCameraState(commonMap)

        /* Restore the saved camera position, if any */
        val position = viewModel.location
        val zoom = viewModel.zoom
        val map = getCommonMap2()
        // The camera moves only when a zoom and a target were both saved and the map exists. On a
        // first visit nothing is saved, so the camera set up by the base class stays.
        if (position != null && zoom != null && map != null) {
            map.moveCamera(
                CommonCameraUpdate(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder()
                            .target(LatLng(position.latitude, position.longitude).mapsLatLng)
                            .zoom(zoom)
                            .build()
                    )
                )
            )
        }

        // This runs whether or not a saved position was restored, so the caption is refreshed on
        // every restore.
        viewModel.updateMapWithParkingCaption(this@ParkingMapFragment)
    }

    override fun applyMapSettings(map: CommonMap) {
        super.applyMapSettings(map)
        // The 32 dp bottom padding is turned into pixels for the current screen, e.g. 64 px at
        // density 2.0.
        map.setPadding(0, 0, 0, requireContext().dpToPx(32))
    }

    fun resetTracking() {
        // Clearing the flag lets the next onViewCreated send the view event again.
        dataLoaded = false
    }

    override fun onResume() {
        super.onResume()
        locationViewModel.checkLogin(this@ParkingMapFragment)
    }

    override fun onStop() {
        super.onStop()

        /* Save camera position */
        getCommonMap2()?.let {
            // The target and zoom are kept in the fragment-scoped view model. That way they
            // outlive the view and can be reapplied by restoreCameraState.
            viewModel.location = it.getCameraTarget()
            viewModel.zoom = it.getZoom()
        }

        /* Reset subscription */
        mapSubscription?.cancel()
        // Clearing the reference means a later onStop does not cancel the same task again.
        mapSubscription = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map is flagged as sensitive for Glassbox session capture.
        Glassbox.setViewAsSensitive(binding.map)

        /* Load the car parks: the pins come from them and their prices */
        viewModel.loadParkings(requireContext(), this)

        /* Observe map pins */
        viewModel.getCombinedPins().observe(viewLifecycleOwner, {
            // Pin changes, hour changes, vehicle changes and the search button pass true. The debt
            // and parking-detail updates below pass false.
            viewModel.updateParkingPolygons(true)
        })
        // The pins as markers in clusters (ParkingMarkerHandler: marker clicks, price reload on pan)
        viewModel.getCombinedPins().observe(viewLifecycleOwner, ParkingMapObserver(this, 0))

        /* Observe hour count */
        viewModel.getHourValueLiveData().observe(viewLifecycleOwner, {
            viewModel.updateParkingPolygons(true)
        })
        // The slider shows the chosen hours
        viewModel.getHourValueLiveData().observe(viewLifecycleOwner, ParkingMapObserver(this, 1))

        /* Observe calculator expansion */
        viewModel.calculatorExpandedLiveData.observe(viewLifecycleOwner, { expanded ->
            binding.openCalculatorButton.visibility = if (expanded) View.GONE else View.VISIBLE
        })
        // The close button and the slider with it
        viewModel.calculatorExpandedLiveData.observe(viewLifecycleOwner, ParkingMapObserver(this, 2))

        // The map and the search button are shown together, and the progress indicator is shown
        // exactly when they are hidden.
        viewModel.getParkingPolygonsVisibility().get().observe(viewLifecycleOwner, { visible ->
            //map view
            binding.map.visibility = if (visible) View.VISIBLE else View.GONE

            //layouts to display without map
            binding.progress.visibility = if (visible) View.GONE else View.VISIBLE
            binding.searchButton.visibility = if (visible) View.VISIBLE else View.GONE
        })
        
        /* Observe login status */
        locationViewModel.loginStatus().observe(viewLifecycleOwner, { isLogged ->
            viewModel.updateUserLoggedStatus(isLogged)
        })
        // The login, missing-data and debt layouts; a user who may park starts the gate scan
        locationViewModel.userViability.observe(viewLifecycleOwner, ParkingMapObserver(this, 4))
        // Signed out, the sign-in prompt starts the sign-in and data flow for car parks
        binding.loginRequiredLayout.setOnClickListener(ParkingStructureClickListener(this, 1))

        /* observe selected vehicle */
        vehiclesViewModel.getVehicleSelection().observe(viewLifecycleOwner, { vehiclePair ->
            viewModel.updateParkingPolygons(true)
        })
        // The selected vehicle's name and plate, and the vehicle choice
        vehiclesViewModel.getVehicleSelection().observe(viewLifecycleOwner, ParkingMapObserver(this, 5))
        // Vehicles are requested every time the view is created, not only once per fragment.
        vehiclesViewModel.reloadVehicles(this@ParkingMapFragment)

        /* Listen for debt list */
        debtViewModel.qboxFoundEvent.observe(viewLifecycleOwner, { parkingList ->
            viewModel.setQboxDebt(parkingList)
            // The debt list is handed over before the refresh, so the refresh runs with the new
            // debt data.
            viewModel.updateParkingPolygons(false)
        })
        // A gate found by the scan: the dialog that offers the access for the selected plate
        debtViewModel.qboxFoundEvent.observe(viewLifecycleOwner, ParkingMapObserver(this, 6))

        /* Observe parking details */
        structureViewModel.getParkingDetailsDelegate().get().observe(viewLifecycleOwner, { item ->
            viewModel.updateParkingPolygons(false)
        })
        // The car park that a marker click loaded (ParkingMarkerHandler) opens its details
        structureViewModel.getParkingDetailsDelegate().get().observe(viewLifecycleOwner, ParkingMapObserver(this, 7))

        binding.searchButton.setOnClickListener {
            viewModel.updateParkingPolygons(true)
        }

        binding.editVehicleButton.setOnClickListener {
            vehiclesViewModel.reloadVehicles(this@ParkingMapFragment)
        }

        binding.payDebtButton.setOnClickListener {
            structureViewModel.payWebPageDebit(requireActivity())
        }

        binding.closeCalculatorButton.setOnClickListener {
            viewModel.setVisibility(false)
        }
        // The open button opens the calculator again (its slider and close button show with it)
        binding.openCalculatorButton.setOnClickListener {
            viewModel.setVisibility(true)
        }

        // The label drops the fraction, e.g. 2.7 shows as "2h".
        binding.calculatorSlider.setValueToString { v -> "${v.toInt()}h" }

        binding.calculatorSlider.addAfterTouchListener {
            // The stored hour is truncated the same way as the label, so the saved value matches
            // what was shown.
            viewModel.setHourValue(binding.calculatorSlider.getValue().toInt())
        }

        // The flag lives on the fragment, not the view, so the view event is sent once until
        // resetTracking clears it.
        if (!dataLoaded) {
            dataLoaded = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, null)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
