/*
 * Holds an amount, the seconds until the next payment and an expire time, written to a Parcel as
 * three longs in a fixed order.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable

data class ActiveStopCost(
    val amount: Long,
    val secondsNextPayment: Long,
    val expireTime: Long
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * ActiveStopItem calls this method directly to embed these three longs inside its own parcel,
     * so changing this layout changes that one as well.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(this@ActiveStopCost.amount)
            writeLong(this@ActiveStopCost.secondsNextPayment)
            writeLong(this@ActiveStopCost.expireTime)
        }
    }

    companion object CREATOR: Parcelable.Creator<ActiveStopCost> {
        override fun createFromParcel(parcel: Parcel): ActiveStopCost {
            return ActiveStopCost(
                amount = parcel.readLong(),
                secondsNextPayment = parcel.readLong(),
                expireTime = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<ActiveStopCost?> {
            return arrayOfNulls(size)
        }
    }
}
