/*
 * Wraps a map marker that may be absent and forwards position and info-window calls to it,
 * converting LatLng in both directions.
 */
package com.EldaZa.us.utility.utils.maps.model

import com.google.android.gms.maps.model.Marker

class CommonMarker(val marker: Marker? = null) {
    val position: LatLng?
        get() {
            return this.marker?.position?.let { LatLng(it.latitude, it.longitude) }
        }

    fun hideInfoWindow() {
        marker?.hideInfoWindow()
    }

    /**
     * With no marker, every call here does nothing, and this one reports false.
     */
    fun isInfoWindowShown(): Boolean = marker?.isInfoWindowShown ?: false

    fun remove() {
        marker?.remove()
    }

    fun setPosition(position: LatLng) {
        marker?.position = position.mapsLatLng
    }

    fun showInfoWindow() {
        marker?.showInfoWindow()
    }
}
