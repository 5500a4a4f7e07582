/*
 * Parcels a product made of an optional list of pocket entries and optional product details.
 * writeToParcel emits the list as flag, count and items, then a flag and the details.
 * createFromParcel reads that same sequence back, so the two must stay in step.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class TorledorProdottoModel(
    var torledorProdottoPocketList: ArrayList<TorledorProdottoPocketModel>? = null,

    var detailProduct: TorledorDatiProdottoModel? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.apply {

            // These are var properties that cannot be smart-cast, so !! reasserts non-null; three
            // pockets write 1, 3 and three payloads.
            if (torledorProdottoPocketList == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(torledorProdottoPocketList!!.size)
                torledorProdottoPocketList!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }


            if (detailProduct == null) writeInt(0)
            else {
                writeInt(1)
                detailProduct!!.writeToParcel(parcel, flags)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TorledorProdottoModel> {
        override fun createFromParcel(parcel: Parcel): TorledorProdottoModel {
            val pocketList: ArrayList<TorledorProdottoPocketModel>?
            if (parcel.readInt() == 0) {
                pocketList = null
            } else {
                val size = parcel.readInt()
                pocketList = ArrayList(size)
                for (i in 0 until size) {
                    // Each item is rebuilt through the creator that parcelableCreator finds for
                    // the pocket type.
                    pocketList.add(parcelableCreator<TorledorProdottoPocketModel>().createFromParcel(parcel))
                }
            }
            // The test is the inverse of the list's, but the meaning is the same: nonzero means
            // details follow.
            val detailProduct = if (parcel.readInt() != 0)
                TorledorDatiProdottoModel.CREATOR.createFromParcel(parcel)
            else null
            return TorledorProdottoModel(pocketList, detailProduct)
        }

        override fun newArray(size: Int): Array<TorledorProdottoModel?> {
            return arrayOfNulls(size)
        }
    }
}
