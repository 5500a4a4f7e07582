/*
 * Pairs a name with an optional Boolean and writes both to a Parcel by hand, and CREATOR reads
 * them back in the same order.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class FlagInformationModel(
    var nome : String? = null,
    var valore : Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nome)
        // 0 marks a missing value, 1 is followed by the value as 0 or 1
        val flag = valore
        if (flag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (flag) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlagInformationModel> {
        /**
         * Three states survive the round trip: null is written as 0, true as 1, 1 and false as 1,
         * 0. Any nonzero second int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): FlagInformationModel {
            return FlagInformationModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FlagInformationModel?> {
            return arrayOfNulls(size)
        }
    }


}
