package it.nornevel.move.core.parking.model

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

/**
 * One blue lines parking zone, as mapped from the zone list response.
 */
@Parcelize
data class BluLinesItem(
    val id: String,
    val name: String?,
    val description: String?,
    val cityCode: String?,
    val cityName: String?,
    val vendorId: String?,
    val vendorName: String?,
    val vendorUrl: String?,
    val news: List<String>?,
    val stalloNumberRequest: Boolean,
    val features: ArrayList<BluLinesFeaturesItem>?
) : Parcelable {

    /**
     * Reads the feature's geometry as WKT (POLYGON or MULTIPOLYGON, "longitude latitude" pairs):
     * one PolygonModel per polygon, its first ring the outline and the others its holes. A missing
     * geometry gives an empty list.
     */
    fun getPolygonGeometry(feature: BluLinesFeaturesItem): ArrayList<PolygonModel> {
        val polygons = ArrayList<PolygonModel>()
        val geometry = feature.geometry?.takeIf { it.contains('(') } ?: return polygons
        for (polygon in geometry.substringAfter('(').split(Regex("\\)\\s*\\)\\s*,"))) {
            val model = PolygonModel()
            polygon.split(Regex("\\)\\s*,")).forEachIndexed { index, ring ->
                val points = ArrayList<LatLng>()
                for (pair in ring.replace("(", "").replace(")", "").split(',')) {
                    val xy = pair.trim().split(Regex("\\s+"))
                    if (xy.size >= 2) points.add(LatLng(xy[1].toDouble(), xy[0].toDouble()))
                }
                if (index == 0) model.mainPolygon = points else model.holes.add(points)
            }
            if (model.mainPolygon.isNotEmpty()) polygons.add(model)
        }
        return polygons
    }
}
