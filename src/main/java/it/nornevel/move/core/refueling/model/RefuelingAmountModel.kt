/*
 * Parcelable amount option with an id, label, integer value and a mutable checked flag. The writer
 * stores id, label, value and checked in the same order that CREATOR reads them, so the two must
 * change together.
 */
package it.nornevel.move.core.refueling.model

import android.os.Parcel
import android.os.Parcelable

class RefuelingAmountModel(
    val id: String,
    val label: String,
    val value: Int,
    var checked: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeInt(value)
        // Checked is stored as the int 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RefuelingAmountModel> {
        override fun createFromParcel(parcel: Parcel): RefuelingAmountModel {
            return RefuelingAmountModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RefuelingAmountModel?> {
            return arrayOfNulls(size)
        }
    }

}
