/*
 * Pairs an Int image with a non-null title and copies them to and from an Android Parcel. The int
 * is written and read first, then the string.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVMonitoringItemMenuModel(
    var image:Int,
    var title:String
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(image)
      parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVMonitoringItemMenuModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiPVMonitoringItemMenuModel {
            // Because title is non-null, a null string at that parcel position makes the !! throw
            // a NullPointerException instead of building the object.
            return TelepedaggiPVMonitoringItemMenuModel(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TelepedaggiPVMonitoringItemMenuModel?> {
            return arrayOfNulls(size)
        }
    }

}
