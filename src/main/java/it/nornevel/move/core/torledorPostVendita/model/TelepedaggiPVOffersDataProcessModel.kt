/*
 * Moves the state of a post-sale offer process (reference agency, last verification time, chosen
 * and current offer, step-verified flag, questionnaire) into and out of an Android Parcel. Every
 * nullable non-string field is written as an int presence flag, 0 for null and 1 for present,
 * followed by its value only when present. createFromParcel reads the same sequence in the same
 * order, so any field added to one method must be added to the other at the same position. The
 * nested models use their own parcel code.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import it.nornevel.move.core.torledor.model.TelepedaggiQuestionarioAdeguatezzaModel

data class TelepedaggiPVOffersDataProcessModel(
    var agenziaDiRiferimento: TelepedaggiPVReferenceAgencyModel? = null,
    var lastdataVerify: String? = null,
    var offerta: TelepedaggiPVOffersProcessModel? = null,
    var offertaAttuale: TelepedaggiPVActualOffersProcessModel? = null,
    var verifiedStep: Boolean? = null,
    var questionario: TelepedaggiQuestionarioAdeguatezzaModel? = null,
) : Parcelable {

    /**
     * Field order here is the wire format and must mirror createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (agenziaDiRiferimento == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The safe call is needed because a var property cannot be smart-cast after the null
            // check.
            agenziaDiRiferimento?.writeToParcel(out, flags)
        }

        // The string is written directly without a flag, because writeString and readString
        // already handle null.
        out.writeString(lastdataVerify)
        if (offerta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            offerta?.writeToParcel(out, flags)
        }

        if (offertaAttuale == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            offertaAttuale?.writeToParcel(out, flags)
        }

        // The nullable Boolean is written as two ints. Null gives 0, true gives 1 then 1, and
        // false gives 1 then 0.
        if (verifiedStep == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (verifiedStep == true) 1 else 0)
        }

        if (questionario == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            questionario?.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVOffersDataProcessModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiPVOffersDataProcessModel {
            // Each presence flag is read just before its value, so the reads in this argument list
            // follow the write order exactly. The Boolean reads a second int only when its flag is
            // nonzero.
            return TelepedaggiPVOffersDataProcessModel(
                parcel.readInt().let { if (it == 0) null else TelepedaggiPVReferenceAgencyModel.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else TelepedaggiPVOffersProcessModel.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcelableCreator<TelepedaggiPVActualOffersProcessModel>().createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt().let { if (it != 0) parcelableCreator<TelepedaggiQuestionarioAdeguatezzaModel>().createFromParcel(parcel) else null }
            )
        }

        override fun newArray(size: Int): Array<TelepedaggiPVOffersDataProcessModel?> {
            return arrayOfNulls(size)
        }
    }
}
