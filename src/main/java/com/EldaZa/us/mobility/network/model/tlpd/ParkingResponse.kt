/*
 * Models one parking facility decoded by Moshi from JSON, with its hours as a list of
 * ParkingOrario, and makes it Parcelable. A Parcel carries no field names, so createFromParcel
 * must read values in exactly the order writeToParcel writes them. Moving or adding one field on
 * only one side shifts every read after it.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import java.util.ArrayList

/**
 * Classe dati
 */
data class ParkingResponse(
        @Json(name = "citta")val citta: String? = null,
        @Json(name = "coordinate")val coordinate: List<Double>? = null,
        @Json(name = "id")val id: String? = null,
        @Json(name = "indirizzo")val indirizzo: String? = null,
        @Json(name = "nome")val nome: String? = null,
        @Json(name = "orari")val orari: List<ParkingOrario>? = null,
        @Json(name = "sitoTariffe")val sitoTariffe: String? = null,
        @Json(name = "testoDaApplicare")val testoDaApplicare: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.citta)
        // A list is written as a presence flag (0 = null, 1 = present), then its size and items
        if (coordinate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coordinate.size)
            // The doubles carry no tags, so the reader relies on the size written just before them
            // to know how many to read back.
            coordinate.forEach { parcel.writeDouble(it) }
        }
        parcel.writeString(this.id)
        parcel.writeString(this.indirizzo)
        parcel.writeString(this.nome)
        if (orari == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orari.size)
            // Each ParkingOrario is written inline in its own two-string layout, with no per-item
            // marker between entries.
            orari.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(this.sitoTariffe)
        parcel.writeString(this.testoDaApplicare)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingResponse> = object : Parcelable.Creator<ParkingResponse> {
            override fun createFromParcel(source: Parcel): ParkingResponse {
                val citta = source.readString()
                val coordinate: List<Double>? = when {
                    // Reads the presence flag: 0 restores null, and any other value means a size
                    // and that many doubles follow. For example, [45.4, 9.1] was written as 1, 2,
                    // 45.4, 9.1.
                    source.readInt() == 0 -> null
                    else -> {
                        val size = source.readInt()
                        // Capacity is preset to size. A size of 0 gives an empty list rather than
                        // null, so the empty and null cases stay distinct after the round trip.
                        ArrayList<Double>(size).also { (0 until size).forEach { _ -> it.add(source.readDouble()) } }
                    }
                }
                val id = source.readString()
                val indirizzo = source.readString()
                val nome = source.readString()
                val orari: ArrayList<ParkingOrario>? = when {
                    source.readInt() == 0 -> null
                    else -> {
                        val size = source.readInt()
                        // Each item is read through ParkingOrario.CREATOR, so the item's field
                        // order is defined in one place and matches how writeToParcel wrote it.
                        ArrayList<ParkingOrario>(size).also {
                            (0 until size).forEach { _ -> it.add(ParkingOrario.CREATOR.createFromParcel(source)) }
                        }
                    }
                }
                val sitoTariffe = source.readString()
                val testoDaApplicare = source.readString()
                return ParkingResponse(citta, coordinate, id, indirizzo, nome, orari, sitoTariffe, testoDaApplicare)
            }

            override fun newArray(size: Int): Array<ParkingResponse?> {
                return arrayOfNulls(size)
            }

        }
    }
}
