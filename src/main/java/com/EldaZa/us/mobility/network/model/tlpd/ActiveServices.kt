/*
 * Carries four optional strings that Moshi reads from JSON keys of the same names. It flattens
 * them into a Parcel and back, so an instance can pass between Android components.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActiveServices(
    @Json(name = "dataInizio")
    val dataInizio: String? = null,
    @Json(name = "tipoServizio")
    val tipoServizio: String? = null,
    @Json(name = "dataFine")
    val dataFine: String? = null,
    @Json(name = "stato")
    val stato: String? = null,
) :Parcelable {
    /**
     * Writes the fields in the order createFromParcel reads them. Changing only one of the two
     * orders moves values into the wrong properties. Null values are written as nulls.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataInizio)
        parcel.writeString(tipoServizio)
        parcel.writeString(dataFine)
        parcel.writeString(stato)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActiveServices> {
        override fun createFromParcel(parcel: Parcel): ActiveServices {
            return ActiveServices(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ActiveServices?> {
            return arrayOfNulls(size)
        }
    }
}
