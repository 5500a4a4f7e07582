/*
 * Holds an IBAN with two float amounts and parcels them as one string followed by two floats, read
 * back in that same order.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

class TelepedaggiPVValidationIbanModel (
    var iban: String,
    var amountOne: Float,
    var amountTwo: Float
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(iban)
        out.writeFloat(amountOne)
        out.writeFloat(amountTwo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =object : Parcelable.Creator<TelepedaggiPVValidationIbanModel> {
            override fun createFromParcel(parcel: Parcel): TelepedaggiPVValidationIbanModel {
                return TelepedaggiPVValidationIbanModel(
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readFloat(),
                )
            }

            override fun newArray(size: Int): Array<TelepedaggiPVValidationIbanModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
