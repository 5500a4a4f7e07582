/*
 * Describes one widget entry, covering process, status, texts, price, offer, contract, attached
 * devices and cessation date, and passes it through a Parcel. writeToParcel writes the fields in
 * constructor order, and CREATOR reads them back positionally in that order, so a new field must
 * go in the same place on both sides. Devices are nested inline in the same parcel through their
 * own writeToParcel and CREATOR.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TorledorWidgetModel(
    var processId: String? = null,
    var status: TorledorWidgetStatus? = null,
    var date: String? = null,
    var title: String? = null,
    var price: String? = null,
    var recurrence: String? = null,
    var offerType: String? = null,
    var offersName: String? = null,
    var contractId: String? = null,
    var deviceList: MutableList<TorledorIdentifyDeviceModel>? = null,
    var dataCessazione: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processId)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by name, so renaming or removing a TorledorWidgetStatus
            // constant makes valueOf throw on parcels written before the change.
            parcel.writeString(status.name)
        }
        parcel.writeString(date)
        parcel.writeString(title)
        parcel.writeString(price)
        parcel.writeString(recurrence)
        parcel.writeString(offerType)
        parcel.writeString(offersName)
        parcel.writeString(contractId)
        // The list is written as a flag, then a count, then each device. An empty list writes 1
        // then 0 and reads back as an empty list, not null.
        val deviceList = this.deviceList
        if (deviceList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deviceList.size)
            for (device in deviceList) {
                device.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(dataCessazione)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TorledorWidgetModel> {
        override fun createFromParcel(parcel: Parcel): TorledorWidgetModel {
            // When the status flag is 1 it is always followed by the written name, so the !! on
            // readString holds for parcels written by writeToParcel.
            return TorledorWidgetModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else TorledorWidgetStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // For two devices the parcel holds 1, 2, then two device records, so size is 2
                    // and the loop reads exactly two.
                    val size = parcel.readInt()
                    val list = ArrayList<TorledorIdentifyDeviceModel>(size)
                    for (i in 0 until size) {
                        // Each device reads its own fields from the shared parcel, which moves the
                        // position on to the next device and then to dataCessazione.
                        list.add(TorledorIdentifyDeviceModel.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TorledorWidgetModel?> {
            return arrayOfNulls(size)
        }
    }


}
