/*
 * Holds one optional ConvenzioneStartRequest, mapped by Moshi from the datiRichiesta JSON field,
 * and can write itself into a Parcel and be rebuilt from one.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ConvenzionePutStartResponse(
    @Json(name = "datiRichiesta")
    val datiRichiesta: ConvenzioneStartRequest? = null,

) : Parcelable {
    /**
     * Reads the flag int first: zero means null, and any other value means the nested request's
     * fields follow. The read order must match writeToParcel exactly, or the nested fields are
     * read from the wrong position.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ConvenzioneStartRequest.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells whether the nested request follows
        if (datiRichiesta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            datiRichiesta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConvenzionePutStartResponse> {
        override fun createFromParcel(parcel: Parcel): ConvenzionePutStartResponse {
            return ConvenzionePutStartResponse(parcel)
        }

        override fun newArray(size: Int): Array<ConvenzionePutStartResponse?> {
            return arrayOfNulls(size)
        }
    }
}
