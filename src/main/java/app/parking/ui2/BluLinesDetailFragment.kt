/*
 * Shows one blue-line parking zone: its name, an HTML description and a map of the zone's polygons
 * that cannot be interacted with. onViewCreated copies the fragment arguments into the public
 * fields, and onMapReady later reads latLng and bluLinesItem to place the camera and build the
 * polygons, so the arguments must be read before the map is drawn. Clicks on the reminder view and
 * on both buttons go to ZoneActionClickListener with this fragment and an index, and
 * missingDataList is observed for the view's lifetime.
 */
package app.parking.ui2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import com.EldaZa.us.utility.utils.maps.model.CommonMapStyleOptions
import com.EldaZa.us.utility.utils.maps.model.CommonPolygonOptions
import com.EldaZa.us.utility.utils.maps.model.LatLng as CommonLatLng
import com.EldaZa.us.utility.utils.maps.view.CommonMapView
import com.soltefen.mobile.Glassbox
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import app.core2.applyBoldTypeface
import app.binding.FragmentStrisceBluDetailParkingBinding
import app.dialog.LiveDataObserver
import extensions.dpToPx
import extensions.hide
import extensions.show
import it.nornevel.move.R
import it.nornevel.move.core.parking.model.BluLinesItem
import it.nornevel.move.utils.MapPolygonHolder
import it.nornevel.move.widget.Toolbar
import app.location.map.BaseMapFragment
import app.map.CommonCameraUpdate
import app.map.CommonMap
import app.parking3.UserDataViewModel
import app.util.ListUtils

class BluLinesDetailFragment : BaseMapFragment<FragmentStrisceBluDetailParkingBinding>() {

    /**
     * Each bundle key is the canonical name with a suffix, so callers must store the arguments
     * under these same keys.
     */
    companion object {
        @JvmField val CANONICAL_NAME: String = (javaClass.canonicalName ?: "")
        @JvmField val BLULINES_ITEM_KEY = CANONICAL_NAME + "KEY_BUNDLE_BLULINES_ITEM"
        @JvmField val GEOFENCE_LAT_LNG_KEY = CANONICAL_NAME + "KEY_BUNDLE_GEOFENCE_LAT_LNG"
        @JvmField val KEY_BUNDLE_CITY_CODE = CANONICAL_NAME + "KEY_BUNDLE_CITY_CODE"
        @JvmField val REQUIRE_TALLONCINO_KEY = CANONICAL_NAME + "KEY_BUNDLE_REQUIRE_TALLONCINO"
    }

    override fun getScreenName(): String = "ivpStrisceBlu"

    override fun shouldTrackLocation(): Boolean = false

    override fun getToolbarType() = Toolbar.default(R.string.toolbar_parking_detail)

    @JvmField var bluLinesItem: BluLinesItem? = null
    @JvmField var latLng: LatLng? = null
    @JvmField var requireTalloncino = false
    @JvmField var cityCode: String? = null
    val contentType: Int = 1

    /**
     * Scoped to the hosting activity, so other fragments of that activity share the same
     * missingDataList.
     */
    val viewModel by activityViewModels<UserDataViewModel>()

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        createAndAdd: Boolean
    ) = FragmentStrisceBluDetailParkingBinding.inflate(layoutInflater)

    override val mapView: CommonMapView get() = binding.zoneMapSelected

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments every field keeps its default, and cityCode falls back to an empty
        // string when its key is missing.
        arguments?.also { args ->
            bluLinesItem = args.getParcelable(BLULINES_ITEM_KEY)
            latLng = args.getParcelable(GEOFENCE_LAT_LNG_KEY)
            requireTalloncino = args.getBoolean(REQUIRE_TALLONCINO_KEY)
            cityCode = args.getString(KEY_BUNDLE_CITY_CODE, "")
        }

        // The reminder view is shown and clickable only when the caller asked for it.
        if (requireTalloncino) {
            binding.talloncinoReminderView.show()
            binding.talloncinoReminderView.setOnClickListener(ZoneActionClickListener(this, 0))
        } else {
            binding.talloncinoReminderView.hide()
        }

        binding.zoneName.text = bluLinesItem?.name.orEmpty()
        // Windows line breaks in the description become <br> tags, and one trailing <br> is
        // dropped, so "A\r\nB\r\n" becomes "A<br>B". The result goes into the string resource, is
        // parsed as legacy HTML and is then passed through applyBoldTypeface.
        binding.zoneData.text = HtmlCompat.fromHtml(
            getString(
                R.string.zone_view_description_plus_mycicero,
                bluLinesItem
                    ?.description
                    .orEmpty()
                    .replace("\r\n", "<br>")
                    .let {
                        if (it.endsWith("<br>")) it.dropLast(4) else it
                    }
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            null,
            null
        ).applyBoldTypeface(requireContext())

        binding.positionButton.setOnClickListener(ZoneActionClickListener(this, 1))
        binding.impostaButton.setOnClickListener(ZoneActionClickListener(this, 2))

        viewModel.missingDataList.observe(viewLifecycleOwner, LiveDataObserver(this))
        // Marks the map view as sensitive for the Glassbox library.
        Glassbox.setViewAsSensitive(binding.zoneMapSelected)
    }

    override fun onMapReady(map: CommonMap) {
        map.setMapStyle(CommonMapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))

        // Centers the camera on the argument position at zoom 15, converting through the common
        // LatLng into the maps LatLng that the camera factory expects.
        val latlng = latLng!!
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            CommonLatLng(latlng.latitude, latlng.longitude).mapsLatLng,
            15f
        )
        map.moveCamera(CommonCameraUpdate(cameraUpdate))

        // Clearing both the map and polygonItems first means a repeated onMapReady redraws the
        // zone instead of stacking copies.
        map.setUiSettingEnabled(false)
        getCommonMap2()?.clear()

        polygonItems.clear()

        // This list only serves the duplicate check below; polygonItems holds what is actually
        // added to the map.
        val polygons = arrayListOf<CommonPolygonOptions>()

        // A feature may yield several polygon models, and empty results and models with no outer
        // ring are skipped. Fill and stroke colors come from the feature, parsed by ListUtils with
        // null as the fallback.
        bluLinesItem?.features?.forEach { feature ->
            bluLinesItem?.getPolygonGeometry(feature)?.takeIf { it.isNotEmpty() }?.forEach { polygonModel ->
                if(polygonModel.mainPolygon.isNotEmpty()) {
                    val polygonOptions = CommonPolygonOptions().addAll(ArrayList(polygonModel.mainPolygon.map {
                        CommonLatLng(it.latitude, it.longitude)
                    })).fillColor(
                        ListUtils.parseColorOrDefault(feature.fillColor, null)
                    ).strokeWidth(1f).strokeColor(
                        ListUtils.parseColorOrDefault(feature.colorStroke, null)
                    )

                    if (polygonModel.holes.isNotEmpty()) {
                        polygonModel.holes.forEach { hole ->
                            polygonOptions.addHole(ArrayList(hole.map {
                                CommonLatLng(it.latitude, it.longitude)
                            }))
                        }
                    }

                    // Polygons with the same outline are added only once
                    polygons.find {
                        // Only the outer points are compared, so the first polygon seen with a
                        // given outline is kept along with its own holes and colors.
                        it.getPoints() == polygonOptions.getPoints()
                    } ?: run {
                        polygons.add(polygonOptions)
                        polygonItems.add(
                            MapPolygonHolder(
                                polygonOptions, null, 2
                            )
                        )
                    }
                }
            }
        }

        // All collected holders are added in one call after the loop.
        getCommonMap2()?.let { map ->
            map.addAll(polygonItems)
        }
    }

    /**
     * Adds 32 dp of bottom padding on top of the base map settings.
     */
    override fun applyMapSettings(map: CommonMap) {
        super.applyMapSettings(map)
        map.setPadding(0, 0, 0, requireContext().dpToPx(32))
    }

    private val polygonItems = mutableListOf<MapPolygonHolder>()
}
