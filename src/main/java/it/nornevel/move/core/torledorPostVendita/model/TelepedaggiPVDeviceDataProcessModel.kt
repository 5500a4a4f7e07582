/*
 * Holds device-verification step state and carries it through an Android Parcel: the last
 * verification string, identified devices, chosen address type, shipping address and a verified
 * flag. Writing and reading must follow the same field order. Nullable nested values and the
 * Boolean each get a 0/1 presence int first, and the device list is written as a count followed by
 * inline elements.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel

data class TelepedaggiPVDeviceDataProcessModel(
    var lastdataVerify: String? = null,
    var indentifyDeviceList: List<TorledorIdentifyDeviceModel>? = null,
    var selectedAddressType: String? = null,
    var shippingAddress: TelepedaggiPVAddressModel? = null,
    var verifiedStep: Boolean? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // presence flag, then size, then the elements without per-element flags
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            TorledorIdentifyDeviceModel.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else  parcelableCreator<TelepedaggiPVAddressModel>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastdataVerify)
        // Copied to a local val so the smart cast to non-null holds for the mutable property.
        val deviceList = indentifyDeviceList
        if (deviceList == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The size comes before the elements so the reader can call List(size). An empty list
            // writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(deviceList.size)
            for (device in deviceList) device.writeToParcel(parcel, flags)
        }
        parcel.writeString(selectedAddressType)
        if (shippingAddress == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            shippingAddress?.writeToParcel(parcel, flags)
        }

        if (verifiedStep == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (verifiedStep == true) 1 else 0)
        }
    }


    companion object CREATOR : Parcelable.Creator<TelepedaggiPVDeviceDataProcessModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiPVDeviceDataProcessModel {
            return TelepedaggiPVDeviceDataProcessModel(parcel)
        }

        override fun newArray(size: Int): Array<TelepedaggiPVDeviceDataProcessModel?> {
            return arrayOfNulls(size)
        }
    }

}
