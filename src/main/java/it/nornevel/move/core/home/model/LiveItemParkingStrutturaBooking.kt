/*
 * Holds a booked status with its expiry time, a description and an optional phone number, and
 * writes them to an Android Parcel and reads them back in one fixed order that writeToParcel and
 * createFromParcel share.
 */
package it.nornevel.move.core.home.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import it.nornevel.move.core.parking.model.UserParkingStatus

data class LiveItemParkingStrutturaBooking(
    val booking: UserParkingStatus.Booked,
    val expireTime: Long,
    val description: String,
    val parkingPhoneNumber: String?
) : LiveItem(hasTimer = true) {
    companion object CREATOR : Parcelable.Creator<LiveItemParkingStrutturaBooking> {
        override fun createFromParcel(parcel: Parcel): LiveItemParkingStrutturaBooking {
            return LiveItemParkingStrutturaBooking(
                parcelableCreator<UserParkingStatus.Booked>().createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LiveItemParkingStrutturaBooking?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        booking.writeToParcel(out, flags)
        out.writeLong(expireTime)
        out.writeString(description)
        out.writeString(parkingPhoneNumber)
    }

    override fun describeContents() = 0

    override fun getItemExpiration(): Long  = expireTime
}
