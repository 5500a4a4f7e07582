/*
 * Holds nullable text fields, a status enum, two optional flags and a list of service models, and
 * copies them into an Android Parcel and back by hand. writeToParcel and createFromParcel must
 * handle the fields in exactly the same order, because a Parcel keeps no field names. Strings go
 * in directly. The enum, both Booleans and the list are each preceded by a presence int: 1 means a
 * value follows, 0 means null. The status enum travels by its name and is rebuilt with valueOf.
 * Each service element is handed to TlpdServiceModel's own writer and CREATOR.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVDeviceModel (
    var deviceCode: String? = null,
    var nameDevice: String? = null,
    var state: TelepedaggiDeviceStatus? = null,
    var plateOne: String? = null,
    var plateTwo: String? = null,
    var shipmentInProgress: Boolean? = null,
    var messaggio: String? = null,
    var idCM: String? = null,
    var dettaglio: String? = null,
    var aliasTarga1: String? = null,
    var aliasTarga2: String? = null,
    var encryptedCodiceDispositivo: String? = null,
    var typeVehicle1: String? = null,
    var typeVehicle2: String? = null,
    var serviceList : List<TlpdServiceModel>? = null,
    var reactivateServices: Boolean? = null
    ):Parcelable{
    companion object CREATOR : Parcelable.Creator<TelepedaggiPVDeviceModel> {

        override fun createFromParcel(source: Parcel): TelepedaggiPVDeviceModel {
            return TelepedaggiPVDeviceModel(
                deviceCode = source.readString(),
                nameDevice = source.readString(),
                state = source.run {
                    // A 0 flag means state was null and no name follows. Otherwise the name is
                    // read, and valueOf throws if it matches no TelepedaggiDeviceStatus constant.
                    if (readInt() == 0) null else TelepedaggiDeviceStatus.valueOf(readString()!!)
                },
                plateOne = source.readString(),
                plateTwo = source.readString(),
                shipmentInProgress = source.run {
                    // Reads two ints for a present value and one for null: true arrives as 1,1,
                    // false as 1,0 and null as a single 0.
                    if (readInt() == 0) null else readInt() != 0
                },
                messaggio = source.readString(),
                idCM = source.readString(),
                dettaglio = source.readString(),
                aliasTarga1 = source.readString(),
                aliasTarga2 = source.readString(),
                encryptedCodiceDispositivo = source.readString(),
                typeVehicle1 = source.readString(),
                typeVehicle2 = source.readString(),
                serviceList = source.run {
                    // A null list is one 0 int. An empty list is 1 then 0, and it comes back as an
                    // empty list, not as null.
                    if (readInt()==0) null else {
                        // size followed by each element written without a class name
                        val size = readInt()
                        val list = ArrayList<TlpdServiceModel>(size)
                        // TlpdServiceModel.CREATOR must read exactly what its writeToParcel wrote,
                        // or every later field here is read from the wrong position.
                        repeat(size) { list.add(TlpdServiceModel.CREATOR.createFromParcel(this)) }
                        list
                    }
                },
                reactivateServices = source.run {
                    if (readInt() == 0) null else readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<TelepedaggiPVDeviceModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0

    /**
     * Adding or moving a field in only one of the two methods misaligns every read after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(deviceCode)
        writeString(nameDevice)
        // writeString returns Unit, so the run block is never null and the elvis writes 0 only
        // when state itself is null.
        state?.run {
            writeInt(1)
            writeString(state!!.name)
        } ?: writeInt(0)
        writeString(plateOne)
        writeString(plateTwo)

        shipmentInProgress?.run {
            writeInt(1)
            writeInt(if (shipmentInProgress!!) 1 else 0)
        } ?: writeInt(0)
        writeString(messaggio)
        writeString(idCM)
        writeString(dettaglio)
        writeString(aliasTarga1)
        writeString(aliasTarga2)
        writeString(encryptedCodiceDispositivo)
        writeString(typeVehicle1)
        writeString(typeVehicle2)
        serviceList?.run {
            writeInt(1)
            writeInt(serviceList!!.size)
            // Elements are written with the same flags and no class marker, matching the
            // CREATOR-based read in createFromParcel.
            serviceList!!.forEach { it.writeToParcel(dest, flags) }
        } ?: writeInt(0)

        // Same presence-then-value pattern as shipmentInProgress, and it must stay the last value
        // read.
        reactivateServices?.run {
            writeInt(1)
            writeInt(if (reactivateServices!!) 1 else 0)
        } ?: writeInt(0)
    }

}
