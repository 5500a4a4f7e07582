/*
 * Parcels a navigation step made of an optional index, a stage name, optional visibility and a
 * StepId enum. Writing and reading follow the same order and the same presence-flag scheme, and
 * the enum travels as its constant name.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TorledorNavigationModel(
    var indexStep: Int? = 0,
    var nameStage: String? = null,
    var visibility: Boolean? = null,
    var nameStep: StepId? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        val indexStep = indexStep
        if (indexStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(indexStep)
        }
        parcel.writeString(nameStage)
        val visibility = visibility
        if (visibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (visibility) 1 else 0)
        }
        if (nameStep != null) {
            parcel.writeInt(1)
            // Sending the constant name ties the parcel to StepId's names, because valueOf throws
            // if no constant has the name that was read.
            parcel.writeString(nameStep!!.name)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TorledorNavigationModel> {
        override fun createFromParcel(parcel: Parcel): TorledorNavigationModel {
            return TorledorNavigationModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) {
                    // The !! is reached only after a flag of 1, and the writer puts that flag only
                    // before a non-null name.
                    StepId.valueOf(parcel.readString()!!)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<TorledorNavigationModel?> {
            return arrayOfNulls(size)
        }
    }
}
