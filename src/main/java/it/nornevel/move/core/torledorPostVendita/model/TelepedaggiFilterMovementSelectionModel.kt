/*
 * Carries a set of movement filter choices as eight nullable strings and lets them cross Android
 * component boundaries as a Parcelable. writeToParcel writes the fields in declaration order, and
 * CREATOR rebuilds the object by reading them back in that same order, so both sides must be
 * changed together.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiFilterMovementSelectionModel(

    var period: String? = null,
    var dateFrom: String? = null,
    var datoTo: String? = null,
    var device: String? = null,
    var tipology: String? = null,
    var order: String? = null,
    var accountType: String? = null,
    var paymentStatus: String? = null,

) : Parcelable {

    /**
     * Reads the strings by position into the constructor arguments, and a null field written by
     * writeString comes back as null.
     */
    companion object CREATOR : Parcelable.Creator<TelepedaggiFilterMovementSelectionModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiFilterMovementSelectionModel {
            return TelepedaggiFilterMovementSelectionModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TelepedaggiFilterMovementSelectionModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must mirror the read order in createFromParcel, and flags is ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(period)
        parcel.writeString(dateFrom)
        parcel.writeString(datoTo)
        parcel.writeString(device)
        parcel.writeString(tipology)
        parcel.writeString(order)
        parcel.writeString(accountType)
        parcel.writeString(paymentStatus)

    }
}
