/*
 * Holds five optional strings, set through properties after construction, and implements
 * Parcelable.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

class TorledorUrlDataFirmModel() : Parcelable {

	var url: String? = null
	var data: String? = null
	var successUrl: String? = null
	var failedUrl: String? = null
	var contract: String? = null

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
		writeInt(1)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<TorledorUrlDataFirmModel> {
			override fun createFromParcel(parcel: Parcel): TorledorUrlDataFirmModel = parcel.run {
				// Reads back the single int written by writeToParcel, keeping the parcel position
				// aligned for any data after it.
				readInt()
				TorledorUrlDataFirmModel()
			}
			override fun newArray(size: Int) = arrayOfNulls<TorledorUrlDataFirmModel>(size)
		}
	}


}
