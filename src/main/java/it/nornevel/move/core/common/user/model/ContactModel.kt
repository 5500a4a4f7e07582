/*
 * Holds a contact string and an optional waiting flag, and writes both into an Android Parcel so
 * the object can be passed between components. createFromParcel must read the fields in exactly
 * the order that writeToParcel writes them.
 */
package it.nornevel.move.core.common.user.model

import android.os.Parcel
import android.os.Parcelable

data class ContactModel(
    var inAttesa: Boolean? = null,
    var contatto: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ContactModel> {
        override fun createFromParcel(parcel: Parcel): ContactModel {
            // The flag takes one or two ints. For example, null reads back as a single 0, and true
            // reads back as 1 then 1; the string comes after either form.
            return ContactModel(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContactModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value; otherwise 1 is followed by the flag itself
        val value = inAttesa
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (value) 1 else 0)
        }
        parcel.writeString(contatto)
    }
}
