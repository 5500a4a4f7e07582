/*
 * Holds one saved payment instrument as Moshi reads it from JSON, and lets it pass between Android
 * components as a Parcelable. writeToParcel and createFromParcel must handle the nine fields in
 * the same order, because a Parcel carries no field names.
 */
package com.EldaZa.us.mobility.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PaymentDetailResponse (

    @Json(name = "preferito")
    var favourite: Boolean? = false,

    @Json(name = "preautorizzato")
    var authorized: Boolean? = false,

    @Json(name = "token")
    var token: String? = null,

    @Json(name = "aliasToken")
    var alias: String? = null,

    @Json(name = "pan")
    var pan: String? = null,

    @Json(name = "brand")
    var brand: String? = null,

    @Json(name = "dataScadenza")
    var expiredDate: String? = null,

    @Json(name = "canale")
    var channel: String? = null,

    @Json(name = "dataCreazione")
    var dataCreazione: String? = null

) : Parcelable {

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable Boolean is written as a presence flag followed by its value: null writes only
        // 0, true writes 1 then 1, and false writes 1 then 0.
        if (favourite == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (favourite!!) 1 else 0)
        }

        if (authorized == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (authorized!!) 1 else 0)
        }

        // writeString accepts null and readString returns it as null, so the strings need no flag.
        out.writeString(this.token)
        out.writeString(this.alias)
        out.writeString(this.pan)
        out.writeString(this.brand)
        out.writeString(this.expiredDate)
        out.writeString(this.channel)
        out.writeString(this.dataCreazione)

    }

    companion object CREATOR : Parcelable.Creator<PaymentDetailResponse> {
        /**
         * Reads the two flag-prefixed Booleans first, then the seven strings, matching
         * writeToParcel. A null that was written comes back as null, not as the false default.
         */
        override fun createFromParcel(parcel: Parcel): PaymentDetailResponse = PaymentDetailResponse(
                parcel.run { if (readInt() == 0) null else readInt() != 0 },
                parcel.run { if (readInt() == 0) null else readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<PaymentDetailResponse?> = arrayOfNulls(size)
    }

}
