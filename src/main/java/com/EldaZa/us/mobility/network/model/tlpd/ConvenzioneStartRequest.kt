/*
 * Groups four identifier strings and two string lists, mapped by Moshi from the matching JSON
 * keys, and copies them to and from a Parcel. The constructor reads the fields in the same order
 * writeToParcel writes them, and ConvenzionePutStartResponse nests this class by calling that pair
 * directly.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ConvenzioneStartRequest(
    @Json(name = "idAdesione")
    val idAdesione: String? = null,

    @Json(name = "idContratto")
    val idContratto: String? = null,

    @Json(name = "idConvenzione")
    val idConvenzione: String? = null,

    @Json(name = "idEnte")
    val idEnte: String? = null,

    @Json(name = "idObu")
    val idObu: List<String>? = null,

    @Json(name = "plates")
    val plates: List<String>? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idAdesione)
        parcel.writeString(idContratto)
        parcel.writeString(idConvenzione)
        parcel.writeString(idEnte)
        parcel.writeStringList(idObu)
        parcel.writeStringList(plates)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConvenzioneStartRequest> {
        override fun createFromParcel(parcel: Parcel): ConvenzioneStartRequest {
            return ConvenzioneStartRequest(parcel)
        }

        override fun newArray(size: Int): Array<ConvenzioneStartRequest?> {
            return arrayOfNulls(size)
        }
    }
}
