/*
 * Holds a question and answer pair. It maps a FAQListResponse into a list of these models, and it
 * copies each model through an Android Parcel as two strings in a fixed order.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.FAQListResponse
import io.reactivex.functions.Function

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVFAQModel(
    var domanda :String? = null,
    var risposta :String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVFAQModel> {
        @JvmField
        val FAQ_LIST_MAPPER = Function<FAQListResponse, ArrayList<TelepedaggiPVFAQModel>> { resp ->
            ArrayList(resp.listaFaq.orEmpty().filterNotNull().map { TelepedaggiPVFAQModel(it.domanda, it.risposta) })
        }


        /**
         * Reads domanda then risposta, the same order writeToParcel writes them.
         */
        override fun createFromParcel(source: Parcel): TelepedaggiPVFAQModel {
            return TelepedaggiPVFAQModel(
                domanda = source.readString(),
                risposta = source.readString()
            )
        }

        override fun newArray(size: Int): Array<TelepedaggiPVFAQModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(domanda)
        writeString(risposta)
    }

}
