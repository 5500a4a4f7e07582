/*
 * Carries an offer's texts, prices, selection flag and nested policy, additional-service and
 * discount lists across Android Parcel boundaries. writeToParcel flattens the fields in
 * declaration order. CREATOR.createFromParcel reads them back in that same order and passes them
 * positionally to the constructor, so the writer, the reader and the constructor must change
 * together. Nested lists are stored as a count followed by each element's own parcel output.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import it.nornevel.move.core.torledor.model.TorledorPolizzaModel
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel

/**
 * All fields are mutable and nullable with defaults, so an instance can be built empty and filled
 * later; selected defaults to false rather than null.
 */
data class TelepedaggiPVPocketProcessModel(
    var description: String? = null,
    var id: String? = null,
    var policyList: List<TorledorPolizzaModel>? = null,
    var price: String? = null,
    var priceBusiness: String? = null,
    var pricePeriod: String? = null,
    var additionalServiceList: List<TorledorServiziAggiuntiviModel>? = null,
    var subtitle1: String? = null,
    var subtitle2: String? = null,
    var type: String? = null,
    var title: String? = null,
    var selected: Boolean? = false,
    var offersId: String? = null,
    var sconti: List<ScontiModelPV>? = null,
    var contributoAttivazione: String? = null
) : Parcelable {

    /**
     * The write order here is the wire format: createFromParcel must consume exactly the same
     * sequence, or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(id)
        // Nullable values are prefixed by a presence flag: 0 for null, 1 followed by the value
        val policyList = this.policyList
        if (policyList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For a list of two policies this emits 1, 2, then each policy's fields; an empty list
            // emits 1, 0 and comes back as an empty list, not null.
            parcel.writeInt(policyList.size)
            for (item in policyList) {
                // Elements are written without any type marker, so the reader must already know
                // the element type.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(price)
        parcel.writeString(priceBusiness)
        parcel.writeString(pricePeriod)
        val additionalServiceList = this.additionalServiceList
        if (additionalServiceList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(additionalServiceList.size)
            for (item in additionalServiceList) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(subtitle1)
        parcel.writeString(subtitle2)
        parcel.writeString(type)
        parcel.writeString(title)
        val selected = this.selected
        // Three states fit in at most two ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0.
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        }
        parcel.writeString(offersId)
        val sconti = this.sconti
        if (sconti == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sconti.size)
            for (item in sconti) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(contributoAttivazione)
    }

    /**
     * Zero reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVPocketProcessModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiPVPocketProcessModel {
            val description = parcel.readString()
            val id = parcel.readString()
            // Each list is rebuilt as an ArrayList presized to the stored count.
            val policyList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<TorledorPolizzaModel>(size)
                // parcelableCreator finds the element type's CREATOR through its reified type
                // parameter.
                repeat(size) { list.add(parcelableCreator<TorledorPolizzaModel>().createFromParcel(parcel)) }
                list
            }
            val price = parcel.readString()
            val priceBusiness = parcel.readString()
            val pricePeriod = parcel.readString()
            val additionalServiceList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<TorledorServiziAggiuntiviModel>(size)
                repeat(size) { list.add(TorledorServiziAggiuntiviModel.CREATOR.createFromParcel(parcel)) }
                list
            }
            val subtitle1 = parcel.readString()
            val subtitle2 = parcel.readString()
            val type = parcel.readString()
            val title = parcel.readString()
            // The second int is read only when the flag is nonzero, mirroring the write side.
            val selected = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val offersId = parcel.readString()
            val sconti = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ScontiModelPV>(size)
                repeat(size) { list.add(parcelableCreator<ScontiModelPV>().createFromParcel(parcel)) }
                list
            }
            val contributoAttivazione = parcel.readString()
            // Arguments are positional, so their order must match the constructor's parameter
            // order.
            return TelepedaggiPVPocketProcessModel(
                description,
                id,
                policyList,
                price,
                priceBusiness,
                pricePeriod,
                additionalServiceList,
                subtitle1,
                subtitle2,
                type,
                title,
                selected,
                offersId,
                sconti,
                contributoAttivazione
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<TelepedaggiPVPocketProcessModel?>(size)
    }

}
