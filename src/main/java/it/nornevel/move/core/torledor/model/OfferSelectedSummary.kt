/*
 * Bundles an optional discount offer and an optional standard offer for passing in an Android
 * Parcel. writeToParcel emits the discount offer and then the standard offer, each behind a flag.
 * createFromParcel must read them in that same order and hands each object's bytes to its own
 * CREATOR.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class OfferSelectedSummary(
    var discountOfferObject: DiscountObject? = null,
    var standardOfferObject: OfferObject? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OfferSelectedSummary> {
        override fun createFromParcel(parcel: Parcel): OfferSelectedSummary =
            with(parcel) {
                OfferSelectedSummary(
                    if (parcel.readInt() == 0) null else DiscountObject.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) OfferObject.CREATOR.createFromParcel(parcel) else null,
                )
            }

        override fun newArray(size: Int): Array<OfferSelectedSummary?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    // Each nullable object is preceded by a presence flag: 0 for null, 1 for a value.
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            val discount = discountOfferObject
            if (discount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                discount.writeToParcel(parcel, flags)
            }
            val standard = standardOfferObject
            if (standard == null) {
                writeInt(0)
            } else {
                writeInt(1)
                standard.writeToParcel(parcel, flags)
            }
        }
}
