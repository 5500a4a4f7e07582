/*
 * Describes a map rectangle by its southwest and northeast corners, backed by a Google bounds
 * object built once at construction. Builder grows a Google bounds from included points and copies
 * its corners back into this type.
 */
package com.EldaZa.us.utility.utils.maps.model

data class LatLngBounds(
    val southwest: LatLng,
    val northeast: LatLng
) {
    val mapsLatLngBounds = com.google.android.gms.maps.model.LatLngBounds(southwest.mapsLatLng, northeast.mapsLatLng)

    /**
     * A null argument throws NullPointerException.
     */
    fun contains(latLng: LatLng?) : Boolean = this.mapsLatLngBounds.contains(latLng!!.mapsLatLng)

    fun toGoogleLatLongBounds() = mapsLatLngBounds

    class Builder(
        val mapsBuilder: com.google.android.gms.maps.model.LatLngBounds.Builder = com.google.android.gms.maps.model.LatLngBounds.Builder()
    ) {

        /**
         * The library builder throws IllegalStateException when no point has been included.
         */
        fun build(): LatLngBounds {
            val bounds = mapsBuilder.build()
            return LatLngBounds(
                LatLng(bounds.southwest.latitude, bounds.southwest.longitude),
                LatLng(bounds.northeast.latitude, bounds.northeast.longitude),
            )
        }

        fun include(position: LatLng) {
            mapsBuilder.include(position.mapsLatLng)
        }
    }

    companion object {
        fun builder() = Builder()
    }
}
