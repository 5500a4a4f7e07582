package app.common

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/** Device state the refueling map reports with its searches. */
object PayloadDecoder {

    /** Whether the device's location is switched on (false when there is no location service). */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }
}
