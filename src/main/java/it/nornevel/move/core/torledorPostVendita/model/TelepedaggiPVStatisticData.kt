/*
 * Holds driving statistics as a Parcelize data class: total km, total time, speed and frequent
 * routes. It also exposes an RxJava Function that builds this class from a DatiStatisticiResponse,
 * copying the totals directly and converting each frequent-route entry.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.DatiStatisticiResponse
import io.reactivex.functions.Function

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TelepedaggiPVStatisticData(
    var kmTotal: String? = null,
    var frequentRouteList: List<TelepedaggiPVFrequentRoute>? = null,
    var totalTime: String? = null,
    var speed: String? = null ) : Parcelable {

    companion object {
        /** The frequent routes are set only when the response has some; the totals are copied. */
        @JvmField
        val DATI_STATISTICI_MAPPER = Function<DatiStatisticiResponse, TelepedaggiPVStatisticData> { resp ->
            TelepedaggiPVStatisticData().apply {
                if (!resp.percorsiFrequenti.isNullOrEmpty()) {
                    // Null entries are dropped before mapping, so a list holding only nulls gives
                    // an empty list. A null or empty response list leaves frequentRouteList at its
                    // null default.
                    frequentRouteList = resp.percorsiFrequenti?.filterNotNull()?.map {
                        TelepedaggiPVFrequentRoute(it.numFrequenza, it.trattaIngresso, it.trattaUscita)
                    }
                }
                kmTotal = resp.kmTotale
                speed = resp.velocitaMedia
                totalTime = resp.tempoTotale
            }
        }
    }
}
