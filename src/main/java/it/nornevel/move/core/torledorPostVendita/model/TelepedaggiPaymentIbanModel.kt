/*
 * Describes a payment IBAN with two tri-state flags, whether it is validated and whether it is
 * active only for invoicing. It parcels them so that null survives the round trip.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPaymentIbanModel (
    var iban: String? = null,
    var validatedIban: Boolean? = false,
    var attivoSoloPerFatturazione: Boolean? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(iban)
        // Each Boolean? takes two ints, presence then value: true writes 1,1, false writes 1,0,
        // and null writes a single 0.
        if (validatedIban != null) {
            out.writeInt(1)
            out.writeInt(if (validatedIban!!) 1 else 0)
        } else {
            out.writeInt(0)
        }
        if (attivoSoloPerFatturazione != null) {
            out.writeInt(1)
            out.writeInt(if (attivoSoloPerFatturazione!!) 1 else 0)
        } else {
            out.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =object : Parcelable.Creator<TelepedaggiPaymentIbanModel> {
            override fun createFromParcel(parcel: Parcel): TelepedaggiPaymentIbanModel {
                return TelepedaggiPaymentIbanModel(
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Any nonzero value decodes as true, and the null branch reads only the
                        // flag, which keeps the later reads aligned.
                        parcel.readInt() != 0
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                )
            }

            override fun newArray(size: Int): Array<TelepedaggiPaymentIbanModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
