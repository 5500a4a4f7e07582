/*
 * Carries one parking payment record across Android Parcels. writeToParcel and
 * CREATOR.createFromParcel form a pair that must write and read the nine fields in the same order.
 * The nullable totalAmount is prefixed by a presence flag.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable

data class ParkingPaymentModel(
    val totalAmount: Long?,
    val creationDate: String?,
    val licensePlate: String?,
    val paymentId: String?,
    val parkingId: Long,
    val stopId: Long,
    val parkingEndDate: Long,
    val exitToken: String?,
    val bookingId: String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.also {
            // Parcel has no nullable long, so a 0 or 1 int flag comes before the value. A null
            // amount writes only 0, while 250 writes 1 and then 250.
            if (totalAmount == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeLong(totalAmount)
            }
            // Strings are written directly because writeString accepts null and readString can
            // give null back.
            it.writeString(creationDate)
            it.writeString(licensePlate)
            it.writeString(paymentId)
            it.writeLong(parkingId)
            it.writeLong(stopId)
            it.writeLong(parkingEndDate)
            it.writeString(exitToken)
            it.writeString(bookingId)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingPaymentModel> =
            object : Parcelable.Creator<ParkingPaymentModel> {
                override fun createFromParcel(parcel: Parcel): ParkingPaymentModel {
                    return ParkingPaymentModel(
                        parcel.let {
                            // This reads the flag written for totalAmount: 0 yields null without
                            // reading a long, and anything else reads the long that follows. It
                            // must stay the first read, or every later field shifts.
                            if (it.readInt() == 0) {
                                null
                            } else {
                                it.readLong()
                            }
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(i: Int): Array<ParkingPaymentModel?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
