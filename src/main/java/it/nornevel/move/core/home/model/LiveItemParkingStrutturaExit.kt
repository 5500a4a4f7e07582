/*
 * Holds a paid status with a remaining time, an expiry time and an optional phone number, and
 * writes them to an Android Parcel and reads them back.
 */
package it.nornevel.move.core.home.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import it.nornevel.move.core.parking.model.UserParkingStatus

data class LiveItemParkingStrutturaExit(
    val paid: UserParkingStatus.Paid,
    val remainingTime: Long,
    val expireTime: Long,
    val parkingPhoneNumber: String?
) : LiveItem(hasTimer = true) {
    companion object CREATOR : Parcelable.Creator<LiveItemParkingStrutturaExit> {
        override fun createFromParcel(parcel: Parcel): LiveItemParkingStrutturaExit {
            // The two Long reads return the values in write order, remainingTime and then
            // expireTime. Both are Long, so swapping the order on one side would silently exchange
            // them.
            return LiveItemParkingStrutturaExit(
                parcelableCreator<UserParkingStatus.Paid>().createFromParcel(parcel),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LiveItemParkingStrutturaExit?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        paid.writeToParcel(out, flags)
        out.writeLong(remainingTime)
        out.writeLong(expireTime)
        out.writeString(parkingPhoneNumber)
    }

    override fun describeContents() = 0

    /**
     * The expiry comes from expireTime, not from remainingTime.
     */
    override fun getItemExpiration(): Long  = expireTime

}
