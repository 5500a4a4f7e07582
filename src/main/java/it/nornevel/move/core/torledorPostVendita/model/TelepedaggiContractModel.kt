/*
 * Carries one contract's code, plates, offer title, additional service total, account holder and
 * expenses, and makes it Parcelable. The plates go through writeStringList and
 * createStringArrayList, and the other fields are single strings. Writes and reads follow
 * declaration order, so any new field must be added at the same position in both.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiContractModel(
    var contractCode: String? = null,
    var platesList: List<String>? = null,
    var offerTitle: String? = null,
    var additionalServiceTotal: String? = null,
    var accountHolder: String? = null,
    var expenses: String? = null
) : Parcelable {


    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )


    /**
     * TelepedaggiContractListModel calls this directly for each item, so any change here changes
     * that list's layout too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(contractCode)
        writeStringList(platesList)
        writeString(offerTitle)
        writeString(additionalServiceTotal)
        writeString(accountHolder)
        writeString(expenses)
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<TelepedaggiContractModel> {

        override fun createFromParcel(parcel: Parcel): TelepedaggiContractModel {
            return TelepedaggiContractModel(parcel)
        }

        override fun newArray(size: Int): Array<TelepedaggiContractModel?> {
            return arrayOfNulls(size)
        }
    }
}
