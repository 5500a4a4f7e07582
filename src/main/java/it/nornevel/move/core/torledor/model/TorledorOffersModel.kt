/*
 * Carries the display strings for one offer plus a bold flag, and parcels them by hand.
 * createFromParcel reads the four strings and then the int in the same order writeToParcel writes
 * them, so reordering one side shifts every later field.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TorledorOffersModel(
    var pocket: String? = null,
    var title: String? = null,
    var price: String? = null,
    var pricePeriod: String? = null,
    var isBold: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pocket)
        parcel.writeString(title)
        parcel.writeString(price)
        parcel.writeString(pricePeriod)
        // The Boolean is non-null, so it is a single int with no presence marker: true is 1 and
        // false is 0.
        parcel.writeInt(if (isBold) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TorledorOffersModel> {
        override fun createFromParcel(parcel: Parcel): TorledorOffersModel {
            return TorledorOffersModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TorledorOffersModel?> {
            return arrayOfNulls(size)
        }
    }
}
