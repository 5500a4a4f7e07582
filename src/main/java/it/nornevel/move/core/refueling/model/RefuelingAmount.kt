package it.nornevel.move.core.refueling.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * An integer marker is parcelled followed by amount and currency, which are restored on
 * unparcelling.
 */
class RefuelingAmount() : Parcelable {
    @Json(name = "amount")
    var amount: String? = null

    @Json(name = "currency")
    var currency: String? = null

    // A presence marker is parcelled, followed by amount and currency.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeString(amount)
        dest.writeString(currency)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RefuelingAmount> {
        override fun createFromParcel(parcel: Parcel): RefuelingAmount {
            // Consumes the marker int written by writeToParcel so that the parcel position stays
            // aligned.
            parcel.readInt()
            return RefuelingAmount()
                .apply { amount = parcel.readString(); currency = parcel.readString() }
        }

        override fun newArray(size: Int): Array<RefuelingAmount?> {
            return arrayOfNulls(size)
        }
    }

}
