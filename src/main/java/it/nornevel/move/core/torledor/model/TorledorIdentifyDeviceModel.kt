/*
 * Parcels a device record made of an optional plate list, three strings, an add-on flag and
 * optional add-on data. writeToParcel writes each field in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. It hands each plate and the add-on
 * data to those types' own write and creator methods, so their nested formats must also read back
 * exactly what they write.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TorledorIdentifyDeviceModel(
    var platesList: ArrayList<TorledorPlatesModel>? = null,
    var idCM: String? = null,
    var aliasDispositivo: String? = null,
    var id: String? = null,
    var hasAdditionalService : Boolean = false,
    var additionalServiceData : TorledorServiziAggiuntiviModel? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        val platesList = platesList
        if (platesList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many plate records follow; an empty list is written
            // as 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(platesList.size)
            for (plate in platesList) {
                plate.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(idCM)
        parcel.writeString(aliasDispositivo)
        parcel.writeString(id)
        // hasAdditionalService is non-null, so unlike additionalServiceData it needs no presence
        // flag.
        parcel.writeInt(if (hasAdditionalService) 1 else 0)
        val additionalServiceData = additionalServiceData
        if (additionalServiceData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            additionalServiceData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TorledorIdentifyDeviceModel> {
        override fun createFromParcel(parcel: Parcel): TorledorIdentifyDeviceModel {
            val platesList = if (parcel.readInt() == 0) {
                null
            } else {
                // A flag of 1 and a size of 2 make the reader consume exactly two plate records
                // before it reaches idCM.
                val size = parcel.readInt()
                val list = ArrayList<TorledorPlatesModel>(size)
                repeat(size) {
                    list.add(TorledorPlatesModel.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val idCM = parcel.readString()
            val aliasDispositivo = parcel.readString()
            val id = parcel.readString()
            val hasAdditionalService = parcel.readInt() != 0
            // Any nonzero flag counts as present, which matches the 1 written for non-null add-on
            // data.
            val additionalServiceData = if (parcel.readInt() != 0) {
                TorledorServiziAggiuntiviModel.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return TorledorIdentifyDeviceModel(
                platesList,
                idCM,
                aliasDispositivo,
                id,
                hasAdditionalService,
                additionalServiceData
            )
        }

        override fun newArray(size: Int): Array<TorledorIdentifyDeviceModel?> {
            return arrayOfNulls(size)
        }
    }
}
