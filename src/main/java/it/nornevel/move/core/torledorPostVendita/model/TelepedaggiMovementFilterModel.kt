/*
 * Carries the device, plate and tipology option lists for a movement filter as a Parcelable.
 * writeToParcel writes the three lists in order, and CREATOR reads them back in that same order.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiMovementFilterModel(

    var deviceList: ArrayList<String>? = null,
    var platesList: ArrayList<String>? = null,
    var tipologyList: ArrayList<String>? = null


) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TelepedaggiMovementFilterModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiMovementFilterModel {
            return TelepedaggiMovementFilterModel(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<TelepedaggiMovementFilterModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null list is written as a null marker and comes back as null from createStringArrayList,
     * so null stays distinct from an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(deviceList)
        parcel.writeStringList(platesList)
        parcel.writeStringList(tipologyList)
    }


}
