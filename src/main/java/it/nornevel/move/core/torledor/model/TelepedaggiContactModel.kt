package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels the phone number and an optional agency list; a null list and an empty list stay
 * distinct after a round trip.
 */
class TelepedaggiContactModel(var phoneNumber: String? = null,
                              var agencyList: List<TorledorContactAgency>? = null):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        // A null list is written as 0, otherwise as 1 followed by the size and the items
        val list = agencyList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (agency in list) {
                // Each agency is written inline with no marker of its own, so the reader must call
                // TorledorContactAgency.CREATOR the same number of times in the same order.
                agency.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiContactModel>{
        override fun createFromParcel(parcel: Parcel): TelepedaggiContactModel {
            val phoneNumber = parcel.readString()
            val agencyList: ArrayList<TorledorContactAgency>?
            if (parcel.readInt() == 0) {
                agencyList = null
            } else {
                val size = parcel.readInt()
                // Presizing with the parcelled count; a size of 0 yields an empty list rather than
                // null.
                agencyList = ArrayList<TorledorContactAgency>(size)
                for (i in 0 until size) {
                    agencyList.add(TorledorContactAgency.CREATOR.createFromParcel(parcel))
                }
            }
            return TelepedaggiContactModel(phoneNumber, agencyList)
        }

        override fun newArray(size: Int): Array<TelepedaggiContactModel?> {
            return arrayOfNulls(size)
        }
    }
}
