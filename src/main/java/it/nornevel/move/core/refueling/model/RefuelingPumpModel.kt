/*
 * Parcelable pump with an id, label, availability status and a mutable checked flag; the writer
 * and CREATOR use the same field order.
 */
package it.nornevel.move.core.refueling.model

import android.os.Parcel
import android.os.Parcelable

class RefuelingPumpModel(
    val id: String,
    val label: String,
    val status: Status,
    var checked: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        // Status is stored as its name, and reading uses valueOf, which throws for any name other
        // than BUSY, AVAILABLE or OUTOFSERVICE.
        dest.writeString(status.name)
        dest.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents() = 0

    enum class Status {
        BUSY, AVAILABLE, OUTOFSERVICE
    }

    companion object CREATOR : Parcelable.Creator<RefuelingPumpModel> {
        /**
         * The !! assertions rely on id and label being non-null when written, as their types
         * require.
         */
        override fun createFromParcel(parcel: Parcel): RefuelingPumpModel {
            return RefuelingPumpModel(
                parcel.readString()!!,
                parcel.readString()!!,
                Status.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RefuelingPumpModel?> {
            return arrayOfNulls(size)
        }
    }

}
