/*
 * A home list header entry holding three ints, which it writes to a parcel and reads back in the
 * same order.
 */
package it.nornevel.move.core.home.model

import android.os.Parcel
import android.os.Parcelable

class LiveItemHead(
    val counter: Int,
    val label: Int,
    val priority: Int = 0,
) : LiveItem(false) {

    companion object CREATOR : Parcelable.Creator<LiveItemHead> {
        override fun createFromParcel(parcel: Parcel): LiveItemHead {
            // Arguments are read positionally, so the order must stay counter, label, priority.
            return LiveItemHead(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LiveItemHead?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing this write order without changing createFromParcel would swap the fields on
     * restore.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(counter)
        out.writeInt(label)
        out.writeInt(priority)
    }

}
