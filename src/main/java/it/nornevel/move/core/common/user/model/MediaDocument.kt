/*
 * Describes a picked document by optional Uri, path, name, file type, media kind and a
 * scoped-storage flag. It round-trips through a Parcel using one fixed field order, shared by
 * writeToParcel and createFromParcel.
 */
package it.nornevel.move.core.common.user.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class MediaDocument(
    var uri: Uri? = null,
    var filePath: String = "",
    var fileName: String = "",
    var fileType: String = "",
    var type: MediaType = MediaType.DOCUMENT,
    var isScopedStorage: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(filePath)
        parcel.writeString(fileName)
        parcel.writeString(fileType)
        parcel.writeString(type.name)
        // The Boolean is written as an int, 1 for true and 0 for false. On reading, any non-zero
        // value counts as true.
        parcel.writeInt(if (isScopedStorage) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MediaDocument> {
        override fun createFromParcel(parcel: Parcel): MediaDocument {
            // MediaType.valueOf throws if the stored name matches no constant.
            return MediaDocument(
                parcel.readParcelable(MediaDocument::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                MediaType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MediaDocument?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
