/*
 * Pairs an IBAN with an optional validation outcome and parcels both. The nullable boolean is
 * encoded as one or two ints, so null, true and false all survive the round trip.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVValidatedIbanModel(
    var iban: String,
    var ibanValidated: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iban)
        // Nullable boolean: presence flag, then the value as 0/1
        val validated = ibanValidated
        if (validated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, true writes 1, 1; false writes 1, 0; null writes only 0.
            parcel.writeInt(if (validated) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TelepedaggiPVValidatedIbanModel> {
            override fun createFromParcel(parcel: Parcel): TelepedaggiPVValidatedIbanModel {
                return TelepedaggiPVValidatedIbanModel(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TelepedaggiPVValidatedIbanModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
