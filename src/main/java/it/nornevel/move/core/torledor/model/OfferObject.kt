/*
 * Has the same fields and the same hand-written Parcel layout as DiscountObject: three strings,
 * then either 0 for a null item list or 1, the size and each TorledorOffersModel written inline.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class OfferObject(
    var title : String? = null,
    var price : String? = null,
    var pricePeriod : String? = null,
    var itemsObject : MutableList<TorledorOffersModel>? = null
):Parcelable {
    /**
     * The field order here must match createFromParcel below, because a Parcel carries no field
     * names and a shift misreads every later value.
     */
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
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferObject> {
        override fun createFromParcel(parcel: Parcel): OfferObject {
            val title = parcel.readString()
            val price = parcel.readString()
            val pricePeriod = parcel.readString()
            val items: ArrayList<TorledorOffersModel>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                // This is read only after a flag of 1. With count 3 the loop calls
                // TorledorOffersModel.CREATOR three times, while 0 gives an empty list, not a null
                // one.
                val count = parcel.readInt()
                items = ArrayList(count)
                var i = 0
                while (i != count) {
                    items.add(TorledorOffersModel.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return OfferObject(title, price, pricePeriod, items)
        }

        override fun newArray(size: Int): Array<OfferObject?> {
            return arrayOfNulls(size)
        }
    }

}
