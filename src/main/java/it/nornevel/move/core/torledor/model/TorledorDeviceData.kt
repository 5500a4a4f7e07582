/*
 * Holds device-step data and writes it into a Parcel field by field, while createFromParcel reads
 * the same values back in the same order. The nullable Boolean, list and address each get a
 * presence int before their content. Strings go through writeString and readString, which carry
 * null themselves. List elements and the address use their own writeToParcel and CREATOR. Any
 * change to their layout or to the order here must be made on both the writing and the reading
 * side.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TorledorDeviceData(
    var verifiedStep: Boolean? = null,
    var lastModifyDateTimestamp: String? = null,
    var identifyDeviceList: List<TorledorIdentifyDeviceModel>? = null,
    var shippingAddress: TelepedaggiUserAddress? = null,
    var addressSelectedType: String? = null
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val verifiedStep = verifiedStep
        if (verifiedStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after the presence flag 1, so true is written as 1,
            // 1 and false as 1, 0.
            parcel.writeInt(if (verifiedStep) 1 else 0)
        }
        parcel.writeString(lastModifyDateTimestamp)
        val identifyDeviceList = identifyDeviceList
        if (identifyDeviceList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader can size the list and loop over it.
            // An empty list writes 1 then 0 and reads back as an empty, non-null list.
            parcel.writeInt(identifyDeviceList.size)
            for (device in identifyDeviceList) {
                device.writeToParcel(parcel, flags)
            }
        }
        val shippingAddress = shippingAddress
        if (shippingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shippingAddress.writeToParcel(parcel, flags)
        }
        parcel.writeString(addressSelectedType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TorledorDeviceData> {
        override fun createFromParcel(parcel: Parcel): TorledorDeviceData {
            // The second readInt runs only when the presence flag is non-zero, which matches the
            // writer.
            val verifiedStep = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val lastModifyDateTimestamp = parcel.readString()
            val identifyDeviceList: ArrayList<TorledorIdentifyDeviceModel>?
            if (parcel.readInt() == 0) {
                identifyDeviceList = null
            } else {
                val size = parcel.readInt()
                identifyDeviceList = ArrayList(size)
                for (index in 0 until size) {
                    identifyDeviceList.add(TorledorIdentifyDeviceModel.CREATOR.createFromParcel(parcel))
                }
            }
            val shippingAddress = if (parcel.readInt() != 0) {
                TelepedaggiUserAddress.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val addressSelectedType = parcel.readString()
            return TorledorDeviceData(
                verifiedStep,
                lastModifyDateTimestamp,
                identifyDeviceList,
                shippingAddress,
                addressSelectedType
            )
        }

        override fun newArray(size: Int): Array<TorledorDeviceData?> {
            return arrayOfNulls(size)
        }
    }

}
