/*
 * Describes an attachment through its content, length, MIME type, name and document type, mapped
 * by Moshi from the matching JSON keys, and writes those fields into a Parcel in a fixed order.
 * The secondary constructor reads them back in the same order that writeToParcel writes them.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ConvenzioneStartAllegatoRequest(
    @Json(name = "contenuto")
    val contenuto: String? = null,

    @Json(name = "lunghezza")
    val lunghezza: Int? = null,

    @Json(name = "mimeTypeDocumento")
    val mimeTypeDocumento: String? = null,

    @Json(name = "nome")
    val nome: String? = null,

    @Json(name = "tipoDocumento")
    val tipoDocumento: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contenuto)
        // A leading flag tells whether the length value follows
        if (lunghezza == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lunghezza)
        }
        parcel.writeString(mimeTypeDocumento)
        parcel.writeString(nome)
        parcel.writeString(tipoDocumento)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConvenzioneStartAllegatoRequest> {
        override fun createFromParcel(parcel: Parcel): ConvenzioneStartAllegatoRequest {
            return ConvenzioneStartAllegatoRequest(parcel)
        }

        override fun newArray(size: Int): Array<ConvenzioneStartAllegatoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
