/*
 * Holds a latitude and longitude pair that can travel in a Parcel and converts to the Google Maps
 * LatLng, which is made once at construction.
 */
package com.EldaZa.us.utility.utils.maps.model

import android.os.Parcel
import android.os.Parcelable

data class LatLng(
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    /**
     * The library clamps latitude, so LatLng(100.0, 0.0) keeps 100 here while mapsLatLng holds 90.
     */
    val mapsLatLng = com.google.android.gms.maps.model.LatLng(latitude, longitude)

    fun toGoogleLatLong(): com.google.android.gms.maps.model.LatLng = mapsLatLng

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Latitude is written first, and createFromParcel reads in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLng> = object : Parcelable.Creator<LatLng> {
            override fun createFromParcel(parcel: Parcel): LatLng {
                return LatLng(parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<LatLng?> {
                return arrayOfNulls(size)
            }
        }
    }
}
