package it.nornevel.move.core.parking.model

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import com.google.maps.android.PolyUtil

import java.util.ArrayList

/**
 * The bounds' center counts as inside only when it falls in mainPolygon and in none of the holes;
 * an empty mainPolygon never contains it.
 */
class PolygonModel {
    var mainPolygon: ArrayList<LatLng> = ArrayList()
    var holes: ArrayList<ArrayList<LatLng>> = ArrayList()

    // The bounds' center must lie inside the main polygon and outside every hole
    fun isIntoPolygonCheck(latLngBounds: LatLngBounds): Boolean =
        PolyUtil.containsLocation(latLngBounds.center, mainPolygon, true) &&
            !holes.any { PolyUtil.containsLocation(latLngBounds.center, it, true) }
}
