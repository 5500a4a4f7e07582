/*
 * A singleton entry that carries no data. Parceling writes one placeholder int, and the creator
 * reads that int and returns the single shared instance.
 */
package it.nornevel.move.core.home.model

import android.os.Parcel
import android.os.Parcelable

object LiveItemNotLogged : LiveItem(false) {

    @JvmField
    val CREATOR: Parcelable.Creator<LiveItemNotLogged> = object : Parcelable.Creator<LiveItemNotLogged> {
        override fun createFromParcel(parcel: Parcel): LiveItemNotLogged {
            // Skipping this read would leave the placeholder int for whatever is read from the
            // parcel next.
            parcel.readInt()
            return LiveItemNotLogged
        }

        override fun newArray(size: Int): Array<LiveItemNotLogged?> {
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
