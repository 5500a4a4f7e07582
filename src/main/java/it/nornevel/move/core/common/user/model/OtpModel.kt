/*
 * Pairs two optional ContactModel values, cellulare and email, and makes them Parcelable. Each one
 * is written as an int marker, 0 for null or 1 followed by the contact's own fields.
 * createFromParcel reads them back in the same cellulare-then-email order.
 */
package it.nornevel.move.core.common.user.model

import android.os.Parcel
import android.os.Parcelable

data class OtpModel(
    var cellulare: ContactModel? = null,
    var email: ContactModel? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        if (cellulare == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cellulare!!.writeToParcel(out, flag)
        }

        if (email == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            email!!.writeToParcel(out, flag)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OtpModel> = object : Parcelable.Creator<OtpModel> {
            // Any nonzero marker means a contact follows, so ContactModel's writer and reader must
            // stay in step; otherwise the email marker is read from the wrong position.
            override fun createFromParcel(parcel: Parcel): OtpModel = OtpModel(
                when (parcel.readInt()) {
                    0 -> null
                    else -> ContactModel.CREATOR.createFromParcel(parcel)
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> ContactModel.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<OtpModel?> = arrayOfNulls(size)
        }
    }
}
