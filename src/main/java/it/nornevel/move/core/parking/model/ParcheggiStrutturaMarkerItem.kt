package it.nornevel.move.core.parking.model

import clustering.MapClusterItem
import com.google.android.gms.maps.model.LatLng

class ParcheggiStrutturaMarkerItem(
    val id: Long,
    val mLatlng: LatLng,
    val mTitle: String,
    val parking: Parking,
    val computedFee: String? = null,
) : MapClusterItem {
    override val position: LatLng get() = mLatlng
    override val title: String get() = mTitle
    /**
     * Markers show no snippet text.
     */
    override val snippet: String get() = ""

    companion object {
        fun create (parking: Parking, computedFee: String? = null): ParcheggiStrutturaMarkerItem? {
            // Parkings without latitude or longitude get no marker.
            val lat = parking.parkingLat ?: return null
            val lon = parking.parkingLon ?: return null
            val Latlng = com.EldaZa.us.utility.utils.maps.model.LatLng(lat, lon).toGoogleLatLong()
            // A missing name becomes an empty title.
            return ParcheggiStrutturaMarkerItem(parking.parkingId, Latlng, parking.name.orEmpty(), parking, computedFee)
        }
    }

}
