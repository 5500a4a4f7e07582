package parcels

import android.os.Parcel

/**
 * Writes the header of a list into a parcel: the presence marker, then the size. The caller then
 * writes each item that the returned iterator yields.
 */
object ParcelListWriter {
    @JvmStatic
    fun startList(parcel: Parcel, marker: Int, list: Collection<*>): Iterator<*> {
        parcel.writeInt(marker)
        parcel.writeInt(list.size)
        return list.iterator()
    }
}
