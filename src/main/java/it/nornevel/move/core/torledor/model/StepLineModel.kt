/*
 * Pairs a title and a StepLineStatus with an optional StepId for an Android Parcel. It writes
 * title, status and id in that order and stores both enums by name.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class StepLineModel(
    val title: String,
    var status: StepLineStatus,
    val id: StepId? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(status.name)
            // Presence flag for the optional id: 0 for null, 1 followed by the name.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(id.name)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StepLineModel> {
        override fun createFromParcel(parcel: Parcel): StepLineModel =
            StepLineModel(
                parcel.readString()!!,
                StepLineStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else StepId.valueOf(parcel.readString()!!),
            )

        override fun newArray(size: Int): Array<StepLineModel?> = arrayOfNulls(size)
    }
}
