/*
 * A stateless singleton entry that writes a single placeholder int when parceled. Unparceling
 * reads that int back and returns the same object, so identity checks still hold after a round
 * trip.
 */
package it.nornevel.move.core.home.model

import android.os.Parcel
import android.os.Parcelable

object LiveItemNoService : LiveItem(false) {

    @JvmField
    val CREATOR: Parcelable.Creator<LiveItemNoService> = object : Parcelable.Creator<LiveItemNoService> {
        override fun createFromParcel(parcel: Parcel): LiveItemNoService {
            // The value is discarded, but reading it keeps the parcel position aligned with what
            // was written.
            parcel.readInt()
            return LiveItemNoService
        }

        override fun newArray(size: Int): Array<LiveItemNoService?> {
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
