/*
 * Bundles a service, a device, a targa and a tipology into one Parcelable value. Each nested
 * object is written as an int presence flag, followed by its own fields only when it is present.
 * create reads the same flags back in the same order, so writeToParcel and create must be changed
 * together.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TlpdObnoviaModel(
    var service: TlpdServiceModel? = null,
    var device: TelepedaggiPVDeviceModel? = null,
    var targa: String? = null,
    var tipology: String? = null
) : Parcelable {

    companion object {
        private fun create(parcel: Parcel): TlpdObnoviaModel = TlpdObnoviaModel(
            service = if (parcel.readInt() != 0) TlpdServiceModel.CREATOR.createFromParcel(parcel) else null,
            device = if (parcel.readInt() != 0) TelepedaggiPVDeviceModel.CREATOR.createFromParcel(parcel) else null,
            targa = parcel.readString(),
            tipology = parcel.readString()
        )

        @JvmField
        val CREATOR: Parcelable.Creator<TlpdObnoviaModel> = object : Parcelable.Creator<TlpdObnoviaModel> {
            override fun createFromParcel(source: Parcel): TlpdObnoviaModel = create(source)
            override fun newArray(size: Int): Array<TlpdObnoviaModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (service == null) writeInt(0)
        else with(writeInt(1)) {
            service?.writeToParcel(parcel, flags)
        }
        if (device == null) writeInt(0)
        else with(writeInt(1)) {
            device?.writeToParcel(parcel, flags)
        }
        writeString(targa)
        writeString(tipology)
    }

}
