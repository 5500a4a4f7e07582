/*
 * Holds refueling identifiers, a token, an optional unit price, a provider id and a state string,
 * all nullable, and writes them to an Android Parcel and reads them back. The price is the only
 * nested value, and an int presence flag comes before it.
 */
package it.nornevel.move.core.home.model

import android.os.Parcel
import android.os.Parcelable
import it.nornevel.move.core.parking.model.PrezzoUnita

data class LiveItemRefueling(
    val idDistributore: String?,
    val idRifornitore: String?,
    val token: String?,
    val prezzoPerUnita: PrezzoUnita?,
    val providerId: String?,
    val stato: String?

) : LiveItem() {
    companion object CREATOR : Parcelable.Creator<LiveItemRefueling> {
        override fun createFromParcel(parcel: Parcel): LiveItemRefueling {
            return LiveItemRefueling(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> PrezzoUnita.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LiveItemRefueling?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(idDistributore)
        out.writeString(idRifornitore)
        out.writeString(token)
        if (prezzoPerUnita == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            prezzoPerUnita.writeToParcel(out, flags)
        }
        out.writeString(providerId)
        out.writeString(stato)
    }

    override fun describeContents() = 0

    /**
     * The result is a fixed timestamp that ignores every field, so this item's expiry never
     * depends on its state.
     */
    override fun getItemExpiration(): Long =
        1889553600000 // Fri Nov 16 2029 20:00:00 GMT+0000
}
