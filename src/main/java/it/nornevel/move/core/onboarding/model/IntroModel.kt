/*
 * Holds a title, a description and an integer image value, and writes them to and reads them from
 * a Parcel so instances can travel in Intents or Bundles.
 */
package it.nornevel.move.core.onboarding.model

import android.os.Parcel
import android.os.Parcelable

class IntroModel(
    var title: String = "",
    var desc: String = "",
    var imgPublic: Int = -1
) : Parcelable {

    /**
     * Fields go in the order title, desc, imgPublic, and createFromParcel must read them back in
     * that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeInt(imgPublic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntroModel> =
            object : Parcelable.Creator<IntroModel> {
                override fun createFromParcel(parcel: Parcel): IntroModel {
                    return IntroModel(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
                }

                override fun newArray(size: Int): Array<IntroModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
