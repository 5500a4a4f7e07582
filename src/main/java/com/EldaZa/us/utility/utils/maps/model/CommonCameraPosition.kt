/*
 * Builds a Google Maps camera position through chained calls that take this package's LatLng.
 * target() and zoom() only stage values in the private builder, and build() copies them into
 * cameraPosition. The target and zoom getters read only cameraPosition, so staged values appear
 * only after build().
 */
package com.EldaZa.us.utility.utils.maps.model

import com.google.android.gms.maps.model.CameraPosition

class CommonCameraPosition(var cameraPosition: CameraPosition? = null) {
    private val builder = CameraPosition.Builder()
    val target: LatLng?
        get() = cameraPosition?.target?.let { LatLng(it.latitude, it.longitude) }
    val zoom: Float?
        get() = cameraPosition?.zoom

    fun build(): CommonCameraPosition {
        cameraPosition = builder.build()
        return this
    }

    fun target(target: LatLng): CommonCameraPosition {
        builder.target(target.mapsLatLng)
        return this
    }

    fun zoom(zoom: Float): CommonCameraPosition {
        builder.zoom(zoom)
        return this
    }

    companion object {
        fun Builder(): CommonCameraPosition {
            return CommonCameraPosition()
        }
    }
}
