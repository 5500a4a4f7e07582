package app.parking.ui2

import android.content.res.Resources
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.nav.event.NavigationEvent
import app.nav.event.ParkingAccessNavEventData
import app.resource.DateUtils
import it.nornevel.move.core.parking.model.Parking

/** Helpers of the booking details screen. */

/** Shows the text in a long toast. */
fun Fragment.longToast(text: CharSequence) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
}

object TimeUtils {
    /** A remaining time as HH:mm:ss (DateUtils.formatTime). */
    @Suppress("UNUSED_PARAMETER")
    fun stringifyRemainingTime(resources: Resources, millis: Long): String = DateUtils.formatTime(millis)
}

/** A trip's destination: its label (name and address) and position. */
class Address(val label: String) {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}

/** A trip to a destination (the unlocked flags are the car's state; the directions link needs only the destination). */
@Suppress("UNUSED_PARAMETER")
class TestDrive(val destination: Address, unlocked: Boolean, unlockedOnReturn: Boolean)

object UriUtils {
    /** A maps link to the last trip's destination: its position, with the label as the pin's name. */
    fun getDispatchingToDepartureUri(trips: List<TestDrive>): Uri {
        val destination = trips.last().destination
        val position = "${destination.latitude},${destination.longitude}"
        return Uri.parse("geo:$position?q=" + Uri.encode("$position(${destination.label})"))
    }
}

object ParkingNavigator {
    /**
     * Opens the parking's access screen (the gate scan) with the plate of the booking that the details show;
     * the booking start is not needed there.
     */
    @Suppress("UNUSED_PARAMETER")
    fun goToQRCode(fragment: BookingDetailsFragment, parking: Parking, bookingStart: Int) {
        fragment.navigate(NavigationEvent.ParkingActivityStrutturaParkingAccess(ParkingAccessNavEventData(parking, fragment.prenotazione.vehiclePlate)))
    }
}
