/*
 * Carries a styled promo title (text, size, font family, color) decoded by Moshi from JSON, and
 * makes it Parcelable so it can pass through Android parcels. writeToParcel and createFromParcel
 * must keep the same field order.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TitoliPromoResponse(
    @Json(name = "text") val text: String? = null,
    @Json(name = "size") val size: Int? = null,
    @Json(name = "fontFamily") val fontFamily: String? = null,
    @Json(name = "color") val color: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // A presence flag precedes the nullable size
        if (size == null) {
            // Example: a size of 12 writes 1 then 12, while a null size writes only 0 and nothing
            // after it.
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

    /**
     * Android looks up this CREATOR object to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<TitoliPromoResponse> {
        override fun createFromParcel(parcel: Parcel): TitoliPromoResponse {
            // Arguments are read in the order they were written; the first readInt is the presence
            // flag, so a 0 gives a null size and skips the second read.
            return TitoliPromoResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TitoliPromoResponse?> {
            return arrayOfNulls(size)
        }
    }

}
