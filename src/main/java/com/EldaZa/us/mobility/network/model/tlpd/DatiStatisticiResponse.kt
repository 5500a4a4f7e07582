package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * Totals and average speed are kept as strings exactly as sent, so callers must parse them before
 * any arithmetic. List entries may be null.
 */
data class DatiStatisticiResponse(
    @JsonName(name = "kmTotale") var kmTotale: String? = null,
    @JsonName(name = "percorsiFrequenti") var percorsiFrequenti: List<PercorsoFrequenteResponse?>? = null,
    @JsonName(name = "tempoTotale") var tempoTotale: String? = null,
    @JsonName(name = "velocitaMedia") var velocitaMedia: String? = null
)
