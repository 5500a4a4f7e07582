/*
 * Holds a last-verify string and two nullable flags, with hand-written parceling that keeps null
 * distinct from false. Each Boolean is written as a presence int, followed by a 0/1 value only
 * when the flag is present. The Parcel constructor reads these ints in the same order.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVSummaryDataProcessModel (
    var lastdataVerify: String? = null,
    var firmaFes: Boolean? = null,
    var verifiedStep: Boolean? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(lastdataVerify)
            if (firmaFes == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (firmaFes!!) 1 else 0)
            }
            // This must come after firmaFes, so that the constructor's second marker read lines up
            // with verifiedStep.
            if (verifiedStep == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (verifiedStep!!) 1 else 0)
            }
        }

        override fun describeContents(): Int 
        {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TelepedaggiPVSummaryDataProcessModel> {
            override fun createFromParcel(parcel: Parcel): TelepedaggiPVSummaryDataProcessModel
            {
                return TelepedaggiPVSummaryDataProcessModel(parcel)
            }

            override fun newArray(size: Int): Array<TelepedaggiPVSummaryDataProcessModel?>
            {
                return arrayOfNulls(size)
            }
        }
}
