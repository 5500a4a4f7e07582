/*
 * Holds nullable references to several model objects (user, policy, offers, IBAN, device and
 * summary data and the carrello model), all null until a caller assigns them. Parceling carries
 * only one marker int, so an instance rebuilt from a Parcel has every field null again.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

class TorledorDetailData() : Parcelable {
    var userData: TelepedaggiProcessUserData? = null
    var policyData: TorledorPolicyData? = null
    var offersData: TorledorOffersData? = null
    var ibanData: TorledorIbanData? = null
    var deviceData: TorledorDeviceData? = null
    var summaryData: TorledorSummaryData? = null
    var carrello: TlpdCarrelloModel? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<TorledorDetailData> {
        override fun createFromParcel(parcel: Parcel): TorledorDetailData {
            // Reads back and drops the single int written by writeToParcel, which keeps the parcel
            // position aligned.
            parcel.readInt()
            return TorledorDetailData()
        }

        override fun newArray(size: Int): Array<TorledorDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
