package parcels

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads the list items that ParcelListWriter's header announced, one call an item.
 */
object ParcelListReader {
    /** Reads one item with the creator into the list; returns the index advanced by step. */
    @JvmStatic
    fun <T> readNext(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<in T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }
}
