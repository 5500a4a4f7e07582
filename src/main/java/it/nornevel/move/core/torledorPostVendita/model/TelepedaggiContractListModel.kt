/*
 * Wraps a nullable list of contracts so it can be parcelled, and builds that list from a network
 * contract-list response. CONTRACT_LIST_MAPPER is an RxJava Function that passes resp.contratti to
 * mapContractResponseToTelepedaggiContractModel and stores the result. writeToParcel and the
 * parcel constructor share one layout: a presence marker, then the size, then each contract
 * inline.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.ContrattiListResponse
import io.reactivex.functions.Function

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class TelepedaggiContractListModel(
    var contractList: List<TelepedaggiContractModel>? = null
) : Parcelable {

    // A 0 marker means null; otherwise the size follows, then each item
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // Example: a list of two contracts is read as marker 1, size 2, then two contracts in
            // a row.
            ArrayList<TelepedaggiContractModel>(size).apply {
                repeat(size) { add(TelepedaggiContractModel.CREATOR.createFromParcel(parcel)) }
            }
        }
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        val list = contractList
        if (list == null) {
            writeInt(0)
        } else {
            // An empty list writes 1 and then size 0, so it reads back as an empty list rather
            // than null.
            writeInt(1)
            writeInt(list.size)
            // Items carry no separators, so the reader depends on the size to know where the list
            // ends.
            list.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TelepedaggiContractListModel> {
        @JvmField
        val CONTRACT_LIST_MAPPER = Function<ContrattiListResponse, TelepedaggiContractListModel> { resp ->
            TelepedaggiContractListModel().apply { contractList = mapContractResponseToTelepedaggiContractModel(resp.contratti) }
        }


        override fun createFromParcel(parcel: Parcel): TelepedaggiContractListModel {
            return TelepedaggiContractListModel(parcel)
        }

        override fun newArray(size: Int): Array<TelepedaggiContractListModel?> {
            return arrayOfNulls(size)
        }
    }
}
