/*
 * Bundles the inputs of an OTP verification (phone number, fiscal codes, contract code, OTP and
 * mail) as a Parcelable whose six nullable strings are written and read back in one fixed order.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

class TelepedaggiPVVerifyOtpModel (
    var phoneNumber: String? = null,
    var fiscalCode: String? = null,
    var contractCode: String? = null,
    var otp: String? = null,
    var mail: String? = null,
    var codiceFiscaleReferente: String? = null
) : Parcelable {
    /**
     * This field order is the parcel layout, so reordering or adding a field needs the same change
     * in createFromParcel, or values land in the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phoneNumber)
        out.writeString(fiscalCode)
        out.writeString(contractCode)
        out.writeString(otp)
        out.writeString(mail)
        out.writeString(codiceFiscaleReferente)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =object : Parcelable.Creator<TelepedaggiPVVerifyOtpModel> {
            override fun createFromParcel(parcel: Parcel): TelepedaggiPVVerifyOtpModel {
                return TelepedaggiPVVerifyOtpModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TelepedaggiPVVerifyOtpModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
