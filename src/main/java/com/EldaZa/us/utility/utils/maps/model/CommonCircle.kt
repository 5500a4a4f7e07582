/*
 * Wraps a drawn map circle; remove() takes it off the map.
 */
package com.EldaZa.us.utility.utils.maps.model

import com.google.android.gms.maps.model.Circle

class CommonCircle(val circle: Circle) {
    fun remove() = circle.remove()
}
