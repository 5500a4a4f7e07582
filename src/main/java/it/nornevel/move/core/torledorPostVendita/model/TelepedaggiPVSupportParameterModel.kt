/*
 * Wraps an optional list of request types and copies it through an Android Parcel. It also
 * provides an RxJava Function that builds the model from a parameters response, so it can be
 * passed straight to map. Each item is written inline through that item's own writeToParcel and
 * read back through its CREATOR. Because of this, item layouts must stay in step with this loop.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.SegnalazioniParametriResponse
import io.reactivex.functions.Function

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVSupportParameterModel(
    var tipoRichiesta: List<TelepedaggiPVSupportTypelModel>? = null
) : Parcelable {
    // List layout: presence flag, then size, then each item
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // Because the size precedes the items, the loop knows how many nested records to
            // consume. An empty list writes 1, 0 and reads back as an empty list, not null.
            val size = parcel.readInt()
            val list = ArrayList<TelepedaggiPVSupportTypelModel>(size)
            for (i in 0 until size) {
                list.add(TelepedaggiPVSupportTypelModel.CREATOR.createFromParcel(parcel))
            }
            list
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = tipoRichiesta
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: two types write 1, 2, then all fields of the first type, then all fields of
            // the second.
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVSupportParameterModel> {
        @JvmField
        val SUPPORT_PARAMETERS_MAPPER = Function<SegnalazioniParametriResponse, TelepedaggiPVSupportParameterModel> { resp ->
            TelepedaggiPVSupportParameterModel().apply {
                // The model starts with a null list, and this step replaces it with the converted
                // types from the response.
                tipoRichiesta = mapSegnalazioniTipoRichiestaResponseToTelepedaggiPVSupportTypelModel(resp.tipoRichiesta)
            }
        }

        override fun createFromParcel(parcel: Parcel): TelepedaggiPVSupportParameterModel {
            return TelepedaggiPVSupportParameterModel(parcel)
        }

        override fun newArray(size: Int): Array<TelepedaggiPVSupportParameterModel?> {
            return arrayOfNulls(size)
        }
    }
}
