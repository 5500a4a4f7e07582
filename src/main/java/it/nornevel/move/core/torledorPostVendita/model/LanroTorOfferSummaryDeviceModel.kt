/*
 * Carries one device's plate, alias, optional shipping address and code across Android Parcel
 * boundaries, using hand-written serialization in which the Parcel constructor reads fields in the
 * same order writeToParcel writes them.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class LanroTorOfferSummaryDeviceModel constructor(
    var plate: String? = null,
    var aliasDispositivo: String? = null,
    var shippingAddress: TelepedaggiPVAddressModel?=null,
    var code: String? = null
):Parcelable{
    /**
     * The int read before the address is a presence flag, so a 0 gives a null address and no
     * address data is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<TelepedaggiPVAddressModel>().createFromParcel(parcel) },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(plate)
        parcel.writeString(aliasDispositivo)
        // Writes 1 before the address and 0 when it is null, so the reader knows whether address
        // data follows.
        parcel.writeInt(if(shippingAddress==null) 0 else 1)
        shippingAddress?.writeToParcel(parcel, flags)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanroTorOfferSummaryDeviceModel> {
        override fun createFromParcel(parcel: Parcel): LanroTorOfferSummaryDeviceModel {
            return LanroTorOfferSummaryDeviceModel(parcel)
        }

        override fun newArray(size: Int): Array<LanroTorOfferSummaryDeviceModel?> {
            return arrayOfNulls(size)
        }
    }
}
