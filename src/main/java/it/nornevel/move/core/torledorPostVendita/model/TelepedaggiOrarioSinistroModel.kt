/*
 * Holds a time of day split into nullable hour, minute, nano and second, and passes it through a
 * Parcel. Each field is written as a presence flag followed by the value only when it is present.
 * createFromParcel reads these flag and value pairs back in the same hour, minute, nano, second
 * order.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiOrarioSinistroModel(
    var hour: Int? = null,

    var minute: Int? = null,

    var nano: Int? = null,

    var second: Int? = null

    ) :
    Parcelable {

    companion object CREATOR : Parcelable.Creator<TelepedaggiOrarioSinistroModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiOrarioSinistroModel {
            // Each value is preceded by a presence flag (0 = null)
            return TelepedaggiOrarioSinistroModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TelepedaggiOrarioSinistroModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, hour 9, minute null, nano 0 and second 30 write 1, 9, 0, 1, 0, 1, 30. The
     * reader sees the lone 0 for minute and reads no value for it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (hour == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // hour is a mutable property, so the compiler does not smart-cast it after the null
            // check, and the assertion is needed.
            parcel.writeInt(hour!!)
        }

        if (minute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minute!!)
        }

        if (nano == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nano!!)
        }

        if (second == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(second!!)
        }
    }
}
