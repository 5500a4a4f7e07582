/*
 * Carries one refueling entry of six nullable fields across Android parcels. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: three strings, then an int
 * marker with the nested PrezzoUnita, then two more strings.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable

data class RefuelingItemV2(
    val idDistributore: String?,
    val idRifornitore: String?,
    val token: String?,
    val prezzoPerUnita: PrezzoUnita?,
    val providerId: String?,
    val stato: String?
) : Parcelable {

    override fun toString(): String =
        "RefuelingItemV2(idDistributore=$idDistributore, idRifornitore=$idRifornitore, token=$token, " +
            "prezzoPerUnita=$prezzoPerUnita, providerId=$providerId, stato=$stato)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idDistributore)
        parcel.writeString(idRifornitore)
        parcel.writeString(token)
        // The reader checks this int before calling PrezzoUnita.CREATOR, so a 0 makes it skip the
        // nested read entirely and leave the price null.
        if (prezzoPerUnita == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prezzoPerUnita.writeToParcel(parcel, flags)
        }
        parcel.writeString(providerId)
        parcel.writeString(stato)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefuelingItemV2> =
            object : Parcelable.Creator<RefuelingItemV2> {
                override fun createFromParcel(parcel: Parcel): RefuelingItemV2 =
                    RefuelingItemV2(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) PrezzoUnita.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<RefuelingItemV2?> =
                    arrayOfNulls(size)
            }
    }
}
