/*
 * Wraps a drawn map polygon so it can be removed from the map.
 */
package com.EldaZa.us.utility.utils.maps.model

import com.google.android.gms.maps.model.Polygon

data class CommonPolygon(
    val mapsPolygon: Polygon
) {
    fun remove() {
        mapsPolygon.remove()
    }
}
