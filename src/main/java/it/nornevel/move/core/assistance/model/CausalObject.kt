/*
 * Parcelable record of an Int id, a Boolean flag and a String, read back in the order they are
 * written.
 */
package it.nornevel.move.core.assistance.model

import android.os.Parcel
import android.os.Parcelable

data class CausalObject(
    var id: Int = -1,  // ID rif. causa soccorso
    var telematici: Boolean = false,
    var idCause: String = ""
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        // The flag goes into the parcel as an Int, 1 or 0, and the reader turns any non-zero value
        // back into true.
        writeInt((if (telematici) 1 else 0))
        writeString(idCause)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CausalObject> {
        override fun createFromParcel(parcel: Parcel): CausalObject = with(parcel) {
            // Kotlin evaluates arguments left to right, so this matches the id, flag, string write
            // order.
            CausalObject(readInt(), readInt() != 0, readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<CausalObject>(size)
    }
}
