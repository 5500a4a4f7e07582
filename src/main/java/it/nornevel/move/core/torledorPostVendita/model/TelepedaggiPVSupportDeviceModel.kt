/*
 * Holds an optional device together with nullable selection and enabled flags, and copies all
 * three through an Android Parcel by hand. writeToParcel and the Parcel constructor must handle
 * the fields in the same order: device, isSelected, isEnabled. Each field starts with a presence
 * int, where 0 means null. For the Booleans, a 0 or 1 value follows that int, so null, false and
 * true each read back as written.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVSupportDeviceModel(
    var device: TelepedaggiPVDeviceModel? = null,
    var isSelected: Boolean? = false,
    var isEnabled: Boolean? = true
) : Parcelable{
    /**
     * Reads each presence int first. For example, isSelected = false was written as 1, 0 and reads
     * back as false, while null was written as a single 0 and reads back as null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TelepedaggiPVDeviceModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val device = this.device
        if (device == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The device's own fields follow its presence flag directly, and
            // TelepedaggiPVDeviceModel.CREATOR must read exactly these back.
            device.writeToParcel(parcel, flags)
        }
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The explicit cast is needed because Kotlin does not smart-cast a mutable var
            // property after a null check.
            parcel.writeInt(if (isSelected as Boolean) 1 else 0)
        }
        if (isEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEnabled as Boolean) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVSupportDeviceModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiPVSupportDeviceModel {
            return TelepedaggiPVSupportDeviceModel(parcel)
        }

        override fun newArray(size: Int): Array<TelepedaggiPVSupportDeviceModel?> {
            return arrayOfNulls(size)
        }
    }
}
