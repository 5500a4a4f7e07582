/*
 * Holds a parked-in-facility status with its start time, current cost, the time that cost expires
 * and an optional phone number, and writes them to an Android Parcel and reads them back.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, because the
 * Parcel keeps no field names.
 */
package it.nornevel.move.core.home.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import it.nornevel.move.core.parking.model.UserParkingStatus
import java.math.BigDecimal

data class LiveItemParkingStruttura(
    val parking: UserParkingStatus.Parked,
    val startTime: Long,
    val cost: BigDecimal,
    val costExpireTime: Long,
    val parkingPhoneNumber: String?
) : LiveItem(hasTimer = true) {
    companion object CREATOR : Parcelable.Creator<LiveItemParkingStruttura> {
        override fun createFromParcel(parcel: Parcel): LiveItemParkingStruttura {
            return LiveItemParkingStruttura(
                parcelableCreator<UserParkingStatus.Parked>().createFromParcel(parcel),
                parcel.readLong(),
                parcel.readSerializable() as BigDecimal,
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LiveItemParkingStruttura?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nested Parked goes in first with no null marker, so createFromParcel reads it
        // straight away without a presence check.
        parking.writeToParcel(out, flags)
        out.writeLong(startTime)
        out.writeSerializable(cost)
        out.writeLong(costExpireTime)
        out.writeString(parkingPhoneNumber)
    }

    override fun describeContents() = 0

    override fun getItemExpiration(): Long = costExpireTime

}
