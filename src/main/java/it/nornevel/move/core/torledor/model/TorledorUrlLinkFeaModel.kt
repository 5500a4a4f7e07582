/*
 * Pairs an optional URL with an optional cookie string list and makes them Parcelable.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

class TorledorUrlLinkFeaModel(
	var url : String? = null,
	var cookie : List<String>? = null

) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
		writeString(url)
		// A null list is written as a -1 length, which createStringArrayList reads back as null.
		writeStringList(cookie)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<TorledorUrlLinkFeaModel> {
			override fun createFromParcel(parcel: Parcel): TorledorUrlLinkFeaModel = parcel.run {
				TorledorUrlLinkFeaModel(

					readString(),
					createStringArrayList()

				)
			}
			override fun newArray(size: Int) = arrayOfNulls<TorledorUrlLinkFeaModel>(size)
		}
	}

}
