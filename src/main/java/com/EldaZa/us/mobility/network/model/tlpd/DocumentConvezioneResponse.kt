/*
 * Carries one optional document string that Moshi reads from JSON and that the Parcelable methods
 * below write to and rebuild from a Parcel.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DocumentConvezioneResponse(
    @Json(name = "document")
    val document: String? = null
): Parcelable {

    /**
     * Must stay in step with createFromParcel, which reads this one string back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(document)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentConvezioneResponse> {
        override fun createFromParcel(parcel: Parcel): DocumentConvezioneResponse {
            return DocumentConvezioneResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<DocumentConvezioneResponse?> {
            return arrayOfNulls(size)
        }
    }
}
