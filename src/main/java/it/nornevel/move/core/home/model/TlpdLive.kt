/*
 * Parcels a nullable list of LiveItem. writeToParcel writes the flag 0 for a null list, or the
 * flag 1 followed by the size and each item through writeParcelable. CREATOR reads the flag, the
 * size and the items back in that order. An empty list is written as 1 then 0, and it comes back
 * as an empty list, not null.
 */
package it.nornevel.move.core.home.model

import android.os.Parcel
import android.os.Parcelable

data class TlpdLive(var list: List<LiveItem>? = null): LiveItem() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TlpdLive> = object : Parcelable.Creator<TlpdLive> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): TlpdLive {
                // a leading 0 marks a null list, otherwise the size and the items follow
                val list = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size is read only after the flag 1, matching the write order.
                    val size = parcel.readInt()
                    val items = ArrayList<LiveItem?>(size)
                    repeat(size) {
                        // Item classes are resolved with TlpdLive's class loader, which must be
                        // able to load every concrete LiveItem subclass.
                        items.add(parcel.readParcelable(TlpdLive::class.java.classLoader))
                    }
                    items as List<LiveItem>
                }
                return TlpdLive(list)
            }

            override fun newArray(size: Int): Array<TlpdLive?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The property is a var, so it is copied into a local to let the null check smart-cast it.
        val list = list
        with(dest) {
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Writing the size first lets the reader know how many items to read without a
                // terminator.
                writeInt(list.size)
                for (item in list) {
                    writeParcelable(item, flags)
                }
            }
        }
    }

}
