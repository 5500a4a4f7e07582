/*
 * Carries a last-update date string and a step number. The step is parcelled after the string as a
 * 1/0 presence flag followed, when present, by its value, and createFromParcel reads them back in
 * that same order.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TorledorSospendiResponseModel(
    var dateLastUpdate: String? = null,
    var currentStep: Int? = 0,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateLastUpdate)
        // currentStep defaults to 0 but can be set to null. A null step is written as a lone 0, so
        // it reads back as null rather than 0.
        currentStep.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TorledorSospendiResponseModel> {
        override fun createFromParcel(source: Parcel): TorledorSospendiResponseModel {
            return TorledorSospendiResponseModel(
                source.readString(),
                if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<TorledorSospendiResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
