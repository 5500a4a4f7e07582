/*
 * Carries a user's service level, InfoUtenteModel, OtpModel and four optional yes/no flags, and
 * makes them Parcelable so Android can pass them between components. writeToParcel writes each
 * field in declaration order, and CREATOR.createFromParcel reads them back in that same order, so
 * the two must be changed together. Every nullable nested object or Boolean is preceded by an int
 * presence marker, so a null value survives the round trip.
 */
package it.nornevel.move.core.common.user.model

import android.os.Parcel
import android.os.Parcelable

data class MobInfoUtenteModel(
    var livelloServizio : String? = null,
    var infoUtente : InfoUtenteModel? = null,
    var otp : OtpModel? = null,
    var esisteContattoValidato : Boolean? = null,
    var posticipaPrivacy : Boolean? = null,
    var esisteTelefonoValidato : Boolean? = null,
    var esisteEmailValidata : Boolean? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Each nullable field gets a 0 marker when null, or else 1 followed by its value. For example,
     * posticipaPrivacy = false writes 1 then 0, while a null posticipaPrivacy writes only 0.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(livelloServizio)

        if (infoUtente == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested model writes its own fields inline, right after the marker, so
            // InfoUtenteModel.CREATOR must consume exactly what this call writes or every later
            // read shifts.
            infoUtente!!.writeToParcel(out, flag)
        }

        if (otp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            otp!!.writeToParcel(out, flag)
        }

        if (esisteContattoValidato == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (esisteContattoValidato!!) 1 else 0)
        }

        if (posticipaPrivacy == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (posticipaPrivacy!!) 1 else 0)
        }

        if (esisteTelefonoValidato == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (esisteTelefonoValidato!!) 1 else 0)
        }

        if (esisteEmailValidata == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (esisteEmailValidata!!) 1 else 0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MobInfoUtenteModel> = object : Parcelable.Creator<MobInfoUtenteModel> {
            // Reads in the order that writeToParcel writes. Any nonzero presence marker means a
            // value follows, and any nonzero value int becomes true.
            override fun createFromParcel(parcel: Parcel): MobInfoUtenteModel = MobInfoUtenteModel(
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> InfoUtenteModel.CREATOR.createFromParcel(parcel)
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> OtpModel.CREATOR.createFromParcel(parcel)
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            )
            override fun newArray(size: Int): Array<MobInfoUtenteModel?> = arrayOfNulls(size)
        }
    }
}
