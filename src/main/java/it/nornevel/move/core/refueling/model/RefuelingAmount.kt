package it.nornevel.move.core.refueling.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Only the integer marker is parcelled, so amount and currency always come back null after
 * unparcelling.
 */
class RefuelingAmount() : Parcelable {
    @Json(name = "amount")
    var amount: String? = null

    @Json(name = "currency")
    var currency: String? = null

    // Only a presence marker is parcelled; amount and currency are not carried over.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RefuelingAmount> {
        override fun createFromParcel(parcel: Parcel): RefuelingAmount {
            // Consumes the marker int written by writeToParcel so that the parcel position stays
            // aligned.
            parcel.readInt()
            return RefuelingAmount()
        }

        override fun newArray(size: Int): Array<RefuelingAmount?> {
            return arrayOfNulls(size)
        }
    }

}
