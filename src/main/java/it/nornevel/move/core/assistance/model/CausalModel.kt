/*
 * Pairs a value and a label with a CausalObject and writes all three into a Parcel, with the
 * nested object's fields directly after the two strings.
 */
package it.nornevel.move.core.assistance.model

import android.os.Parcel
import android.os.Parcelable

data class CausalModel(
    var value: String = "",
    var label: String = "",
    var idCause: CausalObject = CausalObject(),
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(value)
        writeString(label)
        idCause.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CausalModel> {
        override fun createFromParcel(parcel: Parcel): CausalModel = with(parcel) {
            // The !! throws if a null string was written, but writeToParcel always writes these
            // non-null properties.
            val value = readString()!!
            val label = readString()!!
            val id = CausalObject.CREATOR.createFromParcel(parcel)
            CausalModel(value, label, id)
        }

        override fun newArray(size: Int) = arrayOfNulls<CausalModel>(size)
    }
}
