/*
 * A detail screen that shows a map with a single marker at a location chosen by the subclass,
 * above a card whose content the subclass supplies as a ViewBinding. Tracking is switched off, so
 * pausing and resuming never configure or dispose location updates. When the view is created, the
 * content is inflated into the card and the scroll position is reset. When the map is ready, the
 * base setup runs first, then the marker is added and the camera animated to zoom 17 on it.
 */
package app.location.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.MapDetailBinding
import maps.MapItem
import app.map.CommonCameraUpdate
import app.map.CommonMap
import app.map.CommonMapUtils
import app.ui.util.FormatUtils
import com.EldaZa.us.utility.utils.maps.model.LatLng
import com.EldaZa.us.utility.utils.maps.view.CommonMapView
import com.soltefen.mobile.Glassbox
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition

abstract class MapDetailFragment : BaseMapFragment<MapDetailBinding>() {

    /**
     * Set by attachContentView and cleared in onDestroyView, so it never outlives the view.
     */
    private var contentPresenter: ViewBinding? = null

    override val mapView: CommonMapView
        get() = binding.map

    abstract fun createPresenter(): ViewBinding

    override fun isTrackingEnabled() = false

    override fun shouldTrackLocation() = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
            MapDetailBinding.inflate(inflater, container, attach)

    fun attachContentView() {
        // Clearing first makes repeated calls replace the content instead of stacking it.
        binding.cardContent.removeAllViews()
        contentPresenter = createPresenter()
        binding.cardContent.addView(contentPresenter!!.root)

        FormatUtils.scrollToTop(binding.scrollView)
    }

    override fun applyMapSettings(map: CommonMap) {
        super.applyMapSettings(map)
        // Applied after the base settings, turning off the map's UI setting on top of them.
        map.setUiSettingEnabled(false)
    }

    override fun onMapReady(map: CommonMap) {
        super.onMapReady(map)

        val locationOverlay = createLocation()
        // The marker takes the item's position and icon with an empty title.
        CommonMapUtils.addResourceMarker(map, locationOverlay.position, "", locationOverlay.icon)

        // Issued after the base class's camera restore, so it is the last camera move requested.
        map.animateCamera(CommonCameraUpdate(CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                        .target(LatLng(locationOverlay.position.latitude, locationOverlay.position.longitude).mapsLatLng)
                        .zoom(17f)
                        .build())))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        contentPresenter = null
    }

    abstract fun createLocation(): MapItem

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the map view as sensitive before the content is attached.
        Glassbox.setViewAsSensitive(binding.map)
        attachContentView()
    }

}
