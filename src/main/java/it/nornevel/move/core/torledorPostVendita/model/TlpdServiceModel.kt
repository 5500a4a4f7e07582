/*
 * Describes one service and sends it through a Parcel: text fields, an optional icon id, an active
 * flag, start and end strings, and a status. Each nullable field that is not a string is preceded
 * by an int flag, 0 for null and 1 for present. create reads the fields in exactly the order
 * writeToParcel writes them.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TlpdServiceModel(
    var name: String? = null,
    var description: String? = null,
    var icon: Int? = null,
    var active: Boolean? = null,
    var tipoServizio: String? = null,
    var dataInizio: String? = null,
    var dataFine: String? = null,
    var state: TlpdServiceStatus? = null
) : Parcelable {

    companion object {
        private fun create(parcel: Parcel): TlpdServiceModel = TlpdServiceModel(
            name = parcel.readString(),
            description = parcel.readString(),
            icon = if (parcel.readInt() == 0) null else parcel.readInt(),
            active = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            tipoServizio = parcel.readString(),
            dataInizio = parcel.readString(),
            dataFine = parcel.readString(),
            state = if (parcel.readInt() != 0) TlpdServiceStatus.CREATOR.createFromParcel(parcel) else null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<TlpdServiceModel> = object : Parcelable.Creator<TlpdServiceModel> {
            override fun createFromParcel(source: Parcel): TlpdServiceModel = create(source)
            override fun newArray(size: Int): Array<TlpdServiceModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(name)
        writeString(description)
        if (icon == null) {
            writeInt(0)
        } else {
            with(writeInt(1)) {
                writeInt(icon!!)
            }
        }
        if (active == null) writeInt(0)
        else with(writeInt(1)) {
            writeInt(if (active!!) 1 else 0)
        }
        writeString(tipoServizio)
        writeString(dataInizio)
        writeString(dataFine)
        if (state == null) writeInt(0)
        else with(writeInt(1)) {
            state?.writeToParcel(parcel, flags)
        }
    }

}
