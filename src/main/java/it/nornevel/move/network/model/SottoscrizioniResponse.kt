/*
 * Wraps the optional list of groups and makes it Parcelable. Each GruppiItem writes itself into
 * the same parcel after a presence flag and a count, and createFromParcel reverses this.
 */
package it.nornevel.move.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SottoscrizioniResponse(

    @Json(name = "gruppi")
    val gruppi: List<GruppiItem>? = null
): Parcelable {

    // A null list is written as 0; otherwise 1, the size and then each item.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (gruppi == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(gruppi.size)
            gruppi.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SottoscrizioniResponse> {
        override fun createFromParcel(parcel: Parcel): SottoscrizioniResponse {
            // Any nonzero flag means present. A written empty list has flag 1 and size 0, so it
            // comes back empty rather than null.
            val gruppi = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<GruppiItem>(size)
                // Items are read back to back, so GruppiItem's reader must consume exactly what
                // its writer emitted.
                repeat(size) { list.add(GruppiItem.CREATOR.createFromParcel(parcel)) }
                list
            }
            return SottoscrizioniResponse(gruppi)
        }

        override fun newArray(size: Int): Array<SottoscrizioniResponse?> {
            return arrayOfNulls(size)
        }
    }
}
