/*
 * Holds an optional text and image id from JSON and makes them Parcelable by hand, so
 * createFromParcel must read the fields in the exact order that writeToParcel writes them.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Box(

    @Json(name = "testo")
    val testo: String? = null,

    @Json(name = "idImmagine")
    val idImmagine: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(testo)
        // A leading 0/1 flag marks whether idImmagine is present
        if (idImmagine == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idImmagine)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Box> {
        override fun createFromParcel(parcel: Parcel): Box {
            // A 0 flag gives null and reads nothing more; any other flag means the next int is the
            // id, so written values (text, 1, 7) restore idImmagine 7.
            return Box(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Box?> {
            return arrayOfNulls(size)
        }
    }
}
