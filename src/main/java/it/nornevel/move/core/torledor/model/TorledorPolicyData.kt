/*
 * Carries a verification record and two nested lists through an Android Parcel. writeToParcel
 * writes the fields in a fixed order: an optional Boolean, four strings, then two optional lists,
 * each written as a presence marker, its size and its items in turn. CREATOR.createFromParcel
 * reads the same sequence back, so any change to field order or encoding must be made in both
 * methods together.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TorledorPolicyData(
    var verifiedStep: Boolean? = null,
    var lastModifyDateTimestamp: String? = null,
    var documentId: String? = null,
    var resultVerify: String? = null,
    var dateVerify: String? = null,
    var flagsInformationsModel: List<FlagInformationModel>? = null,
    var documenti: List<TelepedaggiDocumentInformativiModel>? = null
) : Parcelable {

    // Nullable values are preceded by a marker int: 0 for null, 1 when a value follows
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local value lets Kotlin smart-cast it to non-null,
        // which it cannot do for the var property itself.
        val verifiedStep = verifiedStep
        if (verifiedStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A non-null Boolean takes two ints, the marker and then the value, so true is written
            // as 1 followed by 1.
            parcel.writeInt(if (verifiedStep) 1 else 0)
        }
        parcel.writeString(lastModifyDateTimestamp)
        parcel.writeString(documentId)
        parcel.writeString(resultVerify)
        parcel.writeString(dateVerify)
        val flagsInformationsModel = flagsInformationsModel
        if (flagsInformationsModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Items are written back to back with no marker of their own, so the reader relies on
            // this count to know where the list ends and the next field begins.
            parcel.writeInt(flagsInformationsModel.size)
            for (item in flagsInformationsModel) {
                item.writeToParcel(parcel, flags)
            }
        }
        val documenti = documenti
        if (documenti == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documenti.size)
            for (item in documenti) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TorledorPolicyData> {
        override fun createFromParcel(parcel: Parcel): TorledorPolicyData {
            // A leading 0 gives null and no second int is read. Otherwise the next int decides the
            // value, so the ints 1 then 0 give false.
            val verifiedStep: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val lastModifyDateTimestamp = parcel.readString()
            val documentId = parcel.readString()
            val resultVerify = parcel.readString()
            val dateVerify = parcel.readString()
            var flagsInformationsModel: ArrayList<FlagInformationModel>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // An empty list, written as marker 1 and size 0, comes back as an empty list
                // rather than null.
                flagsInformationsModel = ArrayList(size)
                for (index in 0 until size) {
                    flagsInformationsModel.add(FlagInformationModel.CREATOR.createFromParcel(parcel))
                }
            }
            var documenti: ArrayList<TelepedaggiDocumentInformativiModel>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                documenti = ArrayList(size)
                for (index in 0 until size) {
                    documenti.add(TelepedaggiDocumentInformativiModel.CREATOR.createFromParcel(parcel))
                }
            }
            return TorledorPolicyData(
                verifiedStep,
                lastModifyDateTimestamp,
                documentId,
                resultVerify,
                dateVerify,
                flagsInformationsModel,
                documenti
            )
        }

        override fun newArray(size: Int): Array<TorledorPolicyData?> {
            return arrayOfNulls(size)
        }
    }

}
