/*
 * Describes one media item and writes it into a Parcel field by field: an id, an optional Uri, a
 * path and names, a kind, and an optional size, MIME type, dimensions and date as strings.
 * createFromParcel reads the fields back in the same order, and the kind is passed as its enum
 * name.
 */
package it.nornevel.move.core.common.user.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Media(
    var id: Long = -1,
    var uri: Uri? = null,
    var path: String = "",
    var title: String = "",
    var displayName: String = "",
    var type: MediaType = MediaType.MEDIA,
    var size: String? = "",
    var mimeType: String? = "",
    var width: String? = "",
    var height: String? = "",
    var date: String? = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeParcelable(uri, flags)
        parcel.writeString(path)
        parcel.writeString(title)
        parcel.writeString(displayName)
        // Because the kind is stored by name, reordering the MediaType constants does not affect
        // decoding, but renaming one does.
        parcel.writeString(type.name)
        parcel.writeString(size)
        parcel.writeString(mimeType)
        parcel.writeString(width)
        parcel.writeString(height)
        parcel.writeString(date)
    }

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            // path, title and displayName are never null when written, so their reads are asserted
            // with !!; a null string here would throw.
            return Media(
                parcel.readLong(),
                parcel.readParcelable(Media::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                MediaType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
