/*
 * Holds the display texts and image URL of a product, with base and premium variants, and moves
 * them through an Android Parcel. As a data class it also gets value-based equals, hashCode and
 * copy over all nine properties. Parcelling writes nine strings, with no flags or nested objects.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TorledorDatiProdottoModel(
    var urlImage: String? = null,

    var title: String? = null,
    var subTitle: String? = null,
    var description: String? = null,
    var legalNotices: String? = null,
    var titleBase: String? = null,
    var subTitleBase: String? = null,
    var titlePremium: String? = null,
    var subTitlePremium: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorledorDatiProdottoModel> =
            object : Parcelable.Creator<TorledorDatiProdottoModel> {
                override fun createFromParcel(parcel: Parcel): TorledorDatiProdottoModel {
                    // Arguments are filled by position, so this read order must match both the
                    // constructor parameter order and the write order below, starting with
                    // urlImage.
                    return TorledorDatiProdottoModel(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<TorledorDatiProdottoModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(urlImage)
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(description)
        dest.writeString(legalNotices)
        dest.writeString(titleBase)
        dest.writeString(subTitleBase)
        dest.writeString(titlePremium)
        dest.writeString(subTitlePremium)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
