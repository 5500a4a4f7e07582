/*
 * Assembles Google polygon options from this package's LatLng values, converting each point on the
 * way in and back out in getPoints(). Most setters return the same instance, so calls can be
 * chained.
 */
package com.EldaZa.us.utility.utils.maps.model

import com.google.android.gms.maps.model.PolygonOptions

class CommonPolygonOptions(val mapsPolygonOptions: PolygonOptions = PolygonOptions()) {
    /**
     * A null point is passed to the library as null rather than skipped.
     */
    fun add(latLng: LatLng?) = apply {
        mapsPolygonOptions.add(latLng?.mapsLatLng)
    }

    fun addAll(list: ArrayList<LatLng>) = apply {
        mapsPolygonOptions.addAll(list.map { it.mapsLatLng })
    }

    fun addHole(list: ArrayList<LatLng>) {
        mapsPolygonOptions.addHole(list.map { it.mapsLatLng })
    }

    fun getPoints(): List<LatLng> {
        return mapsPolygonOptions.points.map { LatLng(it.latitude, it.longitude) }
    }

    fun fillColor(color: Int) = apply {
        mapsPolygonOptions.fillColor(color)
    }

    fun strokeColor(color: Int) = apply {
        mapsPolygonOptions.strokeColor(color)
    }

    fun strokeWidth(width: Float) = apply {
        mapsPolygonOptions.strokeWidth(width)
    }
}
