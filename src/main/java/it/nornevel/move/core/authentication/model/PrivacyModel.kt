package it.nornevel.move.core.authentication.model

import android.os.Parcel
import android.os.Parcelable

/**
 * This represents the privacy object
 * [description] is the text of the privacy object
 * [isChecked] is the checked status of the privacy object
 */
data class PrivacyModel(
    var description: String?,
    var isChecked: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PrivacyModel> {
        override fun createFromParcel(parcel: Parcel): PrivacyModel {
            // Fields must be read in the same order writeToParcel writes them: description first,
            // then the checked flag stored as an int.
            return PrivacyModel(parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PrivacyModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(description)
        // Booleans are written as 1 or 0; any nonzero value reads back as true.
        writeInt((if (isChecked) 1 else 0))
    }
}
