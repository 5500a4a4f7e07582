/*
 * Holds the text, size, font family and colour of a promo title and lets Android pass it through a
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR reads them back
 * positionally in that same order, so both sides must change together.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TitoloPromoModel(
    var text: String? = null,
    var size: Int? = null,
    var fontFamily: String? = null,
    var color: String? = null
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // A null size is written as a single 0, otherwise a 1 flag followed by the value
        val size = this.size
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(size)
        }
        parcel.writeString(fontFamily)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TitoloPromoModel> {
        override fun createFromParcel(parcel: Parcel): TitoloPromoModel {
            // Arguments are evaluated left to right, so the flag is read before the size. For a
            // size of 14 the parcel holds 1 then 14; a flag of 0 skips the second read.
            return TitoloPromoModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TitoloPromoModel?> {
            return arrayOfNulls(size)
        }
    }


}
