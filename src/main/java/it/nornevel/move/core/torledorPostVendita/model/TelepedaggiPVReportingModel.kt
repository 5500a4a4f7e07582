/*
 * Holds one report and serializes it to a Parcel by hand, field by field. The six strings come
 * first, then id, the found flag, the movement list and the claim. Each of those last four is
 * preceded by a 0/1 presence flag. createFromParcel reads everything back in exactly this order.
 * Any mismatch in order or flag handling shifts every later value and corrupts the rest of the
 * parcel, including the reports that follow in the enclosing list. Movements go through
 * TelepedaggiPVMovimentModel's writeToParcel and CREATOR. The claim is written with its own
 * writeToParcel and read back through parcelableCreator.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class TelepedaggiPVReportingModel(
    var deviceCode: String? = null,
    var reportingDate: String? = null,
    var motivation: String? = null,
    var numTicket: String? = null,
    var pedaggio: String? = null,
    var state: String? = null,
    var id: Long? = null,
    var dispositivoRitrovato: Boolean? = null,
    var movementList: List<TelepedaggiPVMovimentModel>? = null,
    var sinistro: TelepedaggiSinistroSegnalazioneModel? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so these six fields need no presence flag.
        parcel.writeString(deviceCode)
        parcel.writeString(reportingDate)
        parcel.writeString(motivation)
        parcel.writeString(numTicket)
        parcel.writeString(pedaggio)
        parcel.writeString(state)
        // nullable values are preceded by a presence flag
        val idValue = id
        // Example: id 42 writes 1 then 42L, while a null id writes only 0.
        if (idValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(idValue)
        }
        val foundValue = dispositivoRitrovato
        if (foundValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean takes two ints: true gives 1,1; false gives 1,0; null gives just 0.
            parcel.writeInt(if (foundValue) 1 else 0)
        }
        val list = movementList
        // As with the flags above, null writes only 0 and an empty list writes 1 then 0.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
        val sinistroValue = sinistro
        if (sinistroValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the claim's own fields are written, with no class marker, so the reader must
            // already know the type.
            sinistroValue.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVReportingModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiPVReportingModel {
            // The reads must follow the write order exactly.
            val deviceCode = parcel.readString()
            val reportingDate = parcel.readString()
            val motivation = parcel.readString()
            val numTicket = parcel.readString()
            val pedaggio = parcel.readString()
            val state = parcel.readString()
            // The flag int is consumed first, and the long is read only when the flag is non-zero.
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            // Any non-zero second int is read as true.
            val dispositivoRitrovato = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val movementList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<TelepedaggiPVMovimentModel>(size)
                var index = 0
                // With size 0 no movement is read. Each iteration consumes one movement's full
                // written bytes.
                while (index != size) {
                    list.add(TelepedaggiPVMovimentModel.CREATOR.createFromParcel(parcel))
                    index++
                }
                list
            }
            // This tests != 0 where the others test == 0, but it has the same meaning: non-zero
            // means present.
            val sinistro = if (parcel.readInt() != 0) {
                // parcelableCreator looks up the CREATOR of the reified type, which reads the
                // fields written at the claim's writeToParcel call above.
                parcelableCreator<TelepedaggiSinistroSegnalazioneModel>().createFromParcel(parcel)
            } else {
                null
            }
            return TelepedaggiPVReportingModel(
                deviceCode,
                reportingDate,
                motivation,
                numTicket,
                pedaggio,
                state,
                id,
                dispositivoRitrovato,
                movementList,
                sinistro)
        }

        override fun newArray(size: Int): Array<TelepedaggiPVReportingModel?> {
            return arrayOfNulls(size)
        }
    }
}
