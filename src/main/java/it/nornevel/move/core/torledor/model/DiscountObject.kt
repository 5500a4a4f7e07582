/*
 * Groups a title, a price, a price period and an optional list of TorledorOffersModel items, and
 * writes them to a Parcel by hand. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order. Each nested item is written inline with no type marker, so the reader calls
 * TorledorOffersModel.CREATOR directly.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class DiscountObject(
    var title : String? = null,
    var price : String? = null,
    var pricePeriod : String? = null,
    var itemsObject : MutableList<TorledorOffersModel>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(price)
        parcel.writeString(pricePeriod)
        // 0 marks a missing list, 1 is followed by the size and the items
        val items = itemsObject
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                // Each item appends its own fields right after the size, so reading back depends
                // on TorledorOffersModel keeping its own write and read order matched.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscountObject> {
        override fun createFromParcel(parcel: Parcel): DiscountObject {
            val title = parcel.readString()
            val price = parcel.readString()
            val pricePeriod = parcel.readString()
            val items: ArrayList<TorledorOffersModel>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                // This is read only when the flag is not 0. With count 2 the loop below calls
                // TorledorOffersModel.CREATOR twice, and count 0 gives an empty list that stays
                // distinct from a null one.
                val count = parcel.readInt()
                items = ArrayList(count)
                var i = 0
                while (i != count) {
                    items.add(TorledorOffersModel.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return DiscountObject(title, price, pricePeriod, items)
        }

        override fun newArray(size: Int): Array<DiscountObject?> {
            return arrayOfNulls(size)
        }
    }
}
