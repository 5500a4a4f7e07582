/*
 * Wraps a screen's content in a card under a map that shows one item. onCreateView inflates the
 * map layout and puts the view from the superclass into its cardContent. The map is shown with its
 * UI controls off and extra bottom padding, and the camera is centred at zoom 17 on a marker for
 * the item that getItemOnMap supplies. mapBinding is held only between onCreateView and
 * onDestroyView.
 */
package app.core2

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.TooltipBinding
import app.location.map.BaseMapFragment
import app.map.CommonCameraUpdate
import app.map.CommonMap
import app.map.CommonMapUtils
import com.EldaZa.us.utility.utils.maps.model.LatLng
import com.EldaZa.us.utility.utils.maps.view.CommonMapView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import it.nornevel.move.R
import maps.MapItem

abstract class MapDetailFragment<T : ViewBinding> : BaseMapFragment<T>() {

    var mapBinding: TooltipBinding? = null

    override fun applyMapSettings(map: CommonMap) {
        super.applyMapSettings(map)
        // The UI settings are turned off and the bottom padding is 32dp converted to pixels, so
        // the map's centre sits above the bottom edge.
        map.setUiSettingEnabled(false)
        // Imposta il padding della mappa
        val padding = DimensionUtils.dpToPx(requireContext(), 32)
        map.setPadding(0, 0, 0, padding)
    }

    override fun getMapView(): CommonMapView {
        // The non-null assertion throws if the map view is requested outside the view's lifetime.
        return mapBinding!!.map
    }

    override fun configureMap(map: CommonMap) {
        super.configureMap(map)
        // getItemOnMap is called again for the icon, so a subclass should return the same item on
        // each call.
        val item = getItemOnMap()
        // Aggiunge un marcatore con icona personalizzata
        CommonMapUtils.addBitmapMarker(
            map,
            item.position,
            BitmapFactory.decodeResource(requireContext().resources, getItemOnMap().icon)
        )
        // The item's position is converted to the Google Maps LatLng type before the
        // CameraPosition is built.
        map.animateCamera(
            CommonCameraUpdate(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                        .target(LatLng(item.position.latitude, item.position.longitude).mapsLatLng)
                        .zoom(17f)
                        .build()
                )
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.fragment_map_detail_base, container, false)
        val binding =
            TooltipBinding.bind(inflate)
        // Inizializza il binding per la mappa
        this.mapBinding = binding
        // Crea la vista del contenuto e la aggiunge al layout
        binding.cardContent.addView(super.onCreateView(inflater, binding.cardContent, savedInstanceState))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.mapBinding = null
    }

    override fun shouldTrackLocation(): Boolean {
        // The map only shows the fixed item, so the user's location is not tracked.
        return false
    }

    abstract fun getItemOnMap(): MapItem
}
