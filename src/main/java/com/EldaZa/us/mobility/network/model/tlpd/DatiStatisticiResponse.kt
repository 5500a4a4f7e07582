/*
 * Holds statistics decoded from JSON: total km, total time and average speed arrive as strings,
 * while frequent routes come as a list whose entries may themselves be null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class DatiStatisticiResponse(
    @Json(name = "kmTotale") var kmTotale: String? = null,
    @Json(name = "percorsiFrequenti") var percorsiFrequenti: List<PercorsoFrequenteResponse?>? = null,
    @Json(name = "tempoTotale") var tempoTotale: String? = null,
    @Json(name = "velocitaMedia") var velocitaMedia: String? = null
)
