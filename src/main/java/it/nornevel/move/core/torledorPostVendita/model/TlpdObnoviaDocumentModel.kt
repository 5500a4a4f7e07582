/*
 * Pairs a document name with a Uri and makes the pair Parcelable, so both can travel through a
 * Parcel together.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class TlpdObnoviaDocumentModel(
    var name: String? = null,
    var uri: Uri? = null
) : Parcelable {

    companion object {
        private fun create(parcel: Parcel): TlpdObnoviaDocumentModel = TlpdObnoviaDocumentModel(
            name = parcel.readString(),
            uri = parcel.readParcelable(TlpdObnoviaDocumentModel::class.java.classLoader)
        )

        @JvmField
        val CREATOR: Parcelable.Creator<TlpdObnoviaDocumentModel> =
            object : Parcelable.Creator<TlpdObnoviaDocumentModel> {
                override fun createFromParcel(source: Parcel): TlpdObnoviaDocumentModel = create(source)
                override fun newArray(size: Int): Array<TlpdObnoviaDocumentModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        // Written after name to match the read order in create.
        writeParcelable(uri, flags)
    }

}
