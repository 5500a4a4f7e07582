/*
 * Carries a verification flag, a timestamp string and an IBAN string between Android components
 * through a Parcel. writeToParcel and CREATOR.createFromParcel must use the same field order: a
 * presence int plus value for verifiedStep, then the two strings.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TorledorIbanData(
    var verifiedStep: Boolean? = null,
    var lastModifyDateTimestamp: String? = null,
    var privateIban: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Boolean is written as a presence flag followed by its value
        val verifiedStep = verifiedStep
        if (verifiedStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // So null, false and true are written as 0, as 1 then 0, and as 1 then 1.
            parcel.writeInt(if (verifiedStep) 1 else 0)
        }
        parcel.writeString(lastModifyDateTimestamp)
        parcel.writeString(privateIban)
    }

    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<TorledorIbanData> {
        /**
         * Arguments are read left to right, so the first int decides whether a second int is read;
         * reordering them would misalign every later field.
         */
        override fun createFromParcel(parcel: Parcel): TorledorIbanData {
            return TorledorIbanData(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TorledorIbanData?> {
            return arrayOfNulls(size)
        }
    }
}
