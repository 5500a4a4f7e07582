/*
 * Turns a ListCaselloEntrataResponse into an ArrayList of Parcelable TelepedaggiPVCaselloModel
 * items through the RxJava Function MAPPER, with one item per entry.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.ListCaselloEntrataResponse
import io.reactivex.functions.Function

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TelepedaggiPVCaselloModel(
    var codice: String? = null,
    var codiceStazione: String? = null,
    var codiceStrada: String? = null,
    var descrizione: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val MAPPER = Function<ListCaselloEntrataResponse, ArrayList<TelepedaggiPVCaselloModel>> { resp ->
            ArrayList(resp.listaCaselliEntrata.orEmpty().map {
                TelepedaggiPVCaselloModel().apply {
                    codice = it.codice
                    codiceStazione = it.codiceStazione
                    codiceStrada = it.codiceStrada
                    // descrizione is read from the entry's description field.
                    descrizione = it.description
                }
            })
        }
    }
}
