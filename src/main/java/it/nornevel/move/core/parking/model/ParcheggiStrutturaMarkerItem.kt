/*
 * Adapts a Parking to a clustered map marker. create takes the coordinates and name from the
 * Parking, while the position, title and always-empty snippet feed the clustering library.
 */
package it.nornevel.move.core.parking.model

import com.google.maps.android.clustering.ClusterItem as MapClusterItem
import com.google.android.gms.maps.model.LatLng

class ParcheggiStrutturaMarkerItem(
    val id: Long,
    val mLatlng: LatLng,
    val mTitle: String,
    val parking: Parking,
    val computedFee: String? = null,
) : MapClusterItem {
    override fun getPosition(): LatLng = mLatlng
    override fun getTitle(): String = mTitle
    override fun getSnippet(): String = ""

    // android-maps-utils 3 asks each item for a z-index; null keeps the default order
    override fun getZIndex(): Float? = null

    companion object {
        /**
         * Returns null when latitude or longitude is missing, so such parkings get no marker. A
         * null name becomes an empty title.
         */
        fun create (parking: Parking, computedFee: String? = null): ParcheggiStrutturaMarkerItem? {
            val lat = parking.parkingLat ?: return null
            val lon = parking.parkingLon ?: return null
            val Latlng = com.EldaZa.us.utility.utils.maps.model.LatLng(lat, lon).toGoogleLatLong()
            return ParcheggiStrutturaMarkerItem(parking.parkingId, Latlng, parking.name.orEmpty(), parking, computedFee)
        }
    }

}
