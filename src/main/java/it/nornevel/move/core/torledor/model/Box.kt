/*
 * Carries a text and an optional image id and writes them to a Parcel by hand, and CREATOR reads
 * them back in the same order.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class Box(
    var testo : String? = null,
    var idImmagine : Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(testo)
        // 0 marks a missing id, 1 is followed by the value
        val id = idImmagine
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Box> {
        /**
         * Reads in the order writeToParcel wrote: the string, then the flag, then the id only if
         * the flag is not 0. For idImmagine 7 the Parcel holds 1, 7; for null it holds just 0.
         */
        override fun createFromParcel(parcel: Parcel): Box {
            return Box(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Box?> {
            return arrayOfNulls(size)
        }
    }
}
