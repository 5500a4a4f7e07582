/*
 * Geofence data, where only duration can be changed after creation.
 */
package it.nornevel.move.core.parking.model

import com.google.android.gms.maps.model.LatLng

class GeofenceReminder(
    val id: String,
    val latLng: LatLng,
    val radius: Int,
    var duration: Long,
)
