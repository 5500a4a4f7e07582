package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.EldaZa.us.utility.utils.maps.view.CommonMapView
import com.soltefen.mobile.Glassbox
import app.binding.StrisceBluMapBinding
import extensions.hide
import extensions.show
import ui.LocationHolder
import app.location.map.BaseMapFragment
import timber.log.Timber
import app.map.CommonMap
import app.mapdrawing.addAllTo
import app.mapevents.CameraIdleListener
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
    val pendingItems: MutableList<MapPolygonHolder> = mutableListOf()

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
                this@StrisceBluMapFragment.map?.addAllTo(pendingItems)
                map.getVisibleBounds().let {
                    mapViewModel.onCameraChanged(it.toGoogleLatLongBounds(), map.getZoom())
                }
            }
        })

        mapViewModel.mapStatus.observe(viewLifecycleOwner) {
            binding.infoCardView.show(it.isInfoCardVisible)
            binding.infoCardView.title = it.title
            binding.infoCardView.subtitle = it.description
            binding.zoomRequiredView.show(it.isZoomInfoCardVisible)
            binding.searchButton.show(it.isSearchButtonVisible)
        }

        mapViewModel.nearestAreas.observe(viewLifecycleOwner) { mapResult ->
            when (mapResult) {
                is DataHolder.Loading -> binding.loadingView.show()
                is DataHolder.Success -> {
                    // The "uncovered area" view shows when the nearest-areas result has no data or
                    // an empty list.
                    binding.uncoveredAreaView.show(!mapResult.haveDataOrNull()?.data.notNullOrEmpty())
                }

                else -> binding.loadingView.hide()
            }
        }

        mapViewModel.getBlueLinesAreas().observe(viewLifecycleOwner) { mapResult ->
            when (mapResult) {
                is DataHolder.Loading -> binding.loadingView.show()
                is DataHolder.Success -> {
                    mapResult.haveDataOrNull()?.data?.let { result ->
                        if (mapViewModel.forceAreaLayout) {
                            (map as? StandardMap)?.let {
                                FragmentUtils.launchWhenCreated(lifecycleScope) {
                                    map.addAll(pendingItems)

                                    // If fitting the camera to the result fails, the map falls
                                    // back to a fixed zoom level with the same animation time.
                                    if (!binding.strisceBluMap.adjustZoomToContent(
                                            result,
                                            BLUE_LINES_ADJUST_ZOOM_PADDING_PERCENT,
                                            BLUE_LINES_ADJUST_ZOOM_ANIMATION_SECONDS
                                        ).isSuccess
                                    ) {
                                        binding.strisceBluMap.animateZoom(
                                            BLUE_LINES_ADJUST_ZOOM_ANIMATION_SECONDS,
                                            BLUE_LINES_ADJUST_ZOOM_LEVEL
                                        )
                                    }
                                }

                                mapViewModel.forceAreaLayout = false
                            }
                        } else {
                            (map as? StandardMap)?.let {
                                // Clearing before adding keeps pendingItems equal to the latest
                                // result rather than growing with each update.
                                pendingItems.clear()
                                pendingItems.addAll(result)
                                map.addAll(result)
                            }
                        }

                        binding.loadingView.hide()
                    }
                }

                else -> binding.loadingView.hide()
            }
        }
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

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): StrisceBluMapBinding {
        return StrisceBluMapBinding.inflate(inflater, container, attachToParent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("onViewCreated")
        Glassbox.setViewAsSensitive(binding.strisceBluMap)

        // The location subscription is added to the view model's disposables, so it is released
        // with the view model, not with this view.
        val disposables = mapViewModel.disposables
        val locationSingle = LocationHolder.getRepository().observeOn(AndroidSchedulers.mainThread())
        val locationObserver = locationSingle.subscribe(LocationConsumer(mapViewModel, false), EventDispatcher(mapViewModel))
        disposables.add(locationObserver)

        mapViewModel.getCurrentLocationProperty().observe(viewLifecycleOwner) {
            (activity as? CommonActivity)?.run {
                FragmentUtils.launchWhenStarted(lifecycleScope) { setLocation(it) }
            }
        }

        mapViewModel.getErrorLocationProperty().observe(viewLifecycleOwner, LocationErrorLogger)
        cardViewModel.getVehicleSelection().observe(viewLifecycleOwner) {
            binding.stickyCard.title = it.first?.toUpperCaseLocale()

            // The card image is the first character of the selection, uppercased; it is null when
            // the selection has no first value.
            binding.stickyCard.imageAsset = ImageHolder.Text(it.first?.get(0)?.uppercase())
        }

        searchViewModel.isUserLoggedRef.get().observe(viewLifecycleOwner) { isLogged ->
            binding.stickyCard.show(isLogged)
        }

        searchViewModel.missingDataList.observe(viewLifecycleOwner) {
            // Complete case: a debit exists, no required data is missing and some data is visible,
            // so the card shows the plate and vehicle info.
            if (it.debit != null && it.missingRequiredData.isEmpty() && it.visibleData.isNotEmpty()) {
                with(binding.stickyCard) {
                    status = CardView.Status.Sticky
                    title = getString(
                        R.string.registered_debit_text,
                        it.debit.getSecuredPlate().toUpperCase(Locale.getDefault())
                    )
                    subtitle = it.debit.getSecuredVehicleInfo()
                    statusText = ""
                }
                // The car pin is enabled only when the card title is non-empty.
                updateCarMarker(binding.stickyCard.title.isNotNullOrEmpty())
            } else if (it.debit != null && it.missingRequiredData.isNotEmpty()) {
                updateCarMarker(false)
                with(binding.stickyCard) {
                    status = CardView.Status.ErrorWarning
                    title = getString(
                        R.string.warning_missing_data, getMissingData(it.missingRequiredData)
                    )
                    // Counts only the optional missing fields, e.g. 5 missing with 2 required
                    // gives 3 for the plural subtitle; at 0 or below the subtitle is null.
                    val missingDataCount = it.missingData.size - it.missingRequiredData.size
                    subtitle = if (missingDataCount > 0) {
                        resources.getQuantityString(
                            R.plurals.other_data_missing, missingDataCount, missingDataCount
                        )
                    } else {
                        null
                    }
                    statusText = ""
                }

            } else {
                with(binding.stickyCard) {
                    status = CardView.Status.ErrorWarning
                    title = ""
                    subtitle = ""
                    statusText = ""
                }
                binding.carMarker.hide()
            }
        }

        mapModelProvider.debug.observe(viewLifecycleOwner) {
            (map as? GoogleMap)?.run {
                Timber.i("Got new debug rain result: $it")
                // Drawing on the map is moved to the UI thread, and the map is cleared before the
                // debug result is drawn.
                activity?.runOnUiThread {
                    clear().addAll(it)
                }
            }
        }

        binding.searchButton.setOnClickListener {
            (activity as? MainActivity)?.navigate(
                DestinationEvent(
                    getGraph().searchDialogFragment,
                    DestinationEvent.Mode.JUMP,
                    Anim.DEFAULT,
                    Anim.DEFAULT,
                    false
                ),
            )
        }

        binding.displayModeButton.setOnClickListener {
            (activity as? MainActivity)?.run {
                showSupportDialogModal(
                    message = String.formatSuffix(
                        getText(R.string.strisce_blu_alert_infocard_title).toString(),
                        NameValuePair("operatorName", getCurrentZoneOperatorName()),
                        autoReplace = true
                    ),
                    title = getText(R.string.strisce_blu_alert_infocard_subtitle).toString(),
                    dismissTitle = getText(R.string.generic_ok).toString(),
                    onDismiss = {
                        mapViewModel.notifyModalShown()
                    }
                )

                // This runs as soon as the dialog is shown and again from onDismiss, so the view
                // model is notified twice for one dialog.
                mapViewModel.notifyModalShown()
            }
        }

        searchViewModel.fetchUserDebit(requireContext(), null)
        activeParkingViewModel.fetchActiveParking()
    }

    override fun getScreenName(): String = "strisce_blu_2"
}
