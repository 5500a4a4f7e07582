/*
 * Holds one frequent route, made of a nullable count and nullable start and end strings, and
 * flattens it into an Android Parcel. createFromParcel rebuilds it by reading the fields in the
 * same order writeToParcel writes them.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVFrequentRoute(var numberFrequency: Int? = null,
                                      var startRoute: String? = null,
                                      var endRoute: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag tells whether the nullable value follows
        val frequency = numberFrequency
        if (frequency == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(frequency)
        }
        // The strings need no flag, because Parcel.writeString accepts null and readString returns
        // it back.
        parcel.writeString(startRoute)
        parcel.writeString(endRoute)
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVFrequentRoute> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiPVFrequentRoute {
            // A flag of 0 yields null without reading a count. For example, 3 is stored as 1 then
            // 3 and reads back as 3.
            return TelepedaggiPVFrequentRoute(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<TelepedaggiPVFrequentRoute?> {
            return arrayOfNulls(size)
        }
    }

}
