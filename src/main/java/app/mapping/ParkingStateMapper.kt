package app.mapping

import com.EldaZa.us.utility.utils.maps.model.LatLng
import it.nornevel.move.R
import it.nornevel.move.core.parking.model.Parking
import maps.MapItem
import java.util.Calendar

/** Date helpers for the parking and vehicle states (the plate's car tax expiry in EventDispatcher). */
object ParkingStateMapper {

    /**
     * The first day of [month] (1 to 12, as the plates keep their tax month) in [year]; only its
     * month and year are read.
     */
    @JvmStatic
    fun calendarOf(year: Int, month: Int): Calendar = Calendar.getInstance().apply {
        clear()
        set(year, month - 1, 1)
    }

    /** The same for a 0-based [month] (Calendar's count, as account2.ClickDispatcher kind 17 reads the spinners). */
    @JvmStatic
    fun buildCalendar(year: Int, month: Int): Calendar = calendarOf(year, month + 1)

    /** The car park's pin (the parking icon at its position); null when its position is unknown. */
    @JvmStatic
    fun toMapItem(parking: Parking): MapItem? {
        val lat = parking.parkingLat ?: return null
        val lon = parking.parkingLon ?: return null
        return MapItem(R.drawable.ic_assets_icon_l_parking_positive, LatLng(lat, lon))
    }
}
