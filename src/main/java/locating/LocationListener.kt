package locating

import android.location.Location

/** Takes a device location once it is known (app.mapping.CallbackDispatcher kind 3 hands it on). */
interface LocationListener {
    fun onLocation(location: Location)
}
