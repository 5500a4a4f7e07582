/*
 * Holds a topic id and context pair that Moshi maps to JSON and that Android can pass between
 * components as a Parcel.
 */
package it.nornevel.move.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RequestSubscription(
    @Json(name = "idTopic") val idTopic: String? = null,
    @Json(name = "contesto") val contesto: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(idTopic)
        out.writeString(contesto)
    }

    companion object CREATOR : Parcelable.Creator<RequestSubscription> {
        override fun createFromParcel(parcel: Parcel): RequestSubscription {
            // Reads idTopic, then contesto, mirroring writeToParcel, so null strings come back as
            // null.
            return RequestSubscription(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RequestSubscription?> {
            return arrayOfNulls(size)
        }
    }
}
