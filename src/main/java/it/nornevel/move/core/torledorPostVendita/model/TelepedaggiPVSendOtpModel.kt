/*
 * Holds the phone number, fiscal code, contract code and email as nullable strings, parceled by
 * hand. writeToParcel writes the four strings in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so any added or reordered field
 * must change both places together.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

class TelepedaggiPVSendOtpModel (
    var phoneNumber: String? = null,
    var fiscalCode: String? = null,
    var contractCode: String? = null,
    var email: String? = null
    ) : Parcelable {
        /**
         * Each readString fills the constructor parameter in the same position, and a null that
         * was written comes back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(phoneNumber)
            parcel.writeString(fiscalCode)
            parcel.writeString(contractCode)
            parcel.writeString(email)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TelepedaggiPVSendOtpModel> {
            override fun createFromParcel(parcel: Parcel): TelepedaggiPVSendOtpModel {
                return TelepedaggiPVSendOtpModel(parcel)
            }

            override fun newArray(size: Int): Array<TelepedaggiPVSendOtpModel?> {
                return arrayOfNulls(size)
            }
        }
   }
