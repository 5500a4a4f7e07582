package app.refueling3

import android.location.Location
import io.reactivex.functions.Function
import it.nornevel.move.core.refueling.model.RefuelingModel
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The stations with coordinates, each with its great-circle distance in whole metres from
 * [location], nearest first (app.dispatch.EventDispatcher's kind 12, kept beside its caller
 * NearbyRefuelingFilter while that hub waits on screens of other parts).
 */
class StationDistanceMapper(private val location: Location) : Function<Any, Map<RefuelingModel, Int>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Map<RefuelingModel, Int> {
        val distances = (o as List<RefuelingModel>).mapNotNull { refueling ->
            val latitude = refueling.latitude ?: return@mapNotNull null
            val longitude = refueling.longitude ?: return@mapNotNull null
            // Mean Earth radius in metres, with the haversine formula.
            val earthRadius = 6371009
            val startLatitude = Math.toRadians(location.latitude)
            val endLatitude = Math.toRadians(latitude)
            val sinLat = sin((startLatitude - endLatitude) * 0.5)
            val sinLng = sin((Math.toRadians(location.longitude) - Math.toRadians(longitude)) * 0.5)
            val partial = cos(startLatitude) * (sinLng * sinLng)
            refueling to (asin(sqrt(cos(endLatitude) * partial + sinLat * sinLat)) * 2 * earthRadius).toInt()
        }.toMap(LinkedHashMap())
        return distances.entries.sortedWith(EntryValueComparator<Any>()).associate { it.key to it.value }
    }
}
