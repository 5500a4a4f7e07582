package mapper

import com.EldaZa.us.utility.utils.maps.model.LatLng
import it.nornevel.move.R
import it.nornevel.move.core.parking.model.Parking
import maps.MapItem

/** The car park as a map pin (the parking icon at its coordinates; 0,0 when they are unknown). */
val Parking.paymentData: MapItem
    get() = MapItem(R.drawable.ic_assets_icon_l_parking_positive, LatLng(parkingLat ?: 0.0, parkingLon ?: 0.0))
