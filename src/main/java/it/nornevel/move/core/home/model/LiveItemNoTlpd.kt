/*
 * A singleton entry with no state. It parcels as one placeholder int, and unparceling consumes
 * that int and then returns the existing object instead of creating a new one.
 */
package it.nornevel.move.core.home.model

import android.os.Parcel
import android.os.Parcelable

object LiveItemNoTlpd : LiveItem(false) {

    @JvmField
    val CREATOR: Parcelable.Creator<LiveItemNoTlpd> = object : Parcelable.Creator<LiveItemNoTlpd> {
        override fun createFromParcel(parcel: Parcel): LiveItemNoTlpd {
            // Consumes the int written below so that later reads from the parcel start at the
            // right position.
            parcel.readInt()
            return LiveItemNoTlpd
        }

        override fun newArray(size: Int): Array<LiveItemNoTlpd?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

}
