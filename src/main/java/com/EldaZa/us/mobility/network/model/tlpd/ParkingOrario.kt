/*
 * Holds one day and its hours, mapped by Moshi from the JSON keys giorno and orario, and made
 * Parcelable so it can be passed between Android components.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * Classe dati
 */
data class ParkingOrario(
        @Json(name = "giorno")val giorno: String? = null,
        @Json(name = "orario")val orario: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.giorno)
        parcel.writeString(this.orario)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingOrario> = object : Parcelable.Creator<ParkingOrario> {
            override fun createFromParcel(source: Parcel): ParkingOrario {
                // Kotlin evaluates arguments left to right, so the first string read becomes
                // giorno, matching the order in which writeToParcel wrote them.
                return ParkingOrario(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<ParkingOrario?> {
                return arrayOfNulls(size)
            }

        }
    }
}
