/*
 * Holds the caseID and idAdesione strings, mapped by Moshi from those JSON keys, and passes them
 * through a Parcel as two nullable strings.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ConvenzioneStartResponse(
    @Json(name = "caseID")
    val caseID: String? = null,

    @Json(name = "idAdesione")
    val idAdesione: String? = null,
) : Parcelable {
    /**
     * Reads caseID and then idAdesione, the same order writeToParcel uses. Reversing the order on
     * only one side would silently swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caseID)
        parcel.writeString(idAdesione)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConvenzioneStartResponse> {
        override fun createFromParcel(parcel: Parcel): ConvenzioneStartResponse {
            return ConvenzioneStartResponse(parcel)
        }

        override fun newArray(size: Int): Array<ConvenzioneStartResponse?> {
            return arrayOfNulls(size)
        }
    }
}
