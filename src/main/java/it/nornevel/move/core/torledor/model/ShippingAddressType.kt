/*
 * Keeps three string constants as mutable properties and implements Parcelable without carrying
 * them.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

class ShippingAddressType : Parcelable {
    var CUSTOM: String = "CUSTOM"
    var RESIDENZA: String = "RESIDENZA"
    var AGENZIA: String = "AGENZIA"

    // No state is parcelled; a single marker int is written and read back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShippingAddressType> {
        override fun createFromParcel(parcel: Parcel): ShippingAddressType {
            // The marker is read only to keep the parcel position aligned. The new instance starts
            // with the default strings, whatever values were set before writing.
            parcel.readInt()
            return ShippingAddressType()
        }

        override fun newArray(size: Int): Array<ShippingAddressType?> = arrayOfNulls(size)
    }
}
