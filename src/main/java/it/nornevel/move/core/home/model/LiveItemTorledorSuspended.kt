package it.nornevel.move.core.home.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Live Item to show that there is a Torledor service, but not active in this time.
 */
data class LiveItemTorledorSuspended(
    val date: String
) : LiveItemTlpd() {

    /**
     * Only date is written, so the parcel holds a single string.
     */
    companion object CREATOR : Parcelable.Creator<LiveItemTorledorSuspended> {
        override fun createFromParcel(parcel: Parcel): LiveItemTorledorSuspended {
            // date is non-null, so a null string in the parcel throws here.
            return LiveItemTorledorSuspended(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LiveItemTorledorSuspended?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
    }

    override fun describeContents() = 0
}
