/*
 * Holds offer-selection state (a verified flag, a date string, the chosen offer and a survey) and
 * copies it through an Android Parcel by hand. writeToParcel writes the fields in a fixed order
 * and createFromParcel reads them back in exactly that order, so the two must change together.
 * Nullable non-String fields get an int presence marker first, and the nested objects write
 * themselves and are rebuilt with parcelableCreator.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class TorledorOffersData(
    var verifiedStep: Boolean? = null,
    var lastModifyDate: String? = null,
    var selectedOffer: TorledorProdottoPocketModel? = null,
    var survey: TelepedaggiQuestionarioAdeguatezzaModel? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        verifiedStep?.let {
            parcel.writeInt(1)
            // The nullable Boolean takes two ints: true writes 1,1, false writes 1,0, and null
            // writes a single 0.
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }

        // writeString stores null by itself, so the date needs no presence marker.
        parcel.writeString(lastModifyDate)

        selectedOffer?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        survey?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TorledorOffersData> {
        override fun createFromParcel(parcel: Parcel): TorledorOffersData {
            return TorledorOffersData(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The second int is read only when the marker was nonzero, matching the
                    // two-int encoding above.
                    parcel.readInt() != 0
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<TorledorProdottoPocketModel>().createFromParcel(parcel)
                },
                if (parcel.readInt() != 0) parcelableCreator<TelepedaggiQuestionarioAdeguatezzaModel>().createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<TorledorOffersData?> {
            return arrayOfNulls(size)
        }
    }
}
